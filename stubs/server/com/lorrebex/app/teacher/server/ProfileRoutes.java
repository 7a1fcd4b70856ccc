package com.lorrebex.app.teacher.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend stand-in's endpoints for profile and ID card. Each teacher's profile is
 * kept on the teacher's own object: baseinfo, special, more, tags, idcard, integrates (seeded from
 * seed-profile.json by teacher id, empty for a new teacher).
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(TeacherServer s) throws java.io.IOException {
        JsonObject seed = s.seed("profile");
        JsonObject seeded = seed.getAsJsonObject("teachers");
        JsonArray tagTree = seed.getAsJsonArray("tagTree");
        JsonArray schools = seed.getAsJsonArray("schools");
        int[] nextId = {1000};

        // ---- mine: last month's score ----
        s.routes.put("GET /lorrebex/teacher/user/last/integrate", c -> {
            String thisMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
            String last = "";
            int score = 0;
            for (JsonElement e : profile(c.teacher(), seeded).getAsJsonArray("integrates")) {
                String month = e.getAsJsonObject().get("month").getAsString();
                if (month.compareTo(thisMonth) < 0 && month.compareTo(last) > 0) {
                    last = month;
                    score = e.getAsJsonObject().get("score").getAsInt();
                }
            }
            return score;
        });

        // ---- base info: name and phone are the teacher's own ----
        // a teacher still in review sends base info as a review step (ReviewRoutes); an approved one edits it here
        TeacherServer.Handler reviewGet = s.routes.get("GET /lorrebex/teacher/audit/baseinfo");
        TeacherServer.Handler reviewPost = s.routes.get("POST /lorrebex/teacher/audit/baseinfo");
        s.routes.put("GET /lorrebex/teacher/audit/baseinfo", c -> {
            JsonObject t = c.teacher();
            if (inReview(t)) {
                return reviewGet.handle(c);
            }
            JsonObject info = profile(t, seeded).getAsJsonObject("baseinfo").deepCopy();
            info.add("realName", t.getAsJsonObject("info").get("realName"));
            info.add("phone", t.get("phone"));
            info.add("teacherId", t.get("id"));
            return info;
        });
        s.routes.put("POST /lorrebex/teacher/audit/baseinfo", c -> {
            JsonObject t = c.teacher();
            if (inReview(t)) {
                return reviewPost.handle(c);
            }
            JsonObject sent = c.json().getAsJsonObject();
            merge(profile(t, seeded).getAsJsonObject("baseinfo"), sent);
            if (sent.has("realName") && !sent.get("realName").isJsonNull()) {
                t.getAsJsonObject("info").add("realName", sent.get("realName"));
            }
            return null;
        });

        // ---- self description and other skills: fields sent replace those stored ----
        s.routes.put("GET /lorrebex/teacher/user/info/base/special", c -> profile(c.teacher(), seeded).getAsJsonObject("special"));
        s.routes.put("POST /lorrebex/teacher/user/info/base/special", c -> {
            merge(profile(c.teacher(), seeded).getAsJsonObject("special"), c.json().getAsJsonObject());
            return null;
        });

        // ---- feature entries (strengths, contests, honours, results) ----
        s.routes.put("GET /lorrebex/teacher/user/info/more", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : profile(c.teacher(), seeded).getAsJsonArray("more")) {
                if (e.getAsJsonObject().get("category").getAsString().equals(c.param("category"))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.routes.put("POST /lorrebex/teacher/user/info/more", c -> {
            JsonArray more = profile(c.teacher(), seeded).getAsJsonArray("more");
            JsonObject sent = c.json().getAsJsonObject();
            String content = TeacherServer.str(sent, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new TeacherServer.Fail(0, "内容不能为空");
            }
            int id = sent.has("id") ? sent.get("id").getAsInt() : 0;
            if (id != 0) {
                JsonObject entry = byId(more, String.valueOf(id));
                if (entry == null) {
                    throw new TeacherServer.Fail(0, "该条目不存在");
                }
                entry.addProperty("content", content);
                return null;
            }
            for (JsonElement e : more) {
                nextId[0] = Math.max(nextId[0], e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", String.valueOf(++nextId[0]));
            entry.add("category", sent.get("category"));
            entry.addProperty("content", content);
            more.add(entry);
            return null;
        });
        s.routes.put("DELETE /lorrebex/teacher/user/info/more", c -> {
            JsonArray more = profile(c.teacher(), seeded).getAsJsonArray("more");
            for (JsonElement id : c.json().getAsJsonArray()) {
                JsonObject entry = byId(more, id.getAsString());
                if (entry == null) {
                    throw new TeacherServer.Fail(0, "该条目不存在");
                }
                more.remove(entry);
            }
            return null;
        });

        // ---- tags: the tree, and the teacher's chosen ones (a save replaces them all) ----
        s.routes.put("GET /lorrebex/teacher/work/get/tag/tree/list", c -> tagTree);
        s.routes.put("GET /lorrebex/teacher/work/get/teacher/self/tags", c -> profile(c.teacher(), seeded).getAsJsonArray("tags"));
        s.routes.put("POST /lorrebex/teacher/work/add/teacher/self/tags", c -> {
            JsonObject t = c.teacher();
            JsonArray chosen = new JsonArray();
            for (JsonElement e : c.json().getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject type = byIntId(tagTree, sent.get("tagTypeId").getAsInt());
                JsonObject tag = type == null ? null : byIntId(type.getAsJsonArray("childrens"), sent.get("tagId").getAsInt());
                if (tag == null) {
                    throw new TeacherServer.Fail(0, "标签不存在");
                }
                JsonObject row = new JsonObject();
                int id = sent.has("id") ? sent.get("id").getAsInt() : 0;
                row.addProperty("id", id != 0 ? id : ++nextId[0]);
                row.add("tagTypeId", type.get("id"));
                row.add("tagTypeName", type.get("name"));
                row.add("tagId", tag.get("id"));
                row.add("tagName", tag.get("name"));
                row.add("teaId", t.get("id"));
                row.add("teaName", t.getAsJsonObject("info").get("realName"));
                row.addProperty("isValid", 1);
                row.addProperty("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                chosen.add(row);
            }
            profile(t, seeded).add("tags", chosen);
            return "";
        });

        // ---- schools: colleges (answered bare), high schools of a town ----
        s.routes.put("GET /lorrebex/app/system/dict/college", c -> {
            c.bare = true;
            return seed.getAsJsonArray("colleges");
        });
        s.routes.put("GET /lorrebex/app/get_school", c -> {
            JsonObject list = new JsonObject();
            list.add("juniorschools", new JsonArray());
            list.add("seniorschools", new JsonArray());
            for (JsonElement e : schools) {
                JsonObject school = e.getAsJsonObject();
                if (school.get("town").getAsString().equals(c.param("place_id"))) {
                    JsonObject row = new JsonObject();
                    row.add("id", school.get("id"));
                    row.add("name", school.get("name"));
                    list.getAsJsonArray(school.get("level").getAsString() + "schools").add(row);
                }
            }
            return list;
        });

        // ---- ID card: the number travels AES-encrypted with the client's key, images by oss key ----
        s.routes.put("GET /lorrebex/teacher/audit/id", c -> {
            JsonElement stored = profile(c.teacher(), seeded).get("idcard");
            if (stored == null || stored.isJsonNull()) {
                return null;
            }
            JsonObject card = stored.getAsJsonObject().deepCopy();
            card.addProperty("idCardNum", aes(s, c, Cipher.ENCRYPT_MODE, card.get("idCardNum").getAsString()));
            String host = "http://" + c.header("Host") + "/oss/";
            card.addProperty("idCardFrontImage", host + card.get("idCardFrontImage").getAsString());
            card.addProperty("idCardBackImage", host + card.get("idCardBackImage").getAsString());
            return card;
        });
        s.routes.put("POST /lorrebex/teacher/audit/id", c -> {
            JsonObject t = c.teacher();
            JsonObject sent = c.json().getAsJsonObject();
            for (String side : new String[]{"idCardFrontImage", "idCardBackImage"}) {
                String key = TeacherServer.str(sent, side);
                if (key == null || !s.files.containsKey(key)) {
                    throw new TeacherServer.Fail(0, "身份证照片未上传");
                }
            }
            if (TeacherServer.str(sent, "idCardIndateFrom") == null || TeacherServer.str(sent, "idCardIndateTo") == null) {
                throw new TeacherServer.Fail(0, "请选择身份证有效期");
            }
            String number = TeacherServer.str(sent, "idCardNum");
            String plain = number == null ? null : aes(s, c, Cipher.DECRYPT_MODE, number);
            if (plain == null || plain.isEmpty()) {
                throw new TeacherServer.Fail(0, "身份证号码无法识别");
            }
            JsonObject card = sent.deepCopy();
            card.addProperty("idCardNum", plain);
            profile(t, seeded).add("idcard", card);
            t.getAsJsonObject("trace").addProperty("idCardState", "2");
            return null;
        });
        // the phone change: the last four characters of the ID card on file, and the code sent to
        // the new phone as a phone not yet registered
        s.routes.put("POST /lorrebex/teacher/user/modify/phone", c -> {
            JsonObject t = c.teacher();
            JsonElement card = profile(t, seeded).get("idcard");
            if (card == null || !card.getAsJsonObject().get("idCardNum").getAsString().endsWith(c.param("card_num"))) {
                throw new TeacherServer.Fail(0, "身份证号不正确");
            }
            String phone = c.plain("phone");
            s.checkCode(phone, "register", c.param("verify_code"));
            t.addProperty("phone", phone);
            return TeacherServer.reviewInfo(t);
        });
    }

    /** The teacher's profile, made on first use from the seed for the teacher's id (or empty). */
    private static JsonObject profile(JsonObject t, JsonObject seeded) {
        if (!t.has("profile")) {
            JsonElement seed = seeded.get(t.get("id").getAsString());
            JsonObject p = seed == null ? new JsonObject() : seed.getAsJsonObject().deepCopy();
            for (String name : new String[]{"baseinfo", "special"}) {
                if (!p.has(name)) {
                    p.add(name, new JsonObject());
                }
            }
            for (String name : new String[]{"more", "tags", "integrates"}) {
                if (!p.has(name)) {
                    p.add(name, new JsonArray());
                }
            }
            t.add("profile", p);
        }
        return t.getAsJsonObject("profile");
    }

    /** Copies the fields sent (not null) onto the stored object. */
    private static void merge(JsonObject stored, JsonObject sent) {
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                stored.add(e.getKey(), e.getValue());
            }
        }
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byIntId(JsonArray list, int id) {
        return byId(list, String.valueOf(id));
    }

    /** AES/ECB with the key the request's CLIENT was given (Base64 text); null when it fails. */
    private static String aes(TeacherServer s, TeacherServer.Call c, int mode, String text) {
        String key = s.clientKeys.get(c.header("CLIENT"));
        if (key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the teacher's base info is not yet approved (state "4"). */
    private static boolean inReview(JsonObject t) {
        return !"4".equals(TeacherServer.str(t.getAsJsonObject("trace"), "baseInfoState"));
    }
}
