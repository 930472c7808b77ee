#!/usr/bin/env bash
# Reference (copy into the project and adapt): unpacks each AAR that maven-dependency-plugin copied to
# target/aars, puts its classes into target/classes, and makes R classes and the resource APK with aapt.
# Usage (from the pom, phase generate-sources): bash <this script> ${project.build.directory}
set -euo pipefail
t=$1; cd "$(dirname "$0")"          # the project root: adapt if the script lives elsewhere
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
args=(); pk=()
for a in "$t"/aars/*.aar; do
  d=${a%.aar}; [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -F "$t/resources.ap_" 2>&1 | grep -v '^nothing matches overlay' || true
test -f "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.belmeria.nepalcricket
P
