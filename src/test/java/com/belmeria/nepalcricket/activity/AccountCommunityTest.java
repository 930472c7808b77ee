/*
 * Runs the sign-up, verification, login, password reset, profile, posting, comment and logout
 * screens against a local community server that the test server exposes under the api/ prefix. A
 * java.util.logging handler on the server.CommunityApi logger captures each OTP the server logs,
 * so a test can type it into the PIN view. Helpers call the API directly to create accounts, posts
 * and comments, and they seed the same SharedPreferences the screens write, so each test starts
 * only the screen it checks. The stored user lives in the preferences file named UUID, under the
 * keys UUID, USERNAME, EMAIL and IMG.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belmeria.nepalcricket.HncApi.PostData;
import com.belmeria.nepalcricket.HncApi.PostRoot;
import com.belmeria.nepalcricket.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import listeners.ProfileRefreshListener;
import server.LocalServer;
import testsupport.TestServer;
import testsupport.Wait;

/** The account and community screens against the local server's community API. */
@RunWith(RobolectricTestRunner.class)
public class AccountCommunityTest {
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Handler otpLog = new Handler() {
        @Override
        public void publish(LogRecord record) {
            // Every message on this logger must have at least four space-separated words, or the
            // indexing throws.
            String[] words = record.getMessage().split(" "); // "OTP <kind> <email> <otp>"
            otps.put(words[1] + " " + words[2], words[3]);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private TestServer test;
    private LocalServer server;
    /**
     * A 4 by 4 black JPEG encoded in setUp. Uploads are later compared with it byte for byte, and
     * api() sends it for any image field.
     */
    private byte[] picture;
    private File pickedFile;

    @Before
    public void setUp() throws Exception {
        test = new TestServer().serve("community.api.base", "api/");
        server = test.server;
        // The handler is attached before any test runs, so the first OTP the server logs is
        // already captured.
        Logger.getLogger("server.CommunityApi").addHandler(otpLog);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        picture = jpeg.toByteArray();
        // The picture is written to a file so that a picker result can point at it with a file
        // Uri.
        pickedFile = new File(test.dataDir, "picked.jpg");
        Files.write(pickedFile.toPath(), picture);
    }

    @After
    public void tearDown() {
        // Logger handlers are global, so without this removal the OTPs of later tests would also
        // land in this instance's map.
        Logger.getLogger("server.CommunityApi").removeHandler(otpLog);
        System.clearProperty("community.api.base");
        test.stop();
    }

    @Test
    public void signUpSendsTheAccountAndOpensVerification() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.emailField.setText("ram@example.com");
        activity.userNameField.setText("Ram");
        activity.passwordField.setText("secret1");
        // Sign-up counts as successful when the activity finishes, having started
        // VerificationActivity with the email and type signup; the server must also have logged a
        // signup OTP.
        activity.registerButton.performClick();

        Wait.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ram@example.com", next.getStringExtra("email"));
        assertEquals("signup", next.getStringExtra("type"));
        assertTrue(otps.containsKey("signup ram@example.com"));
    }

    @Test
    public void verifyStoresTheUserAndCloses() throws Exception {
        api("signup", "email", "ram@example.com", "userName", "Ram", "password", "secret1");
        VerificationActivity activity = verification("ram@example.com", "signup");
        // Setting the text alone triggers verification; no submit button is clicked.
        activity.pinView.setText(otps.get("signup ram@example.com"));

        Wait.until(() -> prefs().contains("UUID"));
        // The screen closes only after a delay on the main looper, so the clock is moved 1.5 s
        // forward after the user is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = prefs();
        // UUID is 1 because this is the first account on a fresh server, and IMG is empty because
        // sign-up sets no picture.
        assertEquals("1", prefs.getString("UUID", null));
        assertEquals("Ram", prefs.getString("USERNAME", null));
        assertEquals("ram@example.com", prefs.getString("EMAIL", null));
        assertEquals("", prefs.getString("IMG", null));
    }

    @Test
    public void googleLoginStoresTheUser() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginButton.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The sign-in service is absent here: its reply is the library's own signed-in account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g1", null, "sita@example.com", "Sita", null, null,
                Uri.parse("https://photos.example/sita.jpg"), 0L, "g1", new HashSet<>());
        // Delivers the account as the sign-in result under the googleSignInAccount extra.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        Wait.until(activity::isFinishing);
        assertEquals("Sita", prefs().getString("USERNAME", null));
        assertEquals("sita@example.com", prefs().getString("EMAIL", null));
        // The Google photo URL is stored in IMG unchanged.
        assertEquals("https://photos.example/sita.jpg", prefs().getString("IMG", null));
    }

    @Test
    public void passwordResetThenLoginWithTheNewPassword() throws Exception {
        verifiedUser("ram@example.com", "Ram", "secret1");
        ForgotPassEmailActivity forgot = Robolectric.buildActivity(ForgotPassEmailActivity.class).setup().get();
        // An unregistered email must first be refused with a toast; only then is the registered
        // one tried.
        forgot.emailField.setText("nobody@example.com");
        forgot.submitButton.performClick();
        Wait.until(() -> "Email is not registered".equals(ShadowToast.getTextOfLatestToast()));
        forgot.emailField.setText("ram@example.com");
        forgot.submitButton.performClick();
        Wait.until(forgot::isFinishing);
        // The reset path reuses VerificationActivity, this time with type forgot.
        assertEquals("forgot", shadowOf(forgot).getNextStartedActivity().getStringExtra("type"));

        VerificationActivity verify = verification("ram@example.com", "forgot");
        verify.pinView.setText(otps.get("forgot ram@example.com"));
        Wait.until(verify::isFinishing);
        Intent create = shadowOf(verify).getNextStartedActivity();
        // CreatePasswordActivity is built from the exact intent that verification started, so the
        // extras verification passed are the ones used.
        CreatePasswordActivity password = Robolectric.buildActivity(CreatePasswordActivity.class, create).setup().get();
        password.passwordField.setText("newsecret");
        password.submitButton.performClick();
        Wait.until(password::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());

        // A fresh login with the new password that stores UUID 1 proves the reset reached the
        // server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("ram@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("newsecret");
        login.loginButton.performClick();
        Wait.until(login::isFinishing);
        assertEquals("1", prefs().getString("UUID", null));
    }

    @Test
    public void profileShowsThePostsAndChangesNameAndPicture() throws Exception {
        String uuid = loggedIn("ram@example.com", "Ram");
        // The post is created through the API first, so the profile's list has one row when it
        // loads.
        api("upload_post", "uuid", uuid, "postData", "First post");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Wait.until(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Ram", activity.nameText.getText().toString());
        assertEquals("ram@example.com", activity.emailText.getText().toString());

        // editImage opens name editing and saveImage sends the change; the server's user_name
        // reply must then contain the new name.
        activity.editImage.performClick();
        activity.nameEditText.setText("Ram Thapa");
        activity.saveImage.performClick();
        Wait.until(() -> activity.nameText.getText().toString().equals("Ram Thapa"));
        assertTrue(api("user_name", "uuid", uuid).contains("Ram Thapa"));

        activity.updatePhotoCard.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pickedFile)));
        Wait.until(() -> !prefs().getString("IMG", "").isEmpty());
        // IMG holds the file name the server gave the upload, and the bytes served under pp/ must
        // equal the picked JPEG.
        assertArrayEquals(picture, get("pp/" + prefs().getString("IMG", "")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded for its preview
    public void postWithPictureIsUploadedAndTheProfileReloads() throws Exception {
        String uuid = loggedIn("ram@example.com", "Ram");
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class).setup();
        profile.get().findViewById(R.id.cardView).performClick();
        assertEquals(PostActivity.class.getName(), shadowOf(profile.get()).getNextStartedActivity().getComponent().getClassName());
        // The profile is paused while PostActivity runs, so that resuming it later triggers a
        // reload of the posts.
        profile.pause();

        PostActivity post = Robolectric.buildActivity(PostActivity.class).setup().get();
        post.postText.setText("Match day");
        post.imageButton.performClick();
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pickedFile)));
        post.uploadPostButton.performClick();
        Wait.until(post::isFinishing);
        // The uploaded picture is stored as images/<uuid>pid1.jpg, where pid1 is this first post's
        // id.
        assertArrayEquals(picture, get("images/" + uuid + "pid1.jpg"));

        profile.resume();
        Wait.until(() -> profile.get().recyclerView.getAdapter() != null);
        assertEquals(1, profile.get().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void commentsShowAndANewCommentIsSent() throws Exception {
        String uuid = loggedIn("ram@example.com", "Ram");
        // api() ignores the value of the image field and sends the test JPEG instead.
        api("upload_post", "uuid", uuid, "postData", "Match day", "image", "x");
        String other = verifiedUser("sita@example.com", "Sita", "secret1");
        api("comment", "uuid", other, "postId", "1", "comment", "Well played");
        // The post is read back as the app's own PostRoot model, and its first PostData is passed
        // as the intent extra.
        PostData postData = new Gson().fromJson(api("user_posts", "uuid", uuid), PostRoot.class).data.get(0);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("intent", postData)).setup().get();
        assertEquals("Match day", activity.postDataText.getText().toString());
        Wait.until(() -> activity.comments.size() == 1);
        // Waiting for the first rendered row checks that the commenter's name is actually bound to
        // the view, not just fetched.
        Wait.until(() -> activity.commentRecycler.getChildAt(0) != null
                && "Sita".equals(((TextView) activity.commentRecycler.getChildAt(0).findViewById(R.id.userName)).getText().toString()));

        activity.commentArea.setText("Thanks");
        activity.commentSendButton.performClick();
        Wait.until(() -> activity.comments.size() == 2);
        assertTrue(api("comments", "postId", "1").contains("Thanks"));

        // One tap on the react area must show a count of 1.
        activity.findViewById(R.id.reactLayout).performClick();
        Wait.until(() -> ((TextView) activity.findViewById(R.id.reactText)).getText().toString().equals("1"));
        activity.postImage.performClick();
        // Tapping the post image opens a viewer whose img extra is the server URL of the uploaded
        // picture.
        assertEquals(server.url("images/" + uuid + "pid1.jpg"), shadowOf(activity).getNextStartedActivity().getStringExtra("img"));
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        api("signup", "email", "ram@example.com", "userName", "Ram", "password", "secret1");
        String otp = otps.get("signup ram@example.com");
        VerificationActivity activity = verification("ram@example.com", "signup");
        // Keeps the first five characters and swaps the sixth between 0 and 1, so the code is
        // always wrong yet still six characters long. This assumes the OTP has at least six
        // characters.
        activity.pinView.setText(otp.substring(0, 5) + (otp.charAt(5) == '0' ? '1' : '0'));

        Wait.until(() -> "Incorrect otp!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(prefs().contains("UUID"));
    }

    /** A pull to refresh whose reload fails (no network) stops the refresh spinner. */
    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        String uuid = loggedIn("ram@example.com", "Ram");
        api("upload_post", "uuid", uuid, "postData", "First post");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Wait.until(() -> activity.recyclerView.getAdapter() != null);
        // With the server stopped, the reload's request fails. The spinner is turned on by hand
        // and the listener is called directly, as a pull to refresh would do.
        server.stop();
        activity.swipeRefresh.setRefreshing(true);
        new ProfileRefreshListener(activity).onRefresh();
        Wait.until(() -> !activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void logoutClearsTheStoredUser() throws Exception {
        loggedIn("ram@example.com", "Ram");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.logoutBtn.performClick();

        // Logout finishes the screen at once, with no wait, and empties the whole UUID preferences
        // file.
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void avatarIsAnHttpsUrlAsIsElseUnderThePicturesBase() throws Exception {
        // With logging on, Picasso writes each request's URL under the Picasso log tag, and that
        // log is how the loaded address is checked.
        Picasso.get().setLoggingEnabled(true);
        loggedIn("ram@example.com", "Ram");
        // A bare file name must load from pp/ on the server, and an https URL must load unchanged;
        // one PostActivity is built for each case.
        prefs().edit().putString("IMG", "7_1.jpg").commit();
        Robolectric.buildActivity(PostActivity.class).setup();
        prefs().edit().putString("IMG", "https://photos.example/ram.jpg").commit();
        Robolectric.buildActivity(PostActivity.class).setup();

        String log = ShadowLog.getLogsForTag("Picasso").toString();
        assertTrue(log.contains(server.url("pp/7_1.jpg")));
        assertTrue(log.contains("Request{https://photos.example/ram.jpg"));
    }

    @Test
    public void newPasswordNeedsSixLetters() throws Exception {
        verifiedUser("ram@example.com", "Ram", "secret1");
        // check_email starts a reset and logs a forgot OTP, which verify_forgot_otp then confirms;
        // this is the state CreatePasswordActivity expects.
        api("check_email", "email", "ram@example.com");
        api("verify_forgot_otp", "email", "ram@example.com", "otp", otps.get("forgot ram@example.com"));
        CreatePasswordActivity activity = Robolectric.buildActivity(CreatePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreatePasswordActivity.class).putExtra("email", "ram@example.com")).setup().get();
        // Five letters is one short. The expected result is a toast, the screen staying open, and
        // the old password still logging in as verified.
        activity.passwordField.setText("abcde");
        activity.submitButton.performClick();

        assertEquals("Password must be of 6 letters", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(api("login", "email", "ram@example.com", "password", "secret1").contains("\"verified\":true"));
    }

    // ---- helpers ----

    private VerificationActivity verification(String email, String type) {
        // Passes the same extras that SignUpActivity and ForgotPassEmailActivity pass: email, and
        // type set to signup or forgot.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("email", email).putExtra("type", type);
        return Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
    }

    /** A signed-up, verified account made on the server directly; its uuid. */
    private String verifiedUser(String email, String userName, String password) throws Exception {
        api("signup", "email", email, "userName", userName, "password", password);
        String reply = api("verify_otp", "email", email, "otp", otps.get("signup " + email));
        // Keeps the digits of the uuid field. If the reply has no uuid field, replaceAll matches
        // nothing and the whole reply is returned.
        return reply.replaceAll(".*\"uuid\":\"(\\d+)\".*", "$1");
    }

    /** A verified account stored as the verify screen stores it; its uuid. */
    private String loggedIn(String email, String userName) throws Exception {
        String uuid = verifiedUser(email, userName, "secret1");
        // Writes the same four keys and values the verify screen writes, with IMG empty as it is
        // after sign-up.
        prefs().edit().putString("UUID", uuid).putString("IMG", "").putString("USERNAME", userName)
                .putString("EMAIL", email).commit();
        return uuid;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and UUID is the preferences file name the screens use.
        return RuntimeEnvironment.getApplication().getSharedPreferences("UUID", 0);
    }

    /** A multipart call of the community API; an "image" field is sent as a picture file. */
    private String api(String call, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // fields alternates names and values, so it needs an even count, and i steps by two.
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i].equals("image")) {
                body.addFormDataPart("image", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), picture));
            } else {
                body.addFormDataPart(fields[i], fields[i + 1]);
            }
        }
        Request request = new Request.Builder().url(server.url("api/" + call)).post(body.build()).build();
        // The body is returned whatever the status code, so a failed call shows up as reply text
        // rather than an exception.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private byte[] get(String path) throws Exception {
        // A plain GET of a served file, used to compare uploaded bytes.
        return new OkHttpClient().newCall(new Request.Builder().url(server.url(path)).build()).execute().body().bytes();
    }
}
