package com.lorrebex.app.teacher.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's endpoints for teacher review and onboarding: the four review
 * steps (base info, subject, certificate picture, head picture) with their states and failure
 * reasons, the teacher test (questions, finish), the qualification card and a foreign
 * teacher's free times; after it, the audit steps' info and the rehearsal booking. What a teacher
 * posts is kept in its "review" object.
 * Step states: "0" not started, "1" submitted, "2" under review, "3" failed, "4" passed.
 * teacherState after the review: 7 waits to study and take the test, 8 has taken it, 9 to 11 the
 * courseware, 12 may book its rehearsal, 13 has booked it.
 */
final class ReviewRoutes {
    /** FailInfo.type of each step's state field: 0 ID card, 1 head picture, 2 base info, 3 certificate. */
    private static final String[][] FAIL_TYPES = {
            {"0", "idCardState"}, {"1", "headimageSate"}, {"2", "baseInfoState"}, {"3", "studentIdState"}};
    private static final String[] STEPS = {"baseInfoState", "subjectState", "studentIdState", "headimageSate"};
    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    private ReviewRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
        JsonObject seed = s.seed("review");
        if (seed.has("teachers")) {
            seed.getAsJsonArray("teachers").forEach(t -> s.teachers.add(t.getAsJsonObject().deepCopy()));
        }
        JsonObject clues = seed.has("clues") ? seed.getAsJsonObject("clues") : new JsonObject();
        JsonObject questions = seed.has("questions") ? seed.getAsJsonObject("questions") : new JsonObject();
        JsonObject assess = seed.has("assess") ? seed.getAsJsonObject("assess") : new JsonObject();
        JsonObject hours = seed.has("rehearsal") ? seed.getAsJsonObject("rehearsal").getAsJsonObject("hours") : new JsonObject();
        // booked rehearsals: {date, time, teacherId (none for the seeded ones)}
        JsonArray booked = new JsonArray();
        if (seed.has("rehearsal")) {
            seed.getAsJsonObject("rehearsal").getAsJsonArray("booked").forEach(e -> {
                JsonObject b = e.getAsJsonObject();
                JsonObject one = new JsonObject();
                one.addProperty("date", LocalDate.now().plusDays(b.get("inDays").getAsLong()).toString());
                one.add("time", b.get("time"));
                booked.add(one);
            });
        }

        // ---- the review steps ----
        s.routes.put("GET /lorrebex/teacher/user/get/teacher/clue/base/note", c -> clues.get(c.param("phone")));
        s.routes.put("GET /lorrebex/teacher/audit/baseinfo", c -> {
            JsonObject t = c.teacher();
            JsonObject info = review(t).has("baseinfo") ? review(t).getAsJsonObject("baseinfo").deepCopy() : new JsonObject();
            info.add("phone", t.get("phone"));
            info.add("teacherId", t.get("id"));
            return info;
        });
        s.routes.put("POST /lorrebex/teacher/audit/baseinfo", c -> {
            JsonObject t = c.teacher();
            review(t).add("baseinfo", c.json());
            return submitted(t, "baseInfoState");
        });
        s.routes.put("GET /lorrebex/teacher/audit/subject", c -> {
            JsonObject subject = review(c.teacher()).getAsJsonObject("subject");
            JsonArray list = new JsonArray();
            if (subject != null) {
                for (String stage : subject.get("keyStage").getAsString().split(",")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("keyStage", Integer.parseInt(stage.trim()));
                    item.add("subject", subject.get("subject"));
                    item.add("grade", subject.get("grade"));
                    list.add(item);
                }
            }
            return list;
        });
        s.routes.put("POST /lorrebex/teacher/audit/subject", c -> {
            JsonObject t = c.teacher();
            if (empty(c.param("keyStage")) || empty(c.param("subject"))) {
                throw new TeacherServer.Fail(0, "请选择学段和科目");
            }
            JsonObject subject = new JsonObject();
            subject.addProperty("keyStage", c.param("keyStage"));
            subject.addProperty("subject", c.param("subject"));
            subject.addProperty("grade", Integer.parseInt(c.param("grade")));
            review(t).add("subject", subject);
            return submitted(t, "subjectState");
        });
        s.routes.put("GET /lorrebex/teacher/audit/sid_new", c -> {
            JsonObject card = review(c.teacher()).getAsJsonObject("sid");
            return card == null ? new JsonObject() : card;
        });
        s.routes.put("POST /lorrebex/teacher/audit/sid_new", c -> {
            JsonObject t = c.teacher();
            JsonObject card = new JsonObject();
            card.addProperty("teaSubject", Integer.parseInt(c.param("subject")));
            // a student card ("1") has no grade; a teacher certificate ("2") names it
            card.addProperty("teaQuaGrade", "1".equals(c.param("type")) ? "" : c.param("grade"));
            card.addProperty("teaQuaCard", fileUrl(c, c.param("image")));
            review(t).add("sid", card);
            return submitted(t, "studentIdState");
        });
        s.routes.put("GET /lorrebex/teacher/audit/headimage", c -> review(c.teacher()).get("headimage"));
        s.routes.put("POST /lorrebex/teacher/audit/headimage", c -> {
            JsonObject t = c.teacher();
            if (empty(c.param("image"))) {
                throw new TeacherServer.Fail(0, "请上传头像");
            }
            review(t).addProperty("headimage", c.param("image"));
            t.getAsJsonObject("info").addProperty("headimage", c.param("image"));
            return submitted(t, "headimageSate");
        });
        s.routes.put("GET /lorrebex/teacher/audit/fail/info", c -> {
            JsonObject t = c.teacher();
            JsonObject remarks = review(t).has("remarks") ? review(t).getAsJsonObject("remarks") : new JsonObject();
            JsonArray list = new JsonArray();
            for (String[] step : FAIL_TYPES) {
                if ("3".equals(TeacherServer.str(t.getAsJsonObject("trace"), step[1]))) {
                    JsonObject fail = new JsonObject();
                    fail.addProperty("type", Integer.parseInt(step[0]));
                    fail.addProperty("state", 3);
                    fail.add("remark", remarks.get(step[0]));
                    list.add(fail);
                }
            }
            return list;
        });

        // ---- the teacher test: questions and finish (its videos are WebRoutes' part) ----
        TeacherServer.Handler questionList = c -> {
            c.teacher();
            return questions.has(c.param("type")) ? questions.get(c.param("type")) : new JsonArray();
        };
        s.routes.put("GET /lorrebex/teacher/audit/teacher_evaluation", questionList);
        s.routes.put("GET /lorrebex/teacher/audit/teacher_evaluation/v1", questionList);
        s.routes.put("GET /lorrebex/teacher/audit/teacher_evaluation_succ", c -> {
            c.teacher().getAsJsonObject("info").addProperty("isEvaluation", 1);
            return null;
        });
        s.routes.put("GET /lorrebex/teacher/audit/teacher_evaluation_succ/v1", c -> {
            JsonObject trace = c.teacher().getAsJsonObject("trace");
            if (trace.get("teacherState").getAsInt() != 7) {
                throw new TeacherServer.Fail(0, "当前不在待测评阶段");
            }
            trace.addProperty("teacherState", 8); // 7 waits for the test, 8 has finished it
            return null;
        });

        // ---- the audit steps after the review: what the step's dialog names ----
        s.routes.put("GET /lorrebex/teacher/user/get/assess/info", c -> {
            JsonObject t = c.teacher();
            int state = t.getAsJsonObject("trace").get("teacherState").getAsInt();
            JsonObject info = review(t).has("assess") ? review(t).getAsJsonObject("assess").deepCopy() : new JsonObject();
            info.add("supervisorQq", assess.get("supervisorQq"));
            // studying (7, 8) links the study material, the courseware steps (9 to 11) their page
            String page = state <= 8 ? "studyUrl" : "coursewareUrl";
            info.addProperty("webURL", assess.get(page).getAsString() + "?teacherId=" + t.get("id").getAsString());
            JsonObject subject = review(t).getAsJsonObject("subject");
            if (subject != null) {
                info.addProperty("section", Integer.parseInt(subject.get("keyStage").getAsString().split(",")[0].trim()));
                info.addProperty("subject", subject.get("subject").getAsInt());
            }
            return info;
        });

        // ---- the rehearsal: the hours left on a day of the coming week, and booking one ----
        s.routes.put("GET /lorrebex/teacher/audit/v2/get/can/arrang/time", c -> {
            c.teacher();
            JsonObject free = new JsonObject();
            for (String hour : rehearsalHours(hours, c.param("date"))) {
                free.addProperty(hour, !isBooked(booked, c.param("date"), hour));
            }
            return free;
        });
        s.routes.put("POST /lorrebex/teacher/audit/v2/match/foreign/teacher", c -> {
            JsonObject t = c.teacher();
            JsonObject body = c.json().getAsJsonObject();
            String date = body.get("date").getAsString();
            String time = body.get("time").getAsString();
            JsonObject trace = t.getAsJsonObject("trace");
            int state = trace.get("teacherState").getAsInt();
            if (state != 12 && state != 19) { // 19: a second rehearsal is booked again
                throw new TeacherServer.Fail(0, "当前不能预约试讲");
            }
            if (!rehearsalHours(hours, date).contains(time) || isBooked(booked, date, time)) {
                throw new TeacherServer.Fail(0, "该时间已不能预约，请选择其他时间");
            }
            JsonObject one = new JsonObject();
            one.addProperty("date", date);
            one.addProperty("time", time);
            one.add("teacherId", t.get("id"));
            booked.add(one);
            review(t).add("rehearsal", one);
            trace.addProperty("teacherState", 13); // booked, waits for its rehearsal
            return null;
        });

        // ---- the qualification card ----
        s.routes.put("GET /lorrebex/teacher/audit/teacher_card", c -> {
            JsonObject t = c.teacher();
            JsonObject card = review(t).has("teacherCard") ? review(t).getAsJsonObject("teacherCard").deepCopy() : new JsonObject();
            card.add("remark", review(t).get("teacherCardRemark"));
            return card;
        });
        s.routes.put("POST /lorrebex/teacher/audit/teacher_card", c -> {
            JsonObject t = c.teacher();
            if (empty(c.param("image")) || empty(c.param("teacherNum"))) {
                throw new TeacherServer.Fail(0, "请上传证件照片并填写证件号码");
            }
            JsonObject card = new JsonObject();
            card.addProperty("teaSubject", Integer.parseInt(c.param("subject")));
            card.addProperty("teaQuaGrade", c.param("grade"));
            card.addProperty("teaQuaCard", fileUrl(c, c.param("image")));
            card.addProperty("category", Integer.parseInt(c.param("category")));
            card.addProperty("teacherNum", c.param("teacherNum"));
            review(t).add("teacherCard", card);
            review(t).remove("teacherCardRemark");
            t.getAsJsonObject("info").addProperty("teacherCard", "1");
            return null;
        });

        // ---- a foreign teacher's free times ----
        s.routes.put("GET /v2/api-docs/teacher/lorrebex/teacher/audit/v2/get/foreign/freetime", c -> {
            c.teacher();
            JsonObject t = teacherById(s, c.param("teacherId"));
            JsonObject times = review(t).has("freetime") ? review(t).getAsJsonObject("freetime").deepCopy() : new JsonObject();
            for (String day : DAYS) {
                if (!times.has(day)) {
                    times.add(day, new JsonArray());
                }
            }
            times.add("teacherId", t.get("id"));
            return times;
        });
        s.routes.put("POST /v2/api-docs/teacher/lorrebex/teacher/audit/v2/add/foreign/freetime", c -> {
            c.teacher();
            JsonObject body = c.json().getAsJsonObject();
            JsonObject t = teacherById(s, body.get("teacherId").getAsString());
            JsonObject times = new JsonObject();
            for (String day : DAYS) {
                times.add(day, body.has(day) && body.get(day).isJsonArray() ? body.get(day) : new JsonArray());
            }
            review(t).add("freetime", times);
            return null;
        });
    }

    /** The hours rehearsals are held on the date, if it is in the coming week (tomorrow on); else none. */
    private static List<String> rehearsalHours(JsonObject hours, String date) {
        List<String> list = new ArrayList<>();
        LocalDate day = LocalDate.parse(date);
        LocalDate today = LocalDate.now();
        if (day.isAfter(today) && !day.isAfter(today.plusDays(7))) {
            JsonArray held = hours.getAsJsonArray(DAYS[day.getDayOfWeek().getValue() - 1]);
            held.forEach(h -> list.add(h.getAsString()));
        }
        return list;
    }

    private static boolean isBooked(JsonArray booked, String date, String time) {
        for (JsonElement e : booked) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("date").getAsString().equals(date) && b.get("time").getAsString().equals(time)) {
                return true;
            }
        }
        return false;
    }

    /** The teacher's review data (what it posted), made on first use. */
    static JsonObject review(JsonObject t) {
        if (!t.has("review")) {
            t.add("review", new JsonObject());
        }
        return t.getAsJsonObject("review");
    }

    /**
     * Marks the step submitted and drops its failure reason. Once no step is left to fill in or
     * to redo, every submitted step goes under review.
     */
    private static Object submitted(JsonObject t, String step) {
        JsonObject trace = t.getAsJsonObject("trace");
        trace.addProperty(step, "1");
        for (String[] fail : FAIL_TYPES) {
            if (fail[1].equals(step) && review(t).has("remarks")) {
                review(t).getAsJsonObject("remarks").remove(fail[0]);
            }
        }
        for (String s : STEPS) {
            String state = TeacherServer.str(trace, s);
            if ("0".equals(state) || "3".equals(state)) {
                return null;
            }
        }
        for (String s : STEPS) {
            if ("1".equals(TeacherServer.str(trace, s))) {
                trace.addProperty(s, "2");
            }
        }
        return null;
    }

    private static JsonObject teacherById(TeacherServer s, String id) {
        for (JsonObject t : s.teachers) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        throw new TeacherServer.Fail(0, "老师不存在");
    }

    /** An uploaded object key as the address it is served at (signed like a storage link); a full address stays. */
    private static String fileUrl(TeacherServer.Call c, String image) {
        if (image.startsWith("http")) {
            return image;
        }
        return "http://" + c.header("Host") + "/oss/" + image + "?Expires=" + (System.currentTimeMillis() / 1000 + 3600);
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
