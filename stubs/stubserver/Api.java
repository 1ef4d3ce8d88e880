// Stand-in for the app's HTTP API server: each endpoint's work, and what users do kept in memory while it runs.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

final class Api {
    private static final int[] READ_MINS = {5, 10, 30, 60, 120, 180}, READ_POINTS = {10, 20, 30, 50, 80, 100};
    private static final int[] SIGN_POINTS = {10, 20, 30, 40, 50, 60, 100}, NEW_TASK_DAYS = {1, 3, 7};
    private static final int VIDEO_POINTS = 80, VIDEO_MAX = 10, EXCHANGE_TASK = 5, EXCHANGE_TASK_POINTS = 800;
    /** id, title, days, months, price, fake price, exchange points. */
    private static final Object[][] VIP_COMBOS = {{1, "月卡", 30, 1, "18.00", "30.00", 6000},
            {2, "季卡", 90, 3, "45.00", "90.00", 15000}, {3, "年卡", 365, 12, "128.00", "360.00", 50000}};
    private static final Object[][] EXCHANGE_COMBOS = {{11, "3天会员", 3, 0, "0", "0", 500},
            {12, "7天会员", 7, 0, "0", "0", 1000}, {13, "30天会员", 30, 1, "0", "0", 3000}};
    private static final String[] GIFTS = {"鲜花", "咖啡", "蛋糕", "跑车", "游艇", "城堡", "火箭", "宝藏"};
    private static final int[] GIFT_PRICES = {1, 5, 10, 50, 100, 200, 520, 1000};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Entry { int id, bookId, groupId, chapter; String chapterName = "", createTime, updateTime; }

    static final class Group { int id; String name; }

    static final class User {
        int id, points, sumPoints, streak, signTotal, videos;
        String token, mobile, nickname, registerTime, readingLike = "0", vipExpire;
        boolean paid;
        LocalDate lastSign, taskDay;
        final Map<Integer, Entry> shelf = new LinkedHashMap<>(), reading = new HashMap<>();
        final Map<Integer, Group> groups = new LinkedHashMap<>();
        final List<Entry> log = new ArrayList<>();
        final Set<Integer> bought = new HashSet<>(), newClaimed = new HashSet<>();
        final Map<Integer, Integer> tasks = new HashMap<>();
        final int[] read = new int[READ_MINS.length];
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    private final Catalogue cat;
    private final String base;
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>(), reports = new ArrayList<>(), tips = new ArrayList<>(),
            adReports = new ArrayList<>();
    private final Random random = new Random();
    private final Map<String, BiFunction<Map<String, String>, User, Map<String, Object>>> open = new HashMap<>(), member = new HashMap<>();
    private int nextId = 1;
    /**
     * Days added to the real clock by advanceDays, so sign-in streaks, daily task resets and VIP
     * expiry can be moved forward without waiting; a real server follows the actual date.
     */
    private long dayOffset;

    Api(Catalogue cat, String base) {
        this.cat = cat;
        this.base = base;
        open.put("/login/sendMobileCode", (p, u) -> sendCode(p.getOrDefault("mobile", "")));
        open.put("/login/doMobileLogin", (p, u) -> takeCode(p.get("mobile"), p.get("verifyCode"))
                ? ok(userBean(loginUser(p.get("mobile")))) : fail(400, "验证码错误"));
        open.put("/login/doWechatLogin", (p, u) -> fail(403, "WeChat login is not available here"));
        open.put("/login/loginRegisterTourist", (p, u) -> ok(userBean(newUser(null))));
        open.put("/bookshelf/bookSearch", this::search);
        open.put("/bookshelf/bookRecommend", this::recommend);
        open.put("/bookshelf/bookMenu", (p, u) -> withBook(p.get("id"), b -> {
            List<Object> list = Catalogue.chapterList(b, base);
            return ok(m("list", list, "total", list.size()));
        }));
        open.put("/bookshelf/bookInfo", (p, u) -> withBook(p.get("id"), this::bookInfo));
        open.put("/bookCity/bookList", this::storeList);
        open.put("/bookCity/bookListByCategory", this::byCategory);
        open.put("/bookCity/bookCategories", (p, u) -> ok(cat.tree(cat.categories, 0, base)));
        open.put("/bookCity/banner", (p, u) -> ok(popular(0).stream().limit(3)
                .map(b -> m("id", b.id, "type", 1, "img_url", base + "img/banner" + b.id + ".png")).collect(Collectors.toList())));
        open.put("/bookCity/giftList", this::giftList);
        open.put("/bookCity/bookPrice", (p, u) -> withBook(p.get("bookId"), b -> ok(m("author", b.author, "price", b.price,
                "pay_status", u != null && u.bought.contains(b.id) ? 1 : 0, "brief", b.brief))));
        open.put("/vip/vipList", (p, u) -> ok(combos(VIP_COMBOS)));
        open.put("/point/exchangeVipList", (p, u) -> ok(combos(EXCHANGE_COMBOS)));
        open.put("/point/index", (p, u) -> ok(reward(u != null ? u : rollDay(new User()))));
        open.put("/ad/getAdSwitchV2", (p, u) -> ok(m("isShowAd", isVip(u) ? "0" : "1")));
        open.put("/reportIp/report", (p, u) -> ok(m("businessId", p.getOrDefault("businessId", ""), "ip", "127.0.0.1",
                "ipCity", "本地")));
        // The ad layer's reports and ad loop config (app/ad/report2/ReportClient): kept as sent, answered with an empty success.
        for (String path : List.of("/adReport/activate", "/adReport/reActive", "/adReport/config", "/adReport/cpm",
                "/adReport/accessCpm", "/adReport/event", "/adReport/plan", "/adReport/blackList", "/adLocal/loopPlay")) {
            open.put(path, (p, u) -> {
                Map<String, String> sent = new HashMap<>(p);
                sent.put("path", path);
                adReports.add(sent);
                return ok(m());
            });
        }
        open.put("/center/feedback", (p, u) -> note(feedback, p, u, "请填写反馈内容"));
        open.put("/center/accusation", (p, u) -> note(reports, p, u, "请选择举报类型"));

        member.put("/center/bindingWechat", (p, u) -> fail(403, "WeChat is not available here"));
        member.put("/center/bindingMobile", this::bindMobile);
        member.put("/center/setReadingLike", (p, u) -> {
            String like = p.getOrDefault("like", "");
            if (!like.matches("[012]")) return fail(400, "参数错误");
            u.readingLike = like;
            return ok(m());
        });
        member.put("/center/unregister", (p, u) -> {
            byToken.values().removeIf(x -> x == u);
            return ok(m());
        });
        member.put("/bookshelf/index", (p, u) -> ok(shelf(u)));
        member.put("/bookshelf/join", (p, u) -> {
            List<Integer> ids = books(p.get("ids"));
            if (ids.isEmpty()) return fail(400, "书籍不存在");
            ids.forEach(id -> put(u, id));
            return ok(m());
        });
        member.put("/bookshelf/destroy", (p, u) -> {
            books(p.get("bookIds")).forEach(u.shelf::remove);
            return ok(m());
        });
        member.put("/bookshelf/syncBookshelfBooks", (p, u) -> {
            books(p.get("bookIds")).forEach(id -> put(u, id));
            return ok(m());
        });
        member.put("/bookshelf/syncBookshelfBookGroups", this::syncGroups);
        member.put("/bookshelf/addBookshelfGroup", (p, u) -> {
            String name = p.getOrDefault("name", "").trim();
            return name.isEmpty() ? fail(400, "分组名不能为空") : ok(m("id", group(u, name).id));
        });
        member.put("/bookshelf/editBookshelfGroup", (p, u) -> withGroup(u, p.get("id"), g -> {
            String name = p.getOrDefault("name", "").trim();
            if (name.isEmpty()) return fail(400, "分组名不能为空");
            g.name = name;
            return ok(m());
        }));
        member.put("/bookshelf/delBookshelfGroup", (p, u) -> withGroup(u, p.get("id"), g -> {
            u.shelf.values().stream().filter(e -> e.groupId == g.id).forEach(e -> e.groupId = 0);
            u.groups.remove(g.id);
            return ok(m());
        }));
        member.put("/bookshelf/addBookToBookshelfGroup", (p, u) -> withGroup(u, p.get("groupId"), g -> {
            books(p.get("bookIds")).forEach(id -> put(u, id).groupId = g.id);
            return ok(m());
        }));
        member.put("/bookshelf/addBookToBookshelf", (p, u) -> {
            books(p.get("bookIds")).forEach(id -> put(u, id).groupId = 0);
            return ok(m());
        });
        member.put("/bookshelf/bookshelfLog", (p, u) -> {
            List<Object> list = u.log.stream().map(l -> shelfHistory(u, l)).collect(Collectors.toList());
            return ok(m("total", list.size(), "list", list));
        });
        member.put("/bookshelf/addBookshelfLog", (p, u) -> {
            for (int id : books(p.get("bookIds"))) {
                Entry l = u.log.stream().filter(x -> x.bookId == id).findFirst().orElseGet(() -> entry(id));
                u.log.remove(l);
                l.updateTime = now().format(TIME);
                u.log.add(0, l);
            }
            return ok(m());
        });
        member.put("/bookshelf/delBookshelfLog", (p, u) -> {
            List<Integer> ids = ints(p.get("logIds"));
            u.log.removeIf(l -> ids.contains(l.id));
            return ok(m());
        });
        member.put("/bookshelf/syncBookshelfReadingHistory", (p, u) -> withBook(p.get("bookId"), b -> {
            Entry r = u.reading.computeIfAbsent(b.id, this::entry);
            r.chapter = num(p.get("chapter"), 1);
            r.chapterName = p.getOrDefault("chapterName", "");
            Entry e = u.shelf.get(b.id);
            if (e != null) {
                e.chapter = r.chapter;
                e.chapterName = r.chapterName;
            }
            return ok(m());
        }));
        member.put("/point/doSign", (p, u) -> doSign(u));
        member.put("/point/receiveNewTaskReward", this::newTaskReward);
        member.put("/point/receiveDailyTaskReward", this::dailyTaskReward);
        // The exchange task turns claimable when an exchange really went through (pointExchange); this only confirms.
        member.put("/point/changeDailyTaskRewardStatus", (p, u) -> ok(m()));
        member.put("/point/changePointReadRewardStatus", (p, u) -> {
            int i = readIndex(p.get("min"));
            if (i < 0) return fail(400, "参数错误");
            if (u.read[i] == 0) u.read[i] = 2;
            return ok(m());
        });
        member.put("/point/receivePointReadReward", (p, u) -> {
            int i = readIndex(p.get("min"));
            if (i < 0) return fail(400, "参数错误");
            if (u.read[i] == 3) return fail(400, "奖励已领取");
            if (u.read[i] != 2) return fail(400, "阅读时长还不够哦~");
            u.read[i] = 3;
            addPoints(u, READ_POINTS[i], "阅读" + READ_MINS[i] + "分钟奖励");
            return ok(m("rewardPoint", String.valueOf(READ_POINTS[i])));
        });
        member.put("/point/receivePointReadRewardOneKey", (p, u) -> {
            int sum = 0;
            for (int i = 0; i < READ_MINS.length; i++)
                if (u.read[i] == 2) {
                    u.read[i] = 3;
                    sum += READ_POINTS[i];
                }
            if (sum == 0) return fail(400, "暂无可领取的奖励");
            addPoints(u, sum, "阅读时长奖励");
            return ok(m("rewardPoint", String.valueOf(sum)));
        });
        member.put("/point/myPoint", (p, u) -> {
            String today = today().toString();
            int todayPoints = u.records.stream().filter(r -> today.equals(r.get("date")))
                    .mapToInt(r -> Math.max(0, (Integer) r.get("point"))).sum();
            return ok(m("exchange", m("background", List.of(), "vip", List.of()), "point",
                    m("currentPoint", u.points, "sumPoints", String.valueOf(u.sumPoints), "todayPoints", todayPoints)));
        });
        member.put("/point/pointRecord", (p, u) -> ok(page(u.records, p)));
        member.put("/point/pointExchange", this::pointExchange);
        member.put("/bookCity/buyBook", (p, u) -> withBook(p.get("bookId"), b -> {
            if (!u.paid) return fail(402, "unpaid");
            u.bought.add(b.id);
            return ok(giftPay());
        }));
        member.put("/bookCity/bookReward", (p, u) -> withBook(p.get("bookId"), b -> {
            if (!u.paid) return fail(402, "unpaid");
            Map<String, String> tip = new HashMap<>(p);
            tip.put("user_id", String.valueOf(u.id));
            tips.add(tip);
            return ok(giftPay());
        }));
        member.put("/vip/buyVipWechat", this::buyVip);
        member.put("/pay/wechatBuyVip", this::buyVip);
    }

    // ---- envelope and helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object data) {
        return m("code", 200, "msg", "success", "time", String.valueOf(System.currentTimeMillis() / 1000), "data", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg, "time", String.valueOf(System.currentTimeMillis() / 1000), "data", null);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (num(s, -1) >= 0) out.add(num(s, -1));
        return out;
    }

    /** The ids in csv that name catalogue books. */
    private List<Integer> books(String csv) {
        return ints(csv).stream().filter(id -> cat.book(id) != null).distinct().collect(Collectors.toList());
    }

    private Map<String, Object> withBook(String id, java.util.function.Function<Catalogue.Book, Map<String, Object>> f) {
        Catalogue.Book b = cat.book(num(id, -1));
        return b == null ? fail(400, "书籍不存在") : f.apply(b);
    }

    private Map<String, Object> withGroup(User u, String id, java.util.function.Function<Group, Map<String, Object>> f) {
        Group g = u.groups.get(num(id, -1));
        return g == null ? fail(400, "分组不存在") : f.apply(g);
    }

    private <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = Math.max(1, Math.min(500, num(p.get("pageSize"), 20))), from = (Math.max(1, num(p.get("page"), 1)) - 1) * size;
        return from >= list.size() ? List.of() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private LocalDateTime now() { return LocalDateTime.now().plusDays(dayOffset); }

    private LocalDate today() { return now().toLocalDate(); }

    private Entry entry(int bookId) {
        Entry e = new Entry();
        e.id = nextId++;
        e.bookId = bookId;
        e.createTime = e.updateTime = now().format(TIME);
        return e;
    }

    // ---- entry point ----

    synchronized Map<String, Object> call(String path, Map<String, String> p) {
        User u = byToken.get(p.getOrDefault("token", ""));
        if (u != null) rollDay(u);
        if (path.equals("/center/getCustomerInfo")) {
            Map<String, Object> vip = m("vip_expire_time", isVip(u) ? u.vipExpire : null, "is_vip", isVip(u) ? 1 : 0);
            Map<String, Object> answer = u == null ? fail(401, "请先登录") : ok(vip);
            answer.put("data", vip); // the app reads data.is_vip whatever the code
            return answer;
        }
        if (open.containsKey(path)) return open.get(path).apply(p, u);
        if (!member.containsKey(path)) return null;
        return u == null ? fail(401, "请先登录") : member.get(path).apply(p, u);
    }

    // ---- users and login ----

    private Map<String, Object> sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail(400, "请输入正确的手机号");
        // The code is printed to standard output and read back through lastCode instead of being
        // sent by SMS.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok(m());
    }

    private boolean takeCode(String mobile, String code) {
        boolean good = mobile != null && code != null && code.trim().equals(codes.get(mobile));
        if (good) codes.remove(mobile);
        return good;
    }

    private User byMobile(String mobile) {
        return byToken.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.nickname = mobile == null ? "游客" + u.id : mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
        u.registerTime = now().format(TIME);
        issueToken(u);
        return rollDay(u);
    }

    private void issueToken(User u) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        byToken.put(u.token, u);
    }

    private User loginUser(String mobile) {
        User u = byMobile(mobile);
        if (u == null) return newUser(mobile);
        issueToken(u);
        return u;
    }

    private Map<String, Object> userBean(User u) {
        return m("id", u.id, "token", u.token, "headImgUrl", base + "img/avatar" + u.id + ".png", "register_time", u.registerTime,
                "nickname", u.nickname, "is_bind_wechat", "0", "mobile", u.mobile, "invite_code", "INV" + (100000 + u.id),
                "vip_expire_time", isVip(u) ? u.vipExpire : null, "reading_like", u.readingLike);
    }

    private Map<String, Object> bindMobile(Map<String, String> p, User u) {
        String mobile = p.getOrDefault("mobile", "");
        if (!takeCode(mobile, p.get("verifyCode"))) return fail(400, "验证码错误");
        User other = byMobile(mobile);
        if (other != null && other != u) return fail(400, "该手机号已绑定其他账号");
        u.mobile = mobile;
        return ok(m());
    }

    private boolean isVip(User u) {
        return u != null && u.vipExpire != null && LocalDateTime.parse(u.vipExpire, TIME).isAfter(now());
    }

    private void extendVip(User u, int days) {
        u.vipExpire = (isVip(u) ? LocalDateTime.parse(u.vipExpire, TIME) : now()).plusDays(days).format(TIME);
    }

    private Map<String, Object> note(List<Map<String, String>> into, Map<String, String> p, User u, String missing) {
        if (p.getOrDefault("typeText", "").isBlank()) return fail(400, missing);
        Map<String, String> n = new HashMap<>(p);
        n.put("user_id", u == null ? "0" : String.valueOf(u.id));
        into.add(n);
        return ok(m());
    }

    // ---- books ----

    private List<Catalogue.Book> popular(int channel) {
        return cat.books.stream().filter(b -> channel <= 0 || b.first == channel)
                .sorted(Comparator.comparingLong((Catalogue.Book b) -> -b.read_count)).collect(Collectors.toList());
    }

    private Map<String, Object> search(Map<String, String> p, User u) {
        String kw = p.getOrDefault("keywords", "").trim();
        return ok(kw.isEmpty() ? List.of() : cat.books.stream().filter(b -> b.book_name.contains(kw) || b.author.contains(kw))
                .map(b -> cat.info(b, base, u != null && u.shelf.containsKey(b.id))).collect(Collectors.toList()));
    }

    private Map<String, Object> recommend(Map<String, String> p, User u) {
        int like = num(p.get("readingLike"), u == null ? 0 : num(u.readingLike, 0));
        return ok(popular(like).stream().map(b -> cat.info(b, base, u != null && u.shelf.containsKey(b.id))).collect(Collectors.toList()));
    }

    private Map<String, Object> bookInfo(Catalogue.Book b) {
        List<Object> guess = cat.books.stream().filter(x -> x.id != b.id).sorted(Comparator.comparingInt(x -> x.first == b.first ? 0 : 1))
                .limit(4).map(x -> m("book_name", x.book_name, "id", x.id, "image", Catalogue.image(x, base), "is_end", x.is_end))
                .collect(Collectors.toList());
        return ok(m("book", cat.detail(b, base), "chapter_count", b.chapters.size(), "first_chapter", m("chapter", 1,
                "chapter_name", b.chapters.get(0).name, "content_url", Catalogue.contentUrl(b, 1, base)), "guess_like", guess));
    }

    /** Store tabs: type 1 = recommended (by reading preference), 2 = male channel, 3 = female channel, other = all. */
    private Map<String, Object> storeList(Map<String, String> p, User u) {
        int type = num(p.get("type"), 1);
        int channel = type == 1 ? num(p.get("readingLike"), 0) : type == 2 ? 1 : type == 3 ? 2 : 0;
        List<Catalogue.Book> all = popular(channel);
        return ok(m("total", all.size(), "list", page(all, p).stream().map(b -> Catalogue.brief(b, base)).collect(Collectors.toList())));
    }

    private Map<String, Object> byCategory(Map<String, String> p, User u) {
        int first = num(p.get("firstCategoryId"), -1), second = num(p.get("secondCategoryId"), -1);
        int isEnd = num(p.get("isEnd"), -1), words = num(p.get("wordCount"), 0);
        List<Integer> thirds = ints(p.get("categoryIds"));
        long[][] ranges = {{0, Long.MAX_VALUE}, {0, 500_000}, {500_000, 1_000_000}, {1_000_000, 3_000_000}, {3_000_000, Long.MAX_VALUE}};
        long[] r = ranges[words >= 0 && words < ranges.length ? words : 0];
        List<Catalogue.Book> all = popular(0).stream().filter(b -> (first <= 0 || b.first == first) && (second <= 0 || b.second == second)
                && (thirds.isEmpty() || thirds.contains(b.third)) && (isEnd < 0 || b.is_end == isEnd)
                && b.word_count >= r[0] && b.word_count < r[1]).collect(Collectors.toList());
        return ok(m("total", all.size(), "list", page(all, p).stream().map(b -> Catalogue.brief(b, base)).collect(Collectors.toList())));
    }

    private Map<String, Object> giftList(Map<String, String> p, User u) {
        Catalogue.Book b = cat.book(num(p.get("bookId"), -1));
        List<List<Object>> pages = List.of(new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < GIFTS.length; i++)
            pages.get(i / 4).add(m("id", i + 1, "name", GIFTS[i], "icon", base + "img/gift" + (i + 1) + ".png",
                    "price", GIFT_PRICES[i], "is_point", 0, "points", 0));
        long people = tips.stream().filter(t -> b != null && String.valueOf(b.id).equals(t.get("bookId")))
                .map(t -> t.get("user_id")).distinct().count();
        return ok(m("rewardPersonNum", (int) people, "list", pages, "author", b == null ? "" : b.author));
    }

    String chapterText(String path) {
        String[] parts = path.replace(".txt", "").split("/");
        Catalogue.Book b = parts.length == 4 ? cat.book(num(parts[2], -1)) : null;
        int n = parts.length == 4 ? num(parts[3], 0) : 0;
        return b == null || n < 1 || n > b.chapters.size() ? null : b.chapters.get(n - 1).text;
    }

    // ---- shelf ----

    private Entry put(User u, int bookId) {
        return u.shelf.computeIfAbsent(bookId, id -> {
            Entry e = entry(id), r = u.reading.get(id);
            if (r != null) {
                e.chapter = r.chapter;
                e.chapterName = r.chapterName;
            }
            return e;
        });
    }

    private Group group(User u, String name) {
        for (Group g : u.groups.values()) if (g.name.equals(name)) return g;
        Group g = new Group();
        g.id = nextId++;
        g.name = name;
        u.groups.put(g.id, g);
        return g;
    }

    private Map<String, Object> userBookData(Entry e) {
        return m("id", e.id, "book_id", e.bookId, "chapter", e.chapter, "chapter_name", e.chapterName, "create_time", e.createTime,
                "book", Catalogue.userBook(cat.book(e.bookId), base));
    }

    private Map<String, Object> shelf(User u) {
        List<Entry> entries = new ArrayList<>(u.shelf.values());
        java.util.Collections.reverse(entries);
        List<Object> groups = u.groups.values().stream().map(g -> m("id", g.id, "name", g.name, "user_books",
                entries.stream().filter(e -> e.groupId == g.id).map(this::userBookData).collect(Collectors.toList())))
                .collect(Collectors.toList());
        return m("userBooks", entries.stream().filter(e -> e.groupId == 0).map(this::userBookData).collect(Collectors.toList()),
                "bookGroups", groups);
    }

    /** bookGroups: [{"groupName": "...", "bookIds": "1,2"}, ...] as BookViewModel.getSyncShelf writes it. */
    private Map<String, Object> syncGroups(Map<String, String> p, User u) {
        String json = p.getOrDefault("bookGroups", "").trim();
        if (json.isEmpty()) return ok(m());
        for (JsonElement el : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject o = el.getAsJsonObject();
            String name = o.has("groupName") ? o.get("groupName").getAsString().trim() : "";
            if (name.isEmpty()) continue;
            Group g = group(u, name);
            books(o.has("bookIds") ? o.get("bookIds").getAsString() : "").forEach(id -> put(u, id).groupId = g.id);
        }
        return ok(m());
    }

    private Map<String, Object> shelfHistory(User u, Entry l) {
        Catalogue.Book b = cat.book(l.bookId);
        Entry r = u.reading.get(l.bookId);
        return m("id", l.id, "user_id", u.id, "book_id", b.id, "book_name", b.book_name, "image", Catalogue.image(b, base),
                "author", b.author, "brief", b.brief, "chapter", String.valueOf(r == null ? 0 : r.chapter),
                "chapter_name", r == null ? "" : r.chapterName, "create_time", l.createTime, "update_time", l.updateTime,
                "existShelf", u.shelf.containsKey(b.id) ? 1 : 0, "is_end", b.is_end);
    }

    // ---- points, tasks, VIP ----

    private User rollDay(User u) {
        if (!today().equals(u.taskDay)) {
            u.taskDay = today();
            u.tasks.clear();
            u.videos = 0;
            Arrays.fill(u.read, 0);
        }
        return u;
    }

    private void addPoints(User u, int points, String remark) {
        u.points += points;
        if (points > 0) u.sumPoints += points;
        u.records.add(0, m("id", nextId++, "user_id", u.id, "point", points, "remark", remark,
                "create_time", now().format(TIME), "date", today().toString()));
    }

    private int readIndex(String min) {
        int v = num(min, -1);
        for (int i = 0; i < READ_MINS.length; i++) if (READ_MINS[i] == v) return i;
        return -1;
    }

    private static Map<String, Object> task(String days, String type, String point, String text, String desc, String button,
                                            int status, int code, int surplus) {
        return m("days", days, "type", type, "point", point, "text", text, "desc", desc, "button", button,
                "status", status, "code", code, "surplus", surplus);
    }

    /** RewardBean. Sign-in days count in cycles of 7 (the page has seven slots). */
    private Map<String, Object> reward(User u) {
        boolean signedToday = today().equals(u.lastSign), alive = signedToday || today().minusDays(1).equals(u.lastSign);
        int cycle = alive && u.streak > 0 ? (u.streak - 1) % 7 + 1 : 0;
        int signDays = !signedToday && cycle == 7 ? 0 : Math.min(cycle, 6);
        List<Object> daily = List.of(
                task("0", "1", String.valueOf(VIDEO_POINTS), "看小视频赚金币", "每次观看得" + VIDEO_POINTS + "金币，每天" + VIDEO_MAX + "次", "去观看",
                        u.videos >= VIDEO_MAX ? 3 : 1, 1, u.videos),
                task("0", "1", "0", "看视频免广告", "看一个视频，15分钟内阅读免广告", "去观看", 1, 2, 0),
                task("0", "1", String.valueOf(EXCHANGE_TASK_POINTS), "金币兑换会员", "用金币兑换会员后可领奖励", "去兑换",
                        u.tasks.getOrDefault(EXCHANGE_TASK, 1), EXCHANGE_TASK, 0));
        List<Object> fresh = new ArrayList<>();
        for (int d : NEW_TASK_DAYS)
            fresh.add(task(String.valueOf(d), "2", String.valueOf(d * 100), "累计签到" + d + "天", "累计签到满" + d + "天可领取", "去签到",
                    u.newClaimed.contains(d) ? 3 : u.signTotal >= d ? 2 : 1, 100 + d, 0));
        List<Object> read = new ArrayList<>();
        int firstOpen = -1;
        for (int i = 0; i < READ_MINS.length; i++) {
            if (u.read[i] == 0 && firstOpen < 0) firstOpen = i;
            read.add(m("min", READ_MINS[i], "status", i == firstOpen ? 1 : u.read[i], "point", String.valueOf(READ_POINTS[i])));
        }
        List<Object> sign = new ArrayList<>();
        for (int i = 0; i < SIGN_POINTS.length; i++) sign.add(m("days", i + 1, "point", String.valueOf(SIGN_POINTS[i])));
        return m("dailyTaskList", daily, "newTaskList", fresh, "pointReadParams", read, "pointSignParams", sign,
                "points", u.points, "signDays", signDays, "todaySign", signedToday);
    }

    private Map<String, Object> doSign(User u) {
        if (today().equals(u.lastSign)) return fail(400, "今天已经签到过了噢~");
        u.streak = today().minusDays(1).equals(u.lastSign) ? u.streak + 1 : 1;
        u.lastSign = today();
        u.signTotal++;
        int points = SIGN_POINTS[(u.streak - 1) % 7];
        addPoints(u, points, "签到奖励");
        return ok(m("points", u.points, "receivePoint", String.valueOf(points)));
    }

    private Map<String, Object> newTaskReward(Map<String, String> p, User u) {
        int d = num(p.get("days"), -1);
        if (Arrays.stream(NEW_TASK_DAYS).noneMatch(x -> x == d)) return fail(400, "任务不存在");
        if (u.newClaimed.contains(d)) return fail(400, "奖励已领取");
        if (u.signTotal < d) return fail(400, "请完成任务后再来领取奖励噢~");
        u.newClaimed.add(d);
        addPoints(u, d * 100, "新手任务：累计签到" + d + "天");
        return ok(m());
    }

    private Map<String, Object> dailyTaskReward(Map<String, String> p, User u) {
        int code = num(p.get("code"), -1);
        if (code == 1) {
            if (u.videos >= VIDEO_MAX) return fail(400, "今天的次数已用完");
            u.videos++;
            addPoints(u, VIDEO_POINTS, "看视频奖励");
            return ok(m());
        }
        if (code != EXCHANGE_TASK) return fail(400, "该任务没有金币奖励");
        int status = u.tasks.getOrDefault(code, 1);
        if (status == 3) return fail(400, "奖励已领取");
        if (status != 2) return fail(400, "请完成任务后再来领取奖励噢~");
        u.tasks.put(code, 3);
        addPoints(u, EXCHANGE_TASK_POINTS, "兑换会员任务奖励");
        return ok(m());
    }

    private static Object[] combo(Object[][] combos, String id) {
        for (Object[] c : combos) if (String.valueOf(c[0]).equals(id == null ? "" : id.trim())) return c;
        return null;
    }

    private static List<Object> combos(Object[][] rows) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            Object[] c = rows[i];
            out.add(m("app_id", 1, "isSelect", i == 0, "create_time", "2024-01-01 00:00:00", "days_number", c[2], "delete_time", null,
                    "desc", c[2] + "天免广告畅读", "fake_price", c[5], "id", c[0], "is_forever", 0, "is_online", 1,
                    "is_recommend", i == 0 ? 1 : 0, "months_number", c[3], "price", c[4], "report_position", 0, "sort", i,
                    "title", c[1], "update_time", "2024-01-01 00:00:00", "weight", 0, "exchange_points", c[6]));
        }
        return out;
    }

    /** Points exchange for VIP: points are checked and spent, but the VIP it grants counts as paid (setPaid). */
    private Map<String, Object> pointExchange(Map<String, String> p, User u) {
        Object[] c = combo(EXCHANGE_COMBOS, p.get("id"));
        if (c == null) return fail(400, "兑换项不存在");
        if (u.points < (Integer) c[6]) return fail(400, "金币不足");
        if (!u.paid) return fail(402, "unpaid");
        addPoints(u, -(Integer) c[6], "兑换" + c[1]);
        extendVip(u, (Integer) c[2]);
        if (u.tasks.getOrDefault(EXCHANGE_TASK, 1) == 1) u.tasks.put(EXCHANGE_TASK, 2);
        return ok(m("vip_expire_time", u.vipExpire));
    }

    private Map<String, Object> buyVip(Map<String, String> p, User u) {
        Object[] c = combo(VIP_COMBOS, p.get("vipConfigId"));
        if (c == null) return fail(400, "套餐不存在");
        // VIP is granted at once whenever the paid flag set by setPaid is on, and no payment is
        // taken or confirmed; the same flag also gates book purchases, tips and point exchanges.
        if (!u.paid) return fail(402, "unpaid");
        extendVip(u, (Integer) c[2]);
        return ok(payData());
    }

    /**
     * These order fields are fixed placeholders without a valid signature, so WeChat Pay would
     * reject them if the app tried to pay with them.
     */
    private Map<String, Object> payData() {
        return m("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay" + nextId++, "noncestr",
                Long.toHexString(random.nextLong()), "timestamp", System.currentTimeMillis() / 1000, "package", "Sign=WXPay",
                "sign", "stand-in");
    }

    private Map<String, Object> giftPay() { return m("payId", nextId++, "recordId", nextId++, "payData", payData()); }

    // ---- test hooks (called through StubServer) ----

    synchronized String lastCode(String mobile) { return codes.get(mobile); }

    synchronized String login(String mobile) { return loginUser(mobile).token; }

    private User user(String token) {
        User u = byToken.get(token);
        if (u == null) throw new IllegalArgumentException("unknown token " + token);
        return u;
    }

    synchronized void setVip(String token, boolean vip) {
        User u = user(token);
        u.vipExpire = vip ? now().plusDays(30).format(TIME) : null;
    }

    synchronized void setPaid(String token, boolean paid) { user(token).paid = paid; }

    synchronized void advanceDays(int days) { dayOffset += days; }

    synchronized List<Map<String, String>> feedback() { return new ArrayList<>(feedback); }

    synchronized List<Map<String, String>> reports() { return new ArrayList<>(reports); }

    synchronized List<Map<String, String>> adReports() { return new ArrayList<>(adReports); }
}
