/*
 * Stand-in for the app's backend (the server behind WatchApiService and PrayerApi), for tests and
 * manual runs. It keeps everything in memory and builds every reply from what it keeps.
 *
 * Wire format, as the app's code reads it:
 * - Every WatchApiService call is a POST with a JSON body (uploadPic and v2/feedBack are
 *   multipart forms). The token travels in the body (or form field) "token"; the app sends no
 *   token header.
 * - Replies are {"code":200,"result":"<text>","data":...} (ApiResult) or {"code":..,"result":..}
 *   (BaseResp). 200 is success. versionUpdate/firmwareUpdate answer 1014 (nothing new) or 1015
 *   (update in data). A missing or unknown token answers 1004 (the app sends the user back to login
 *   on 1004/1005). Other errors here: 1001 bad request, 1003 wrong verify code, 1006 not found,
 *   1008 dial not paid.
 * - Paths are matched on their end, so any base path works (e.g. http://127.0.0.1:8080/api/).
 * - GET v1/timings/{dd-MM-yyyy}?latitude&longitude&method is the prayer-times API (PrayerTimes).
 * - GET files/{name} serves pictures uploaded through uploadPic.
 *
 * Payment is never completed over HTTP: orders stay unpaid until a test calls markPaid(orderNo).
 * The SMS code made by "verify" is printed to System.out in place of an SMS.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class BackendServer {

    static final int PAGE_SIZE = 12;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Upload path, list path, kind, key field of one record. */
    static final String[][] RECORDS = {
            {"addStepData", "getStepList", "step", "create_time"},
            {"addSleepData", "getSleepList", "sleep", "statistic_time"},
            {"addHeartRateData", "getHeartRateList", "heart_rate", "create_time"},
            {"addHrvData", "getHrvList", "hrv", "create_time"},
            {"addPressureData", null, "pressure", "create_time"},
            {"addBloodOxygenData", "getBloodOxygenList", "blood_oxygen", "create_time"},
            {"addBloodPressureData", "getBloodPressureList", "blood_pressure", "create_time"},
            {"addBodyTemperatureData", "getBodyTemperatureList", "temperature", "create_time"},
            {"addWearSportData", "wearSportData", "wear_sport", "create_time"},
            {"addEcgData", "getEcgList", "ecg", "create_time"},
    };

    static final Set<String> OPEN = Set.of("login", "verify", "touristLogin", "getExtend");
    static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "login", "verify", "touristLogin", "autoLogin", "updateUser", "uploadPic", "signOut",
            "cancelUser", "versionUpdate", "v2/recordCurrAppInfo", "v2/recordCurrFirmwareInfo",
            "deviceConfig", "firmwareUpdate", "BindOrUnbindDevice", "getExtend",
            "addOrUpdateIndicators", "reportRecord", "sportData", "typeTotalKilo", "getDialCategory",
            "getDialList", "getDialDetail", "myDial", "userDownloadDial", "userInstallDial",
            "weChatPayCreateOrder", "aliPayCreateOrder", "orderList", "getVipGrade",
            "v2/feedBackCategory", "v2/feedBack", "careList", "careBinding", "getAssociatedUserInfo",
            "getUserInfo", "disassociation", "exportData", "getCall"));

    static {
        for (String[] r : RECORDS) {
            PATHS.add(r[0]);
            if (r[1] != null) PATHS.add(r[1]);
        }
    }

    static class User {
        int id;
        /** Profile as the app's User bean reads it (id, phone, nickname, birthday, sex, ...). */
        JsonObject profile = new JsonObject();
        Map<String, List<JsonObject>> records = new HashMap<>();
        JsonObject indicators = new JsonObject();
        /** Care links: bound user id -> relation (call) id. */
        Map<Integer, Integer> cares = new LinkedHashMap<>();
        Set<Integer> downloadedDials = new HashSet<>();
        Map<String, Set<Integer>> installedDials = new HashMap<>();
        List<JsonObject> sports = new ArrayList<>();
        JsonObject appInfo = new JsonObject();
        JsonObject firmwareInfo = new JsonObject();
    }

    static class Part {
        String name, filename;
        byte[] bytes;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<Integer, String> dialCategories = new LinkedHashMap<>();
    final List<JsonObject> dials = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> vipGrades = new ArrayList<>();
    final List<JsonObject> feedbackCategories = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> calls = new ArrayList<>();
    final Random random = new Random();
    int nextId = 1;

    // Config answered by versionUpdate, firmwareUpdate, deviceConfig and getExtend.
    public int appVersionCode = 0;
    public String appUrl = "";
    public int appPurpose = 0;
    /** product_model -> {version_code, url, purpose}. */
    public final Map<String, JsonObject> firmware = new HashMap<>();
    /** Feature flags of DeviceConfigResp.configs, 1 = shown. */
    public final JsonObject deviceConfigs = new JsonObject();
    public int splashAdMax = 0, interstitialAdMax = 0, backToFrontAdMode = 0, backToFrontAdIntervals = 0;
    public int defaultTargetSteps = 10000;
    /** Hours east of UTC for prayer times; null = taken from the longitude. */
    public Double prayerTimeZone = null;

    private final int requestedPort;
    private HttpServer server;

    public BackendServer(int port) {
        this.requestedPort = port;
        for (String f : ("alarm_setting ble_camera blood_oxygen blood_pressure calories dfu_upgrade dial_push "
                + "do_not_disturb drinking_water_reminder ecg find_watch heart_rate info_notice push_contact "
                + "sedentary_reminder sleep sport steps weather_push handup_screen collection_code mycard_code "
                + "body_temperature nfc nucleic_code find_ring find_shoes ambient_temperature body_temperature2 "
                + "firmware_system_settings sport2 blood_pressure2 blood_oxygen2 ecg2 heart_rate2 "
                + "female_menstrual_period hrv auto_test_config warning_threshold pressure unit_settings "
                + "low_battery_alert").split(" ")) {
            deviceConfigs.addProperty(f, 1);
        }
        for (String name : new String[]{"Father", "Mother", "Spouse", "Child", "Friend", "Other"}) addCall(name);
        addFeedbackCategory("Device", "Watch connection, sync or measurement problems");
        addFeedbackCategory("App", "App usage problems");
        addFeedbackCategory("Suggestion", "Ideas and suggestions");
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---- methods for tests ----

    public synchronized int addDialCategory(String name) {
        int id = dialCategories.size() + 1;
        dialCategories.put(id, name);
        return id;
    }

    /** charge 2 = paid dial (needs a paid order), anything else = free. */
    public synchronized int addDial(int cateId, String name, int charge, String price, String binUrl, String dialUrl, int binSize) {
        JsonObject d = new JsonObject();
        d.addProperty("d_id", dials.size() + 1);
        d.addProperty("cate_id", cateId);
        d.addProperty("dial_name", name);
        d.addProperty("charge", charge);
        d.addProperty("price", price);
        d.addProperty("bin_url", binUrl);
        d.addProperty("dial_url", dialUrl);
        d.addProperty("bin_size", binSize);
        d.addProperty("down_num", 0);
        dials.add(d);
        return d.get("d_id").getAsInt();
    }

    /** Records the payment of an order; returns false if there is no such order. */
    public synchronized boolean markPaid(String orderNo) {
        for (JsonObject o : orders) {
            if (o.get("out_trade_no").getAsString().equals(orderNo)) {
                o.addProperty("status", 2);
                o.addProperty("pay_time", now());
                return true;
            }
        }
        return false;
    }

    public synchronized List<String> orderNumbers() {
        List<String> l = new ArrayList<>();
        for (JsonObject o : orders) l.add(o.get("out_trade_no").getAsString());
        return l;
    }

    public synchronized void addVipGrade(String name, String originalPrice, String currentPrice) {
        JsonObject g = new JsonObject();
        g.addProperty("id", vipGrades.size() + 1);
        g.addProperty("vip_name", name);
        g.addProperty("original_price", originalPrice);
        g.addProperty("current_price", currentPrice);
        vipGrades.add(g);
    }

    public synchronized void addFeedbackCategory(String name, String description) {
        JsonObject c = new JsonObject();
        c.addProperty("id", feedbackCategories.size() + 1);
        c.addProperty("name", name);
        c.addProperty("description", description);
        feedbackCategories.add(c);
    }

    public synchronized void addCall(String nickName) {
        JsonObject c = new JsonObject();
        c.addProperty("id", calls.size() + 1);
        c.addProperty("nick_name", nickName);
        calls.add(c);
    }

    public synchronized void setFirmware(String productModel, String versionCode, String url, int purpose) {
        JsonObject f = new JsonObject();
        f.addProperty("version_code", versionCode);
        f.addProperty("url", url);
        f.addProperty("purpose", purpose);
        firmware.put(productModel, f);
    }

    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The last SMS code made for a phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        synchronized (this) {
            int t = path.indexOf("v1/timings/");
            if ("GET".equals(ex.getRequestMethod()) && t >= 0) {
                out = GSON.toJson(prayer(path.substring(t + 11), query(ex.getRequestURI().getRawQuery())))
                        .getBytes(StandardCharsets.UTF_8);
            } else if ("GET".equals(ex.getRequestMethod()) && path.matches("(.*/)?files/[^/]+")) {
                out = files.get(path.substring(path.lastIndexOf('/') + 1));
                type = "application/octet-stream";
                if (out == null) {
                    out = new byte[0];
                    status = 404;
                }
            } else {
                String name = endpoint(path);
                if (name == null) {
                    out = new byte[0];
                    status = 404;
                } else {
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    String host = ex.getRequestHeaders().getFirst("Host");
                    String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/"
                            + path.substring(0, path.length() - name.length());
                    JsonObject resp;
                    try {
                        JsonObject req = new JsonObject();
                        List<Part> fileParts = new ArrayList<>();
                        if (ct != null && ct.startsWith("multipart/")) {
                            for (Part p : multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""))) {
                                if (p.filename == null) req.addProperty(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                                else fileParts.add(p);
                            }
                        } else if (body.length > 0) {
                            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                            if (e.isJsonObject()) req = e.getAsJsonObject();
                        }
                        resp = dispatch(name, req, fileParts, base);
                    } catch (RuntimeException e) {
                        resp = err(1001, "bad request: " + e.getMessage());
                    }
                    out = GSON.toJson(resp).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The endpoint name the path ends with, whatever base path comes before it. */
    static String endpoint(String path) {
        String p = path;
        while (true) {
            if (PATHS.contains(p)) return p;
            int i = p.indexOf('/');
            if (i < 0) return null;
            p = p.substring(i + 1);
        }
    }

    JsonObject dispatch(String name, JsonObject q, List<Part> fileParts, String base) {
        User u = null;
        if (!OPEN.contains(name)) {
            u = tokens.get(str(q, "token"));
            if (u == null) return err(1004, "token invalid, please log in again");
        }
        for (String[] r : RECORDS) {
            if (name.equals(r[0])) return upload(u, r[2], r[3], q.get("data"));
            if (name.equals(r[1])) return ok(list(u, r[2], r[3]));
        }
        switch (name) {
            case "verify": {
                String phone = str(q, "phone");
                if (phone.isEmpty()) return err(1001, "phone required");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return okBase();
            }
            case "login": {
                String phone = str(q, "phone");
                if (phone.isEmpty() || !checkCode(phone, str(q, "verify_code"))) return err(1003, "verify code is wrong");
                User user = byField("phone", phone);
                if (user == null) user = newUser(phone, 0, "");
                return ok(login(user, newToken(user)));
            }
            case "touristLogin": {
                String uuid = str(q, "uuid");
                if (uuid.isEmpty()) return err(1001, "uuid required");
                User user = byField("uuid", uuid);
                if (user == null) user = newUser("", 1, uuid);
                return ok(login(user, newToken(user)));
            }
            case "autoLogin":
                return ok(login(u, str(q, "token")));
            case "updateUser": {
                String field = str(q, "field"), value = str(q, "value");
                if (field.isEmpty() || Set.of("id", "phone", "tourist", "uuid", "token").contains(field)) {
                    return err(1001, "field cannot be changed: " + field);
                }
                setProfile(u, field, value);
                JsonObject d = new JsonObject();
                d.addProperty("field", field);
                d.addProperty("value", value);
                return ok(d);
            }
            case "uploadPic": {
                if (fileParts.isEmpty()) return err(1001, "file required");
                Part f = fileParts.get(0);
                String fileName = u.id + "_" + System.currentTimeMillis() + "_" + f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(fileName, f.bytes);
                String url = base + "files/" + fileName;
                u.profile.addProperty("pic", url);
                JsonObject d = new JsonObject();
                d.addProperty("url", url);
                return ok(d);
            }
            case "signOut":
                tokens.remove(str(q, "token"));
                return okBase();
            case "cancelUser": {
                User gone = u;
                tokens.values().removeIf(x -> x == gone);
                users.remove(u.id);
                for (User other : users.values()) other.cares.remove(u.id);
                return okBase();
            }
            case "versionUpdate": {
                if (appVersionCode <= num(q, "version_code")) return err(1014, "current version is the latest");
                JsonObject d = new JsonObject();
                d.addProperty("version_code", String.valueOf(appVersionCode));
                d.addProperty("url", appUrl);
                d.addProperty("purpose", appPurpose);
                return result(1015, "new version found", d);
            }
            case "v2/recordCurrAppInfo":
                u.appInfo = q.deepCopy();
                u.appInfo.remove("token");
                return okBase();
            case "v2/recordCurrFirmwareInfo":
                u.firmwareInfo = q.deepCopy();
                u.firmwareInfo.remove("token");
                return okBase();
            case "deviceConfig": {
                JsonObject info = new JsonObject();
                info.addProperty("source", num(q, "source"));
                info.addProperty("pro_model", str(q, "pro_model"));
                info.addProperty("adaptation_number", str(q, "adaptation_number"));
                JsonObject d = new JsonObject();
                d.add("configs", deviceConfigs.deepCopy());
                d.add("info", info);
                return ok(d);
            }
            case "firmwareUpdate": {
                JsonObject f = firmware.get(str(q, "product_model"));
                if (f == null || f.get("version_code").getAsString().equals(str(q, "version_code"))) {
                    return err(1014, "firmware is the latest");
                }
                return result(1015, "new firmware found", f.deepCopy());
            }
            case "BindOrUnbindDevice": {
                int st = num(q, "status");
                if (st != 1 && st != 2) return err(1001, "status must be 1 (bind) or 2 (unbind)");
                u.profile.addProperty("device_name", str(q, "device_name"));
                u.profile.addProperty("mac_address", str(q, "mac_address"));
                u.profile.addProperty("status", st);
                JsonObject d = new JsonObject();
                d.addProperty("device_name", str(q, "device_name"));
                d.addProperty("mac_address", str(q, "mac_address"));
                d.addProperty("status", st);
                return ok(d);
            }
            case "getExtend": {
                JsonObject back = new JsonObject();
                back.addProperty("ad_mode", backToFrontAdMode);
                back.addProperty("ad_show_intervals", backToFrontAdIntervals);
                JsonObject d = new JsonObject();
                d.addProperty("open_screen_ad_show_max", splashAdMax);
                d.addProperty("home_interstitial_ad_show_max", interstitialAdMax);
                d.add("back_to_front", back);
                return ok(d);
            }
            case "addOrUpdateIndicators":
                for (String k : new String[]{"step", "calorie", "sleep", "heart_rate", "hrv", "blood_oxygen",
                        "high_pressure", "low_pressure", "temperature", "pressure"}) {
                    if (q.has(k)) u.indicators.add(k, q.get(k));
                }
                return ok(null);
            case "reportRecord": {
                JsonObject s = new JsonObject();
                s.addProperty("id", u.sports.size() + 1);
                s.addProperty("user_id", u.id);
                for (String k : new String[]{"type", "sport_time", "kilometers", "duration", "calorie", "pace"}) {
                    s.addProperty(k, num(q, k));
                }
                JsonElement tr = q.get("trajectory");
                if (tr != null && tr.isJsonPrimitive()) tr = JsonParser.parseString(tr.getAsString());
                s.add("trajectory", tr != null && tr.isJsonArray() ? tr : new JsonArray());
                u.sports.add(s);
                return okBase();
            }
            case "sportData": {
                int type = num(q, "type");
                long from = q.has("start_time") ? q.get("start_time").getAsLong() : Long.MIN_VALUE;
                long to = q.has("end_time") ? q.get("end_time").getAsLong() : Long.MAX_VALUE;
                List<JsonObject> hits = new ArrayList<>();
                int calo = 0, duration = 0, kilo = 0;
                for (JsonObject s : u.sports) {
                    long time = s.get("sport_time").getAsLong();
                    if ((type == 0 || s.get("type").getAsInt() == type) && time >= from && time <= to) {
                        hits.add(s);
                        calo += s.get("calorie").getAsInt();
                        duration += s.get("duration").getAsInt();
                        kilo += s.get("kilometers").getAsInt();
                    }
                }
                hits.sort(Comparator.comparingLong((JsonObject s) -> s.get("sport_time").getAsLong()).reversed());
                JsonObject header = new JsonObject();
                header.addProperty("calo", calo);
                header.addProperty("count", hits.size());
                header.addProperty("duration", duration);
                header.addProperty("kilo", kilo);
                JsonObject d = new JsonObject();
                d.add("header", header);
                d.add("list", page(hits, q));
                return ok(d);
            }
            case "typeTotalKilo": {
                int[] km = new int[5];
                for (JsonObject s : u.sports) {
                    int t = s.get("type").getAsInt();
                    if (t >= 1 && t <= 4) km[t] += s.get("kilometers").getAsInt();
                }
                JsonObject d = new JsonObject();
                d.addProperty("run", km[1]);
                d.addProperty("walk", km[2]);
                d.addProperty("climb", km[3]);
                d.addProperty("ride", km[4]);
                return ok(d);
            }
            case "getDialCategory": {
                JsonArray a = new JsonArray();
                for (Map.Entry<Integer, String> c : dialCategories.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("cate_id", c.getKey());
                    item.addProperty("name", c.getValue());
                    item.add("list", dialsOf(u, c.getKey(), str(q, "mac_address")));
                    a.add(item);
                }
                return ok(a);
            }
            case "getDialList": {
                JsonArray all = dialsOf(u, num(q, "type"), str(q, "mac_address"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : all) l.add(e.getAsJsonObject());
                return ok(page(l, q));
            }
            case "getDialDetail": {
                JsonObject d = dial(num(q, "dial_id"));
                if (d == null) return err(1006, "dial not found");
                return ok(dialFor(u, d, str(q, "mac_address")));
            }
            case "myDial": {
                JsonArray a = new JsonArray();
                for (JsonObject d : dials) {
                    int id = d.get("d_id").getAsInt();
                    if (u.downloadedDials.contains(id) || isBought(u, id)) a.add(dialFor(u, d, str(q, "mac_address")));
                }
                return ok(a);
            }
            case "userDownloadDial": {
                JsonObject d = dial(num(q, "dial_id"));
                if (d == null) return err(1006, "dial not found");
                if (d.get("charge").getAsInt() == 2 && !isBought(u, num(q, "dial_id"))) return err(1008, "dial not paid");
                if (u.downloadedDials.add(num(q, "dial_id"))) d.addProperty("down_num", d.get("down_num").getAsInt() + 1);
                return okBase();
            }
            case "userInstallDial": {
                if (dial(num(q, "dial_id")) == null) return err(1006, "dial not found");
                u.downloadedDials.add(num(q, "dial_id"));
                u.installedDials.computeIfAbsent(str(q, "mac_address"), k -> new HashSet<>()).add(num(q, "dial_id"));
                return okBase();
            }
            case "weChatPayCreateOrder":
            case "aliPayCreateOrder": {
                JsonObject d = dial(num(q, "dial_id"));
                if (d == null) return err(1006, "dial not found");
                boolean wx = name.startsWith("weChat");
                JsonObject o = new JsonObject();
                String orderNo = "O" + System.currentTimeMillis() + String.format("%04d", orders.size() + 1);
                o.addProperty("id", orders.size() + 1);
                o.addProperty("user_id", u.id);
                o.addProperty("dial_id", d.get("d_id").getAsInt());
                o.addProperty("dial_name", d.get("dial_name").getAsString());
                o.addProperty("dial_url", d.get("dial_url").getAsString());
                o.addProperty("amount", q.has("total") ? q.get("total").getAsString() : d.get("price").getAsString());
                o.addProperty("out_trade_no", orderNo);
                o.addProperty("create_time", now());
                o.addProperty("pay_time", "");
                o.addProperty("payment_type", wx ? 1 : 2);
                o.addProperty("status", 1);
                orders.add(o);
                if (!wx) {
                    // The Alipay order string here holds only out_trade_no, total_amount and
                    // subject, with no signature. A real Alipay app-payment order string also
                    // carries fields such as app_id, method and biz_content, and is signed with
                    // sign and sign_type.
                    return result(200, "success", GSON.toJsonTree("out_trade_no=" + orderNo + "&total_amount="
                            + o.get("amount").getAsString() + "&subject=" + d.get("dial_name").getAsString()));
                }
                // The WeChat payment fields have the names the WeChat SDK's pay request uses, but
                // appid and partnerid are fixed placeholders. sign is just the hex of Java's
                // String.hashCode over orderNo plus noncestr. WeChat Pay instead signs the sorted
                // request parameters with the merchant key.
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
                pay.addProperty("partnerid", "stand-in");
                pay.addProperty("prepayid", "prepay_" + orderNo);
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
                pay.addProperty("sign", Integer.toHexString((orderNo + pay.get("noncestr").getAsString()).hashCode()));
                return ok(pay);
            }
            case "orderList": {
                List<JsonObject> mine = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).get("user_id").getAsInt() == u.id) mine.add(orders.get(i));
                }
                return ok(page(mine, q));
            }
            case "getVipGrade":
                return ok(GSON.toJsonTree(vipGrades));
            case "v2/feedBackCategory":
                return ok(GSON.toJsonTree(feedbackCategories));
            case "v2/feedBack": {
                JsonObject f = q.deepCopy();
                f.remove("token");
                f.addProperty("user_id", u.id);
                JsonArray names = new JsonArray();
                for (Part p : fileParts) names.add(p.name + ":" + p.filename + ":" + p.bytes.length);
                f.add("files", names);
                feedbacks.add(f);
                return okBase();
            }
            case "getCall":
                return ok(GSON.toJsonTree(calls));
            case "careList": {
                List<JsonObject> l = new ArrayList<>();
                for (Map.Entry<Integer, Integer> c : u.cares.entrySet()) {
                    User b = users.get(c.getKey());
                    JsonObject item = new JsonObject();
                    item.addProperty("bound_user_id", b.id);
                    item.addProperty("call_name", callName(c.getValue()));
                    for (String k : new String[]{"nickname", "pic", "phone", "tourist", "uuid"}) item.add(k, b.profile.get(k));
                    l.add(item);
                }
                return ok(page(l, q));
            }
            case "careBinding": {
                String phone = str(q, "phone");
                if (!checkCode(phone, str(q, "verify_code"))) return err(1003, "verify code is wrong");
                User b = byField("phone", phone);
                if (b == null) return err(1006, "no user with this phone");
                if (b == u) return err(1001, "cannot link your own account");
                if (callName(num(q, "call_id")) == null) return err(1001, "unknown call_id");
                u.cares.put(b.id, num(q, "call_id"));
                return ok(null);
            }
            case "getAssociatedUserInfo":
            case "getUserInfo": {
                int id = num(q, "bound_user_id");
                User b = id == 0 && name.equals("getUserInfo") ? u : (u.cares.containsKey(id) ? users.get(id) : null);
                if (b == null) return err(1006, "no linked user " + id);
                return ok(careDetail(b));
            }
            case "disassociation":
                if (u.cares.remove(num(q, "bound_user_id")) == null) return err(1006, "no linked user");
                return ok(null);
            case "exportData": {
                int id = num(q, "bound_user_id");
                User b = id == 0 ? u : (u.cares.containsKey(id) ? users.get(id) : null);
                if (b == null) return err(1006, "no linked user " + id);
                return ok(export(b, num(q, "type"), num(q, "range"), q.get("start_time"), q.get("end_time")));
            }
            default:
                return err(1006, "not served: " + name);
        }
    }

    // ---- users and login ----

    User newUser(String phone, int tourist, String uuid) {
        User u = new User();
        u.id = nextId++;
        JsonObject p = u.profile;
        p.addProperty("id", u.id);
        p.addProperty("phone", phone);
        p.addProperty("mailbox", "");
        p.addProperty("pic", "");
        p.addProperty("nickname", "");
        p.addProperty("birthday", "");
        p.addProperty("sex", 0);
        p.addProperty("height", 0);
        p.addProperty("weight", "");
        p.addProperty("personal_signature", "");
        p.addProperty("target_steps", defaultTargetSteps);
        p.addProperty("device_name", "");
        p.addProperty("mac_address", "");
        p.addProperty("status", 0);
        p.addProperty("tourist", tourist);
        p.addProperty("uuid", uuid);
        users.put(u.id, u);
        return u;
    }

    User byField(String field, String value) {
        for (User u : users.values()) {
            if (u.profile.get(field).getAsString().equals(value)) return u;
        }
        return null;
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    boolean checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    static JsonObject login(User u, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("user", u.profile.deepCopy());
        return d;
    }

    static void setProfile(User u, String field, String value) {
        JsonElement old = u.profile.get(field);
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
            u.profile.addProperty(field, Integer.parseInt(value));
        } else {
            u.profile.addProperty(field, value);
        }
    }

    // ---- health records ----

    JsonObject upload(User u, String kind, String key, JsonElement data) {
        if (data == null) return err(1001, "data required");
        if (data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
        if (!data.isJsonArray()) return err(1001, "data must be a list");
        List<JsonObject> l = u.records.computeIfAbsent(kind, k -> new ArrayList<>());
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("user_id", u.id);
            l.removeIf(x -> x.has(key) && r.has(key) && x.get(key).getAsLong() == r.get(key).getAsLong());
            l.add(r);
        }
        return okBase();
    }

    JsonArray list(User u, String kind, String key) {
        List<JsonObject> l = new ArrayList<>(u.records.getOrDefault(kind, List.of()));
        l.sort(Comparator.comparingLong(r -> r.has(key) ? r.get(key).getAsLong() : 0));
        JsonArray a = new JsonArray();
        for (JsonObject r : l) {
            JsonObject c = r.deepCopy();
            // The app reads pressure back through getHrvList, so HRV rows carry the pressure of the
            // same moment.
            if (kind.equals("hrv")) {
                for (JsonObject p : u.records.getOrDefault("pressure", List.of())) {
                    if (p.has(key) && p.get(key).getAsLong() == c.get(key).getAsLong()) c.add("pressure", p.get("pressure"));
                }
            }
            a.add(c);
        }
        return a;
    }

    JsonObject careDetail(User b) {
        JsonObject info = b.profile.deepCopy();
        String w = info.get("weight").getAsString();
        info.addProperty("weight", w.isEmpty() ? 0f : Float.parseFloat(w));
        JsonObject d = new JsonObject();
        d.add("info", info);
        for (String k : new String[]{"step", "calorie", "hrv", "heart_rate", "high_pressure", "low_pressure",
                "blood_oxygen", "pressure", "sleep"}) {
            d.addProperty(k, b.indicators.has(k) ? b.indicators.get(k).getAsInt() : 0);
        }
        d.addProperty("body_temperature", b.indicators.has("temperature") ? b.indicators.get("temperature").getAsFloat() : 0f);
        return d;
    }

    /**
     * type 1 health, 2 sport, 3 sleep. range 4 (custom) keeps the days from start_time to end_time; the
     * preset ranges 1-3 are not defined in the app's code, so they export every record kept.
     */
    JsonObject export(User b, int type, int range, JsonElement start, JsonElement end) {
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (range == 4) {
            Long s = seconds(start), e = seconds(end);
            if (s != null) from = s;
            if (e != null) to = e + 86399;
        }
        JsonObject d = new JsonObject();
        if (type == 1) {
            d.add("heart_rate", exportRows(b, "heart_rate", from, to, "heart_rate"));
            d.add("hrv", exportRows(b, "hrv", from, to, "hrv"));
            d.add("blood_pressure", exportRows(b, "blood_pressure", from, to, "high_pressure", "low_pressure"));
            d.add("blood_oxygen", exportRows(b, "blood_oxygen", from, to, "blood_oxygen"));
            JsonArray temps = new JsonArray();
            for (JsonElement e : exportRows(b, "temperature", from, to, "temperature")) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("body_temperature", Math.round(t.remove("temperature").getAsFloat()));
                temps.add(t);
            }
            d.add("body_temperature", temps);
        } else if (type == 2) {
            JsonArray a = new JsonArray();
            for (JsonElement e : exportRows(b, "step", from, to, "step", "calorie")) {
                e.getAsJsonObject().remove("create_time");
                a.add(e);
            }
            d.add("pedometer", a);
        } else {
            JsonArray a = new JsonArray();
            for (JsonObject r : b.records.getOrDefault("sleep", List.of())) {
                long t = r.get("statistic_time").getAsLong();
                if (t >= from && t <= to) {
                    JsonObject c = r.deepCopy();
                    c.remove("user_id");
                    a.add(c);
                }
            }
            d.add("sleep", a);
        }
        return d;
    }

    JsonArray exportRows(User b, String kind, long from, long to, String... fields) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list(b, kind, "create_time")) {
            JsonObject r = e.getAsJsonObject();
            long t = r.get("create_time").getAsLong();
            if (t < from || t > to) continue;
            JsonObject row = new JsonObject();
            for (String f : fields) row.add(f, r.get(f));
            row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(t * 1000)));
            a.add(row);
        }
        return a;
    }

    /** A date the app sent (Gson's default Date text, or a number of seconds/ms) as epoch seconds. */
    static Long seconds(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        String s = e.getAsString().replace('\u202f', ' ').replace('\u00a0', ' ');
        if (s.matches("\\d+")) {
            long v = Long.parseLong(s);
            return v > 100000000000L ? v / 1000 : v;
        }
        for (String pattern : new String[]{"MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            java.util.Date d = new SimpleDateFormat(pattern, Locale.US).parse(s, new ParsePosition(0));
            if (d != null) return d.getTime() / 1000;
        }
        return null;
    }

    // ---- dials ----

    JsonObject dial(int id) {
        for (JsonObject d : dials) if (d.get("d_id").getAsInt() == id) return d;
        return null;
    }

    boolean isBought(User u, int dialId) {
        for (JsonObject o : orders) {
            if (o.get("user_id").getAsInt() == u.id && o.get("dial_id").getAsInt() == dialId && o.get("status").getAsInt() == 2) return true;
        }
        return false;
    }

    JsonObject dialFor(User u, JsonObject d, String mac) {
        JsonObject c = d.deepCopy();
        int id = d.get("d_id").getAsInt();
        c.addProperty("is_buy", isBought(u, id) ? 1 : 0);
        c.addProperty("is_install", u.installedDials.getOrDefault(mac, Set.of()).contains(id) ? 1 : 0);
        return c;
    }

    JsonArray dialsOf(User u, int cateId, String mac) {
        JsonArray a = new JsonArray();
        for (JsonObject d : dials) if (d.get("cate_id").getAsInt() == cateId) a.add(dialFor(u, d, mac));
        return a;
    }

    String callName(int callId) {
        for (JsonObject c : calls) if (c.get("id").getAsInt() == callId) return c.get("nick_name").getAsString();
        return null;
    }

    // ---- prayer times ----

    JsonObject prayer(String date, Map<String, String> query) {
        JsonObject r = new JsonObject();
        String[] dmy = date.split("-");
        try {
            int day = Integer.parseInt(dmy[0]), month = Integer.parseInt(dmy[1]), year = Integer.parseInt(dmy[2]);
            double lat = Double.parseDouble(query.get("latitude")), lon = Double.parseDouble(query.get("longitude"));
            int method = query.containsKey("method") ? Integer.parseInt(query.get("method")) : 3;
            double tz = prayerTimeZone != null ? prayerTimeZone : Math.round(lon / 15);
            r.addProperty("code", 200);
            r.addProperty("status", "OK");
            r.add("data", PrayerTimes.data(year, month, day, lat, lon, tz, method));
        } catch (RuntimeException e) {
            r.addProperty("code", 400);
            r.addProperty("status", "Bad Request: " + e.getMessage());
        }
        return r;
    }

    // ---- helpers ----

    static JsonObject result(int code, String text, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("result", text);
        if (data != null) r.add("data", data);
        return r;
    }

    static JsonObject ok(JsonElement data) {
        return result(200, "success", data);
    }

    static JsonObject okBase() {
        return result(200, "success", null);
    }

    static JsonObject err(int code, String text) {
        return result(code, text, null);
    }

    static String str(JsonObject q, String k) {
        JsonElement e = q.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject q, String k) {
        JsonElement e = q.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) Double.parseDouble(e.getAsString());
    }

    /** One page (currentpage, 1-based) of PAGE_SIZE rows. */
    static JsonArray page(List<JsonObject> rows, JsonObject q) {
        int p = Math.max(1, num(q, "currentpage"));
        JsonArray a = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(rows.size(), p * PAGE_SIZE); i++) a.add(rows.get(i).deepCopy());
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary line
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                    p.name = param(h, "name");
                    p.filename = param(h, "filename");
                }
            }
            p.bytes = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            if (p.name != null) parts.add(p);
            pos = next;
        }
        return parts;
    }

    static String param(String header, String name) {
        for (String s : header.split(";")) {
            s = s.trim();
            if (s.startsWith(name + "=")) return s.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
