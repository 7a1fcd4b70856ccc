/*
 * Holds a role name and whether that role is currently chosen.
 */
package com.lorrebex.app.teacher.bean.teacher

class TeacherRoleBean(var mIsChoosed : Boolean, var mRoleName : String?) {
}
