package com.lorrebex.app.teacher.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The backend stand-in's endpoints for main screen, home, update, push and announcements. */
final class MainRoutes {
    private MainRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
        JsonObject seed = s.seed("main");
        JsonObject perTeacher = seed.getAsJsonObject("teachers");
        List<JsonObject> announcements = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("announcements")) {
            announcements.add(a.getAsJsonObject());
        }
        // newest first
        announcements.sort((a, b) -> b.get("create_at").getAsString().compareTo(a.get("create_at").getAsString()));
        Map<Integer, Set<Integer>> read = new HashMap<>();

        // banners (type 8) and adverts (type 7), images served from the stand-in's oss
        s.routes.put("GET /lorrebex/app/market/teacher/banner", c -> {
            c.teacher();
            JsonArray records = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("type").getAsString().equals(c.param("type"))) {
                    JsonObject r = b.deepCopy();
                    r.addProperty("image", "http://" + c.header("Host") + "/oss/" + b.get("image").getAsString());
                    records.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return data;
        });
        s.routes.put("GET /lorrebex/app/market/video/tag", c -> seed.get("videoTags"));
        s.routes.put("GET /lorrebex/teacher/user/last/integrate", c -> own(perTeacher, c).get("integrate"));
        s.routes.put("GET /lorrebex/teacher/user/info/base/special", c -> own(perTeacher, c).get("profile"));
        s.routes.put("GET /lorrebex/teacher/user/info/more", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement f : own(perTeacher, c).getAsJsonArray("features")) {
                if (f.getAsJsonObject().get("category").getAsString().equals(c.param("category"))) {
                    list.add(f);
                }
            }
            return list;
        });
        // homework counts by status: c1 to correct, c2, c3
        s.routes.put("GET /lorrebex/whiteboard/get/status/count", c -> {
            int[] count = new int[4];
            for (JsonElement h : own(perTeacher, c).getAsJsonArray("homework")) {
                count[h.getAsInt()]++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("c1", count[1]);
            data.addProperty("c2", count[2]);
            data.addProperty("c3", count[3]);
            return data;
        });

        // taking orders (info.audioOrder: 1 yes, 2 not now) and the teacher's free hours per
        // weekday (freeTimes, "1" Monday .. "7" Sunday); info.isSetAudioTime tells whether any is set
        for (JsonObject t : s.teachers) {
            JsonObject mine = perTeacher.getAsJsonObject(t.get("id").getAsString());
            if (mine != null) {
                t.getAsJsonObject("info").add("audioOrder", mine.get("audioOrder"));
                t.getAsJsonObject("info").addProperty("isSetAudioTime", anyHour(mine.getAsJsonObject("freeTimes")));
                t.add("freeTimes", mine.get("freeTimes").deepCopy());
            }
        }
        s.routes.put("GET /lorrebex/teacher/user/v2/get/teacher/space_list", c -> {
            JsonObject t = c.teacher();
            if (!t.has("freeTimes")) {
                JsonObject week = new JsonObject();
                for (int day = 1; day <= 7; day++) {
                    week.add(String.valueOf(day), new JsonArray());
                }
                t.add("freeTimes", week);
            }
            return t.get("freeTimes");
        });
        s.routes.put("POST /lorrebex/teacher/user/v2/save/teacher/space", c -> {
            JsonObject posted = c.json().getAsJsonObject();
            JsonObject week = new JsonObject();
            for (int day = 1; day <= 7; day++) {
                JsonElement hours = posted.get(String.valueOf(day));
                week.add(String.valueOf(day), hours == null || hours.isJsonNull() ? new JsonArray() : hours);
            }
            c.teacher().add("freeTimes", week);
            c.teacher().getAsJsonObject("info").addProperty("isSetAudioTime", anyHour(week));
            return null;
        });
        s.routes.put("GET /lorrebex/teacher/user/audiostate", c -> {
            int state = Integer.parseInt(c.param("audioOrder"));
            if (state != 1 && state != 2) {
                throw new TeacherServer.Fail(0, "接单状态不正确");
            }
            c.teacher().getAsJsonObject("info").addProperty("audioOrder", state);
            return null;
        });

        // announcements: read per teacher; opening one (detail) marks it read
        s.routes.put("GET /lorrebex/whiteboard/announcement/list", c -> {
            Set<Integer> seen = read.computeIfAbsent(c.teacher().get("id").getAsInt(), k -> new HashSet<>());
            int page = Integer.parseInt(c.param("next_page"));
            int size = Integer.parseInt(c.param("page_size"));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, announcements.size()); i++) {
                records.add(record(announcements.get(i), seen));
            }
            return TeacherServer.records(records, size, announcements.size());
        });
        s.routes.put("GET /lorrebex/whiteboard/announcement/last_announcement", c -> {
            if (announcements.isEmpty()) {
                throw new TeacherServer.Fail(0, "暂无公告");
            }
            return record(announcements.get(0), read.computeIfAbsent(c.teacher().get("id").getAsInt(), k -> new HashSet<>()));
        });
        s.routes.put("GET /lorrebex/whiteboard/announcement/detail", c -> {
            Set<Integer> seen = read.computeIfAbsent(c.teacher().get("id").getAsInt(), k -> new HashSet<>());
            for (JsonObject a : announcements) {
                if (a.get("id").getAsString().equals(c.param("announcement_id"))) {
                    seen.add(a.get("id").getAsInt());
                    return record(a, seen);
                }
            }
            throw new TeacherServer.Fail(0, "公告不存在");
        });
        s.routes.put("GET /lorrebex/whiteboard/announcement/read", c -> {
            Set<Integer> seen = read.computeIfAbsent(c.teacher().get("id").getAsInt(), k -> new HashSet<>());
            for (JsonObject a : announcements) {
                seen.add(a.get("id").getAsInt());
            }
            return null;
        });
    }

    /** This area's data of the request's teacher (an empty object for a teacher the seed lacks). */
    private static JsonObject own(JsonObject perTeacher, TeacherServer.Call c) {
        String id = c.teacher().get("id").getAsString();
        if (!perTeacher.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("integrate", 0);
            fresh.add("profile", new JsonObject());
            fresh.add("features", new JsonArray());
            fresh.add("homework", new JsonArray());
            perTeacher.add(id, fresh);
        }
        return perTeacher.getAsJsonObject(id);
    }

    private static int anyHour(JsonObject week) {
        for (Map.Entry<String, JsonElement> day : week.entrySet()) {
            if (day.getValue().getAsJsonArray().size() > 0) {
                return 1;
            }
        }
        return 0;
    }

    private static JsonObject record(JsonObject a, Set<Integer> seen) {
        JsonObject r = a.deepCopy();
        r.addProperty("read", seen.contains(a.get("id").getAsInt()) ? 1 : 0);
        return r;
    }
}
