/*
 * Converts the app's numeric ids to Chinese display names and back, for subjects, grades, school
 * phases, certifications and course categories, and maps subject ids to icons. Each lookup table
 * is a static HashMap that its private setter fills on the first call finding it empty, so callers
 * need no setup step. Forward lookups return a fixed fallback for unknown ids. Reverse lookups
 * scan every entry and return 0 or -1 when the name is absent. subjectMap and gradeIconMap share
 * one subject numbering, and subjectLessonQuestionMap uses a different one.
 */
package com.lorrebex.app.teacher.utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.teacher.Subject;

import java.util.HashMap;
import java.util.Map;

public class CourseUtils {
    /**
     * Icon used for subjects that have no icon of their own, and inside the fallback Subject that
     * getGradeIcon returns for unknown ids.
     */
    private static int mDefaultIcon = R.mipmap.mine_stu_ic_currency;
    /**
     * These maps are public and mutable, and each is filled only when found empty. A single entry
     * put in from outside therefore stops the built-in entries from ever being added.
     */
    public static Map<Integer, String> subjectMap = new HashMap<>();
    public static Map<Integer, String> gradeNameMap = new HashMap<>();
    public static Map<Integer, Subject> gradeIconMap = new HashMap<>();
    public static Map<String, String> gradePhase = new HashMap<>();
    public static Map<Integer, String> MineCertificationMap = new HashMap<>();
    public static Map<Integer, String> subjectLessonQuestionMap = new HashMap<>();

    /**
     * Returns the icon and name registered for a subject id; for example, 4 gives the physics icon
     * with "物理". An unknown id such as 15 gets a new Subject with the default icon and an empty
     * name.
     */
    public static Subject getGradeIcon(int gradeId) {
        if (gradeIconMap == null || gradeIconMap.isEmpty()) {
            initGradeIconMap();
        }
        if (gradeIconMap.containsKey(gradeId)) {
            return gradeIconMap.get(gradeId);
        }
        return new Subject(mDefaultIcon, "");
    }

    /**
     * Uses the numbering of subjectLessonQuestionMap, so 4 gives "历史" here but "物理" from
     * getSubjectName. Ids not listed give "暂无".
     */
    public static String getSubjectNameFromTiku(int subject_id) {
        if (subjectLessonQuestionMap == null || subjectLessonQuestionMap.isEmpty()) {
            setSubjectLessonQuestionMap();
        }
        if (subjectLessonQuestionMap.containsKey(subject_id)) {
            return subjectLessonQuestionMap.get(subject_id);
        }
        return "暂无";
    }

    /**
     * Reverse of getSubjectNameFromTiku. The containsValue check lets a null or unknown name
     * return 0 without reaching equals.
     */
    public static int getSubjectIdFromTiku(String subject) {
        if (subjectLessonQuestionMap == null || subjectLessonQuestionMap.isEmpty()) {
            setSubjectLessonQuestionMap();
        }
        int subject_id = 0;
        if (subjectLessonQuestionMap.containsValue(subject)) {
            // The names in the table are distinct, so at most one key matches even though the loop
            // does not stop early.
            for (Integer key : subjectLessonQuestionMap.keySet()) {
                if (subject.equals(subjectLessonQuestionMap.get(key))) {
                    subject_id = key;
                }
            }
        }
        return subject_id;
    }

    private static void setSubjectLessonQuestionMap() {
        subjectLessonQuestionMap.put(1, "语文");
        subjectLessonQuestionMap.put(2, "数学");
        subjectLessonQuestionMap.put(3, "英语");
        subjectLessonQuestionMap.put(4, "历史");
        subjectLessonQuestionMap.put(5, "地理");
        subjectLessonQuestionMap.put(6, "政治");
        subjectLessonQuestionMap.put(7, "生物");
        subjectLessonQuestionMap.put(8, "物理");
        subjectLessonQuestionMap.put(9, "化学");
        subjectLessonQuestionMap.put(10, "科学");
        subjectLessonQuestionMap.put(11, "道德与法治");
    }

    /**
     * 1 小学
     * 2 初中
     * 3 高中
     * 0 未知
     *
     * @param phaseName 阶段name
     * @return 阶段编号 参照上方描述
     */
    public static int getPharseId(String phaseName) {
        // A null phaseName throws NullPointerException, as any switch on a null String does. Names
        // outside the cases, such as "高一", fall to 0. The "(五四)" sixth-grade variants return 2,
        // while plain "六年级上" returns 1.
        switch (phaseName) {
            case "一年级上":
            case "一年级下":
            case "一年级":
            case "二年级上":
            case "二年级下":
            case "二年级":
            case "三年级上":
            case "三年级下":
            case "三年级":
            case "四年级上":
            case "四年级下":
            case "四年级":
            case "五年级上":
            case "五年级下":
            case "五年级":
            case "六年级上":
            case "六年级下":
            case "六年级":
                return 1;
            case "六年级上(五四)":
            case "六年级下(五四)":
            case "七年级":
            case "七年级上":
            case "七年级下":
            case "八年级":
            case "八年级上":
            case "八年级下":
            case "九年级":
            case "九年级上":
            case "九年级下":
            case "初一":
            case "初二":
            case "初三":
                return 2;
            case "必修1":
            case "选修1-2":
            case "选修2-3":
            case "选修3-2":
            case "选修4-6":
            case "必修2":
            case "选修1-1":
            case "选修2-1":
            case "选修3-1":
            case "选修4-1":
            case "选修4-7":
            case "必修3":
            case "选修2-2":
            case "选修3-3":
            case "选修4-2":
            case "选修4-8":
            case "必修4":
            case "必修5":
            case "选修4-3":
            case "选修4-4":
            case "选修4-5":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Keys and names match setSubjectMap, so getGradeIcon and getSubjectName agree on every id.
     * Ids 15 to 19 are absent from both tables.
     */
    private static void initGradeIconMap() {
        gradeIconMap.put(1, new Subject(R.mipmap.review_icon_chinese_selected, "语文"));
        gradeIconMap.put(2, new Subject(R.mipmap.review_icon_math_selected, "数学"));
        gradeIconMap.put(3, new Subject(R.mipmap.review_icon_english_selected, "英语"));
        gradeIconMap.put(4, new Subject(R.mipmap.review_icon_physics_selected, "物理"));
        gradeIconMap.put(5, new Subject(R.mipmap.review_icon_chemistry_selected, "化学"));
        gradeIconMap.put(6, new Subject(R.mipmap.review_icon_geography_selected, "地理"));
        gradeIconMap.put(7, new Subject(R.mipmap.review_icon_biology_selected, "生物"));
        gradeIconMap.put(8, new Subject(R.mipmap.review_icon_history_selected, "历史"));
        gradeIconMap.put(9, new Subject(R.mipmap.review_icon_politics_selected, "政治"));

        gradeIconMap.put(10, new Subject(mDefaultIcon, "理综"));
        gradeIconMap.put(11, new Subject(mDefaultIcon, "文综"));
        gradeIconMap.put(12, new Subject(mDefaultIcon, "艺考"));
        gradeIconMap.put(13, new Subject(mDefaultIcon, "自招"));
        gradeIconMap.put(14, new Subject(mDefaultIcon, "竞赛"));

        gradeIconMap.put(20, new Subject(mDefaultIcon, "咨询"));
        gradeIconMap.put(21, new Subject(R.mipmap.review_icon_science_selected, "科学"));
        gradeIconMap.put(22, new Subject(R.mipmap.review_icon_technology_selected, "技术"));
        gradeIconMap.put(23, new Subject(mDefaultIcon, "金牌课"));
        gradeIconMap.put(24, new Subject(mDefaultIcon, "数学竞赛"));
        gradeIconMap.put(25, new Subject(mDefaultIcon, "物理竞赛"));
        gradeIconMap.put(26, new Subject(mDefaultIcon, "化学竞赛"));
        gradeIconMap.put(27, new Subject(mDefaultIcon, "生物竞赛"));
        gradeIconMap.put(28, new Subject(mDefaultIcon, "二外"));
        gradeIconMap.put(29, new Subject(mDefaultIcon, "通用技术"));
        gradeIconMap.put(30, new Subject(mDefaultIcon, "信息技术"));
        gradeIconMap.put(31, new Subject(mDefaultIcon, "信息技术竞赛"));
        gradeIconMap.put(32, new Subject(mDefaultIcon, "其他"));
    }


    /**
     * Shares its numbering with getGradeIcon, and unknown ids give "暂无". For example, 21 gives
     * "科学" here and the science icon there.
     */
    public static String getSubjectName(int subject_id) {
        if (subjectMap == null || subjectMap.isEmpty()) {
            setSubjectMap();
        }
        if (subjectMap.containsKey(subject_id)) {
            return subjectMap.get(subject_id);
        }
        return "暂无";
    }

    /**
     * Returns 0 for an unknown or null name, because containsValue is checked before the scan
     * calls equals.
     */
    public static int getSubjectId(String subject) {
        if (subjectMap == null || subjectMap.isEmpty()) {
            setSubjectMap();
        }
        int subject_id = 0;
        if (!subjectMap.containsValue(subject)) {
            return subject_id;
        }
        for (Integer key : subjectMap.keySet()) {
            if (subject.equals(subjectMap.get(key))) {
                subject_id = key;
            }
        }
        return subject_id;
    }

    private static void setSubjectMap() {
        subjectMap.put(1, "语文");
        subjectMap.put(2, "数学");
        subjectMap.put(3, "英语");
        subjectMap.put(4, "物理");
        subjectMap.put(5, "化学");
        subjectMap.put(6, "地理");
        subjectMap.put(7, "生物");
        subjectMap.put(8, "历史");
        subjectMap.put(9, "政治");

        subjectMap.put(10, "理综");
        subjectMap.put(11, "文综");
        subjectMap.put(12, "艺考");
        subjectMap.put(13, "自招");
        subjectMap.put(14, "竞赛");

        subjectMap.put(20, "咨询");
        subjectMap.put(21, "科学");
        subjectMap.put(22, "技术");
        subjectMap.put(23, "金牌课");
        subjectMap.put(24, "数学竞赛");
        subjectMap.put(25, "物理竞赛");
        subjectMap.put(26, "化学竞赛");
        subjectMap.put(27, "生物竞赛");
        subjectMap.put(28, "二外");
        subjectMap.put(29, "通用技术");
        subjectMap.put(30, "信息技术");
        subjectMap.put(31, "信息技术竞赛");
        subjectMap.put(32, "其他");
    }

    /**
     * Keys are Strings, so getGradePhase must be called with "2", not the integer 2. "1" or any
     * other key gives "暂无".
     */
    private static void setGradePhase() {
        gradePhase.put("2", "小学");
        gradePhase.put("3", "初中");
        gradePhase.put("4", "高中");
    }

    public static String getGradePhase(String grade_id) {
        if (gradePhase == null || gradePhase.isEmpty()) {
            setGradePhase();
        }
        if (gradePhase.containsKey(grade_id)) {
            return gradePhase.get(grade_id);
        }
        return "暂无";
    }

    public static String getGradeName(int grade_id) {
        if (gradeNameMap == null || gradeNameMap.isEmpty()) {
            setGradeName();
        }
        if (gradeNameMap.containsKey(grade_id)) {
            return gradeNameMap.get(grade_id);
        }
        return "暂无";
    }

    /**
     * Unlike the other reverse lookups, this one has no containsValue guard, so a null grade
     * throws NullPointerException at equals. An unknown name leaves grade_id at 0.
     */
    public static int getGradeId(String grade) {
        if (gradeNameMap == null || gradeNameMap.isEmpty()) {
            setGradeName();
        }
        int grade_id = 0;
        for (Integer key : gradeNameMap.keySet()) {
            if (grade.equals(gradeNameMap.get(key))) {
                grade_id = key;
            }
        }
        return grade_id;
    }

    /**
     * Ids run from 1 to 13, first grade through university, so the 0 returned by getGradeId never
     * names a real grade.
     */
    private static void setGradeName() {
        gradeNameMap.put(1, "一年级");
        gradeNameMap.put(2, "二年级");
        gradeNameMap.put(3, "三年级");
        gradeNameMap.put(4, "四年级");
        gradeNameMap.put(5, "五年级");
        gradeNameMap.put(6, "六年级");
        gradeNameMap.put(7, "初一");
        gradeNameMap.put(8, "初二");
        gradeNameMap.put(9, "初三");
        gradeNameMap.put(10, "高一");
        gradeNameMap.put(11, "高二");
        gradeNameMap.put(12, "高三");
        gradeNameMap.put(13, "大学");
    }

    /**
     * Returns -1 for an unknown or null name. The scan runs only after containsValue confirms that
     * some key matches.
     */
    public static int getMineCertificationID(String name) {
        if (MineCertificationMap == null || MineCertificationMap.isEmpty()) {
            setMineCertificationMap();
        }
        if (!MineCertificationMap.containsValue(name)) {
            return -1;
        }

        int mine_certification_id = -1;
        for (Integer key : MineCertificationMap.keySet()) {
            if (name.equals(MineCertificationMap.get(key))) {
                mine_certification_id = key;
            }
        }
        return mine_certification_id;
    }

    /**
     * Any id not in the table, including the -1 that getMineCertificationID returns for unknown
     * names, is shown with the same name as id 1.
     */
    public static String getMineCertificationName(int mine_certification_id) {
        if (MineCertificationMap == null || MineCertificationMap.isEmpty()) {
            setMineCertificationMap();
        }
        if (MineCertificationMap.containsKey(mine_certification_id)) {
            return MineCertificationMap.get(mine_certification_id);
        }
        return "教师资格证";
    }

    private static void setMineCertificationMap() {
        MineCertificationMap.put(1, "教师资格证");
        MineCertificationMap.put(2, "合格证");
    }

    /**
     * Only 1 and 3 have their own labels. Every other value, such as 0 or 2, is shown as "试听课".
     */
    public static String getCategoryName(int category) {
        if (category == 1) {
            return "正式课";
        } else if (category == 3) {
            return "面试课";
        } else {
            return "试听课";
        }
    }

}
