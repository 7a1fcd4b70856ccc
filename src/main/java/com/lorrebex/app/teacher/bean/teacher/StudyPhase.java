package com.lorrebex.app.teacher.bean.teacher;

/**
 * Plain public fields. Resource ids start at 0, phaseName starts null and selected starts false
 * until they are assigned.
 */
public class StudyPhase {
    public String phaseName;   //阶段名称
    public int imgNomalResourceId;//正常状态的资源Id
    public int imgSelectedResourceId;////选择状态的资源Id
    public int imgDisableResourceId;////不可选状态的资源Id
    public int id;//阶段的id
    public boolean selected;//阶段选择的状态
}
