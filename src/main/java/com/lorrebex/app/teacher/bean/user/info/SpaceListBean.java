package com.lorrebex.app.teacher.bean.user.info;

/**
 * A free time slot of the foreign-aid schedule.
 */
public class SpaceListBean {

}
