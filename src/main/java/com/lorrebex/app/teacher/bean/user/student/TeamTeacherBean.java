/*
 * Collects contact details for three team members, a head teacher, a sale and a sales assistant,
 * each with a name, phone, avatar string and Integer id, plus two lists of LabelBean entries split
 * into good and bad labels. Every value moves only through plain getters and setters; nothing is
 * computed or validated, and the nested LabelBean adds a selection flag that callers can toggle on
 * each label.
 */
package com.lorrebex.app.teacher.bean.user.student;

import java.util.List;

public class TeamTeacherBean {

    private String headTeacher;
    private String headTeacherPhone;
    private String heahTeacherAvatar;
    private String sale;
    private String salePhone;
    private String salesAssistant;
    private String salesAssistantAvatar;
    private String salesAssistantPhone;
    private String saleAvatar;
    /**
     * Boxed Integer ids can be null when never set; unboxing a null return into an int throws
     * NullPointerException.
     */
    private Integer heahTeacherId;
    private Integer saleId;
    private Integer salesAssistantId;
    /**
     * Null until setGoodLabel runs; the getters for both label lists return the stored reference,
     * so changing a returned list changes this bean.
     */
    private List<LabelBean> goodLabel;
    private List<LabelBean> badLabel;

    public String getSalesAssistant() {
        return salesAssistant;
    }

    public void setSalesAssistant(String salesAssistant) {
        this.salesAssistant = salesAssistant;
    }

    public String getSalesAssistantAvatar() {
        return salesAssistantAvatar;
    }

    public void setSalesAssistantAvatar(String salesAssistantAvatar) {
        this.salesAssistantAvatar = salesAssistantAvatar;
    }

    public Integer getSalesAssistantId() {
        return salesAssistantId;
    }

    public void setSalesAssistantId(Integer salesAssistantId) {
        this.salesAssistantId = salesAssistantId;
    }

    public String getSalesAssistantPhone() {
        return salesAssistantPhone;
    }

    public void setSalesAssistantPhone(String salesAssistantPhone) {
        this.salesAssistantPhone = salesAssistantPhone;
    }

    public String getHeadTeacher() {
        return headTeacher;
    }

    public void setHeadTeacher(String headTeacher) {
        this.headTeacher = headTeacher;
    }

    public String getHeadTeacherPhone() {
        return headTeacherPhone;
    }

    public void setHeadTeacherPhone(String headTeacherPhone) {
        this.headTeacherPhone = headTeacherPhone;
    }

    public Integer getHeahTeacherId() {
        return heahTeacherId;
    }

    public void setHeahTeacherId(Integer heahTeacherId) {
        this.heahTeacherId = heahTeacherId;
    }

    public String getHeahTeacherAvatar() {
        return heahTeacherAvatar;
    }

    public void setHeahTeacherAvatar(String heahTeacherAvatar) {
        this.heahTeacherAvatar = heahTeacherAvatar;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getSalePhone() {
        return salePhone;
    }

    public void setSalePhone(String salePhone) {
        this.salePhone = salePhone;
    }

    public Integer getSaleId() {
        return saleId;
    }

    public void setSaleId(Integer saleId) {
        this.saleId = saleId;
    }

    public String getSaleAvatar() {
        return saleAvatar;
    }

    public void setSaleAvatar(String saleAvatar) {
        this.saleAvatar = saleAvatar;
    }

    public List<LabelBean> getBadLabel() {
        return badLabel;
    }

    public void setBadLabel(List<LabelBean> badLabel) {
        this.badLabel = badLabel;
    }

    public List<LabelBean> getGoodLabel() {
        return goodLabel;
    }

    public void setGoodLabel(List<LabelBean> goodLabel) {
        this.goodLabel = goodLabel;
    }

    /**
     * Static nested class, so a LabelBean can be created without an enclosing TeamTeacherBean; it
     * pairs an int id and a name with a selection flag.
     */
    public static class LabelBean {

        /**
         * Defaults to 0 when unset, which a caller cannot tell apart from a real id of 0.
         */
        private int id;
        private String name;
        private boolean isChoosed;

        /**
         * Returns false until setChoosed(true) is called, since boolean fields default to false.
         */
        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
