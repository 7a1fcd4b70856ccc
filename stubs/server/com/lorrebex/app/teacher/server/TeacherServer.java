package com.lorrebex.app.teacher.server;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend: a small HTTP server on 127.0.0.1 that keeps its state in memory,
 * seeded from stubs/server/seed.json. Every answer is the envelope {"retcode":1,"msg":..,"data":..}
 * (1 = success). Endpoints are registered in {@link #routes} as "METHOD /path" (no trailing slash).
 * Requests run one at a time on the server's thread, so handlers need no locking.
 */
public class TeacherServer {
    /** Answers the request's data (serialized with Gson), or throws {@link Fail}. */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** An answer with a retcode other than 1. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Path SEED = Paths.get("stubs/server/seed.json");

    final Map<String, Handler> routes = new HashMap<>();
    final List<JsonObject> teachers = new ArrayList<>();
    /** AES key text handed to each CLIENT id by the key call. */
    final Map<String, String> clientKeys = new HashMap<>();
    /** Last SMS code per phone: {category, code}. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** Stored files (uploads, the update package), by object key. */
    final Map<String, byte[]> files = new HashMap<>();
    final JsonObject seed;
    final Random random = new Random();
    /** Requests being answered, and when the last answer went out (for a host waiting for quiet). */
    final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    volatile long lastAnswered;
    private HttpServer http;
    private String baseUrl;

    public TeacherServer() throws IOException {
        this(SEED);
    }

    public TeacherServer(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement t : seed.getAsJsonArray("teachers")) {
            teachers.add(t.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("clients").entrySet()) {
            clientKeys.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : updates().entrySet()) {
            String file = e.getValue().getAsJsonObject().get("file").getAsString();
            files.put(file, ("package " + file).getBytes(StandardCharsets.UTF_8));
        }
        launchRoutes();
        accountRoutes();
        // each job area registers its endpoints (and reads its own seed file) in a class of its own
        MainRoutes.register(this);
        LessonRoutes.register(this, OrderCourseRoutes.register(this));
        ReviewRoutes.register(this);
        ProfileRoutes.register(this);
        SalarySettingRoutes.register(this);
        WebRoutes.register(this);
    }

    /** A job area's seed file stubs/server/seed-NAME.json, or an empty object if there is none. */
    JsonObject seed(String name) throws IOException {
        Path file = SEED.resolveSibling("seed-" + name + ".json");
        if (!Files.exists(file)) {
            return new JsonObject();
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on a free port; answers the base URL, e.g. "http://127.0.0.1:40123/". */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The last SMS code sent to the phone (plain number), or null. */
    public String smsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[1];
    }

    /** The newest version per app id (verson_name, content, enforce, file); a test may change it. */
    public JsonObject updates() {
        return seed.getAsJsonObject("updates");
    }

    public JsonObject teacherByPhone(String phone) {
        for (JsonObject t : teachers) {
            if (t.get("phone").getAsString().equals(phone)) {
                return t;
            }
        }
        return null;
    }

    JsonObject teacherByToken(String token) {
        for (JsonObject t : teachers) {
            if (!token.isEmpty() && token.equals(str(t, "token"))) {
                return t;
            }
        }
        return null;
    }

    // ---- launch: key, update check, agreement state ----

    private void launchRoutes() throws IOException {
        // more teachers for the account jobs (agreement states, passwords and a phone to change)
        JsonObject account = seed("account");
        if (account.has("teachers")) {
            account.getAsJsonArray("teachers").forEach(t -> {
                JsonObject teacher = t.getAsJsonObject().deepCopy();
                if (teacher.has("signEndInMonths")) {  // a term that ends so many months from today
                    teacher.getAsJsonObject("info").addProperty("signEndTime",
                            java.time.LocalDate.now().plusMonths(teacher.get("signEndInMonths").getAsInt()).toString());
                }
                teachers.add(teacher);
            });
        }
        routes.put("GET /lorrebex/teacher/safe/key", c -> {
            List<String> keys = new ArrayList<>();
            seed.getAsJsonArray("keys").forEach(k -> keys.add(k.getAsString()));
            long num = random.nextInt(100000);
            // The app takes keys[num % (size - 1)]; the server keeps the same one for this client.
            clientKeys.put(c.header("CLIENT"), keys.get((int) (num % (keys.size() - 1))));
            JsonObject data = new JsonObject();
            data.add("keys", GSON.toJsonTree(keys));
            data.addProperty("num", num);
            return data;
        });
        routes.put("GET /lorrebex/app/app_update", c -> {
            JsonObject u = updates().getAsJsonObject(c.param("app_id"));
            if (u == null) {
                return null;
            }
            JsonObject data = new JsonObject();
            data.add("verson_name", u.get("verson_name"));
            data.add("content", u.get("content"));
            data.add("enforce", u.get("enforce"));
            data.addProperty("download_url", baseUrl + "oss/" + u.get("file").getAsString());
            return data;
        });
        routes.put("GET /lorrebex/teacher/user/info/message", c -> {
            JsonObject t = c.teacher();
            JsonObject data = t.getAsJsonObject("info").deepCopy();
            data.add("phone", t.get("phone"));
            data.addProperty("systemDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return data;
        });
        routes.put("GET /lorrebex/teacher/user/info/trace", c -> c.teacher().get("trace"));
        routes.put("POST /lorrebex/teacher/user/renewal/agreement", c -> {
            c.teacher().getAsJsonObject("info").addProperty("renewalAgreement", Integer.parseInt(c.param("type")));
            return null;
        });
        // signing (first time or renewal) sets the agreement's term; a new term has no renewal answer yet
        routes.put("POST /v2/api-docs/teacher/lorrebex/teacher/user/v2/save/sign", c -> {
            JsonObject info = c.teacher().getAsJsonObject("info");
            JsonObject term = c.json().getAsJsonObject();
            if (str(info, "signStartTime") == null) {
                info.add("signStartTime", term.get("startTime"));
            }
            info.add("signEndTime", term.get("endTime"));
            info.addProperty("renewalAgreement", 0);
            return null;
        });
    }

    // ---- account: login, SMS code, register, passwords, push id, logout (the phone change is ProfileRoutes') ----

    private void accountRoutes() {
        routes.put("POST /lorrebex/teacher/user/login", c -> {
            if (!clientKeys.containsKey(c.header("CLIENT"))) {
                throw new Fail(-1, "非法访问");
            }
            JsonObject t = teacherByPhone(c.plain("phone"));
            if (t == null) {
                throw new Fail(100, "该用户不存在");
            }
            if (!t.get("password").getAsString().equals(c.plain("password"))) {
                throw new Fail(0, "账号或密码错误");
            }
            // one session per teacher: a login while signed in elsewhere keeps its token
            if (str(t, "token") == null || str(t, "token").isEmpty()) {
                t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            }
            return reviewInfo(t);
        });
        routes.put("POST /lorrebex/teacher/user/verify_code", c -> {
            String phone = c.plain("phone");
            String category = c.param("category");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(0, "手机号格式不正确");
            }
            boolean known = teacherByPhone(phone) != null;
            if ("register".equals(category) && known) {
                throw new Fail(0, "该手机号已注册");
            }
            if (!"register".equals(category) && !known) {
                throw new Fail(100, "该用户不存在");
            }
            smsCodes.put(phone, new String[]{category, String.format("%06d", random.nextInt(1000000))});
            c.msg = "验证码已发送";
            return null;
        });
        routes.put("POST /lorrebex/teacher/user/register", c -> {
            String phone = c.plain("phone");
            checkCode(phone, "register", c.param("verify_code"));
            if (teacherByPhone(phone) != null) {
                throw new Fail(0, "该手机号已注册");
            }
            int id = 1000;
            for (JsonObject t : teachers) {
                id = Math.max(id, t.get("id").getAsInt());
            }
            JsonObject t = seed.getAsJsonObject("newTeacher").deepCopy();
            t.addProperty("id", id + 1);
            t.addProperty("phone", phone);
            t.addProperty("password", c.plain("password"));
            t.addProperty("school", c.param("school"));
            t.addProperty("invite", c.param("invite"));
            t.getAsJsonObject("info").addProperty("realName", c.param("realname"));
            t.getAsJsonObject("trace").addProperty("id", id + 1);
            t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            teachers.add(t);
            return reviewInfo(t);
        });
        routes.put("POST /lorrebex/teacher/user/forgot/password", c -> newPassword(c, "forgot"));
        routes.put("POST /lorrebex/teacher/user/modify/password", c -> newPassword(c, "modify"));
        routes.put("POST /lorrebex/app/upload_push_info", c -> {
            c.teacher().addProperty("pushToken", c.param("getui_token"));
            return null;
        });
        routes.put("POST /lorrebex/teacher/user/v1/logout", c -> {
            c.teacher().addProperty("token", "");
            return null;
        });
    }

    private Object newPassword(Call c, String category) {
        String phone = c.plain("phone");
        checkCode(phone, category, c.param("verify_code"));
        JsonObject t = teacherByPhone(phone);
        if (t == null) {
            throw new Fail(100, "该用户不存在");
        }
        t.addProperty("password", c.plain("password"));
        return reviewInfo(t);
    }

    /** The code must be the last one sent to this phone for this purpose; it is used up. */
    void checkCode(String phone, String category, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(category) || !sent[1].equals(code)) {
            throw new Fail(0, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** ReviewInfo: teacherId, token, trace. */
    static JsonObject reviewInfo(JsonObject t) {
        JsonObject data = new JsonObject();
        data.add("teacherId", t.get("id"));
        data.add("token", t.get("token"));
        data.add("trace", t.get("trace"));
        return data;
    }

    /** A page of a list: its records, the page size and the list's total. */
    static JsonObject records(JsonArray records, int size, int total) {
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("size", size);
        data.addProperty("total", total);
        return data;
    }

        static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- HTTP ----

    /** Whether no request is being answered and none was for the given time. */
    public boolean quietFor(long millis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswered = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/oss/")) {
                oss(ex, method, path.substring(5));
                return;
            }
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                send(ex, 404, envelope(404, "没有这个接口: " + method + " " + path, null));
                return;
            }
            Call c = new Call(ex);
            JsonElement answer;
            try {
                JsonElement data = GSON.toJsonTree(h.handle(c));
                if (ex.getResponseCode() != -1) {
                    return;  // the handler answered in its own form (a page)
                }
                answer = c.bare ? data : envelope(1, c.msg, data);
            } catch (Fail f) {
                answer = envelope(f.code, f.getMessage(), null);
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, String.valueOf(e), null));
        }
    }

    /** PUT stores the body under the key, HEAD tells whether it is stored, GET serves it. */
    private void oss(HttpExchange ex, String method, String key) throws IOException {
        if ("PUT".equals(method)) {
            files.put(key, ex.getRequestBody().readAllBytes());
            ex.sendResponseHeaders(200, -1);
        } else if (!files.containsKey(key)) {
            ex.sendResponseHeaders(404, -1);
        } else if ("HEAD".equals(method)) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(files.get(key).length));
            ex.sendResponseHeaders(200, -1);
        } else {
            byte[] bytes = files.get(key);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its query and form fields, body, headers and the teacher of its TOKEN. */
    public class Call {
        public final HttpExchange ex;
        public final String body;
        /** Query and form fields, in order (a name may repeat). */
        public final Map<String, List<String>> params = new HashMap<>();
        /** The success message; the app shows a non-empty one. */
        public String msg = "";
        /** Answer the data as it is, without the envelope (a third party's service). */
        public boolean bare;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        /** The first query or form field of the name, or null. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null ? null : values.get(0);
        }

        public String header(String name) {
            String value = ex.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        public JsonElement json() {
            return JsonParser.parseString(body);
        }

        /**
         * A field the app may send AES-encrypted (Base64, with the key this CLIENT was given):
         * its plain text, or the field as sent when it does not decrypt with that key.
         */
        public String plain(String name) {
            String value = param(name);
            String key = clientKeys.get(header("CLIENT"));
            if (value == null || key == null) {
                return value;
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return value;
            }
        }

        /** The teacher whose token the request carries; else the app's "log in again" code. */
        public JsonObject teacher() {
            JsonObject t = teacherByToken(header("TOKEN"));
            if (t == null) {
                throw new Fail(-11, "登录已过期，请重新登录");
            }
            return t;
        }
    }
}
