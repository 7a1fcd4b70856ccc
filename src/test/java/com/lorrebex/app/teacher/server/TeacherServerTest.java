package com.lorrebex.app.teacher.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TeacherServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private TeacherServer server;
    private String base;
    private String key;
    private String token = "";

    @Before
    public void start() throws Exception {
        server = new TeacherServer();
        base = server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginChecksThePasswordTheAppEncryptsWithItsKey() throws Exception {
        assertEquals("非法访问", call("POST", "lorrebex/teacher/user/login/", "phone", "13800000001", "password", "teach123").get("msg").getAsString());

        fetchKey();

        JsonObject wrong = call("POST", "lorrebex/teacher/user/login/", "phone", enc("13800000001"), "password", enc("teach124"));
        assertEquals(0, wrong.get("retcode").getAsInt());
        assertEquals("账号或密码错误", wrong.get("msg").getAsString());
        assertEquals(100, call("POST", "lorrebex/teacher/user/login/", "phone", enc("13900000000"), "password", enc("teach123")).get("retcode").getAsInt());

        JsonObject ok = call("POST", "lorrebex/teacher/user/login/", "phone", enc("13800000001"), "password", enc("teach123"));
        assertEquals(1, ok.get("retcode").getAsInt());
        assertEquals(1001, ok.getAsJsonObject("data").get("teacherId").getAsInt());
        token = ok.getAsJsonObject("data").get("token").getAsString();
        assertEquals("13800000001", call("GET", "lorrebex/teacher/user/info/message/").getAsJsonObject("data").get("phone").getAsString());

        call("POST", "lorrebex/teacher/user/v1/logout/", "pushToken", "");
        assertEquals(-11, call("GET", "lorrebex/teacher/user/info/message/").get("retcode").getAsInt());
    }

    @Test
    public void registerNeedsTheSmsCodeSentToThatPhone() throws Exception {
        fetchKey();
        assertEquals("该手机号已注册", call("POST", "lorrebex/teacher/user/verify_code/", "phone", enc("13800000001"), "category", "register").get("msg").getAsString());

        assertEquals(1, call("POST", "lorrebex/teacher/user/verify_code/", "phone", enc("13700000002"), "category", "register").get("retcode").getAsInt());
        String code = server.smsCode("13700000002");
        String wrongCode = code.equals("000000") ? "000001" : "000000";
        assertEquals("验证码错误", call("POST", "lorrebex/teacher/user/register/", "realname", "王芳", "school", "北京大学",
                "phone", "13700000002", "password", "pass5678", "verify_code", wrongCode, "invite", "").get("msg").getAsString());

        JsonObject reg = call("POST", "lorrebex/teacher/user/register/", "realname", "王芳", "school", "北京大学",
                "phone", "13700000002", "password", "pass5678", "verify_code", code, "invite", "");
        assertEquals(1, reg.get("retcode").getAsInt());
        assertNotEquals(1001, reg.getAsJsonObject("data").get("teacherId").getAsInt());
        assertEquals("0", reg.getAsJsonObject("data").getAsJsonObject("trace").get("baseInfoState").getAsString());
        assertEquals(1, call("POST", "lorrebex/teacher/user/login/", "phone", enc("13700000002"), "password", enc("pass5678")).get("retcode").getAsInt());
        // the code is used up
        assertFalse(call("POST", "lorrebex/teacher/user/forgot/password/", "verify_code", code, "phone", "13700000002", "password", "x").get("retcode").getAsInt() == 1);
    }

    /** The key call, and the key the app takes from its answer. */
    private void fetchKey() throws Exception {
        JsonObject k = call("GET", "lorrebex/teacher/safe/key").getAsJsonObject("data");
        key = k.getAsJsonArray("keys").get((int) (k.get("num").getAsLong() % (k.getAsJsonArray("keys").size() - 1))).getAsString();
    }

    private String enc(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A request as the app sends it: form fields, CLIENT and TOKEN headers; the answer's envelope. */
    private JsonObject call(String method, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(body.length() > 0 ? "&" : "").append(form[i]).append('=')
                    .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
                .header("CLIENT", "client-1").header("TOKEN", token)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .method(method, HttpRequest.BodyPublishers.ofString(body.toString()))
                .build();
        return JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }
}
