// Stand-in for the app's backend (the server behind R.string.url): its state and catalogue, and the
// reply to each path the app calls.
package stubs.server;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend: the state (users, likes and collections, play records, comments,
 * orders, uploads) kept in memory, the catalogue read from /catalogue.json, and one method a path.
 * Field names follow the app's beans, as Gson fills those from these replies.
 */
class Backend {
    static final String BASE = "http://127.0.0.1:" + Server.PORT;
    static final String DATE = "yyyy-MM-dd HH:mm:ss";
    static final String SERIES = "电视剧";
    /** How many entries the newest, hot, billboard and related rows hold. */
    private static final int ROW = 6;
    private static final long DAY = 24L * 60 * 60 * 1000;

    static class Part {
        final String name;
        final byte[] data;

        Part(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    static class Type {
        String id, name, nameZ;
    }

    /** One group, in the shape of IntroductionBean (a superset of RecommendBean and VideoGroupBean). */
    static class Group {
        String id, videoTypeId, videoTypeName, videoGroupName, videoGroupNameZ, videoGroupDescribe,
                videoGroupDescribeZ, coverUrl, createTime;
        Integer isGrounding = 1, videoNum = 1, chargeMoney = 0, isCharge = 0;
        transient String videoTypeNameZ;
        transient int playNum;
    }

    /** A carousel entry showing a group, in the shape of BannerBean. */
    static class Banner {
        String id, groupId, videoTypeId, videoGroupName, videoGroupNameZ, coverUrl;
        int isCharge;
    }

    static class Catalogue {
        List<Type> types;
        List<Group> groups;
        List<Banner> banners;
        List<JsonObject> vipPackages;
        JsonObject version;
    }

    static class User {
        String id, userName, userPhone, userSex = "", imageUrl = "", isVip;
        int likesNum, collectionNum;
        /** Checked here and never sent to the app. */
        transient String userPwd;
        transient long vipEnd;
    }

    static class Post {
        String id, userId, userName, userHeaderUrl, content, createTime;
        transient String videoId;
    }

    static class Comment extends Post {
        List<Reply> secondCommentVos = new ArrayList<>();
    }

    static class Reply extends Post {
        String replyCommentId, replyCommentUserId, replyCommentUserName;
    }

    static class Record {
        String id, videoId, videoType, videoName, videoTypeZ, videoNameZ, coverUrl;
        Integer isBanner, duration, currentPosition, dramaNum, isCharge;
        Date updateTime;
    }

    static class Order {
        String id, userId, productId, money, createTime;
        boolean paid;
    }

    private final Catalogue cat;
    private final Map<String, Type> types = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Banner> banners = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    /** WeChat code -> user id. */
    private final Map<String, String> weChat = new HashMap<>();
    /** "userId|type|groupId", oldest first; type 0 like, 1 collection. */
    private final Set<String> likes = new LinkedHashSet<>();
    /** user or device id -> group id -> its record, oldest first. */
    private final Map<String, LinkedHashMap<String, Record>> records = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int seq;

    Backend() throws IOException {
        try (Reader reader = new InputStreamReader(Backend.class.getResourceAsStream("/catalogue.json"), UTF_8)) {
            cat = Server.GSON.fromJson(reader, Catalogue.class);
        }
        for (Type t : cat.types) {
            types.put(t.id, t);
        }
        for (Group g : cat.groups) {
            Type t = types.get(g.videoTypeId);
            g.videoTypeName = t.name;
            g.videoTypeNameZ = t.nameZ;
            g.videoGroupDescribe = g.videoGroupName + " · " + t.name;
            g.videoGroupDescribeZ = g.videoGroupNameZ + " · " + t.nameZ;
            g.coverUrl = BASE + "/static/cover/" + g.id + ".png";
            groups.put(g.id, g);
        }
        for (Banner b : cat.banners) {
            Group g = groups.get(b.groupId);
            b.videoTypeId = g.videoTypeId;
            b.videoGroupName = g.videoGroupName;
            b.videoGroupNameZ = g.videoGroupNameZ;
            b.isCharge = g.isCharge;
            b.coverUrl = BASE + "/static/banner/" + b.id + ".png";
            banners.put(b.id, b);
        }
    }

    Object route(String method, String path, Map<String, String> p, Part file) throws Exception {
        boolean get = "GET".equals(method);
        switch (path) {
            case "/videoType/forApp":
                return ok(cat.types);
            case "/banner/forApp":
                return forApp(p);
            case "/video/getMoreVideo":
                return ok(page(of(p.get("videoTypeId"), order(num(p.get("type"), 0))), p));
            case "/video/getVideoByIdForApp":
            case "/banner/getVideoByIdForApp":
                return detail(group(p.get("id")));
            case "/video/updatePlayNum":
            case "/banner/updatePlayNum":
                return playNum(group(p.get("id")));
            case "/likes":
                return get ? liked(p) : like(p);
            case "/likes/isLikes":
                return isLikes(p);
            case "/record/playRecord":
                return get ? records(p) : record(p);
            case "/commentInfo":
                return get ? comments(p) : comment(p);
            case "/user/loginForApp":
                return login(p);
            case "/user/register":
                return register(p);
            case "/user/weChatLogin":
                return weChatLogin(p.get("code"));
            case "/user/getUserByIdForApp":
                User u = users.get(p.get("id"));
                return u == null ? fail("用户不存在") : ok(user(u));
            case "/user/editForApp":
                return edit(p);
            case "/vipInfo/addDay":
                return addDay(users.get(p.get("userId")));
            case "/vipPackage/list":
                return ok(cat.vipPackages);
            case "/order/weChatPay":
                return order(p);
            case "/attachment/upload":
                return upload(file);
            case "/version/checkApkVersion":
                return ok(cat.version);
            default:
                return null;
        }
    }

    /**
     * The bytes of an uploaded file, or a small generated PNG for any /static/*.png (covers and
     * banners); null for anything else.
     */
    byte[] file(String path) throws IOException {
        if (path.startsWith("/upload/")) {
            return uploads.get(path.substring(8));
        }
        if (!path.startsWith("/static/") || !path.endsWith(".png")) {
            return null;
        }
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(path.hashCode() & 0xffffff));
        graphics.fillRect(0, 0, 16, 9);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 0, "msg", "成功", "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return map("code", 1, "msg", msg);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static int num(String text, int otherwise) {
        try {
            return (int) Math.min(Integer.MAX_VALUE, Long.parseLong(text.trim()));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    /** One page of all: {hasNext, list}, from the page (1-based) and limit params. */
    private static Map<String, Object> page(List<?> all, Map<String, String> p) {
        int limit = Math.max(1, num(p.get("limit"), 10));
        int from = Math.min(all.size(), (Math.max(1, num(p.get("page"), 1)) - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        return map("hasNext", to < all.size(), "list", new ArrayList<>(all.subList(from, to)));
    }

    /** A group by its id, or by the id of a banner showing it. */
    private Group group(String id) {
        Banner banner = banners.get(id);
        return groups.get(banner != null ? banner.groupId : id);
    }

    /** The groups of a type (all types when none is given) in catalogue order, then sorted. */
    private List<Group> of(String typeId, Comparator<Group> order) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (empty(typeId) || typeId.equals(g.videoTypeId)) {
                list.add(g);
            }
        }
        if (order != null) {
            list.sort(order);
        }
        return list;
    }

    /** 0 newest, 1 hot (most played), 2 billboard (most liked and collected, then most played). */
    private Comparator<Group> order(int type) {
        if (type == 1) {
            return Comparator.comparingInt(g -> -g.playNum);
        } else if (type == 2) {
            return Comparator.<Group>comparingInt(g -> -fans(g.id)).thenComparingInt(g -> -g.playNum);
        }
        return Comparator.comparing((Group g) -> g.createTime).reversed();
    }

    private int fans(String groupId) {
        int n = 0;
        for (String key : likes) {
            if (key.endsWith("|" + groupId)) {
                n++;
            }
        }
        return n;
    }

    private static <T> List<T> top(List<T> list) {
        return new ArrayList<>(list.subList(0, Math.min(ROW, list.size())));
    }

    private Object forApp(Map<String, String> p) {
        String typeId = p.get("videoTypeId");
        List<Banner> list = new ArrayList<>();
        for (Banner b : banners.values()) {
            if (empty(typeId) || typeId.equals(b.videoTypeId)) {
                list.add(b);
            }
        }
        return ok(map("banners", list, "newest", top(of(typeId, order(0))), "hots", top(of(typeId, order(1))),
                "billboards", top(of(typeId, order(2))), "recommends", page(of(typeId, null), p)));
    }

    /** Series charge from the 4th episode; other charged groups charge every episode. */
    private Object detail(Group g) {
        if (g == null) {
            return fail("视频不存在");
        }
        List<Map<String, Object>> dramas = new ArrayList<>();
        for (int n = 1; n <= g.videoNum; n++) {
            boolean charged = g.isCharge == 1 && (!SERIES.equals(g.videoTypeName) || n >= 4);
            dramas.add(map("networkPath", BASE + "/static/video/" + g.id + "/" + n + ".mp4", "coverUrl", g.coverUrl,
                    "dramaNum", n, "isCharge", charged ? 1 : 0));
        }
        List<Group> related = of(g.videoTypeId, order(1));
        related.remove(g);
        return ok(map("videoInfoBean", g, "dramaBeans", dramas, "videoGroupVos", top(related)));
    }

    private Object playNum(Group g) {
        if (g == null) {
            return fail("视频不存在");
        }
        return ok(++g.playNum);
    }

    private Object like(Map<String, String> p) {
        User u = users.get(p.get("userId"));
        Group g = group(p.get("videoGroupId"));
        int type = num(p.get("type"), -1);
        if (u == null || g == null || type < 0 || type > 1) {
            return fail(u == null ? "请先登录" : "参数错误");
        }
        String key = u.id + "|" + type + "|" + g.id;
        boolean on = !likes.remove(key);
        if (on) {
            likes.add(key);
        }
        return ok(type == 1 ? (on ? "已收藏！" : "已取消收藏！") : (on ? "已点赞！" : "已取消点赞！"));
    }

    private Object isLikes(Map<String, String> p) {
        Group g = group(p.get("videoGroupId"));
        if (g == null) {
            return fail("视频不存在");
        }
        String userId = p.get("userId");
        return ok(map("isLikes", likes.contains(userId + "|0|" + g.id) ? "已点赞" : "未点赞",
                "isCollection", likes.contains(userId + "|1|" + g.id) ? "已收藏" : "未收藏"));
    }

    /** The user's liked (type 0) or collected (type 1) groups, newest first. */
    private Object liked(Map<String, String> p) {
        User u = users.get(p.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        String prefix = u.id + "|" + num(p.get("type"), 0) + "|";
        List<Group> list = new ArrayList<>();
        for (String key : likes) {
            if (key.startsWith(prefix)) {
                list.add(0, groups.get(key.substring(prefix.length())));
            }
        }
        return ok(page(list, p));
    }

    /** Keeps one record a group per user (or device), moved to the newest place on each save. */
    private Object record(Map<String, String> p) {
        String userId = p.get("userId");
        Group g = group(p.get("videoId"));
        if (empty(userId) || g == null) {
            return fail("参数错误");
        }
        LinkedHashMap<String, Record> mine = records.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        Record old = mine.remove(g.id);
        Record r = new Record();
        r.id = old != null ? old.id : String.valueOf(++seq);
        r.videoId = p.get("videoId");
        r.videoType = g.videoTypeName;
        r.videoTypeZ = g.videoTypeNameZ;
        r.videoName = g.videoGroupName;
        r.videoNameZ = g.videoGroupNameZ;
        r.coverUrl = g.coverUrl;
        r.isCharge = g.isCharge;
        r.isBanner = num(p.get("isBanner"), 0);
        r.duration = num(p.get("duration"), 0);
        r.currentPosition = num(p.get("currentPosition"), 0);
        r.dramaNum = num(p.get("dramaNum"), 1);
        r.updateTime = new Date();
        mine.put(g.id, r);
        return ok(r.id);
    }

    private Object records(Map<String, String> p) {
        List<Record> list = new ArrayList<>(records.getOrDefault(p.get("userId"), new LinkedHashMap<>()).values());
        Collections.reverse(list);
        return ok(page(list, p));
    }

    /** A video's comments, newest first, each with its replies oldest first; names as they are now. */
    private Object comments(Map<String, String> p) {
        Group g = group(p.get("id"));
        if (g == null) {
            return fail("视频不存在");
        }
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.videoId.equals(g.id)) {
                who(c);
                for (Reply r : c.secondCommentVos) {
                    who(r);
                    User to = users.get(r.replyCommentUserId);
                    r.replyCommentUserName = to == null ? "" : to.userName;
                }
                list.add(0, c);
            }
        }
        return ok(page(list, p));
    }

    private void who(Post post) {
        User u = users.get(post.userId);
        post.userName = u.userName;
        post.userHeaderUrl = u.imageUrl;
    }

    /** Level 1 comments on the video; level 2 replies under parentCommentId, to a reply when replyCommentUserId is given. */
    private Object comment(Map<String, String> p) {
        User u = users.get(p.get("userId"));
        Group g = group(p.get("videoId"));
        String content = p.get("content");
        if (u == null || g == null || empty(content)) {
            return fail(u == null ? "请先登录" : g == null ? "视频不存在" : "评论内容不能为空");
        }
        Post post;
        if (num(p.get("commentLevel"), 1) == 2) {
            Comment parent = null;
            for (Comment c : comments) {
                if (c.id.equals(p.get("parentCommentId"))) {
                    parent = c;
                }
            }
            if (parent == null) {
                return fail("评论不存在");
            }
            Reply reply = new Reply();
            reply.replyCommentId = p.getOrDefault("replyCommentId", "");
            reply.replyCommentUserId = p.getOrDefault("replyCommentUserId", "");
            parent.secondCommentVos.add(reply);
            post = reply;
        } else {
            Comment c = new Comment();
            comments.add(c);
            post = c;
        }
        post.id = String.valueOf(++seq);
        post.videoId = g.id;
        post.userId = u.id;
        post.content = content.trim();
        post.createTime = now();
        return ok("评论成功");
    }

    /** The user with isVip ("0" VIP, "2" lapsed, "1" never) and the counts as they are now. */
    private User user(User u) {
        long now = new Date().getTime();
        u.isVip = u.vipEnd > now ? "0" : u.vipEnd > 0 ? "2" : "1";
        u.likesNum = 0;
        u.collectionNum = 0;
        for (String key : likes) {
            if (key.startsWith(u.id + "|0|")) {
                u.likesNum++;
            } else if (key.startsWith(u.id + "|1|")) {
                u.collectionNum++;
            }
        }
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.userPhone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String phone, String pwd) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.userName = "用户" + u.id;
        u.userPhone = phone;
        u.userPwd = pwd;
        users.put(u.id, u);
        return u;
    }

    private Object login(Map<String, String> p) {
        User u = empty(p.get("userPhone")) ? null : byPhone(p.get("userPhone"));
        if (u == null || !u.userPwd.equals(p.get("userPwd"))) {
            return fail("账号或密码错误");
        }
        return ok(user(u));
    }

    private Object register(Map<String, String> p) {
        String phone = p.get("userPhone");
        String pwd = p.get("userPwd");
        if (empty(phone) || empty(pwd)) {
            return fail("手机号和密码不能为空");
        }
        if (byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        return ok(user(newUser(phone, pwd)));
    }

    /** Sign-in stand-in: the first sign-in with a code makes an account, later ones find it. */
    private Object weChatLogin(String code) {
        if (empty(code)) {
            return fail("登录失败");
        }
        // The code alone keys the account, and no WeChat server is asked about it. WeChat gives a
        // new code at each sign-in, and each code works once. Here, though, a code keeps finding
        // its account for as long as the process runs.
        User u = users.get(weChat.get(code));
        if (u == null) {
            u = newUser("", "");
            u.userName = "微信用户" + u.id;
            weChat.put(code, u.id);
        }
        return ok(user(u));
    }

    private Object edit(Map<String, String> p) {
        User u = users.get(p.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        String phone = p.get("userPhone");
        User owner = phone == null ? null : byPhone(phone);
        if (owner != null && owner != u) {
            return fail("该手机号已注册");
        }
        for (String key : new String[]{"userName", "userPhone", "userPwd", "userSex", "imageUrl"}) {
            if (p.containsKey(key) && empty(p.get(key))) {
                return fail("内容不能为空");
            }
        }
        if (p.containsKey("userPwd") && !u.userPwd.equals(p.get("oldPwd"))) {
            return fail("原始密码错误");
        }
        u.userName = p.getOrDefault("userName", u.userName);
        u.userPhone = p.getOrDefault("userPhone", u.userPhone);
        u.userPwd = p.getOrDefault("userPwd", u.userPwd);
        u.userSex = p.getOrDefault("userSex", u.userSex);
        u.imageUrl = p.getOrDefault("imageUrl", u.imageUrl);
        return ok(null);
    }

    /** One more VIP day, from now or from the end of the current term; answers the new end. */
    private Object addDay(User u) {
        if (u == null) {
            return fail("用户不存在");
        }
        u.vipEnd = Math.max(new Date().getTime(), u.vipEnd) + DAY;
        return ok(new SimpleDateFormat(DATE).format(new Date(u.vipEnd)));
    }

    /** Billing stand-in: the order is created and never paid; answers what WeChat pay is handed. */
    private Object order(Map<String, String> p) throws Exception {
        User u = users.get(p.get("userId"));
        JsonObject pack = null;
        for (JsonObject vip : cat.vipPackages) {
            if (vip.get("id").getAsString().equals(p.get("productId"))) {
                pack = vip;
            }
        }
        if (u == null || pack == null) {
            return fail(u == null ? "请先登录" : "套餐不存在");
        }
        Order o = new Order();
        o.id = String.valueOf(++seq);
        o.userId = u.id;
        o.productId = p.get("productId");
        o.money = pack.get(pack.get("isDiscount").getAsInt() == 1 ? "discountMoney" : "packageMoney").getAsString();
        o.createTime = now();
        orders.add(o);
        Map<String, Object> pay = map("partnerid", "play0974", "prepayid", "wx" + o.id,
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(new Date().getTime() / 1000));
        // The sign is the uppercase hex MD5 of the sorted key=value& pairs and nothing more.
        // WeChat Pay's app sign also covers appid and package and ends with the merchant key. Here
        // partnerid is a fixed text rather than a merchant number.
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(pay).entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(UTF_8));
        pay.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return ok(pay);
    }

    private Object upload(Part file) {
        if (file == null || file.data.length == 0) {
            return fail("没有文件");
        }
        String id = String.valueOf(++seq);
        int dot = file.name.lastIndexOf('.');
        String name = id + (dot < 0 ? "" : file.name.substring(dot));
        uploads.put(name, file.data);
        return ok(map("network", BASE + "/upload/" + name, "fileId", id));
    }
}
