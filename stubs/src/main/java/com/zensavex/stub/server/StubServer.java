// Stand-in for the app's backend (main API, app-management host, CMEI registration host), written from this app's calls.
package com.zensavex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves every path the app calls on 127.0.0.1, with the replies its callers parse:
 * {"code":"200","msg":..,"success":..,"data":..}. Accounts, tokens, the bound device and the uploaded
 * records live in memory; agreements, versions, firmware, guide slides, app URLs and audio pages come
 * from data.json in the data folder, read on every request, and files/ there is served under /files/.
 * The app is pointed here by the system property {@link #SETTING}.
 */
public final class StubServer {

    /** The setting the app reads where it builds its base URLs (RequestServer, BaseConfig, MobileViewModel). */
    public static final String SETTING = "ring.server";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path dataDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> cmeis = new HashMap<>();
    private final Map<String, JsonObject> registrations = new HashMap<>();
    private int lastUserId;
    private int lastRecordId;

    private static final class Account {
        final String key;
        final int userId;
        final long registerTime = System.currentTimeMillis();
        JsonObject profile;
        JsonObject device;
        final Map<String, JsonObject> daily = new LinkedHashMap<>();
        final Map<String, JsonObject> sleep = new LinkedHashMap<>();
        final Map<String, JsonObject> dayTotals = new LinkedHashMap<>();
        final Map<String, JsonObject> workouts = new LinkedHashMap<>();

        Account(String key, int userId) {
            this.key = key;
            this.userId = userId;
        }
    }

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the data in stubs/server. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get("stubs", "server"));
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    /** The value for {@link #SETTING}, e.g. http://127.0.0.1:8090/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The sign-in code last sent to this phone number or email (it is also logged). */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        log("listening: -D" + SETTING + "=" + server.baseUrl());
    }

    private static void log(String line) {
        System.out.println("[stub server] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = new JsonObject();
            if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            } else {
                form(text).forEach(body::addProperty);
            }
            if (path.startsWith("files/")) {
                Path file = dataDir.resolve("files").resolve(path.substring(6)).normalize();
                boolean found = file.startsWith(dataDir.resolve("files").normalize()) && Files.isRegularFile(file);
                send(ex, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0], "application/octet-stream");
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = route(path, query, body, token(ex));
            }
            if (reply == null) reply = reply("404", "no such path: " + path, null);
            log(ex.getRequestMethod() + " /" + path + " -> " + reply.get("code").getAsString());
            send(ex, "404".equals(reply.get("code").getAsString()) ? 404 : 200,
                    GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException | IOException e) {
            log(ex.getRequestURI() + " failed: " + e);
            send(ex, 400, GSON.toJson(reply("400", String.valueOf(e.getMessage()), null)).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String token(HttpExchange ex) {
        String value = ex.getRequestHeaders().getFirst("appToken");
        if (value == null) return null;
        value = value.replaceFirst("^Bearer", "").trim();
        return value.isEmpty() || "null".equals(value) ? null : value;
    }

    private JsonObject route(String path, Map<String, String> query, JsonObject body, String token) throws IOException {
        String[] p = path.split("/");
        switch (path) {
            case "api/app/login/sendViaCode": return sendCode(body);
            case "api/app/login/viaLogin": return login(body);
            case "api/app/common/appUrls": return ok(data().get("appUrls"));
            case "api/appCommon/version/newest": return newestVersion(query);
            case "api/app/play/radioPage": return page(data().getAsJsonArray("radios"), query, null);
            case "api/app/play/audioPage": return page(data().getAsJsonArray("audios"), query, query.get("typeId"));
            case "api/app/play/recordPage": return page(data().getAsJsonArray("playRecords"), query, null);
            case "v2/customer/device/secret/info": return register(body);
            case "v2/customer/device/report": return report(body);
            default: break;
        }
        if (path.startsWith("api/appCommon/agreement/")) return ok(data().get("agreements"));
        if (path.startsWith("api/appCommon/version/firmware/")) return firmware(p[4]);
        if (path.startsWith("api/appCommon/playSpin/")) return ok(member(data(), "playSpin", p[3], new JsonArray()));
        if (path.startsWith("api/app/deviceGuide/guideConfigUrl/")) return ok(member(data(), "guideConfigUrl", p[4], null));
        if (path.startsWith("api/appCommon/feedback/unReadCount/")) return ok(data().get("feedbackUnread"));
        if (path.startsWith("api/app/advert/detail/")) return ok(member(data(), "adverts", p[4], null));

        // Everything below belongs to a signed-in account.
        if (!path.matches("api/app/(login/logout|user/.*|device.*|hrRecord/.*)")) return null;
        Account account = token == null ? null : tokens.get(token);
        if (account == null) {
            return token == null ? reply("BIZ10006", "not signed in", null) : reply("BIZ10007", "token invalid or expired", null);
        }
        switch (path) {
            case "api/app/login/logout":
                tokens.remove(token);
                return ok(null);
            case "api/app/user/logoff":
                accounts.remove(account.key);
                tokens.values().removeIf(a -> a == account);
                return ok(null);
            case "api/app/user/info": return ok(profile(account));
            case "api/app/user/updateInfo":
                body.entrySet().forEach(e -> {
                    if (!List.of("userId", "mobile", "email").contains(e.getKey())) account.profile.add(e.getKey(), e.getValue());
                });
                return ok(null);
            case "api/app/device/findBindDevice": return ok(account.device);
            case "api/app/device/bind": return bind(account, str(body, "deviceName"));
            case "api/app/device/heartbeat":
            case "api/app/device/unbind":
                if (account.device == null) return reply("BIZ20002", "no device bound", null);
                if (path.endsWith("unbind")) account.device = null;
                else account.device.addProperty("lastHeartbeat", System.currentTimeMillis());
                return ok(null);
            case "api/app/deviceDaily/uploadRecord":
                return store(account.daily, body, "deviceType", "recordType", "recordDate", "deviceName");
            case "api/app/deviceSleep/uploadRecord":
                return store(account.sleep, body, "deviceType", "recordDate", "rangeType", "deviceName");
            case "api/app/deviceData/uploadDayTotal":
                JsonObject stored = store(account.dayTotals, body, "deviceType", "recordDate", "deviceName");
                return stored.get("success").getAsBoolean() ? ok(new JsonPrimitive(1)) : stored;
            case "api/app/hrRecord/uploadRecord": return workout(account, body);
            default: break;
        }
        boolean daily = path.startsWith("api/app/deviceDaily/");
        if ((daily || path.startsWith("api/app/deviceSleep/")) && p.length >= 5) {
            // deviceDaily/<kind>/<deviceType>/<recordType>/..., deviceSleep/<kind>/<deviceType>/...
            Map<String, JsonObject> records = daily ? account.daily : account.sleep;
            String deviceType = p[4];
            int i = daily ? 6 : 5;
            Predicate<JsonObject> ofType = r -> deviceType.equals(str(r, "deviceType"))
                    && (!daily || (p.length > 5 && p[5].equals(str(r, "recordType"))));
            switch (p[3]) {
                case "record":
                    if (p.length <= i) break;
                    List<JsonObject> day = select(records, r -> ofType.test(r) && p[i].equals(str(r, "recordDate")));
                    if (!daily) return ok(GSON.toJsonTree(day));
                    return ok(day.isEmpty() ? null : day.get(day.size() - 1));
                case "recordByDateRange":
                    if (p.length <= i + 1) break;
                    return ok(GSON.toJsonTree(select(records, r -> ofType.test(r)
                            && str(r, "recordDate").compareTo(p[i]) >= 0 && str(r, "recordDate").compareTo(p[i + 1]) <= 0)));
                case "calendar":
                    if (p.length <= i) break;
                    return ok(GSON.toJsonTree(select(records, r -> ofType.test(r) && str(r, "recordDate").startsWith(p[i]))
                            .stream().map(r -> str(r, "recordDate")).distinct().collect(Collectors.toList())));
                case "lastRecord":
                    Predicate<JsonObject> any = r -> deviceType.equals(str(r, "deviceType"));
                    List<JsonObject> all = select(records, any);
                    String last = all.isEmpty() ? null : str(all.get(all.size() - 1), "recordDate");
                    return ok(GSON.toJsonTree(select(records, r -> any.test(r) && str(r, "recordDate").equals(last))));
                default: break;
            }
        }
        return null;
    }

    private static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("success", "200".equals(code));
        reply.add("data", data);
        return reply;
    }

    private static JsonObject ok(JsonElement data) {
        return reply("200", "success", data);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonElement member(JsonObject o, String group, String key, JsonElement missing) {
        JsonObject g = o.getAsJsonObject(group);
        return g != null && g.has(key) ? g.get(key) : missing;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    /** data.json, read on every request, with {server} standing for this server's base URL. */
    private JsonObject data() throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve("data.json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{server}", baseUrl())).getAsJsonObject();
    }

    private static String accountKey(JsonObject body) {
        String mobile = str(body, "mobile");
        String email = str(body, "email");
        return mobile != null && !mobile.isEmpty() ? mobile : email != null && !email.isEmpty() ? email : null;
    }

    private JsonObject sendCode(JsonObject body) {
        String key = accountKey(body);
        if (key == null) return reply("BIZ10001", "mobile or email required", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, code);
        log("sign-in code for " + key + ": " + code);
        return ok(null);
    }

    private JsonObject login(JsonObject body) throws IOException {
        String key = accountKey(body);
        String code = str(body, "viaCode");
        if (key == null || code == null || !code.equals(codes.get(key))) {
            return reply("BIZ10002", "wrong verification code", null);
        }
        codes.remove(key);
        Account account = accounts.get(key);
        boolean created = account == null;
        if (created) {
            account = new Account(key, ++lastUserId);
            account.profile = data().getAsJsonObject("newProfile").deepCopy();
            account.profile.addProperty("userId", account.userId);
            account.profile.addProperty(key.contains("@") ? "email" : "mobile", key);
            accounts.put(key, account);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        JsonObject data = new JsonObject();
        data.addProperty("appAuthToken", token);
        data.addProperty("registerTime", account.registerTime);
        data.addProperty("userId", account.userId);
        data.addProperty("isRegister", created ? 1 : 0);
        return ok(data);
    }

    /** The stored profile, with the age worked out from the birthday (milliseconds). */
    private static JsonObject profile(Account account) {
        JsonObject profile = account.profile.deepCopy();
        JsonElement birthday = profile.get("birthday");
        if (birthday != null && birthday.isJsonPrimitive() && birthday.getAsJsonPrimitive().isNumber()) {
            LocalDate born = Instant.ofEpochMilli(birthday.getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            profile.addProperty("age", Period.between(born, LocalDate.now()).getYears());
        }
        return profile;
    }

    private JsonObject bind(Account account, String deviceName) {
        if (deviceName == null || deviceName.isEmpty()) return reply("BIZ20003", "deviceName required", null);
        for (Account other : accounts.values()) {
            if (other != account && other.device != null && deviceName.equals(str(other.device, "deviceName"))) {
                return reply("BIZ20001", "device is bound to another account", null);
            }
        }
        account.device = new JsonObject();
        account.device.addProperty("deviceName", deviceName);
        account.device.addProperty("cmei", cmeis.computeIfAbsent(deviceName, n -> String.format("%015d", Math.abs(random.nextLong() % 1_000_000_000_000_000L))));
        account.device.addProperty("bindTime", System.currentTimeMillis());
        return ok(null);
    }

    private static JsonObject store(Map<String, JsonObject> records, JsonObject body, String... keys) {
        if (str(body, "recordDate") == null || str(body, "deviceType") == null) {
            return reply("BIZ30001", "recordDate and deviceType required", null);
        }
        StringBuilder key = new StringBuilder();
        for (String k : keys) key.append(str(body, k)).append('|');
        records.put(key.toString(), body);
        return ok(null);
    }

    private static List<JsonObject> select(Map<String, JsonObject> records, Predicate<JsonObject> filter) {
        return records.values().stream().filter(r -> str(r, "recordDate") != null).filter(filter)
                .sorted(Comparator.comparing(r -> str(r, "recordDate"))).collect(Collectors.toList());
    }

    private JsonObject workout(Account account, JsonObject body) {
        String key = str(body, "deviceName") + "|" + str(body, "startTime");
        JsonObject before = account.workouts.get(key);
        int recordId = before != null ? before.get("recordId").getAsInt() : ++lastRecordId;
        body.addProperty("recordId", recordId);
        account.workouts.put(key, body);
        JsonObject data = new JsonObject();
        data.addProperty("recordId", recordId);
        return ok(data);
    }

    private JsonObject newestVersion(Map<String, String> query) throws IOException {
        for (JsonElement e : data().getAsJsonArray("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (String.valueOf(str(v, "storeType")).equals(query.get("storeType"))
                    && (str(v, "platformType") == null || str(v, "platformType").equals(query.get("platformType")))) {
                return ok(v);
            }
        }
        return ok(null);
    }

    private JsonObject firmware(String deviceType) throws IOException {
        JsonElement found = member(data(), "firmware", deviceType, null);
        if (found == null) return ok(null);
        JsonObject firmware = found.getAsJsonObject();
        String url = str(firmware, "fileUrl");
        if (url != null && url.startsWith(baseUrl() + "files/")) {
            Path file = dataDir.resolve("files").resolve(url.substring(baseUrl().length() + 6));
            if (Files.isRegularFile(file)) firmware.addProperty("fileSize", Files.size(file));
        }
        return ok(firmware);
    }

    private static JsonObject page(JsonArray items, Map<String, String> query, String typeId) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : items) {
            if (typeId == null || typeId.equals(str(e.getAsJsonObject(), "typeId"))) all.add(e);
        }
        int current = Math.max(1, Integer.parseInt(query.getOrDefault("current", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("size", "10")));
        JsonArray records = new JsonArray();
        all.stream().skip((long) (current - 1) * size).limit(size).forEach(records::add);
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return ok(page);
    }

    private JsonObject register(JsonObject body) {
        String cmei = str(body, "deviceNo");
        if (cmei == null || cmei.isEmpty()) return reply("400", "deviceNo required", null);
        JsonObject device = registrations.computeIfAbsent(cmei, c -> {
            JsonObject d = new JsonObject();
            d.addProperty("deviceId", "D" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            d.addProperty("deviceNo", c);
            d.addProperty("productId", str(body, "productId"));
            d.addProperty("deviceSecret", UUID.randomUUID().toString().replace("-", ""));
            return d;
        });
        return ok(device);
    }

    private JsonObject report(JsonObject body) {
        String deviceId = str(body, "deviceId");
        for (JsonObject device : registrations.values()) {
            if (str(device, "deviceId").equals(deviceId) && str(device, "deviceSecret").equals(str(body, "deviceSecret"))) {
                log("report from device " + deviceId + ": " + body.get("params"));
                return ok(null);
            }
        }
        return reply("401", "unknown device or wrong secret", null);
    }
}
