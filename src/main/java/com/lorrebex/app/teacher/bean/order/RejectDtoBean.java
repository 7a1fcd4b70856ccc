package com.lorrebex.app.teacher.bean.order;

/**
 * One reason for refusing an order. isnote 1 asks for a remark; isprompt 1 shows remark as a hint.
 */
public class RejectDtoBean {

    private String type;
    private String remark;
    private int isnote;
    private int isprompt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsnote() {
        return isnote;
    }

    public void setIsnote(int isnote) {
        this.isnote = isnote;
    }

    public int getIsprompt() {
        return isprompt;
    }

    public void setIsprompt(int isprompt) {
        this.isprompt = isprompt;
    }
}
