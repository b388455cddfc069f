// A local stand-in for the app's API server (in-memory state, seed data and every endpoint's reply), for runs and tests.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import stubserver.ApiStubServer.ApiError;
import stubserver.ApiStubServer.Part;
import stubserver.ApiStubServer.Reply;
import stubserver.ApiStubServer.Req;

/**
 * Everything the server holds and how each endpoint answers. Callers hold the lock (the instance).
 * Replies are maps that Gson writes with nulls kept, so "next_cursor": null shows at the end of a list.
 */
final class Store {

    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final int MAX_LIMIT = 100;
    private static final int DEFAULT_LIMIT = 20;
    private static final int OLD_TESTAMENT_LAST_BOOK = 39;

    static final class User {
        String id, deviceId, userKey, nickname, bio, profileImage, defaultImageUrl;
        boolean pushOn = true, christianOn;
        Instant createdAt = Instant.now();
        Instant subscriptionExpiry;
        String productId, purchaseToken;
    }

    static final class Post {
        String id, userId, image, defaultCalliPostId, categoryId;
        int width, height;
        boolean isDefault;
        Instant createdAt = Instant.now();
        final LinkedHashSet<String> likers = new LinkedHashSet<>();
        int reportCount;
    }

    static final class Comment {
        String id, postId, userId, message;
        Instant createdAt = Instant.now();
    }

    static final class Notif {
        String id, recipientId, type, actorId, postId, commentId, message;
        Instant createdAt = Instant.now();
    }

    static final class Report {
        String id, reporterId, type, targetId;
        Instant createdAt = Instant.now();
    }

    static final class Upload {
        final byte[] data;
        final String contentType;

        Upload(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private final String baseUrl;
    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final List<Notif> notifs = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    /** Follow edges {follower id, followed id}, in the order they were made. */
    private final List<String[]> follows = new ArrayList<>();
    private final Map<String, String> bibleBookNames = new HashMap<>();
    /** Next number per id prefix: u1, u2 ... p1 ... c1 ... */
    private final Map<String, Integer> nextIds = new HashMap<>();

    Store(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsString();
            u.nickname = str(o, "nickname");
            u.bio = str(o, "bio");
            u.profileImage = str(o, "profile_image_url");
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("default_calli_posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.id = o.get("id").getAsString();
            p.userId = o.get("user_id").getAsString();
            p.categoryId = o.get("category_id").getAsString();
            p.image = o.get("image").getAsString();
            p.width = o.get("width").getAsInt();
            p.height = o.get("height").getAsInt();
            p.createdAt = Instant.parse(o.get("created_at").getAsString());
            p.isDefault = true;
            posts.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("bible_books")) {
            JsonObject o = e.getAsJsonObject();
            bibleBookNames.put(o.get("id").getAsString(), o.get("name").getAsString());
        }
    }

    // ---------------------------------------------------------------- users

    Object createUser(Req r) {
        String deviceId = required(r.json(), "device_id");
        for (User u : users.values()) {
            if (deviceId.equals(u.deviceId)) {
                return Map.of("user", userJson(u, true));
            }
        }
        User u = new User();
        u.id = newId("u");
        u.deviceId = deviceId;
        u.userKey = UUID.randomUUID().toString();
        u.nickname = "user" + u.id.substring(1);
        users.put(u.id, u);
        return new Reply(201, Map.of("user", userJson(u, true)));
    }

    Object getUser(Req r) {
        User u = user(r.id());
        User me = optionalMe(r);
        return Map.of("user", userJson(u, me == u));
    }

    Object updateUser(Req r) {
        User u = own(r);
        String nickname = null, bio = null, defaultImageUrl = null;
        Part image = null;
        for (Part p : r.parts()) {
            if (p.filename != null || "image".equals(p.name)) {
                image = p;
            } else if ("nickname".equals(p.name)) {
                nickname = p.text();
            } else if ("bio".equals(p.name)) {
                bio = p.text();
            } else if ("default_image_url".equals(p.name)) {
                defaultImageUrl = p.text();
            }
        }
        if (nickname != null && nickname.isBlank()) {
            throw new ApiError(400, "nickname must not be blank");
        }
        if (image != null && image.data.length == 0) {
            throw new ApiError(400, "the image part is empty");
        }
        if (nickname != null) {
            u.nickname = nickname.trim();
        }
        if (bio != null) {
            u.bio = bio;
        }
        if (defaultImageUrl != null) {
            u.defaultImageUrl = defaultImageUrl.isEmpty() ? null : defaultImageUrl;
            u.profileImage = u.defaultImageUrl;
        }
        if (image != null) {
            u.profileImage = storeUpload(image);
        }
        return Map.of("user", userJson(u, true));
    }

    Object christianOn(Req r) {
        User u = own(r);
        u.christianOn = requiredBool(r.json(), "is_christian_on");
        return Map.of("user", userJson(u, true));
    }

    Object pushOn(Req r) {
        User u = own(r);
        u.pushOn = requiredBool(r.json(), "is_push_on");
        return Map.of("user", userJson(u, true));
    }

    Object createBilling(Req r) {
        User u = own(r);
        JsonObject body = r.json();
        String productId = required(body, "product_id");
        String token = required(body, "purchase_token");
        if (!token.equals(u.purchaseToken)) { // the same purchase sent twice does not extend it
            boolean yearly = productId.toLowerCase(Locale.ROOT).contains("year");
            Instant from = u.subscriptionExpiry != null && u.subscriptionExpiry.isAfter(Instant.now())
                    ? u.subscriptionExpiry : Instant.now();
            u.subscriptionExpiry = from.plus(yearly ? 365 : 30, ChronoUnit.DAYS);
            u.productId = productId;
            u.purchaseToken = token;
        }
        return new Reply(201, subscriptionJson(u));
    }

    Object subscriptions(Req r) {
        return subscriptionJson(own(r));
    }

    Object extraInfo(Req r) {
        User u = user(r.id());
        User me = optionalMe(r);
        List<String> includes = r.params("includes");
        for (String inc : includes) {
            if (!inc.equals("counts") && !inc.equals("is_following")) {
                throw new ApiError(400, "unknown includes value: " + inc + " (counts, is_following)");
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (includes.isEmpty() || includes.contains("counts")) {
            out.put("post_count", posts.values().stream().filter(p -> u.id.equals(p.userId)).count());
            out.put("follower_count", followersOf(u.id).size());
            out.put("following_count", followingsOf(u.id).size());
        }
        if (includes.isEmpty() || includes.contains("is_following")) {
            out.put("is_following", me != null && isFollowing(me.id, u.id));
        }
        return out;
    }

    Object followers(Req r) {
        User u = user(r.id());
        return page(r, reversed(followersOf(u.id)), id -> simpleUser(users.get(id)), "users");
    }

    Object followings(Req r) {
        User u = user(r.id());
        return page(r, reversed(followingsOf(u.id)), id -> simpleUser(users.get(id)), "users");
    }

    Object follow(Req r) {
        User me = me(r);
        User target = user(required(r.json(), "user_id"));
        if (target == me) {
            throw new ApiError(400, "a user cannot follow themselves");
        }
        if (!isFollowing(me.id, target.id)) {
            follows.add(new String[] {me.id, target.id});
            notify(target.id, "follow", me, null, null, nick(me) + " started following you.");
        }
        return followState(me, target);
    }

    Object unfollow(Req r) {
        User me = me(r);
        User target = user(required(r.json(), "user_id"));
        if (follows.removeIf(f -> f[0].equals(me.id) && f[1].equals(target.id))) {
            notifs.removeIf(n -> n.type.equals("follow") && n.actorId.equals(me.id) && n.recipientId.equals(target.id));
        }
        return followState(me, target);
    }

    // ---------------------------------------------------------------- posts

    Object createPost(Req r) {
        User me = me(r);
        Part image = null;
        String width = null, height = null, defaultId = null;
        for (Part p : r.parts()) {
            if (p.filename != null || "image".equals(p.name)) {
                image = p;
            } else if ("width".equals(p.name)) {
                width = p.text();
            } else if ("height".equals(p.name)) {
                height = p.text();
            } else if ("default_calli_post_id".equals(p.name)) {
                defaultId = p.text();
            }
        }
        if (image == null || image.data.length == 0) {
            throw new ApiError(400, "an image part is required");
        }
        Post p = new Post();
        p.width = positiveInt("width", width);
        p.height = positiveInt("height", height);
        if (defaultId != null && !defaultId.isEmpty()) {
            Post def = posts.get(defaultId);
            if (def == null || !def.isDefault) {
                throw new ApiError(400, "unknown default_calli_post_id: " + defaultId);
            }
            p.defaultCalliPostId = defaultId;
        }
        p.id = newId("p");
        p.userId = me.id;
        p.image = storeUpload(image);
        posts.put(p.id, p);
        return new Reply(201, Map.of("post", postJson(p, me)));
    }

    Object getPost(Req r) {
        return Map.of("post", postJson(post(r.id()), optionalMe(r)));
    }

    Object deletePost(Req r) {
        User me = me(r);
        Post p = post(r.id());
        if (!me.id.equals(p.userId)) {
            throw new ApiError(403, "only the author can delete this post");
        }
        posts.remove(p.id);
        comments.values().removeIf(c -> c.postId.equals(p.id));
        notifs.removeIf(n -> p.id.equals(n.postId));
        return Map.of("id", p.id, "deleted", true);
    }

    Object userPosts(Req r) {
        String userId = r.param("user_id");
        String type = r.param("type");
        User me = optionalMe(r);
        if (userId != null && !userId.isEmpty()) {
            user(userId);
        }
        List<Post> list;
        if (type == null || type.isEmpty() || type.equals("posts")) {
            list = userPostsNewestFirst(p -> userId == null || userId.isEmpty() || userId.equals(p.userId));
        } else if (type.equals("likes")) {
            String liker = userId != null && !userId.isEmpty() ? userId : me != null ? me.id : null;
            if (liker == null) {
                throw new ApiError(401, "type=likes needs user_id or a user-key header");
            }
            list = posts.values().stream().filter(p -> p.likers.contains(liker))
                    .sorted(Comparator.comparing((Post p) -> p.createdAt).reversed()).collect(Collectors.toList());
        } else {
            throw new ApiError(400, "unknown type: " + type + " (posts, likes)");
        }
        return page(r, list, p -> postJson(p, me), "posts");
    }

    Object followingPosts(Req r) {
        User me = me(r);
        List<String> followed = followingsOf(me.id);
        return page(r, userPostsNewestFirst(p -> followed.contains(p.userId)), p -> postJson(p, me), "posts");
    }

    Object defaultPosts(Req r) {
        List<String> categoryIds = r.params("category_ids");
        User me = optionalMe(r);
        List<Post> list = posts.values().stream()
                .filter(p -> p.isDefault && (categoryIds.isEmpty() || categoryIds.contains(p.categoryId)))
                .collect(Collectors.toList());
        return page(r, list, p -> postJson(p, me), "posts");
    }

    Object postLikes(Req r) {
        Post p = post(r.id());
        return page(r, reversed(new ArrayList<>(p.likers)), id -> simpleUser(users.get(id)), "users");
    }

    Object markPostReported(Req r) {
        User me = me(r);
        Post p = post(r.id());
        addReport(me, "post", p.id);
        return Map.of("id", p.id, "report_count", p.reportCount);
    }

    Object toggleLike(Req r) {
        User me = me(r);
        Post p = post(required(r.json(), "post_id"));
        if (p.likers.remove(me.id)) {
            notifs.removeIf(n -> n.type.equals("like") && n.actorId.equals(me.id) && p.id.equals(n.postId));
        } else {
            p.likers.add(me.id);
            notify(p.userId, "like", me, p.id, null, nick(me) + " liked your post.");
        }
        return Map.of("post", postJson(p, me));
    }

    // ---------------------------------------------------------------- comments, reports, notifications

    Object comments(Req r) {
        String postId = r.param("post_id");
        if (postId == null || postId.isEmpty()) {
            throw new ApiError(400, "post_id is required");
        }
        post(postId);
        List<Comment> list = comments.values().stream().filter(c -> c.postId.equals(postId)).collect(Collectors.toList());
        Map<String, Object> out = page(r, list, this::commentJson, "comments");
        out.put("total_count", list.size());
        return out;
    }

    Object postComment(Req r) {
        User me = me(r);
        JsonObject body = r.json();
        Post p = post(required(body, "post_id"));
        String message = required(body, "message");
        if (message.isBlank()) {
            throw new ApiError(400, "message must not be blank");
        }
        Comment c = new Comment();
        c.id = newId("c");
        c.postId = p.id;
        c.userId = me.id;
        c.message = message;
        comments.put(c.id, c);
        notify(p.userId, "comment", me, p.id, c.id, nick(me) + " commented: " + message);
        return new Reply(201, Map.of("comment", commentJson(c)));
    }

    Object deleteComment(Req r) {
        User me = me(r);
        Comment c = comments.get(r.id());
        if (c == null) {
            throw new ApiError(404, "no such comment: " + r.id());
        }
        if (!c.userId.equals(me.id)) {
            throw new ApiError(403, "only the author can delete this comment");
        }
        comments.remove(c.id);
        notifs.removeIf(n -> c.id.equals(n.commentId));
        return Map.of("id", c.id, "deleted", true);
    }

    Object report(Req r) {
        User me = me(r);
        JsonObject body = r.json();
        String targetId = required(body, "target_id");
        String type = required(body, "type");
        switch (type) {
            case "user": user(targetId); break;
            case "comment":
                if (!comments.containsKey(targetId)) {
                    throw new ApiError(404, "no such comment: " + targetId);
                }
                break;
            case "post": post(targetId); break;
            default: throw new ApiError(400, "unknown report type: " + type + " (user, comment, post)");
        }
        Report rep = addReport(me, type, targetId);
        long count = reports.stream().filter(x -> x.type.equals(type) && x.targetId.equals(targetId)).count();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rep.id);
        m.put("type", type);
        m.put("target_id", targetId);
        m.put("report_count", count);
        return new Reply(201, m);
    }

    Object notifications(Req r) {
        User me = me(r);
        List<Notif> list = notifs.stream().filter(n -> n.recipientId.equals(me.id))
                .sorted(Comparator.comparing((Notif n) -> n.createdAt).reversed()).collect(Collectors.toList());
        return page(r, list, n -> notifJson(n, me), "notifications");
    }

    // ---------------------------------------------------------------- seed lists

    Object postCategories() {
        return categories("categories");
    }

    Object unsplashCategories() {
        return categories("unsplash_categories");
    }

    Object sayingCategories() {
        return categories("saying_categories");
    }

    Object unsplashImages(Req r) {
        List<String> keys = r.params("category_keys");
        List<JsonObject> list = seedList("unsplash_images", o -> keys.isEmpty() || keys.contains(str(o, "category_key")));
        return page(r, list, o -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(o, "id"));
            m.put("image_url", url(str(o, "image")));
            m.put("width", o.get("width").getAsInt());
            m.put("height", o.get("height").getAsInt());
            m.put("category_key", str(o, "category_key"));
            return m;
        }, "images");
    }

    Object sayings(Req r) {
        List<String> keys = r.params("category_keys");
        String query = lower(r.param("query"));
        Map<String, JsonObject> cats = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("saying_categories")) {
            cats.put(str(e.getAsJsonObject(), "key"), e.getAsJsonObject());
        }
        List<JsonObject> list = seedList("sayings", o -> {
            List<String> own = strings(o, "category_keys");
            boolean inCategory = keys.isEmpty() || own.stream().anyMatch(keys::contains);
            return inCategory && (query == null || lower(str(o, "name")).contains(query));
        });
        return page(r, list, o -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(o, "id"));
            m.put("name", str(o, "name"));
            m.put("categories", strings(o, "category_keys").stream().map(cats::get).collect(Collectors.toList()));
            return m;
        }, "sayings");
    }

    Object bibleMessages(Req r) {
        Integer statementId = r.intParam("statement_id");
        Integer bookId = r.intParam("book_id");
        Integer chapter = r.intParam("chapter");
        Integer verse = r.intParam("verse");
        String query = lower(r.param("query"));
        if (statementId != null && statementId != 1 && statementId != 2) {
            throw new ApiError(400, "statement_id must be 1 or 2");
        }
        List<JsonObject> list = seedList("bible_messages", o -> {
            int book = o.get("book_id").getAsInt();
            return (statementId == null || statementId == (book <= OLD_TESTAMENT_LAST_BOOK ? 1 : 2))
                    && (bookId == null || bookId == book)
                    && (chapter == null || chapter == o.get("chapter").getAsInt())
                    && (verse == null || verse == o.get("verse").getAsInt())
                    && (query == null || lower(str(o, "content")).contains(query));
        });
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("book_id").getAsInt())
                .thenComparingInt(o -> o.get("chapter").getAsInt()).thenComparingInt(o -> o.get("verse").getAsInt()));
        return page(r, list, o -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.get("id").getAsInt());
            m.put("book_id", o.get("book_id").getAsInt());
            m.put("bookName", bibleBookNames.get(o.get("book_id").getAsString()));
            m.put("chapter", o.get("chapter").getAsInt());
            m.put("verse", o.get("verse").getAsInt());
            m.put("content", str(o, "content"));
            return m;
        }, "messages");
    }

    Object bibleMaxVerse(Req r) {
        Integer bookId = r.intParam("book_id");
        Integer chapter = r.intParam("chapter");
        if (bookId == null || chapter == null) {
            throw new ApiError(400, "book_id and chapter are required");
        }
        int max = seedList("bible_messages", o -> o.get("book_id").getAsInt() == bookId
                && o.get("chapter").getAsInt() == chapter).stream().mapToInt(o -> o.get("verse").getAsInt()).max().orElse(0);
        if (max == 0) {
            throw new ApiError(404, "no verses for book " + bookId + " chapter " + chapter);
        }
        return Map.of("max_verse", max);
    }

    Object fontTypes(Req r) {
        return page(r, seedList("font_types", o -> true), o -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(o, "id"));
            m.put("name", str(o, "name"));
            m.put("preview_url", url(str(o, "preview")));
            m.put("download_url", url(str(o, "file")));
            return m;
        }, "font_types");
    }

    Object config(Req r) {
        JsonObject c = seed.getAsJsonObject("config");
        User me = optionalMe(r);
        String lastAt = str(c, "notification_last_at");
        if (me != null) { // the newest notification of the asking user, when there is one
            lastAt = notifs.stream().filter(n -> n.recipientId.equals(me.id)).map(n -> n.createdAt)
                    .max(Comparator.naturalOrder()).map(TIME::format).orElse(lastAt);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("min_version", str(c, "min_version"));
        m.put("notification_last_at", lastAt);
        m.put("post_save_days", c.get("post_save_days").getAsInt());
        return Map.of("config", m);
    }

    Upload upload(String id) {
        return uploads.get(id);
    }

    // ---------------------------------------------------------------- JSON shapes

    private Map<String, Object> userJson(User u, boolean self) {
        Map<String, Object> m = simpleUser(u);
        if (self) {
            m.put("user_key", u.userKey);
            m.put("email", null);
            m.put("default_image_url", u.defaultImageUrl);
            m.put("is_push_on", u.pushOn);
            m.put("is_christian_on", u.christianOn);
            m.put("created_at", TIME.format(u.createdAt));
        }
        return m;
    }

    private Map<String, Object> simpleUser(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickname", u.nickname);
        m.put("name", u.nickname);
        m.put("bio", u.bio);
        m.put("profile_image_url", url(u.profileImage));
        return m;
    }

    private Map<String, Object> postJson(Post p, User viewer) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("image_url", url(p.image));
        image.put("width", p.width);
        image.put("height", p.height);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("user", simpleUser(users.get(p.userId)));
        m.put("image", image);
        m.put("like_count", p.likers.size());
        m.put("comment_count", comments.values().stream().filter(c -> c.postId.equals(p.id)).count());
        m.put("is_liked", viewer != null && p.likers.contains(viewer.id));
        m.put("created_at", TIME.format(p.createdAt));
        m.put("share_url", baseUrl + "/v1/posts/" + p.id + "/");
        m.put("default_calli_post_id", p.defaultCalliPostId);
        m.put("category_id", p.categoryId);
        return m;
    }

    private Map<String, Object> commentJson(Comment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("post_id", c.postId);
        m.put("message", c.message);
        m.put("created_at", TIME.format(c.createdAt));
        m.put("user", simpleUser(users.get(c.userId)));
        return m;
    }

    private Map<String, Object> notifJson(Notif n, User me) {
        User actor = users.get(n.actorId);
        Post p = n.postId == null ? null : posts.get(n.postId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("type", n.type);
        m.put("message", n.message);
        m.put("follow_user_id", actor.id);
        m.put("is_following", isFollowing(me.id, actor.id));
        m.put("left_image_urls", actor.profileImage == null ? List.of() : List.of(url(actor.profileImage)));
        m.put("right_image_url", p == null ? null : url(p.image));
        m.put("target_uri", p != null ? "/v1/posts/" + p.id + "/" : "/v1/users/" + actor.id + "/");
        m.put("created_at", TIME.format(n.createdAt));
        m.put("updated_at", TIME.format(n.createdAt));
        return m;
    }

    private Map<String, Object> subscriptionJson(User u) {
        boolean active = u.subscriptionExpiry != null && u.subscriptionExpiry.isAfter(Instant.now());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_active", active);
        m.put("expiry_time", u.subscriptionExpiry == null ? null : TIME.format(u.subscriptionExpiry));
        m.put("type", u.subscriptionExpiry == null ? null : "PAID");
        m.put("product_id", u.productId);
        return m;
    }

    private Map<String, Object> followState(User me, User target) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", target.id);
        m.put("is_following", isFollowing(me.id, target.id));
        m.put("follower_count", followersOf(target.id).size());
        m.put("following_count", followingsOf(target.id).size());
        return m;
    }

    private Map<String, Object> categories(String key) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            list.add(e);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("categories", list);
        m.put("alert_text", null);
        return m;
    }

    // ---------------------------------------------------------------- helpers

    /** One page of list: the cursor is the offset as a string; next_cursor is null after the last item. */
    private <T> Map<String, Object> page(Req r, List<T> list, Function<T, Object> toJson, String key) {
        int offset = 0;
        String cursor = r.param("cursor");
        if (cursor != null && !cursor.isEmpty()) {
            try {
                offset = Integer.parseInt(cursor);
            } catch (NumberFormatException e) {
                offset = -1;
            }
            if (offset < 0) {
                throw new ApiError(400, "bad cursor: " + cursor);
            }
        }
        Integer limit = r.intParam("limit");
        if (limit == null) {
            limit = DEFAULT_LIMIT;
        }
        if (limit < 1 || limit > MAX_LIMIT) {
            throw new ApiError(400, "limit must be between 1 and " + MAX_LIMIT);
        }
        int end = Math.min(list.size(), offset + limit);
        List<Object> items = new ArrayList<>();
        for (int i = offset; i < end; i++) {
            items.add(toJson.apply(list.get(i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, items);
        m.put("next_cursor", end < list.size() ? String.valueOf(end) : null);
        return m;
    }

    private User optionalMe(Req r) {
        if (r.userKey == null || r.userKey.isEmpty()) {
            return null;
        }
        return me(r);
    }

    private User me(Req r) {
        if (r.userKey == null || r.userKey.isEmpty()) {
            throw new ApiError(401, "the user-key header is required");
        }
        for (User u : users.values()) {
            if (r.userKey.equals(u.userKey)) {
                return u;
            }
        }
        throw new ApiError(401, "unknown user-key");
    }

    /** The user named in the path, who must be the asking user. */
    private User own(Req r) {
        User me = me(r);
        User u = user(r.id());
        if (u != me) {
            throw new ApiError(403, "a user can only change or read this for themselves");
        }
        return u;
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError(404, "no such user: " + id);
        }
        return u;
    }

    private Post post(String id) {
        Post p = posts.get(id);
        if (p == null) {
            throw new ApiError(404, "no such post: " + id);
        }
        return p;
    }

    /** Whom userId follows, in follow order. */
    private List<String> followingsOf(String userId) {
        return follows.stream().filter(f -> f[0].equals(userId)).map(f -> f[1]).collect(Collectors.toList());
    }

    /** Who follows userId, in follow order. */
    private List<String> followersOf(String userId) {
        return follows.stream().filter(f -> f[1].equals(userId)).map(f -> f[0]).collect(Collectors.toList());
    }

    private boolean isFollowing(String followerId, String followedId) {
        return follows.stream().anyMatch(f -> f[0].equals(followerId) && f[1].equals(followedId));
    }

    private List<Post> userPostsNewestFirst(java.util.function.Predicate<Post> filter) {
        List<Post> list = posts.values().stream().filter(p -> !p.isDefault && filter.test(p)).collect(Collectors.toList());
        return reversed(list);
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    private Notif notify(String recipientId, String type, User actor, String postId, String commentId, String message) {
        if (recipientId.equals(actor.id)) {
            return null; // no notification for one's own actions
        }
        Notif n = new Notif();
        n.id = newId("n");
        n.recipientId = recipientId;
        n.type = type;
        n.actorId = actor.id;
        n.postId = postId;
        n.commentId = commentId;
        n.message = message;
        notifs.add(n);
        return n;
    }

    private Report addReport(User me, String type, String targetId) {
        Report rep = new Report();
        rep.id = newId("r");
        rep.reporterId = me.id;
        rep.type = type;
        rep.targetId = targetId;
        reports.add(rep);
        if (type.equals("post")) {
            posts.get(targetId).reportCount++;
        }
        return rep;
    }

    private String storeUpload(Part image) {
        String id = newId("up");
        String type = image.contentType != null ? image.contentType : "application/octet-stream";
        uploads.put(id, new Upload(image.data, type));
        return "uploads/" + id;
    }

    private String newId(String prefix) {
        return prefix + nextIds.merge(prefix, 1, Integer::sum);
    }

    /** An absolute URL for a path of this server ("files/x.png", "uploads/up3"); absolute URLs stay. */
    private String url(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return baseUrl + "/" + path;
    }

    private List<JsonObject> seedList(String key, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String nick(User u) {
        return u.nickname != null ? u.nickname : u.id;
    }

    private static String lower(String s) {
        return s == null || s.isEmpty() ? null : s.toLowerCase(Locale.ROOT);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) {
            o.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static String required(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().isEmpty()) {
            throw new ApiError(400, key + " is required");
        }
        return e.getAsString();
    }

    private static boolean requiredBool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) {
            throw new ApiError(400, key + " must be true or false");
        }
        return e.getAsBoolean();
    }

    private static int positiveInt(String name, String value) {
        try {
            int v = Integer.parseInt(value == null ? "" : value.trim());
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the error
        }
        throw new ApiError(400, name + " must be a positive integer");
    }
}
