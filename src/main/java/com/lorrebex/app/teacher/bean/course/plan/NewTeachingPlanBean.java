/*
 * Holds a single plan: an int stage, created and modified times kept as strings, and a list of
 * PlanLessonsBean lessons.
 */
package com.lorrebex.app.teacher.bean.course.plan;

import com.lorrebex.app.teacher.bean.request.PlanLessonsBean;

import java.util.List;

/**
 * The current teaching plan of a student: its stage and lessons.
 */
public class NewTeachingPlanBean {

    /**
     * Reads 0 when never set.
     */
    private int stage;
    private String createAt;
    private String modifyAt;
    /**
     * Returned by reference, so edits to the list are seen by every holder of this object.
     */
    private List<PlanLessonsBean> planLessons;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getModifyAt() {
        return modifyAt;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
    }

    public List<PlanLessonsBean> getPlanLessons() {
        return planLessons;
    }

    public void setPlanLessons(List<PlanLessonsBean> planLessons) {
        this.planLessons = planLessons;
    }
}
