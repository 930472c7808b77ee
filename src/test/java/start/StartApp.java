/*
 * Runs the app from its launcher against a local server that holds the example data, and prints
 * the screen a user would end on. The data folder and the database file are copied with each
 * {server} placeholder replaced by the server's address. System properties then point the database
 * stub and the three API clients at those copies. Time passes only through run, which advances the
 * main looper and also sleeps, so replies from network threads can land. After the splash, the
 * test plays the host's part of starting the requested activity, and texts walks the final
 * window's views for the output.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import server.LocalServer;

/**
 * The README's start command (mvn -B test -Pstart; not part of the normal test run): the local server
 * on the example data of stubs/example, the settings pointed at it, SplashActivity started under
 * Robolectric and its 1.5 s let pass; then the host starts the screen the app asked for and the
 * launcher prints which screen is showing and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static final String EXAMPLE = "stubs/example";
    /** The launcher activity of the manifest. */
    static final String LAUNCHER = "com.belmeria.nepalcricket.activity.SplashActivity";

    @Test
    public void start() throws Exception {
        File data = Files.createTempDirectory("example").toFile();
        // The server starts before the copy because the copied files must name its port; nothing
        // asks it for a file until the splash is set up below.
        LocalServer server = LocalServer.start(data);
        // Feed and image addresses in the example data name the server as {server}; "localhost"
        // keeps dots out of the video feed address, which the splash uses as a database key.
        String base = "http://localhost:" + server.port() + "/";
        copy(new File(EXAMPLE, "data").toPath(), data.toPath(), base);
        File database = File.createTempFile("database", ".json");
        write(new File(EXAMPLE, "database.json").toPath(), database.toPath(), base);
        System.setProperty("firebase.database.file", database.getPath());
        System.setProperty("content.api.base", base + "v0/");
        System.setProperty("cricket.api.base", base + "v1/");
        System.setProperty("ranks.api.base", base);
        // The stub database reads its file at its first getInstance; this reloads it from the file
        // named just above and drops any listeners left by an earlier run in this process.
        FirebaseDatabase.resetForTesting();
        // Images go through the tests' offline Picasso (testsupport.TestApplication): the app's own
        // addresses for team logos and news pictures are outside this machine.

        ActivityController<? extends Activity> splash =
                Robolectric.buildActivity(Class.forName(LAUNCHER).asSubclass(Activity.class)).setup();
        Activity showing = splash.get();
        // run moves in 50 ms steps, so 1500 ms is 30 steps.
        run(1500);
        // The host's part: start the screen the app asked for, end the one that finished.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Polls for up to 5 s more in 50 ms steps, in case the start waits on a reply from another
        // thread.
        long end = System.currentTimeMillis() + 5000;
        while (next == null && System.currentTimeMillis() < end) {
            run(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If nothing was started, the splash stays the screen that gets printed.
        if (next != null) {
            // The splash is torn down only if it called finish; otherwise it is left as it stands.
            if (showing.isFinishing()) {
                splash.pause().stop().destroy();
            }
            // The intent is passed on so that its extras reach the new screen; setup takes the
            // activity through create, start and resume.
            showing = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            run(3000);
        }

        System.out.println("Showing: " + showing.getClass().getName());
        // Starts from the decor view, so views outside the content area, such as an action bar,
        // are read too.
        for (String text : texts(showing.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        server.stop();
    }

    /** Lets about the given time pass on the main looper, its clock moving with the real one. */
    static void run(long millis) throws InterruptedException {
        // Each step advances the looper clock by 50 ms and then sleeps 50 ms of real time, so
        // posted delays and replies from other threads both move on. A time that is not a multiple
        // of 50 rounds up: 120 runs steps at 0, 50 and 100, which is 150 ms.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * The texts of the TextViews that are shown, in view order: those of the page in view (all of it,
     * scrolled or not), not those of a neighbouring page laid out beside the screen.
     */
    static List<String> texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // A neighbouring page of a pager sits left or right of the screen, so its x is
            // negative or at least the root width. For example, with a root 480 wide, a view at x
            // 480 is dropped.
            boolean onPage = at[0] >= 0 && at[0] < view.getRootView().getWidth();
            // isShown also needs every ancestor to be visible and attached; empty texts add
            // nothing.
            return view.isShown() && onPage && text.length() > 0 ? List.of(text.toString()) : List.of();
        }
        if (!(view instanceof ViewGroup)) {
            return List.of();
        }
        ViewGroup group = (ViewGroup) view;
        // Visits the children in index order and depth first, which gives the texts in view order.
        return Stream.iterate(0, i -> i < group.getChildCount(), i -> i + 1)
                .flatMap(i -> texts(group.getChildAt(i)).stream())
                .collect(Collectors.toList());
    }

    /**
     * Files.walk lists a directory before its contents, so each folder exists before its files are
     * written into it.
     */
    static void copy(Path from, Path to, String base) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The walk's first entry is from itself, whose relative path is empty, so its
                // target is to itself, which createDirectories leaves as it is.
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else if (file.toString().endsWith(".png")) {
                    Files.copy(file, target);
                } else {
                    write(file, target, base);
                }
            }
        }
    }

    static void write(Path from, Path to, String base) throws IOException {
        String text = new String(Files.readAllBytes(from), StandardCharsets.UTF_8).replace("{server}", base);
        Files.write(to, text.getBytes(StandardCharsets.UTF_8));
    }
}
