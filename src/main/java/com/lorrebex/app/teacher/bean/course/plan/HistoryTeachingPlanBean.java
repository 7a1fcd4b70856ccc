/*
 * Wraps a page size and a list of past plans. Each nested TeachPlansBean carries a stage number,
 * created and modified times as strings, and its lessons as PlanLessonsBean items.
 */
package com.lorrebex.app.teacher.bean.course.plan;

import com.lorrebex.app.teacher.bean.request.PlanLessonsBean;

import java.util.List;

/**
 * One page of earlier teaching plans.
 */
public class HistoryTeachingPlanBean {

    /**
     * An int that defaults to 0. It is stored as given and never compared with the length of
     * teachPlans.
     */
    private int pageSize;
    private List<TeachPlansBean> teachPlans;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<TeachPlansBean> getTeachPlans() {
        return teachPlans;
    }

    public void setTeachPlans(List<TeachPlansBean> teachPlans) {
        this.teachPlans = teachPlans;
    }

    /**
     * A static nested class, so it can be created without an outer instance. It has the same four
     * fields as NewTeachingPlanBean but is a separate type.
     */
    public static class TeachPlansBean {

        private int stage;
        private String createAt;
        private String modifyAt;
        /**
         * Null when unset. The getter hands back the stored list itself, not a copy.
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
}
