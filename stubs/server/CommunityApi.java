// Local stand-in of the community API (accounts, OTP, posts, comments, reactions, profile pictures), in memory.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The community API under "/api/" (form or multipart POSTs, GET queries, JSON replies with the app's field names) and
 * the pictures it keeps under "/pp/" and "/images/". An OTP is 6 digits, one per e-mail for sign-up and one for
 * password reset; each issued OTP is written to the log "server.CommunityApi", where a mail server would send it.
 * Unknown calls and pictures it does not hold go to the data files.
 */
final class CommunityApi implements HttpHandler {
    static final Logger LOG = Logger.getLogger("server.CommunityApi");

    private static final class User {
        int id;
        String email, userName, password, pp = "";
        boolean verified;
    }

    private static final class Post {
        int postId;
        User user;
        String text, date;
        boolean image;
        final List<Map<String, Object>> comments = new ArrayList<>();
        final Map<String, Integer> reacts = new HashMap<>();
    }

    private final HttpHandler files;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> resetAllowed = new HashSet<>();
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int lastId, lastComment, lastPicture;

    CommunityApi(HttpHandler files) {
        this.files = files;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] picture;
        Object reply;
        synchronized (this) {
            Map<String, Object> p = path.startsWith("/api/") ? params(ex) : null;
            picture = p == null ? pictures.get(path.substring(1)) : null;
            reply = p == null ? null : answer(path.substring("/api/".length()), p);
        }
        if (picture == null && reply == null) {
            files.handle(ex);
            return;
        }
        byte[] body = picture != null ? picture : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", picture != null ? "image/jpeg" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String call, Map<String, Object> p) {
        String email = str(p, "email");
        User user = users.get(email);
        User byId = byId(str(p, "uuid"));
        switch (call) {
            case "signup":
                if (user != null && user.verified) return map("status", true, "updated", false);
                if (user == null) user = newUser(email);
                user.userName = str(p, "userName");
                user.password = str(p, "password");
                issue("signup", email);
                return map("status", true, "updated", true);
            case "login": {
                boolean matched = user != null && user.password != null && user.password.equals(p.get("password"));
                if (matched && !user.verified) issue("signup", email);
                return login(matched ? user : null, matched && user.verified);
            }
            case "google_login":
                if (user == null) {
                    user = newUser(email);
                    user.userName = str(p, "userName");
                    user.pp = str(p, "pp");
                }
                user.verified = true;
                return login(user, true);
            case "check_email":
            case "resend_forgot_otp":
                if (user != null && user.verified) issue("forgot", email);
                return login(user != null && user.verified ? user : null, false);
            case "resend_otp":
                if (user != null && !user.verified) issue("signup", email);
                return login(user != null && !user.verified ? user : null, false);
            case "verify_otp": {
                boolean ok = user != null && check("signup", email, str(p, "otp"));
                if (ok) user.verified = true;
                return login(ok ? user : null, ok);
            }
            case "verify_forgot_otp": {
                boolean ok = user != null && check("forgot", email, str(p, "otp"));
                if (ok) resetAllowed.add(email);
                return map("status", true, "verified", ok);
            }
            case "new_password": {
                boolean ok = user != null && resetAllowed.remove(email);
                if (ok) user.password = str(p, "password");
                return map("status", true, "updated", ok);
            }
            case "user_posts": {
                List<Object> data = new ArrayList<>();
                for (int i = posts.size() - 1; i >= 0; i--) {
                    if (posts.get(i).user == byId) data.add(postData(posts.get(i)));
                }
                return map("status", true, "data", data);
            }
            case "user_name":
                return byId == null ? map("status", false) : map("status", true, "userName", byId.userName, "img", byId.pp);
            case "update_name":
                if (byId == null) return map("status", false);
                byId.userName = str(p, "userName");
                return map("status", true, "userName", byId.userName, "img", byId.pp);
            case "upload_pp": {
                if (byId == null || !(p.get("image") instanceof byte[])) return map("status", false);
                byId.pp = byId.id + "_" + (++lastPicture) + ".jpg";
                pictures.put("pp/" + byId.pp, (byte[]) p.get("image"));
                return map("status", true, "message", byId.pp);
            }
            case "upload_post": {
                if (byId == null) return map("status", true, "posted", false);
                Post post = new Post();
                post.postId = posts.size() + 1;
                post.user = byId;
                post.text = str(p, "postData");
                post.date = now();
                post.image = p.get("image") instanceof byte[];
                if (post.image) pictures.put("images/" + byId.id + "pid" + post.postId + ".jpg", (byte[]) p.get("image"));
                posts.add(post);
                return map("status", true, "posted", true);
            }
            case "comments": {
                Post post = post(p);
                if (post == null) return map("status", false);
                return map("status", true, "created", false, "total", post.comments.size(), "comments", post.comments);
            }
            case "comment": {
                Post post = post(p);
                if (post == null || byId == null) return map("status", true, "commented", false);
                post.comments.add(map("comment", str(p, "comment"), "commentId", ++lastComment,
                        "commentatorId", String.valueOf(byId.id), "time", now(), "total", post.comments.size() + 1));
                return map("status", true, "commented", true, "cid", lastComment, "total", post.comments.size());
            }
            case "react": {
                Post post = post(p);
                if (post == null || byId == null) return map("status", false);
                String reactor = String.valueOf(byId.id);
                int type = Integer.parseInt(str(p, "type"));
                boolean same = Integer.valueOf(type).equals(post.reacts.get(reactor));
                if (same || type == 0) post.reacts.remove(reactor); else post.reacts.put(reactor, type);
                return map("status", true, "msg", same || type == 0 ? "removed" : "reacted", "reacts", reacts(post));
            }
            default:
                return null;
        }
    }

    private User newUser(String email) {
        User user = new User();
        user.id = ++lastId;
        user.email = email;
        users.put(email, user);
        return user;
    }

    private User byId(String uuid) {
        for (User user : users.values()) {
            if (String.valueOf(user.id).equals(uuid)) return user;
        }
        return null;
    }

    private Post post(Map<String, Object> p) {
        for (Post post : posts) {
            if (String.valueOf(post.postId).equals(str(p, "postId"))) return post;
        }
        return null;
    }

    private void issue(String kind, String email) {
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otps.put(kind + ":" + email, otp);
        LOG.info("OTP " + kind + " " + email + " " + otp);
    }

    private boolean check(String kind, String email, String otp) {
        boolean ok = otp.equals(otps.get(kind + ":" + email));
        if (ok) otps.remove(kind + ":" + email);
        return ok;
    }

    private static Map<String, Object> login(User user, boolean verified) {
        Map<String, Object> reply = map("status", true, "matched", user != null, "verified", verified);
        if (user != null) {
            reply.put("data", map("uuid", String.valueOf(user.id), "email", user.email, "userName", user.userName, "pp", user.pp));
        }
        return reply;
    }

    private static Map<String, Object> postData(Post post) {
        return map("postId", post.postId, "userId", post.user.id, "postedBy", post.user.userName, "userImg", post.user.pp,
                "postData", post.text, "imageUrl", String.valueOf(post.image), "date", post.date,
                "likes", post.reacts.size(), "comments", post.comments.size());
    }

    private static Map<String, Object> reacts(Post post) {
        int[] count = new int[6];
        for (int type : post.reacts.values()) count[type]++;
        return map("postId", post.postId, "like", count[1], "love", count[2], "laugh", count[3], "sad", count[4],
                "angry", count[5], "totalReacts", post.reacts.size(), "totalComments", post.comments.size());
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static String str(Map<String, Object> p, String name) {
        Object value = p.get(name);
        return value instanceof String ? (String) value : "";
    }

    /** Query, form and multipart parameters; a multipart file is kept as its bytes. */
    private static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=(\\S+)").matcher(type);
        if (type.startsWith("multipart/form-data") && boundary.find()) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (!name.find()) continue;
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                boolean file = part.substring(0, head).contains("filename=");
                p.put(name.group(1), file ? content : new String(content, StandardCharsets.UTF_8));
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String encoded, Map<String, Object> p) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
