/*
 * Rebuilds media objects from Android Bundles, with the int type fixed at construction choosing
 * what fromBundle builds: metadata for 1, a star rating for 2, audio attributes for 3, and a
 * track-selection-overrides map for any other value. The class also serves several single-method
 * interfaces: both extractor factory methods return a one-element default extractor array,
 * getInstallerSource reads the installer package name from a Context, and release forwards to a
 * listener's onEvent. The only state is the final type, and shared instances sit in public static
 * constants.
 */
package media.bundle;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.c0_2;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import audio.AudioAttributes;
import base.EntryChecks;
import collect.ImmutableCollection;
import collect.RegularImmutableList;
import collect.RegularImmutableMap;
import event.EventSource;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import parser.DefaultExtractor;
import task.Continuation;
import trackselection.TrackSelectionOverrides;
import util.Assertions;
import util.BundleUtil;
import util.ListenerSet;
import version.LibraryVersionComponent;

/**
 * Only fromBundle reads type; createDefaultExtractors, getExtractors, getInstallerSource and
 * release behave the same for every instance.
 */
public final class BundleCreator implements ListenerSet.Event, Bundleable.Creator, ExtractorsFactory, EventSource.Handler, LibraryVersionComponent.VersionExtractor, Continuation {

    /**
     * No case in fromBundle matches 0 or 4 through 8, so each of these constants decodes through
     * the default branch; no constant uses type 3, the audio attributes case.
     */
    public static final BundleCreator PLAYLIST = new BundleCreator(0);

    public static final BundleCreator MEDIA_METADATA = new BundleCreator(1);

    public static final BundleCreator PLAYBACK_SPEED = new BundleCreator(2);

    public static final BundleCreator DEVICE_INFO = new BundleCreator(4);

    public static final BundleCreator VIDEO_SIZE = new BundleCreator(5);

    public static final BundleCreator TRACK_SELECTION = new BundleCreator(6);

    public static final BundleCreator CUE_GROUP = new BundleCreator(7);

    public static final BundleCreator RATING = new BundleCreator(8);

    public final int type;

    public BundleCreator(int type) {
        this.type = type;
    }

    /**
     * A new array and a new DefaultExtractor are allocated on each call, so callers never share an
     * extractor instance.
     */
    public Extractor[] createDefaultExtractors() {
        return new Extractor[]{new DefaultExtractor()};
    }

    @Override
    public String getInstallerSource(Object context1) {
        // The argument is cast to Context, so any other object throws ClassCastException.
        Context context = (Context) context1;
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When no installer is recorded for this app's own package, the lookup returns null and an
        // empty string is returned instead of passing null to FirebaseCommonRegistrar.a.
        return (installer != null) ? FirebaseCommonRegistrar.a(installer) : "";
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 1: {
                // Each field is read under the key keyForField gives for its index; an absent key
                // leaves CharSequence, Parcelable, byte array and Bundle fields null, because
                // those Bundle getters return null for missing keys.
                MediaMetadata.Builder value = new MediaMetadata.Builder();

                value.title = bundle.getCharSequence(MediaMetadata.keyForField(0));
                value.artist = bundle.getCharSequence(MediaMetadata.keyForField(1));
                value.albumTitle = bundle.getCharSequence(MediaMetadata.keyForField(2));
                value.albumArtist = bundle.getCharSequence(MediaMetadata.keyForField(3));
                value.displayTitle = bundle.getCharSequence(MediaMetadata.keyForField(4));
                value.subtitle = bundle.getCharSequence(MediaMetadata.keyForField(5));
                value.description = bundle.getCharSequence(MediaMetadata.keyForField(6));
                value.mediaUri = bundle.getParcelable(MediaMetadata.keyForField(7));
                byte[] arr = bundle.getByteArray(MediaMetadata.keyForField(10));
                // Integer fields are read only when their key is present, so a missing key leaves
                // the value null or unset rather than 0; every numeric field below follows the
                // same pattern.
                Integer typeNullable = bundle.containsKey(MediaMetadata.keyForField(29)) ? c0_2.g(29, bundle) : null;
                // The artwork bytes are cloned so the built metadata does not share the array held
                // by the Bundle; a missing array stays null.
                if(arr != null) {
                    arr = arr.clone();
                }
                value.artworkData = arr;
                value.artworkDataType = typeNullable;
                value.artworkUri = bundle.getParcelable(MediaMetadata.keyForField(11));
                value.writer = bundle.getCharSequence(MediaMetadata.keyForField(22));
                value.composer = bundle.getCharSequence(MediaMetadata.keyForField(23));
                value.conductor = bundle.getCharSequence(MediaMetadata.keyForField(24));
                value.genre = bundle.getCharSequence(MediaMetadata.keyForField(27));
                value.compilation = bundle.getCharSequence(MediaMetadata.keyForField(28));
                value.station = bundle.getCharSequence(MediaMetadata.keyForField(30));
                value.extras = bundle.getBundle(MediaMetadata.keyForField(1000));
                // Ratings are nested Bundles decoded through Rating.CREATOR; a key that is present
                // but maps to a null Bundle is skipped like a missing key.
                if (bundle.containsKey(MediaMetadata.keyForField(8))) {
                    Bundle mediaFormatBundle = bundle.getBundle(MediaMetadata.keyForField(8));
                    if (mediaFormatBundle != null) {
                        value.userRating = (Rating) Rating.CREATOR.fromBundle(mediaFormatBundle);
                    }
                }

                if (bundle.containsKey(MediaMetadata.keyForField(9))) {
                    Bundle mediaFormatBundle = bundle.getBundle(MediaMetadata.keyForField(9));
                    if (mediaFormatBundle != null) {
                        value.overallRating = (Rating) Rating.CREATOR.fromBundle(mediaFormatBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.keyForField(12))) {
                    value.trackNumber = c0_2.g(12, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(13))) {
                    value.totalTrackCount = c0_2.g(13, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(14))) {
                    value.folderType = c0_2.g(14, bundle);
                }
                // getBoolean is guarded by containsKey because it would otherwise yield false for
                // a missing key, making absent and false indistinguishable.
                if (bundle.containsKey(MediaMetadata.keyForField(15))) {
                    value.isPlayable = bundle.getBoolean(MediaMetadata.keyForField(15));
                }
                if (bundle.containsKey(MediaMetadata.keyForField(16))) {
                    value.recordingYear = c0_2.g(16, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(17))) {
                    value.recordingMonth = c0_2.g(17, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(18))) {
                    value.recordingDay = c0_2.g(18, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(19))) {
                    value.releaseYear = c0_2.g(19, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(20))) {
                    value.releaseMonth = c0_2.g(20, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(21))) {
                    value.releaseDay = c0_2.g(21, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(25))) {
                    value.discNumber = c0_2.g(25, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(26))) {
                    value.totalDiscCount = c0_2.g(26, bundle);
                }
                return value.build();
            }
            case 2: {
                // The stored discriminator must equal 2 or checkArgument fails; a missing key
                // defaults to -1 and so fails too.
                int type = bundle.getInt(StarRating.keyForField(0), -1);
                Assertions.checkArgument(type == 2);
                int repeatMode = bundle.getInt(StarRating.keyForField(1), 5);
                float speed = bundle.getFloat(StarRating.keyForField(2), -1.0f);
                // -1.0f marks an absent float and selects the one-argument constructor; for
                // example a Bundle holding only the two ints gives speed -1.0f and new
                // StarRating(repeatMode). The exact float comparison holds because the default is
                // returned unchanged.
                return speed == -1.0F ? new StarRating(repeatMode) : new StarRating(repeatMode, speed);
            }
            case 3: {
                int usage;
                int capturePolicy;
                // Each of the four ints falls back when its key is absent: 0 for the first two, 1
                // for the last two, so an empty Bundle yields new AudioAttributes(0, 0, 1, 1).
                int contentType = bundle.containsKey(AudioAttributes.keyForField(0)) ? bundle.getInt(AudioAttributes.keyForField(0)) : 0;
                int flags = bundle.containsKey(AudioAttributes.keyForField(1)) ? bundle.getInt(AudioAttributes.keyForField(1)) : 0;
                if (bundle.containsKey(AudioAttributes.keyForField(2))) {
                    usage = bundle.getInt(AudioAttributes.keyForField(2));
                } else {
                    usage = 1;
                }

                if (bundle.containsKey(AudioAttributes.keyForField(3))) {
                    capturePolicy = bundle.getInt(AudioAttributes.keyForField(3));
                } else {
                    capturePolicy = 1;
                }

                return new AudioAttributes(contentType, flags, usage, capturePolicy);
            }
            default: {
                Bundleable.Creator creator = TrackSelectionOverrides.TrackSelectionOverride.CREATOR;
                // The overrides list is stored under the key "0", which is 0 written in radix 36;
                // RegularImmutableList.EMPTY is passed to fromBundleNullableList as the default
                // list.
                ArrayList<Bundle> bundles = bundle.getParcelableArrayList(Integer.toString(0, Character.MAX_RADIX));
                List<Object> parcelables = BundleUtil.fromBundleNullableList(creator, bundles, RegularImmutableList.EMPTY);

                // Keys and values alternate in this array.
                Object[] arr = new Object[8];

                int count = 0;

                // Each override is stored as a key/value pair keyed by its trackGroup, with n =
                // count * 2 slots needed so far; for example the fifth override needs 10 slots,
                // exceeding the initial 8, so the array grows through expandedCapacity before the
                // pair is written at indices 8 and 9.
                for (int j = 0; j < parcelables.size(); j++) {
                    TrackSelectionOverrides.TrackSelectionOverride next = (TrackSelectionOverrides.TrackSelectionOverride) parcelables.get(j);
                    Object trackType = next.trackGroup;
                    count++;
                    int n = count * 2;
                    if (n > arr.length) {
                        arr = Arrays.copyOf(arr, ImmutableCollection.Builder.expandedCapacity(arr.length, n));
                    }

                    // The check runs before the pair is written, so if it throws, no partial pair
                    // is left in the array.
                    EntryChecks.checkEntryNotNull(trackType, next);

                    int i = (count - 1) * 2;

                    arr[i] = trackType;
                    arr[i + 1] = next;
                }

                // The array may be larger than needed, so create receives count to know that only
                // the first count * 2 slots hold entries; overrides sharing a trackGroup reach
                // create as separate entries.
                return new TrackSelectionOverrides(RegularImmutableMap.create(count, arr));
            }
        }
    }

    /**
     * uri and map are ignored; the result is the same fresh single-extractor array as
     * createDefaultExtractors.
     */
    @Override
    public Extractor[] getExtractors(Uri uri, Map map) {
        return createDefaultExtractors();
    }

    /**
     * t is cast to Player.Listener, so any other object throws ClassCastException.
     */
    @Override
    public void release(Object t) {
        ((Player.Listener) t).onEvent();
    }
}
