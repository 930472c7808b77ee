/*
 * Wraps a Retrofit interface for the community API. Each public method builds one call from its
 * arguments and passes it to enqueue, which hands the parsed body to the success handler or a
 * message to the error handler. Form posts send plain fields, while the profile-picture and post
 * uploads send multipart bodies built by text and image. Some methods adapt their callback's
 * shape: login reports failure without the message, and checkEmail turns any failure into a newly
 * built LoginRoot.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belmeria.nepalcricket.HncApi.CommentRoot;
import com.belmeria.nepalcricket.HncApi.LoginRoot;
import com.belmeria.nepalcricket.HncApi.PostRoot;
import com.belmeria.nepalcricket.HncApi.ReactRoot;
import com.belmeria.nepalcricket.HncApi.SignUpRoot;
import com.belmeria.nepalcricket.HncApi.UpdatePPRoot;
import com.belmeria.nepalcricket.HncApi.UploadPostRoot;
import com.belmeria.nepalcricket.HncApi.UploadRoot;
import com.belmeria.nepalcricket.HncApi.UserNameRoot;

import java.io.File;

import callbacks.CommunityCallback;
import callbacks.LoginCallback;
import callbacks.PhotoUploadCallback;
import callbacks.PostsCallback;
import callbacks.ProfileUpdateCallback;
import callbacks.UploadPostCallback;
import listeners.CommentListener;
import listeners.LoginResultListener;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Client of the community API: accounts, posts, comments and reactions. Its base URL is the setting
 * community.api.base, read when the client is made, else BASE_URL. Replies come on the main thread.
 */
public class HncApiClient {
    /**
     * Default base; Retrofit requires a base URL ending in a slash, and this one has it.
     */
    public static final String BASE_URL = "https://cricket-api.example/api/";

    /**
     * Declarations that Retrofit turns into calls: FormUrlEncoded posts send each Field as a form
     * pair, GET methods put their Query values in the URL, and Multipart posts send each Part as
     * its own body.
     */
    interface Api {
        @FormUrlEncoded @POST("signup")
        Call<SignUpRoot> signUp(@Field("email") String email, @Field("userName") String userName, @Field("password") String password);

        @FormUrlEncoded @POST("login")
        Call<LoginRoot> login(@Field("email") String email, @Field("password") String password);

        @FormUrlEncoded @POST("google_login")
        Call<LoginRoot> loginWithGoogle(@Field("userName") String userName, @Field("email") String email, @Field("pp") String photoUrl);

        @FormUrlEncoded @POST("check_email")
        Call<LoginRoot> checkEmail(@Field("email") String email);

        @FormUrlEncoded @POST("verify_otp")
        Call<LoginRoot> verifyOtp(@Field("email") String email, @Field("otp") String otp);

        @FormUrlEncoded @POST("verify_forgot_otp")
        Call<LoginRoot> verifyForgotPasswordOtp(@Field("email") String email, @Field("otp") String otp);

        @FormUrlEncoded @POST("resend_otp")
        Call<LoginRoot> resendOtp(@Field("email") String email);

        @FormUrlEncoded @POST("resend_forgot_otp")
        Call<LoginRoot> resendForgotPasswordOtp(@Field("email") String email);

        @FormUrlEncoded @POST("new_password")
        Call<UpdatePPRoot> newPassword(@Field("email") String email, @Field("password") String password);

        @GET("user_posts")
        Call<PostRoot> userPosts(@Query("uuid") String uuid);

        @GET("user_name")
        Call<UserNameRoot> userName(@Query("uuid") String uuid);

        @FormUrlEncoded @POST("update_name")
        Call<UserNameRoot> updateUserName(@Field("uuid") String uuid, @Field("userName") String userName);

        /**
         * The uuid goes as a text part and the picture as a file part; Retrofit leaves out a null
         * part, which is how a null image is handled.
         */
        @Multipart @POST("upload_pp")
        Call<UploadRoot> uploadProfilePicture(@Part("uuid") RequestBody uuid, @Part MultipartBody.Part image);

        @Multipart @POST("upload_post")
        Call<UploadPostRoot> uploadPost(@Part("uuid") RequestBody uuid, @Part("postData") RequestBody postData, @Part MultipartBody.Part image);

        @GET("comments")
        Call<CommentRoot> comments(@Query("postId") int postId, @Query("time") String time);

        @FormUrlEncoded @POST("comment")
        Call<CommentRoot> comment(@Field("uuid") String uuid, @Field("postId") int postId, @Field("comment") String comment);

        @FormUrlEncoded @POST("react")
        Call<ReactRoot> react(@Field("uuid") String uuid, @Field("postId") int postId, @Field("type") int type);
    }

    /**
     * One-method handler, so method references such as callback::onSuccess can stand in for it.
     */
    interface Reply<T> {
        void on(T value);
    }

    /**
     * A Retrofit proxy, built once per client and used for every call this client makes.
     */
    private final Api api;

    public HncApiClient(Context context) {
        api = api();
    }

    /**
     * Each call builds a new Retrofit and proxy. Gson maps JSON bodies to the reply models, and
     * the callback executor posts Retrofit's callbacks through a Handler on the main looper, which
     * is how replies reach the main thread.
     */
    static Api api() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("community.api.base", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Api.class);
    }

    /** The pictures' host: defaultHost, or the host of community.api.base when it is set. */
    public static String mediaHost(String defaultHost) {
        // Read on every call, unlike the Retrofit base, so a property set later takes effect here
        // at once.
        String base = System.getProperty("community.api.base");
        // Resolving "/" against the base keeps only its scheme, host and port, so a base whose
        // path is /api/ gives the host root ending in a slash. HttpUrl.get throws
        // IllegalArgumentException when the property is not a valid http or https URL.
        return base == null ? defaultHost : HttpUrl.get(base).resolve("/").toString();
    }

    /**
     * Maps Retrofit's two outcomes onto the two handlers; exactly one of them fires for each call.
     */
    static <T> void enqueue(Call<T> call, Reply<T> onReply, Reply<String> onError) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // body() is null for non-2xx statuses, so those reach onError as text such as
                // "HTTP 404", while bodies that fail to parse go to onFailure instead.
                if (response.body() != null) {
                    onReply.on(response.body());
                } else {
                    onError.on("HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                onError.on(String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * A text part for a multipart post, with MultipartBody.FORM as its media type.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /**
     * Wraps the file as the image form field under its own file name; a null file gives a null
     * part, which Retrofit skips, so a post can go without a picture.
     */
    private static MultipartBody.Part image(File file) {
        return file == null ? null : MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    public void signUp(CommunityCallback<SignUpRoot> callback, String email, String userName, String password) {
        enqueue(api.signUp(email, userName, password), callback::onSuccess, callback::onError);
    }

    /**
     * LoginCallback receives the body through onResponse and only a bare onFailure, so the error
     * text is dropped.
     */
    public void login(LoginCallback callback, String email, String password) {
        enqueue(api.login(email, password), callback::onResponse, message -> callback.onFailure());
    }

    public void loginWithGoogle(LoginCallback callback, String userName, String email, String photoUrl) {
        enqueue(api.loginWithGoogle(userName, email, photoUrl), callback::onResponse, message -> callback.onFailure());
    }

    public void checkEmail(LoginResultListener listener, String email) {
        // onStart fires before the request goes out. Both outcomes then end in onResult, failures
        // with a newly built LoginRoot, so the listener handles everything in one method.
        listener.onStart();
        enqueue(api.checkEmail(email), listener::onResult, message -> listener.onResult(new LoginRoot()));
    }

    public void newPassword(CommunityCallback<UpdatePPRoot> callback, String email, String password) {
        enqueue(api.newPassword(email, password), callback::onSuccess, callback::onError);
    }

    public void fetchUserPosts(PostsCallback callback, String uuid) {
        // PostsCallback has its own method names, but the pair works like onSuccess and onError
        // elsewhere.
        enqueue(api.userPosts(uuid), callback::onPostsLoaded, callback::onError);
    }

    public void userName(CommunityCallback<UserNameRoot> callback, String uuid) {
        enqueue(api.userName(uuid), callback::onSuccess, callback::onError);
    }

    public void updateUserName(ProfileUpdateCallback callback, String uuid, String userName) {
        enqueue(api.updateUserName(uuid, userName), callback::onSuccess, callback::onError);
    }

    /**
     * Takes the image before the uuid, unlike uploadPost, which takes the uuid first.
     */
    public void uploadProfilePicture(PhotoUploadCallback callback, File image, String uuid) {
        enqueue(api.uploadProfilePicture(text(uuid), image(image)), callback::onSuccess, callback::onError);
    }

    public void uploadPost(UploadPostCallback callback, String uuid, String postData, File image) {
        // postData goes as a text part next to the uuid; with a null image the post is sent
        // without the image field.
        enqueue(api.uploadPost(text(uuid), text(postData), image(image)), callback::onPostUploaded, callback::onError);
    }

    public void fetchComments(CommentListener listener, int postId, String time) {
        enqueue(api.comments(postId, time), listener::onFetch, listener::onError);
    }

    public void comment(CommunityCallback<CommentRoot> callback, String uuid, int postId, String comment) {
        enqueue(api.comment(uuid, postId, comment), callback::onSuccess, callback::onError);
    }

    public void react(CommunityCallback<ReactRoot> callback, String uuid, int postId, int type) {
        enqueue(api.react(uuid, postId, type), callback::onSuccess, callback::onError);
    }
}
