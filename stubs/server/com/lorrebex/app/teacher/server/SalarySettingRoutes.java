/*
 * Registers salary, bank-card, settings and student handlers in the server's route map, after
 * appending the seed's extra teachers and copying each seeded teacher's fields onto the teacher
 * object with the same id. Each handler reads or edits the calling teacher's JsonObject in place,
 * so later requests see earlier changes. Salary items and rewards carry monthsAgo and day, counted
 * back from the current month, and each month's total is monthSum over categories 2, 3 and 17 plus
 * that month's rewards. A part id is salaryId times 100 plus category, e.g. 202403 and 2 give
 * 20240302, which the detail handler splits back.
 */
package com.lorrebex.app.teacher.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for salary, settings and students. Each teacher's
 * state lives on its teacher object (salary, applyConfig, finance, feedback, assessments, students,
 * stageSummaries), seeded from seed-salary.json; dates of salary items are relative to today.
 */
final class SalarySettingRoutes {
    private static final int HISTORY_PAGE = 10;
    private static final int LESSON_PAGE = 20;

    private SalarySettingRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
        JsonObject seed = s.seed("salary");
        JsonObject bins = seed.getAsJsonObject("cardBins");
        JsonObject teams = seed.getAsJsonObject("teams");
        for (JsonElement e : seed.getAsJsonArray("extraTeachers")) {
            s.teachers.add(e.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("teachers").entrySet()) {
            for (JsonObject t : s.teachers) {
                if (t.get("id").getAsString().equals(e.getKey())) {
                    e.getValue().getAsJsonObject().deepCopy().entrySet().forEach(f -> t.add(f.getKey(), f.getValue()));
                }
            }
        }

        // ---- salary ----
        s.routes.put("GET /lorrebex/teacher/salary/brief_new", c -> {
            JsonObject t = c.teacher();
            JsonObject brief = month(t, YearMonth.now());
            long all = 0;
            for (YearMonth m : months(t)) {
                all += monthSum(t, m);
            }
            brief.addProperty("sumMoney", String.valueOf(all));
            LocalDate[] stage = stage(YearMonth.now());
            brief.addProperty("quarterlyBonus", sum(rewards(t, stage[0], stage[1])));
            return brief;
        });
        s.routes.put("GET /lorrebex/teacher/salary/history_new", c -> {
            JsonObject t = c.teacher();
            List<YearMonth> months = months(t);
            JsonArray records = new JsonArray();
            int from = (Integer.parseInt(c.param("page_no")) - 1) * HISTORY_PAGE;
            for (int i = from; i < months.size() && i < from + HISTORY_PAGE; i++) {
                records.add(month(t, months.get(i)));
            }
            JsonObject page = new JsonObject();
            page.add("records", records);
            page.addProperty("size", HISTORY_PAGE);
            return page;
        });
        s.routes.put("GET /lorrebex/teacher/salary/current_new", c -> {
            JsonObject t = c.teacher();
            YearMonth m = monthOf(Integer.parseInt(c.param("salaryId")));
            JsonObject salary = salary(t);
            JsonObject detail = new JsonObject();
            detail.add("level", salary.get("level"));
            detail.addProperty("lessonPrice", salary.get("lessonPrice").getAsString());
            JsonArray parts = new JsonArray();
            String[] types = {"正式课薪资", "试听课薪资", "校正薪资"};
            int[] categories = {2, 3, 17};
            for (int i = 0; i < categories.length; i++) {
                List<JsonObject> items = items(t, m, categories[i]);
                if (!items.isEmpty()) {
                    String count = String.valueOf(items.size());
                    if (categories[i] == 2) {
                        BigDecimal hours = BigDecimal.ZERO;
                        for (JsonObject item : items) {
                            hours = hours.add(BigDecimal.valueOf(hours(item)));
                        }
                        count = hours.stripTrailingZeros().toPlainString();
                    }
                    parts.add(part(m, categories[i], types[i], count, sum(items, "totalSalary")));
                }
            }
            List<JsonObject> rewards = rewards(t, m.atDay(1), m.atEndOfMonth());
            if (!rewards.isEmpty()) {
                parts.add(part(m, 20, "季度奖金", String.valueOf(rewards.size()), sum(rewards)));
            }
            detail.add("teacherSalaryDetailDTO", parts);
            return detail;
        });
        s.routes.put("GET /lorrebex/teacher/salary/history/detail_new", c -> {
            JsonObject t = c.teacher();
            long partId = Long.parseLong(c.param("salaryPartId"));
            YearMonth m = monthOf((int) (partId / 100));
            if (!m.toString().equals(c.param("dateTime"))) {
                throw new TeacherServer.Fail(0, "薪资月份不符");
            }
            List<JsonObject> items = items(t, m, (int) (partId % 100));
            JsonArray records = new JsonArray();
            int from = (Integer.parseInt(c.param("page_no")) - 1) * LESSON_PAGE;
            for (int i = from; i < items.size() && i < from + LESSON_PAGE; i++) {
                JsonObject item = items.get(i);
                LocalDate day = day(m, item.get("day").getAsInt());
                JsonObject r = new JsonObject();
                r.add("category", item.get("category"));
                r.add("studentName", item.get("studentName"));
                r.add("priceLabel", item.get("priceLabel"));
                r.add("remark", item.get("remark"));
                r.addProperty("startTime", day + " " + item.get("start").getAsString());
                r.addProperty("endTime", day + " " + item.get("end").getAsString());
                r.add("totalSalary", item.get("totalSalary"));
                records.add(r);
            }
            return TeacherServer.records(records, LESSON_PAGE, items.size());
        });
        s.routes.put("GET /lorrebex/teacher/salary/quarterly_reward", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : rewards(c.teacher(), LocalDate.parse(c.param("start_date")), LocalDate.parse(c.param("end_date")))) {
                JsonObject b = new JsonObject();
                b.addProperty("occurAt", r.get("date").getAsString());
                b.add("remark", r.get("remark"));
                b.add("studentName", r.get("studentName"));
                b.add("total", r.get("total"));
                list.add(b);
            }
            return list;
        });
        s.routes.put("GET /lorrebex/teacher/salary/reward_status", c -> {
            List<JsonObject> rewards = rewards(c.teacher(), LocalDate.parse(c.param("start_date")), LocalDate.parse(c.param("end_date")));
            boolean paid = !rewards.isEmpty();
            for (JsonObject r : rewards) {
                paid &= r.get("paid").getAsBoolean();
            }
            return paid ? 1 : 0;
        });
        s.routes.put("POST /lorrebex/teacher/salary/resprese", c -> {
            JsonObject t = c.teacher();
            YearMonth m = YearMonth.parse(c.param("dateTime"));
            if (!"2".equals(month(t, m).get("state").getAsString())) {
                throw new TeacherServer.Fail(0, "该月薪资不能申诉");
            }
            salary(t).getAsJsonObject("disputes").addProperty(m.toString(), c.param("content"));
            return null;
        });

        // ---- bank card: the card look-up answers bare, as the card issuer's service does ----
        s.routes.put("GET /validateAndCacheCardInfo.json", c -> {
            String card = c.param("cardNo") == null ? "" : c.param("cardNo");
            JsonElement bank = card.length() >= 6 ? bins.get(card.substring(0, 6)) : null;
            JsonObject answer = new JsonObject();
            answer.addProperty("key", card);
            answer.addProperty("stat", "ok");
            answer.add("messages", new JsonArray());
            if (bank == null || !card.matches("\\d{16,19}") || !luhn(card)) {
                answer.addProperty("validated", false);
                JsonObject m = new JsonObject();
                m.addProperty("errorCodes", bank == null ? "CARD_BIN_NOT_MATCH" : "ERROR_CARD_NO");
                m.addProperty("name", "cardNo");
                answer.getAsJsonArray("messages").add(m);
            } else {
                answer.addProperty("validated", true);
                answer.add("bank", bank);
                answer.addProperty("cardType", "DC");
            }
            c.bare = true;
            return answer;
        });
        s.routes.put("GET /lorrebex/teacher/user/info/finance", c -> {
            JsonElement f = c.teacher().get("finance");
            if (f != null && f.isJsonObject()) {
                return f;
            }
            JsonObject empty = new JsonObject();
            for (String name : new String[]{"bankCard", "bankCardName", "bankCardBranch", "bankName", "alipayId", "alipayName"}) {
                empty.add(name, JsonNull.INSTANCE);
            }
            empty.addProperty("bankCardProvince", 0);
            empty.addProperty("bankCardCity", 0);
            return empty;
        });
        s.routes.put("POST /lorrebex/teacher/user/info/finance", c -> {
            JsonObject t = c.teacher();
            JsonObject f = c.json().getAsJsonObject();
            String card = TeacherServer.str(f, "bankCard");
            JsonElement old = t.get("finance");
            // A masked number (as the screen shows a saved card) keeps the saved one it ends like.
            if (card != null && card.contains("*") && old != null && old.isJsonObject()) {
                String saved = TeacherServer.str(old.getAsJsonObject(), "bankCard");
                if (saved != null && saved.endsWith(card.replace("*", ""))) {
                    card = saved;
                }
            }
            if (card == null || !card.matches("\\d{12,19}")) {
                throw new TeacherServer.Fail(0, "银行卡号格式不正确");
            }
            for (String name : new String[]{"bankCardName", "bankCardBranch", "bankName"}) {
                if (TeacherServer.str(f, name) == null || TeacherServer.str(f, name).isEmpty()) {
                    throw new TeacherServer.Fail(0, "请完善银行卡信息");
                }
            }
            f.addProperty("bankCard", card);
            t.add("finance", f);
            return null;
        });

        // ---- settings ----
        s.routes.put("GET /crm/api/lorrebex/apply/config", c -> {
            JsonObject config = new JsonObject();
            JsonObject t = c.teacher();
            config.addProperty("status", t.has("applyConfig") ? t.get("applyConfig").getAsInt() : 3);
            return config;
        });
        s.routes.put("POST /crm/api/lorrebex/apply/config", c -> {
            JsonObject t = c.teacher();
            int status = Integer.parseInt(c.param("status"));
            if (status < 0 || status > 3) {
                throw new TeacherServer.Fail(0, "设置有误");
            }
            t.addProperty("applyConfig", status);
            return null;
        });
        s.routes.put("POST /lorrebex/app/feedback", c -> {
            JsonObject t = c.teacher();
            if (c.param("content") == null || c.param("content").trim().isEmpty()) {
                throw new TeacherServer.Fail(0, "反馈内容不能为空");
            }
            JsonObject f = new JsonObject();
            f.addProperty("content", c.param("content"));
            f.addProperty("category", Integer.parseInt(c.param("category")));
            f.addProperty("createTime", now());
            arr(t, "feedback").add(f);
            return null;
        });
        s.routes.put("POST /lorrebex/teacher/user/delete", c -> {
            JsonObject t = c.teacher();
            if (!t.get("phone").getAsString().equals(c.param("phone"))) {
                throw new TeacherServer.Fail(0, "手机号与当前账号不符");
            }
            s.teachers.remove(t);
            return null;
        });

        // ---- students: list, stage summaries, service team ----
        s.routes.put("GET /lorrebex/teacher/work/students", c -> {
            JsonObject t = c.teacher();
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(t, "students")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                JsonObject teacher = new JsonObject();
                teacher.add("id", t.get("id"));
                teacher.add("name", t.getAsJsonObject("info").get("realName"));
                st.add("teacher", teacher);
                list.add(st);
            }
            return list;
        });
        // due: each student and subject of the teacher without a stage summary yet
        s.routes.put("GET /lorrebex/teacher/work/get/stage_summary", c -> {
            JsonObject t = c.teacher();
            JsonArray due = new JsonArray();
            for (JsonElement e : arr(t, "students")) {
                JsonObject st = e.getAsJsonObject();
                int student = st.getAsJsonObject("student").get("id").getAsInt();
                int subject = st.get("subject").getAsInt();
                if (summaries(t, student, subject).isEmpty()) {
                    JsonObject b = new JsonObject();
                    b.addProperty("studentId", student);
                    b.addProperty("subject", subject);
                    due.add(b);
                }
            }
            return due;
        });
        s.routes.put("POST /lorrebex/teacher/work/add/stage_summary", c -> {
            JsonObject t = c.teacher();
            JsonObject r = c.json().getAsJsonObject();
            int student = r.get("studentId").getAsInt();
            int subject = r.get("subject").getAsInt();
            if (student(t, student, subject) == null) {
                throw new TeacherServer.Fail(0, "该学生不在您的学生中");
            }
            JsonArray all = arr(t, "stageSummaries");
            int id = r.get("id").getAsInt();
            JsonObject summary = null;
            if (id == 0) {
                for (JsonElement e : all) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                }
                id++;
                summary = new JsonObject();
                summary.addProperty("id", id);
                summary.addProperty("createTime", now());
                all.add(summary);
            } else {
                for (JsonElement e : all) {
                    if (e.getAsJsonObject().get("id").getAsInt() == id) {
                        summary = e.getAsJsonObject();
                    }
                }
                if (summary == null) {
                    throw new TeacherServer.Fail(0, "阶段小结不存在");
                }
            }
            summary.addProperty("studentId", student);
            summary.addProperty("subject", subject);
            for (String name : new String[]{"stageTitle", "stageTestContent", "stageTestResult", "planAdjustment"}) {
                summary.add(name, r.get(name));
            }
            return id;
        });
        s.routes.put("GET /lorrebex/teacher/work/get/stage_summary/detail", c -> {
            List<JsonObject> list = summaries(c.teacher(), Integer.parseInt(c.param("student_id")), Integer.parseInt(c.param("subject")));
            list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            int size = Integer.parseInt(c.param("page_size"));
            int from = (Integer.parseInt(c.param("page_no")) - 1) * size;
            JsonArray records = new JsonArray();
            for (int i = from; i < list.size() && i < from + size; i++) {
                records.add(list.get(i));
            }
            JsonObject page = new JsonObject();
            page.add("records", records);
            return page;
        });
        s.routes.put("GET /fudaojun/teacher/audit/v2/get/headTeacher/sale", c -> {
            JsonObject t = c.teacher();
            String student = c.param("studentId");
            return student(t, Integer.parseInt(student), -1) == null ? null : teams.get(student);
        });
        s.routes.put("POST /fudaojun/teacher/audit/v2/add/headTeacher/sale/assess", c -> {
            JsonObject t = c.teacher();
            JsonObject a = c.json().getAsJsonObject();
            JsonObject team = student(t, a.get("studentId").getAsInt(), -1) == null ? null : teams.getAsJsonObject(a.get("studentId").getAsString());
            String[] ids = {null, "heahTeacherId", "saleId", "salesAssistantId"};
            int role = a.get("assessRole").getAsInt();
            String rated = role == 1 ? "headTeacherId" : "saleId";
            if (team == null || role < 1 || role > 3 || team.get(ids[role]) == null
                    || team.get(ids[role]).getAsInt() != a.get(rated).getAsInt()) {
                throw new TeacherServer.Fail(0, "评价对象不存在");
            }
            if (TeacherServer.str(a, "assessContent") == null || a.get("assessContent").getAsString().length() < 10) {
                throw new TeacherServer.Fail(0, "评价内容不得少于10个字");
            }
            a.addProperty("createTime", now());
            arr(t, "assessments").add(a);
            return null;
        });
    }

    // ---- salary helpers ----

    private static JsonObject salary(JsonObject t) {
        if (!t.has("salary")) {
            JsonObject salary = new JsonObject();
            salary.addProperty("level", "普通教师");
            salary.addProperty("lessonPrice", 0);
            salary.add("items", new JsonArray());
            salary.add("rewards", new JsonArray());
            salary.add("disputes", new JsonObject());
            t.add("salary", salary);
        }
        return t.getAsJsonObject("salary");
    }

    /** A month's salaryId: yyyyMM. */
    private static YearMonth monthOf(int salaryId) {
        return YearMonth.of(salaryId / 100, salaryId % 100);
    }

    private static LocalDate day(YearMonth m, int day) {
        return m.atDay(Math.min(day, m.lengthOfMonth()));
    }

    /** This month and every earlier one since the first with an item or reward, newest first. */
    private static List<YearMonth> months(JsonObject t) {
        int oldest = 0;
        JsonObject salary = salary(t);
        for (String list : new String[]{"items", "rewards"}) {
            for (JsonElement e : salary.getAsJsonArray(list)) {
                oldest = Math.max(oldest, e.getAsJsonObject().get("monthsAgo").getAsInt());
            }
        }
        List<YearMonth> months = new ArrayList<>();
        for (int i = 0; i <= oldest; i++) {
            months.add(YearMonth.now().minusMonths(i));
        }
        return months;
    }

    private static List<JsonObject> items(JsonObject t, YearMonth m, int category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : salary(t).getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("category").getAsInt() == category && YearMonth.now().minusMonths(item.get("monthsAgo").getAsInt()).equals(m)) {
                out.add(item);
            }
        }
        out.sort((a, b) -> a.get("day").getAsInt() - b.get("day").getAsInt());
        return out;
    }

    /** The rewards dated from..to (inclusive), each with its "date", oldest first. */
    private static List<JsonObject> rewards(JsonObject t, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : salary(t).getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            LocalDate date = day(YearMonth.now().minusMonths(r.get("monthsAgo").getAsInt()), r.get("day").getAsInt());
            if (!date.isBefore(from) && !date.isAfter(to)) {
                r.addProperty("date", date.toString());
                out.add(r);
            }
        }
        out.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        return out;
    }

    /** The stage (Feb-Apr, May-Jul, Aug-Oct, Nov-Jan) a month lies in: first and last day. */
    private static LocalDate[] stage(YearMonth m) {
        YearMonth start = m.minusMonths((m.getMonthValue() + 10) % 3);
        return new LocalDate[]{start.atDay(1), start.plusMonths(2).atEndOfMonth()};
    }

    private static long sum(List<JsonObject> list, String field) {
        long sum = 0;
        for (JsonObject o : list) {
            sum += o.get(field).getAsLong();
        }
        return sum;
    }

    private static long sum(List<JsonObject> rewards) {
        return sum(rewards, "total");
    }

    private static long monthSum(JsonObject t, YearMonth m) {
        long sum = sum(rewards(t, m.atDay(1), m.atEndOfMonth()));
        for (int category : new int[]{2, 3, 17}) {
            sum += sum(items(t, m, category), "totalSalary");
        }
        return sum;
    }

    /**
     * One month as SalaryRecordsBean. State: 1 this month (still counted), 2 settled, 11 disputed.
     * After tax: labour income tax, none up to 800 yuan, 20% of what exceeds 800 up to 4000,
     * else 20% of 80%.
     */
    private static JsonObject month(JsonObject t, YearMonth m) {
        long sum = monthSum(t, m);
        long tax = sum <= 80000 ? 0 : sum <= 400000 ? (sum - 80000) / 5 : sum * 4 / 25;
        JsonObject o = new JsonObject();
        o.addProperty("salaryId", m.getYear() * 100 + m.getMonthValue());
        o.addProperty("month", m.toString());
        o.addProperty("sumMonthMoney", sum);
        o.addProperty("afterTax", (double) (sum - tax));
        o.addProperty("state", m.equals(YearMonth.now()) ? "1" : salary(t).getAsJsonObject("disputes").has(m.toString()) ? "11" : "2");
        LocalDate[] stage = stage(m);
        o.addProperty("quarterlyBonus", sum(rewards(t, stage[0], stage[1])));
        return o;
    }

    private static JsonObject part(YearMonth m, int category, String type, String count, long money) {
        JsonObject p = new JsonObject();
        p.addProperty("salaryPartId", (m.getYear() * 100L + m.getMonthValue()) * 100 + category);
        p.addProperty("category", category);
        p.addProperty("type", type);
        p.addProperty("count", count);
        p.addProperty("money", money);
        return p;
    }

    private static double hours(JsonObject item) {
        return Duration.between(LocalTime.parse(item.get("start").getAsString()), LocalTime.parse(item.get("end").getAsString())).toMinutes() / 60.0;
    }

    private static boolean luhn(String card) {
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The teacher's list of the name (made empty for a teacher the seed has none for). */
    private static JsonArray arr(JsonObject t, String name) {
        if (!t.has(name)) {
            t.add(name, new JsonArray());
        }
        return t.getAsJsonArray(name);
    }

    // ---- student helpers ----

    /** The teacher's entry for the student (in the subject, or any subject for -1), or null. */
    private static JsonObject student(JsonObject t, int student, int subject) {
        for (JsonElement e : arr(t, "students")) {
            JsonObject st = e.getAsJsonObject();
            if (st.getAsJsonObject("student").get("id").getAsInt() == student
                    && (subject == -1 || st.get("subject").getAsInt() == subject)) {
                return st;
            }
        }
        return null;
    }

    private static List<JsonObject> summaries(JsonObject t, int student, int subject) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(t, "stageSummaries")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("studentId").getAsInt() == student && o.get("subject").getAsInt() == subject) {
                out.add(o);
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
