package com.lorrebex.app.teacher.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The backend stand-in's endpoints for orders and courses. Orders are trial orders
 * open to every teacher: a teacher applies (joins the applicants), refuses (with a reason) or wins
 * one (winner); each teacher's new / applying / successful lists are computed from that. Lessons
 * belong to a teacher; the schedule, the category lists, the counts and the month marks are
 * computed from their states and times, and editing, cancelling and abnormal reports change them.
 */
final class OrderCourseRoutes {
    static final String YMD = "yyyy-MM-dd";
    static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    final TeacherServer s;
    final JsonArray rejectReasons;
    /** Orders by trial id, in seed order. */
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    /** Lessons by id. */
    final Map<Integer, JsonObject> lessons = new LinkedHashMap<>();
    int nextLessonId = 6000;

    private OrderCourseRoutes(TeacherServer s) throws IOException {
        this.s = s;
        JsonObject seed = s.seed("orders");
        rejectReasons = seed.getAsJsonArray("rejectReasons");
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String day = day(o.get("day").getAsInt());
            o.addProperty("scheduletime", day + " " + o.get("time").getAsString() + ":00");
            o.addProperty("pushTime", day(o.get("pushDay").getAsInt()) + " 09:00:00");
            orders.put(o.get("trialId").getAsInt(), o);
            s.routes.put("GET /crm/order/" + o.get("trialId").getAsInt(), c -> WebRoutes.send(c, orderPage(o)));
        }
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            String start = day(l.get("day").getAsInt()) + " " + l.get("start").getAsString() + ":00";
            l.addProperty("startTime", start);
            l.addProperty("endTime", plusMinutes(start, l.get("minutes").getAsInt()));
            lessons.put(l.get("id").getAsInt(), l);
        }
    }

    static OrderCourseRoutes register(TeacherServer s) throws IOException {
        OrderCourseRoutes r = new OrderCourseRoutes(s);
        r.orderRoutes();
        r.courseRoutes();
        return r;
    }

    // ---- orders ----

    private void orderRoutes() {
        s.routes.put("GET /crm/api/lorrebex/apply/v2/teacher_apply_new", c -> page(c, newOrders(id(c)), id(c)));
        s.routes.put("GET /crm/api/lorrebex/apply/v2/teacher_apply_ing", c -> {
            int t = id(c);
            return page(c, filter(o -> has(o, "applicants", t) && !isWinner(o, t)), t);
        });
        s.routes.put("GET /crm/api/lorrebex/apply/v2/teacher_apply_success", c -> {
            int t = id(c);
            return page(c, filter(o -> isWinner(o, t)), t);
        });
        // The recommended orders the teacher can still apply for, with the reasons to refuse one.
        s.routes.put("GET /crm/api/lorrebex/apply/teacher_apply_new", c -> {
            int t = id(c);
            JsonArray list = new JsonArray();
            for (JsonObject o : newOrders(t)) {
                if ("1".equals(TeacherServer.str(o, "isCommend")) && o.get("winner").isJsonNull()) {
                    list.add(record(c, o, t));
                }
            }
            JsonObject data = new JsonObject();
            data.add("crmTrialDto", list);
            data.add("rejectDto", rejectReasons);
            return data;
        });
        s.routes.put("POST /crm/api/lorrebex/apply/apply", c -> {
            int t = id(c);
            JsonObject body = c.json().getAsJsonObject();
            JsonObject o = order(body);
            if (has(o, "applicants", t)) {
                throw new TeacherServer.Fail(0, "您已申请过该订单");
            }
            if (!o.get("winner").isJsonNull()) {
                throw new TeacherServer.Fail(0, "该订单已匹配结束");
            }
            o.getAsJsonArray("applicants").add(t);
            return body;
        });
        s.routes.put("POST /crm/api/lorrebex/apply/reject", c -> {
            int t = id(c);
            JsonObject body = c.json().getAsJsonObject();
            JsonObject o = order(body);
            if (has(o, "applicants", t)) {
                throw new TeacherServer.Fail(0, "您已申请过该订单");
            }
            if (TeacherServer.str(body, "reason") == null || TeacherServer.str(body, "reason").isEmpty()) {
                throw new TeacherServer.Fail(0, "请选择拒绝原因");
            }
            JsonObject reject = new JsonObject();
            reject.addProperty("teacherId", t);
            reject.add("reason", body.get("reason"));
            reject.add("remark", body.get("remark"));
            o.getAsJsonArray("rejects").add(reject);
            return null;
        });
    }

    /** Orders the teacher has neither applied for nor refused: open ones first, then those taken. */
    List<JsonObject> newOrders(int t) {
        List<JsonObject> list = filter(o -> !has(o, "applicants", t) && !refused(o, t));
        list.sort(Comparator.comparing(o -> !o.get("winner").isJsonNull()));
        return list;
    }

    List<JsonObject> filter(Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (p.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** NewApplyOrderBean: one page of records; num counts the new orders still open. */
    JsonObject page(TeacherServer.Call c, List<JsonObject> list, int t) {
        int pageNo = Integer.parseInt(c.param("page_no"));
        int size = Integer.parseInt(c.param("page_size"));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(list.size(), pageNo * size); i++) {
            records.add(record(c, list.get(i), t));
        }
        int num = 0;
        for (JsonObject o : newOrders(t)) {
            if (o.get("winner").isJsonNull()) {
                num++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        data.addProperty("total", list.size());
        data.addProperty("size", size);
        data.addProperty("current", pageNo);
        data.add("records", records);
        return data;
    }

    JsonObject record(TeacherServer.Call c, JsonObject o, int t) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"trialId", "name", "gender", "grade", "subject", "currentScore", "province",
                "textbookVersion", "personality", "courseType", "courseTypeStr", "courseCoachType", "expTeacherNature",
                "expTeacherGender", "expContent", "expFrequency", "expOther", "isCommend", "stuImg", "scheduletime"}) {
            r.add(k, o.get(k));
        }
        r.add("id", o.get("trialId"));
        r.addProperty("wbUrl", WebRoutes.base(c) + "crm/order/" + o.get("trialId").getAsInt());
        // taken by another teacher: greyed in the new list, "match ended" in the applying list
        boolean taken = !o.get("winner").isJsonNull() && !isWinner(o, t);
        String time = o.get("scheduletime").getAsString();
        r.addProperty("scheduletimeStr", time.substring(5, 16));
        r.addProperty("pushTimeStr", o.get("pushTime").getAsString().substring(5, 16));
        r.addProperty("applyCount", String.valueOf(o.getAsJsonArray("applicants").size()));
        r.addProperty("hasOrder", taken ? 1 : 0);
        r.addProperty("matchStatus", taken ? "2" : "1");
        r.add("rejectDto", rejectReasons);
        return r;
    }

    /** The order's page: the student and what the trial asks for, as the order holds them. */
    static JsonObject orderPage(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("title", o.get("name").getAsString() + "的试听课");
        p.addProperty("body", "地区：" + o.get("province").getAsString() + "，教材：" + o.get("textbookVersion").getAsString() + "，试听时间："
                + o.get("scheduletime").getAsString() + "，期望内容：" + o.get("expContent").getAsString() + "，频率："
                + o.get("expFrequency").getAsString() + "，申请人数：" + o.getAsJsonArray("applicants").size());
        return p;
    }

    JsonObject order(JsonObject body) {
        JsonElement id = body.get("trialId");
        JsonObject o = id == null ? null : orders.get(id.getAsInt());
        if (o == null) {
            throw new TeacherServer.Fail(0, "订单不存在");
        }
        return o;
    }

    static boolean has(JsonObject o, String list, int t) {
        for (JsonElement e : o.getAsJsonArray(list)) {
            if (e.getAsInt() == t) {
                return true;
            }
        }
        return false;
    }

    static boolean refused(JsonObject o, int t) {
        for (JsonElement e : o.getAsJsonArray("rejects")) {
            if (e.isJsonPrimitive() ? e.getAsInt() == t : e.getAsJsonObject().get("teacherId").getAsInt() == t) {
                return true;
            }
        }
        return false;
    }

    static boolean isWinner(JsonObject o, int t) {
        return !o.get("winner").isJsonNull() && o.get("winner").getAsInt() == t;
    }

    // ---- courses ----

    private void courseRoutes() {
        for (int id : lessons.keySet()) {
            detailRoute(id);
        }
        // One page of the teacher's lessons of a category (the course tabs).
        s.routes.put("GET /lorrebex/teacher/work/lesson", c -> {
            String category = c.param("category");
            String today = day(0);
            return lessonPage(mine(c, l -> {
                String st = l.get("state").getAsString();
                switch (category) {
                    case "today": return l.get("startTime").getAsString().startsWith(today);
                    case "init": return "1".equals(st);
                    case "ongoing": return "2".equals(st);
                    case "comment": return "5".equals(st);
                    case "finish": return "3".equals(st) || "4".equals(st);
                    case "invalid": return "-1".equals(st);
                    default: return true;
                }
            }), Integer.parseInt(c.param("page_no")), 10);
        });
        // The lessons starting between two times (a day of the calendar).
        s.routes.put("GET /lorrebex/teacher/work/class_schedule", c -> {
            String from = c.param("start_time");
            String to = c.param("end_time");
            return lessonPage(mine(c, l -> {
                String st = l.get("startTime").getAsString();
                return st.compareTo(from) >= 0 && st.compareTo(to) <= 0;
            }), Integer.parseInt(c.param("page_no")), Integer.parseInt(c.param("page_size")));
        });
        // The days that have lessons, by how far they have got.
        s.routes.put("GET /lorrebex/app/v1/now/class_schedule", c -> {
            Map<String, Set<String>> days = new LinkedHashMap<>();
            days.put("finished", new LinkedHashSet<>());
            days.put("notStarted", new LinkedHashSet<>());
            days.put("unFinished", new LinkedHashSet<>());
            for (JsonObject l : mine(c, l -> true)) {
                String st = l.get("state").getAsString();
                String key = "1".equals(st) ? "notStarted" : "2".equals(st) || "5".equals(st) ? "unFinished"
                        : "3".equals(st) || "4".equals(st) ? "finished" : null;
                if (key != null) {
                    days.get(key).add(l.get("startTime").getAsString().substring(0, 10));
                }
            }
            return days;
        });
        s.routes.put("GET /lorrebex/app/lesson/unfinish/total", c -> {
            int init = 0, process = 0, comment = 0;
            for (JsonObject l : mine(c, l -> true)) {
                String st = l.get("state").getAsString();
                init += "1".equals(st) ? 1 : 0;
                process += "2".equals(st) ? 1 : 0;
                comment += "5".equals(st) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("initLessonTotal", init);
            data.addProperty("processLessonTotal", process);
            data.addProperty("unCommentLessonTotal", comment);
            data.addProperty("unFinishLessonTotal", init + process + comment);
            return data;
        });
        // The teacher's students per subject, from the regular lessons (MentorResponse).
        s.routes.put("GET /lorrebex/teacher/work/students", c -> {
            JsonObject teacher = c.teacher();
            Map<String, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject l : mine(c, l -> l.get("category").getAsInt() == 1)) {
                JsonObject st = l.getAsJsonObject("student");
                String key = st.get("id").getAsString() + "/" + l.get("subject").getAsString();
                if (!out.containsKey(key)) {
                    JsonObject m = new JsonObject();
                    m.add("student", st);
                    JsonObject t = new JsonObject();
                    t.add("id", teacher.get("id"));
                    t.add("name", teacher.getAsJsonObject("info").get("realName"));
                    m.add("teacher", t);
                    m.addProperty("subject", l.get("subject").getAsInt());
                    m.add("o2oPriceLabel", l.get("priceLabel"));
                    out.put(key, m);
                }
            }
            return out.values();
        });
        // Saves a lesson: with an id it edits the teacher's lesson, else it arranges a new one.
        s.routes.put("POST /lorrebex/teacher/work/lesson", c -> {
            JsonObject body = c.json().getAsJsonObject();
            JsonObject l;
            if (body.has("id")) {
                l = lesson(c, body.get("id").getAsInt());
                if (!"1".equals(l.get("state").getAsString())) {
                    throw new TeacherServer.Fail(0, "课程已开始，不能修改");
                }
                String start = TeacherServer.str(body, "startTime");
                if (start != null && !start.equals(l.get("startTime").getAsString())) {
                    if (l.get("adjustNum").getAsInt() >= 3) {
                        throw new TeacherServer.Fail(0, "修改时间/取消课程次数已用完");
                    }
                    if (!l.has("originalTime")) {
                        l.add("originalTime", l.get("startTime"));
                        l.add("originalEndTime", l.get("endTime"));
                    }
                    l.addProperty("adjustNum", l.get("adjustNum").getAsInt() + 1);
                    l.add("adjustNote", body.get("note"));
                    l.add("adjustType", body.get("type"));
                }
            } else {
                if (!body.has("studentId") || !body.has("startTime") || TeacherServer.str(body, "endTime") == null) {
                    throw new TeacherServer.Fail(0, "课程信息不完整");
                }
                l = new JsonObject();
                l.addProperty("id", ++nextLessonId);
                l.add("teacherId", c.teacher().get("id"));
                l.addProperty("state", "1");
                l.addProperty("category", 1);
                l.addProperty("adjustNum", 0);
                l.addProperty("teacherEntered", false);
                l.addProperty("studentEntered", false);
                l.add("student", studentOf(c, body.get("studentId").getAsInt()));
                lessons.put(nextLessonId, l);
                detailRoute(nextLessonId);
            }
            for (String k : new String[]{"token", "subject", "content", "startTime", "endTime", "remark", "priceLabel"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) {
                    l.add(k, body.get(k));
                }
            }
            return null;
        });
        // Cancels a lesson that has not ended, with who caused it and why.
        s.routes.put("DELETE /lorrebex/teacher/work/cancel/lesson", c -> {
            JsonObject body = c.json().getAsJsonObject();
            JsonObject l = lesson(c, body.get("id").getAsInt());
            String st = l.get("state").getAsString();
            if (!"1".equals(st) && !"2".equals(st)) {
                throw new TeacherServer.Fail(0, "该课程不能取消");
            }
            l.addProperty("state", "-1");
            l.add("cancelType", body.get("cancelType"));
            l.add("cancelReason", body.get("reason"));
            if (body.get("type").getAsInt() == 1) {
                l.addProperty("adjustNum", l.get("adjustNum").getAsInt() + 1);
            }
            return null;
        });
        // What went wrong in an ended lesson: 2 the teacher never came into the classroom and has
        // not reported why, 1 the student did not come, 0 nothing.
        s.routes.put("GET /lorrebex/app/abnormal/lesson", c -> {
            JsonObject l = lessonByToken(c, c.param("lesson_token"));
            JsonObject data = new JsonObject();
            data.addProperty("type", !l.get("teacherEntered").getAsBoolean() && !l.has("abnormalReport") ? "2"
                    : !l.get("studentEntered").getAsBoolean() ? "1" : "0");
            return data;
        });
        // The teacher's report of a lesson held outside the classroom: the lesson turns abnormal.
        s.routes.put("POST /lorrebex/whiteboard/announcement/add/abnorma", c -> {
            JsonObject body = c.json().getAsJsonObject();
            JsonObject l = lessonByToken(c, TeacherServer.str(body, "lessonToken"));
            String reason = TeacherServer.str(body, "reason");
            if (reason == null || reason.length() < 5) {
                throw new TeacherServer.Fail(0, "填写原因需不少于5个字");
            }
            JsonObject report = new JsonObject();
            report.addProperty("reason", reason);
            report.add("classChannel", body.get("classChannel"));
            report.add("remark", body.get("remark"));
            l.add("abnormalReport", report);
            l.addProperty("isAbnormal", 1);
            return null;
        });
        // The teacher ends a lesson awaiting its end once it has its comment or trial report.
        s.routes.put("POST /lorrebex/whiteboard/finish", c -> {
            JsonObject l = lessonByToken(c, c.param("lesson_token"));
            if (!"5".equals(l.get("state").getAsString())) {
                throw new TeacherServer.Fail(0, "该课程不能结束");
            }
            if (!l.has("comment") && !l.has("report")) {
                throw new TeacherServer.Fail(0, "请先填写课程评价");
            }
            l.addProperty("state", "4");
            return null;
        });
        // The month's teaching ranking (on the 1st to 3rd last month's, as the screen's title
        // says): hours of finished lessons per teacher, full-time teachers left out; the top ten,
        // then the asking teacher where not among them.
        s.routes.put("GET /sign_docs/rank/get/list", c -> {
            String month = LocalDate.now().minusDays(3).toString().substring(0, 7);
            Map<Integer, JsonObject> infos = new LinkedHashMap<>();
            for (JsonObject t : s.teachers) {
                JsonObject info = t.getAsJsonObject("info");
                if (!"1".equals(TeacherServer.str(info, "isFull"))) {
                    infos.put(t.get("id").getAsInt(), info);
                }
            }
            Map<Integer, Integer> minutes = new LinkedHashMap<>();
            for (JsonObject l : lessons.values()) {
                String st = l.get("state").getAsString();
                int t = l.get("teacherId").getAsInt();
                if (("3".equals(st) || "4".equals(st)) && l.get("startTime").getAsString().startsWith(month) && infos.containsKey(t)) {
                    minutes.merge(t, l.get("minutes").getAsInt(), Integer::sum);
                }
            }
            List<Integer> shown = new ArrayList<>(minutes.keySet());
            shown.sort((a, b) -> minutes.get(b) - minutes.get(a));
            shown = new ArrayList<>(shown.subList(0, Math.min(10, shown.size())));
            if (infos.containsKey(id(c)) && !shown.contains(id(c))) {
                shown.add(id(c));
            }
            JsonArray list = new JsonArray();
            for (int t : shown) {
                JsonObject info = infos.get(t);
                JsonObject row = new JsonObject();
                row.addProperty("teacherId", t);
                row.add("teacherName", info.get("realName"));
                row.addProperty("teacherLevelType", Integer.parseInt(info.get("level").getAsString()));
                row.addProperty("timeLength", String.valueOf(minutes.getOrDefault(t, 0) / 60.0));
                row.add("headImage", info.get("headimage"));
                list.add(row);
            }
            return list;
        });
    }

    private void detailRoute(int id) {
        s.routes.put("GET /lorrebex/teacher/work/lesson/" + id, c -> lesson(c, id));
    }

    /** The teacher's lessons that pass the test, by start time. */
    List<JsonObject> mine(TeacherServer.Call c, Predicate<JsonObject> p) {
        int t = id(c);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : lessons.values()) {
            if (l.get("teacherId").getAsInt() == t && p.test(l)) {
                list.add(l);
            }
        }
        list.sort(Comparator.comparing(l -> l.get("startTime").getAsString()));
        return list;
    }

    static JsonObject lessonPage(List<JsonObject> list, int pageNo, int size) {
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(list.size(), pageNo * size); i++) {
            records.add(list.get(i));
        }
        return TeacherServer.records(records, size, list.size());
    }

    JsonObject lesson(TeacherServer.Call c, int id) {
        JsonObject l = lessons.get(id);
        if (l == null || l.get("teacherId").getAsInt() != id(c)) {
            throw new TeacherServer.Fail(0, "课程不存在");
        }
        return l;
    }

    JsonObject lessonByToken(TeacherServer.Call c, String token) {
        for (JsonObject l : mine(c, l -> true)) {
            if (l.has("token") && l.get("token").getAsString().equals(token)) {
                return l;
            }
        }
        throw new TeacherServer.Fail(0, "课程不存在");
    }

    JsonObject studentOf(TeacherServer.Call c, int studentId) {
        for (JsonObject l : mine(c, l -> true)) {
            if (l.getAsJsonObject("student").get("id").getAsInt() == studentId) {
                return l.getAsJsonObject("student");
            }
        }
        throw new TeacherServer.Fail(0, "学生不存在");
    }

    static int id(TeacherServer.Call c) {
        return c.teacher().get("id").getAsInt();
    }

    /** The day so many days from today, "yyyy-MM-dd". */
    static String day(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(YMD).format(cal.getTime());
    }

    static String plusMinutes(String time, int minutes) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(YMDHMS);
            return f.format(new Date(f.parse(time).getTime() + minutes * 60000L));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
