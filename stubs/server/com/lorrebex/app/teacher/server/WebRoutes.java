package com.lorrebex.app.teacher.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's endpoints for video, web pages and sharing: the video tags and
 * their pages of videos, the click count, the training videos of the teacher test, the practice
 * certificate (a picture made for the teacher and stored under oss/), and the plain pages the app
 * links, served at the paths it builds. Video files are stored under oss/video/ (the player
 * stand-in reads their length from their metadata, not from the bytes).
 */
final class WebRoutes {
    private WebRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
        JsonObject seed = s.seed("web");
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement v : seed.getAsJsonArray("videos")) {
            videos.add(v.getAsJsonObject());
            s.files.put("video/" + id(v) + ".mp4", ("video " + id(v)).getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("trainingVideos").entrySet()) {
            for (JsonElement v : e.getValue().getAsJsonArray()) {
                String file = v.getAsJsonObject().get("file").getAsString();
                s.files.put("video/" + file, ("video " + file).getBytes(StandardCharsets.UTF_8));
            }
        }
        // The home screen's area may register the video endpoints too; its answer then stands.
        s.routes.putIfAbsent("GET /lorrebex/app/market/video/tag", c -> seed.get("tags"));
        s.routes.putIfAbsent("GET /lorrebex/app/market/video/list", c -> {
            int page = Integer.parseInt(c.param("page_no"));
            int size = Integer.parseInt(c.param("page_size"));
            int tag = Integer.parseInt(c.param("type"));
            List<JsonObject> ofTag = new ArrayList<>();
            for (JsonObject v : videos) {
                if (v.get("tagId").getAsInt() == tag) {
                    ofTag.add(v);
                }
            }
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, ofTag.size()); i++) {
                JsonObject v = ofTag.get(i);
                JsonObject r = new JsonObject();
                r.add("id", v.get("id"));
                r.add("title", v.get("title"));
                r.add("timeLength", v.get("timeLength"));
                r.addProperty("videoUrl", base(c) + "oss/video/" + id(v) + ".mp4");
                records.add(r);
            }
            return TeacherServer.records(records, size, ofTag.size());
        });
        // A click: the teacher's list of clicked videos grows (page views; distinct teachers are the visitors).
        s.routes.putIfAbsent("GET /lorrebex/app/market/update/statistica", c -> {
            JsonObject t = byId(s, Integer.parseInt(c.param("teacher_id")));
            if (t == null) {
                t = c.teacher();
            }
            if (!t.has("videoClicks")) {
                t.add("videoClicks", new JsonArray());
            }
            t.getAsJsonArray("videoClicks").add(Integer.parseInt(c.param("video_id")));
            return null;
        });
        // The teacher test's videos: type "2" for full-time teachers, "1" for the others.
        s.routes.putIfAbsent("GET /lorrebex/teacher/audit/teacher_education_video", c -> {
            c.teacher();
            JsonArray records = new JsonArray();
            JsonArray list = seed.getAsJsonObject("trainingVideos").getAsJsonArray(c.param("type"));
            for (JsonElement v : list == null ? new JsonArray() : list) {
                JsonObject r = new JsonObject();
                r.add("id", v.getAsJsonObject().get("id"));
                r.add("title", v.getAsJsonObject().get("title"));
                r.addProperty("link", base(c) + "oss/video/" + v.getAsJsonObject().get("file").getAsString());
                records.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return data;
        });
        // The practice certificate: made once per teacher and stored; the app waits until it is there.
        s.routes.put("GET /lorrebex/teacher/user/practice", c -> {
            JsonObject t = c.teacher();
            String key = "teacher/practice/" + t.get("id").getAsInt() + ".png";
            if (!s.files.containsKey(key)) {
                s.files.put(key, certificate());
            }
            JsonObject data = new JsonObject();
            data.addProperty("practiceImgUrl", base(c) + "oss/" + key);
            return data;
        });
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            s.routes.put("GET " + e.getKey(), c -> send(c, e.getValue().getAsJsonObject()));
        }
    }

    /** Answers the plain page of the title and body (see page). */
    static Object send(TeacherServer.Call c, JsonObject p) throws IOException {
        byte[] html = page(p).getBytes(StandardCharsets.UTF_8);
        c.ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        c.ex.sendResponseHeaders(200, html.length);
        try (OutputStream out = c.ex.getResponseBody()) {
            out.write(html);
        }
        return null;
    }

    private static int id(JsonElement video) {
        return video.getAsJsonObject().get("id").getAsInt();
    }

    /** The stand-in's own address as the request reached it, e.g. "http://127.0.0.1:40123/". */
    static String base(TeacherServer.Call c) {
        return "http://" + c.header("Host") + "/";
    }

    private static JsonObject byId(TeacherServer s, int id) {
        for (JsonObject t : s.teachers) {
            if (t.get("id").getAsInt() == id) {
                return t;
            }
        }
        return null;
    }

    /** A certificate picture: a light card with a coloured band. */
    private static byte[] certificate() throws IOException {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF8E1));
        g.fillRect(0, 0, 300, 200);
        g.setColor(new Color(0xC62828));
        g.fillRect(0, 0, 300, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * A plain page that makes the calls the app's JsCallNative takes: its title, going back, and on
     * a share page the invitation share (the app calls the page's share() once it is shared) and a
     * poster handed over as Base64 PNG text.
     */
    private static String page(JsonObject p) {
        String title = p.get("title").getAsString();
        String share = p.has("share") ? "<button onclick=\"JsCallNative.share()\">分享邀请</button>"
                + "<button onclick=\"poster()\">保存海报</button><p id=\"done\"></p>" : "";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p>" + p.get("body").getAsString() + "</p>" + share
                + "<button onclick=\"JsCallNative.callGoBack(JSON.stringify({isNative:true,isMsg:false}))\">返回</button>"
                + "<script>if(window.JsCallNative)JsCallNative.setWebTitle(document.title);"
                + "function share(){document.getElementById('done').innerText='分享成功';}"
                + "function poster(){var c=document.createElement('canvas');c.width=c.height=200;var g=c.getContext('2d');"
                + "g.fillStyle='#2e7d32';g.fillRect(0,0,200,200);JsCallNative.sharePhotos(c.toDataURL('image/png'));}"
                + "</script></body></html>";
    }
}
