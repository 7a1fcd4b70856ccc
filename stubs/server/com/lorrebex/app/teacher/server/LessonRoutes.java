package com.lorrebex.app.teacher.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * The backend stand-in's endpoints for lesson comments, trial reports, knowledge points, homework,
 * test papers and teaching plans, over the state seeded from seed-lessons.json; the
 * lessons they act on are the course tab's, held by OrderCourseRoutes.
 */
public final class LessonRoutes {
    /** This area's state (the seed, changed by the requests), for tests to read. */
    private static JsonObject state;

    private LessonRoutes() {
    }

    /** The stand-in's teaching plans of the student in the subject, by stage. */
    public static JsonArray plans(int studentId, int subject) {
        return plansOf(state.getAsJsonObject("plans"), String.valueOf(studentId), String.valueOf(subject));
    }

    static void register(TeacherServer s, OrderCourseRoutes courses) throws IOException {
        JsonObject seed = s.seed("lessons");
        state = seed;
        JsonObject students = seed.getAsJsonObject("students");
        JsonArray homework = seed.getAsJsonArray("homework");
        JsonArray papers = seed.getAsJsonArray("papers");
        JsonObject plans = seed.getAsJsonObject("plans");

        // ---- lesson comments and trial reports ----
        s.routes.put("GET /lorrebex/whiteboard/teacher_lesson_comment", c -> courses.lessonByToken(c, c.param("lesson_token")).get("comment"));
        s.routes.put("POST /lorrebex/whiteboard/comment/teacher", c -> {
            JsonObject lesson = courses.lessonByToken(c, c.param("lesson_token"));
            lesson.add("comment", JsonParser.parseString(c.param("json_content")).getAsJsonObject());
            lesson.addProperty("teacherCommentVersion", c.param("version") == null ? 0 : Integer.parseInt(c.param("version")));
            return null;
        });
        s.routes.put("GET /v2/api-docs/teacher/lorrebex/teacher/work/audition/comment/list", c -> {
            JsonObject lesson = courses.lessonByToken(c, c.param("lessonToken"));
            JsonObject student = students.getAsJsonObject(lesson.getAsJsonObject("student").get("id").getAsString());
            JsonObject bean = lesson.has("report") ? lesson.getAsJsonObject("report").deepCopy() : new JsonObject();
            bean.remove("token");
            bean.remove("teacherId");
            bean.add("headImage", student.get("headImage"));
            bean.add("studentName", student.get("name"));
            bean.add("grade", student.get("grade"));
            bean.add("school", student.get("school"));
            bean.add("sex", student.get("sex"));
            bean.add("bookVersion", student.get("bookVersion"));
            bean.add("subject", lesson.get("subject"));
            bean.addProperty("trialTime", lesson.get("startTime").getAsString().substring(0, 16));
            bean.add("remark", lesson.get("remark"));
            bean.add("teacherName", c.teacher().getAsJsonObject("info").get("realName"));
            return bean;
        });
        s.routes.put("POST /v2/api-docs/teacher/lorrebex/teacher/work/audition/comment", c -> {
            JsonObject report = c.json().getAsJsonObject();
            JsonObject lesson = courses.lessonByToken(c, TeacherServer.str(report, "token"));
            if (lesson.get("category").getAsInt() != 2) {
                throw new TeacherServer.Fail(0, "该课程不是试听课");
            }
            lesson.add("report", report);
            lesson.addProperty("auditionVersion", 1);
            return null;
        });
        // ---- knowledge points (question bank) ----
        s.routes.put("GET /v1/tk/api/get/search/new/info", c -> seed.get("options"));
        s.routes.put("GET /v1/tk/api/get/chapter/knowledge", c -> {
            for (JsonElement e : seed.getAsJsonArray("chapters")) {
                JsonObject set = e.getAsJsonObject();
                boolean match = true;
                for (String key : new String[]{"pharse_id", "subject_id", "grade_id", "edition_id", "type"}) {
                    match &= set.get(key).getAsString().equals(c.param(key));
                }
                if (match) {
                    return set.get("tree");
                }
            }
            return new JsonArray();
        });

        // ---- homework: status 1 not finished, 2 to correct, 3 corrected ----
        s.routes.put("GET /lorrebex/whiteboard/get/status/count", c -> {
            List<JsonObject> mine = homeworkOf(c, homework);
            JsonObject count = new JsonObject();
            count.addProperty("c1", mine.stream().filter(h -> status(h) == 2).count());
            count.addProperty("c2", mine.stream().filter(h -> status(h) == 1).count());
            count.addProperty("c3", mine.stream().filter(h -> status(h) == 3).count());
            return count;
        });
        s.routes.put("GET /lorrebex/whiteboard/get/homework/list", c -> {
            int status = Integer.parseInt(c.param("status"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : homeworkOf(c, homework)) {
                if (status(h) == status) {
                    JsonObject row = h.deepCopy();
                    JsonObject student = students.getAsJsonObject(h.get("studentId").getAsString());
                    row.add("stuName", student.get("name"));
                    row.add("grade", student.get("gradeName"));
                    rows.add(row);
                }
            }
            JsonObject page = new JsonObject();
            page.add("records", page(rows, c.param("page_no"), c.param("page_size")));
            return page;
        });
        s.routes.put("GET /lorrebex/whiteboard/tea/option/list", c -> {
            JsonArray list = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject h : homeworkOf(c, homework)) {
                if (seen.add(h.get("studentId").getAsString())) {
                    JsonObject option = new JsonObject();
                    option.add("stuName", students.getAsJsonObject(h.get("studentId").getAsString()).get("name"));
                    option.add("studentId", h.get("studentId"));
                    option.add("subject", h.get("subject"));
                    list.add(option);
                }
            }
            return list;
        });

        // ---- test papers: filters of a category (1 中考, 2 高考), pages of a search ----
        s.routes.put("GET /v1/paper/api/get/sea/list", c -> {
            Set<String> provinces = new LinkedHashSet<>();
            Set<String> years = new TreeSet<>((a, b) -> b.compareTo(a));
            JsonArray subjects = new JsonArray();
            Set<Integer> subjectIds = new LinkedHashSet<>();
            for (JsonElement e : papers) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("category").getAsString().equals(c.param("mark"))) {
                    provinces.add(p.get("province").getAsString());
                    years.add(p.get("year").getAsString());
                    if (subjectIds.add(p.get("subjectId").getAsInt())) {
                        JsonObject subject = new JsonObject();
                        subject.add("subjectId", p.get("subjectId"));
                        subject.add("subjectName", p.get("subjectName"));
                        subjects.add(subject);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("category", TeacherServer.GSON.toJsonTree(new String[]{"中考", "高考"}));
            data.add("provinces", TeacherServer.GSON.toJsonTree(provinces));
            data.add("years", TeacherServer.GSON.toJsonTree(years));
            data.add("subjects", subjects);
            return data;
        });
        s.routes.put("GET /v1/paper/api/list", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : papers) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("subjectId").getAsString().equals(c.param("subjectId"))
                        && p.get("category").getAsString().equals(c.param("parseName"))
                        && p.get("province").getAsString().equals(c.param("area"))
                        && (c.param("year") == null || p.get("year").getAsString().equals(c.param("year")))) {
                    found.add(p);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", found.size());
            data.add("records", page(found, c.param("page_no"), c.param("page_size")));
            return data;
        });

        // ---- teaching plans, per student and subject; the highest stage is the current plan ----
        s.routes.put("GET /lorrebex/student/marketing/api_crm/get/tutor/time/length", c -> seed.get("tutorTimeLength"));
        s.routes.put("GET /lorrebex/teacher/work/subject/new_teachplan", c -> {
            c.teacher();
            JsonArray list = plansOf(plans, c.param("student_id"), c.param("subject_type"));
            return list.size() == 0 ? null : list.get(list.size() - 1);
        });
        s.routes.put("GET /lorrebex/teacher/work/get/teach_plan", c -> {
            c.teacher();
            return history(plansOf(plans, c.param("student_id"), c.param("subject_type")), c.param("page_num"), c.param("page_size"));
        });
        s.routes.put("POST /lorrebex/teacher/work/new/teach_plan/add_lesson", c -> {
            c.teacher();
            JsonObject request = c.json().getAsJsonObject();
            JsonArray list = plansOf(plans, request.get("studentId").getAsString(), request.get("subjectType").getAsString());
            JsonObject plan = new JsonObject();
            plan.addProperty("stage", list.size() == 0 ? 1 : list.get(list.size() - 1).getAsJsonObject().get("stage").getAsInt() + 1);
            plan.addProperty("createAt", now());
            plan.addProperty("modifyAt", plan.get("createAt").getAsString());
            plan.add("planLessons", lessonsOf(request, new JsonArray()));
            list.add(plan);
            return plan;
        });
        // The answer carries the current plan and the first page of earlier plans: the editor
        // reads it as the current plan or as the history, by where the plan came from.
        s.routes.put("POST /lorrebex/teacher/work/new/modify/teach_plan", c -> {
            c.teacher();
            JsonObject request = c.json().getAsJsonObject();
            JsonArray list = plansOf(plans, request.get("studentId").getAsString(), request.get("subjectType").getAsString());
            JsonObject plan = null;
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("stage").getAsInt() == request.get("stage").getAsInt()) {
                    plan = e.getAsJsonObject();
                }
            }
            if (plan == null) {
                throw new TeacherServer.Fail(0, "该教学计划不存在");
            }
            plan.add("planLessons", lessonsOf(request, plan.getAsJsonArray("planLessons")));
            plan.addProperty("modifyAt", now());
            JsonObject answer = list.get(list.size() - 1).getAsJsonObject().deepCopy();
            for (java.util.Map.Entry<String, JsonElement> e : history(list, "1", "10").entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
            return answer;
        });
    }

    private static int status(JsonObject homework) {
        return homework.get("status").getAsInt();
    }

    /** The teacher's homework, of the student given (none or 0: every student). */
    private static List<JsonObject> homeworkOf(TeacherServer.Call c, JsonArray homework) {
        int teacher = c.teacher().get("id").getAsInt();
        int student = c.param("student_id") == null ? 0 : Integer.parseInt(c.param("student_id"));
        Predicate<JsonObject> mine = h -> h.get("teacherId").getAsInt() == teacher
                && (student == 0 || h.get("studentId").getAsInt() == student);
        List<JsonObject> out = new ArrayList<>();
        homework.forEach(e -> {
            if (mine.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    /** Page pageNo (from 1) of pageSize rows. */
    private static JsonArray page(List<JsonObject> rows, String pageNo, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int from = (Integer.parseInt(pageNo) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonArray plansOf(JsonObject plans, String studentId, String subject) {
        String key = studentId + "_" + subject;
        if (!plans.has(key)) {
            plans.add(key, new JsonArray());
        }
        return plans.getAsJsonArray(key);
    }

    /** The earlier plans (all but the current one), newest first, one page. */
    private static JsonObject history(JsonArray list, String pageNo, String pageSize) {
        List<JsonObject> earlier = new ArrayList<>();
        for (int i = list.size() - 2; i >= 0; i--) {
            earlier.add(list.get(i).getAsJsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageSize", Integer.parseInt(pageSize));
        data.add("teachPlans", page(earlier, pageNo, pageSize));
        return data;
    }

    /**
     * The request's lessons, each given an id when new (lessonId 0) and its time span; a lesson
     * already used for a course keeps its stored form.
     */
    private static JsonArray lessonsOf(JsonObject request, JsonArray stored) {
        JsonArray sent = request.getAsJsonArray("planLessons");
        if (sent == null || sent.size() == 0) {
            throw new TeacherServer.Fail(0, "请至少填写一节课");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject lesson = e.getAsJsonObject().deepCopy();
            for (JsonElement old : stored) {
                if (old.getAsJsonObject().get("lessonId").getAsInt() == lesson.get("lessonId").getAsInt()
                        && old.getAsJsonObject().get("isUsed").getAsBoolean()) {
                    lesson = old.getAsJsonObject();
                }
            }
            if (lesson.get("lessonId").getAsInt() == 0) {
                lesson.addProperty("lessonId", nextLessonId++);
            }
            lesson.addProperty("updated", false);
            String start = TeacherServer.str(lesson, "startTime");
            String end = TeacherServer.str(lesson, "endTime");
            if (start != null && end != null && start.length() >= 16 && end.length() >= 16) {
                lesson.addProperty("timeSpace", start.substring(11, 16) + "-" + end.substring(11, 16));
            }
            out.add(lesson);
        }
        return out;
    }

    private static int nextLessonId = 1000;

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
