/*
 * Holds a teacher's profile, covering personal and contact details, education, region, teaching
 * subjects, status, supervisors and audit records, and turns it into an org.json JSONObject
 * through getJson. Most fields are private with getters and setters. Several, such as realName,
 * qq, gender and the education and region fields, are public and can be written directly without
 * the setters. getJson reads the fields as they stand when it is called, so the bean should be
 * filled first and getJson called afterwards; a new field reaches the JSON only if getJson gets
 * its own put line for it.
 */
package com.lorrebex.app.teacher.bean.teacher;

import com.lorrebex.app.teacher.bean.user.info.TutoringSubject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfo {

	/**
	 * A public field like this one can be set directly or through its setter; both write the same
	 * field, so getJson sees the value either way.
	 */
	public String realName; // 真实姓名
	private String phone; // 手机
	public String qq; // QQ
	public String email; // 电子邮箱
	public String gender; // 性别
	public String experienceYear; // 教学经验(年)
	public String degree; // 学历
	public String college; // 毕业院校
	public String collegeArea; // 院校区域
	public String major; // 所学专业
	public String inSchoolYear; // 在校年级

	/**
	 * inSchoolYearX is an int kept beside the String inSchoolYear, and nothing in this class links
	 * the two, so each must be set on its own.
	 */
	private int inSchoolYearX;

	public String highSchool; // 高中毕业院校
	public String highSchoolName;
	public String highSchoolMajor; // 高中专业
	/**
	 * gaokaoType starts with a non-null default, so it appears in the JSON even when never set,
	 * unlike the other String fields, which stay null.
	 */
	public String gaokaoType = "普通"; // 高考类型
	public String gaokaoScore; // 高考分数
	public String province; // 省份
	public String city; // 城市
	public String town;

	private int status; // 状态
	/**
	 * teacherCertificate and professionalType are boxed Integers and can be null, whereas the int
	 * fields always hold a number and read 0 when unset.
	 */
	private Integer teacherCertificate;// 老师证
	private String ortherState; // 其他状态

	public String getOrtherState() {
		return ortherState;
	}

	public void setOrtherState(String ortherState) {
		this.ortherState = ortherState;
	}

	private int unFullTimeTeaState;
	private int subject; // 科目
	private Integer professionalType; // 专长种类
	/**
	 * The setter stores the given list reference and the getter returns that same reference
	 * without copying, so changes made through it are seen by every holder.
	 */
	private List<TutoringSubject> tutoringSubject; // 多选科目

	/**
	 * isFullTimeTeacher is an int, not a boolean, and its getter is getIsFullTimeTeacher, so the
	 * bean property name keeps the is prefix.
	 */
	public int isFullTimeTeacher;
	/**
	 * middleSchool is set to 0 explicitly, which is the same value an int field gets by default.
	 */
	public int middleSchool = 0;

	private String description; // 个人简介
	/**
	 * teacherId and id are separate ints, and getJson writes each under its own key.
	 */
	private int teacherId; // 老师id
	private int id;
	private int grade; // 年级
	private int section;

	/**
	 * The pinKong supervisor id, name and QQ are a separate set from supervisorName and
	 * supervisorQq below, and getJson writes both sets under distinct keys.
	 */
	private int pinKongSupervisorId;
	private String pinKongSupervisorName;
	private String pinKongSupervisorQq;

	private int keyStage;
	private String identity;
	private String passTime;

	private String url;
	private String createTime; // 创建时间
	private int inviteId; // 邀请人 id
	private String inviteName; // 邀请人姓名

	/**
	 * Audit and creation times are Strings stored as given, not parsed dates.
	 */
	private String auditTime; // 审核时间
	private int auditUserId; // 审核人id
	private String auditUserName; // 审核人姓名
	private int level;
	private String supervisorName; // 属地监管姓名
	private String supervisorQq; // 属地监管Qq

	public int getPinKongSupervisorId() {
		return pinKongSupervisorId;
	}

	public void setPinKongSupervisorId(int pinKongSupervisorId) {
		this.pinKongSupervisorId = pinKongSupervisorId;
	}

	public String getPinKongSupervisorName() {
		return pinKongSupervisorName;
	}

	public void setPinKongSupervisorName(String pinKongSupervisorName) {
		this.pinKongSupervisorName = pinKongSupervisorName;
	}

	public String getPinKongSupervisorQq() {
		return pinKongSupervisorQq;
	}

	public void setPinKongSupervisorQq(String pinKongSupervisorQq) {
		this.pinKongSupervisorQq = pinKongSupervisorQq;
	}

	public String getPassTime() {
		return passTime;
	}

	public void setPassTime(String passTime) {
		this.passTime = passTime;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getSupervisorName() {
		return supervisorName;
	}

	public void setSupervisorName(String supervisorName) {
		this.supervisorName = supervisorName;
	}

	public String getSupervisorQq() {
		return supervisorQq;
	}

	public void setSupervisorQq(String supervisorQq) {
		this.supervisorQq = supervisorQq;
	}

	public int getUnFullTimeTeaState() {
		return unFullTimeTeaState;
	}

	public void setUnFullTimeTeaState(int unFullTimeTeaState) {
		this.unFullTimeTeaState = unFullTimeTeaState;
	}

	public int getSubject() {
		return subject;
	}

	public void setSubject(int subject) {
		this.subject = subject;
	}

	public int getIsFullTimeTeacher() {
		return isFullTimeTeacher;
	}

	public void setIsFullTimeTeacher(int isFullTimeTeacher) {
		this.isFullTimeTeacher = isFullTimeTeacher;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCollege() {
		return college;
	}

	public void setCollege(String college) {
		this.college = college;
	}

	public String getCollegeArea() {
		return collegeArea;
	}

	public void setCollegeArea(String collegeArea) {
		this.collegeArea = collegeArea;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getExperienceYear() {
		return experienceYear;
	}

	public void setExperienceYear(String experienceYear) {
		this.experienceYear = experienceYear;
	}

	public String getGaokaoScore() {
		return gaokaoScore;
	}

	public void setGaokaoScore(String gaokaoScore) {
		this.gaokaoScore = gaokaoScore;
	}

	public String getGaokaoType() {
		return gaokaoType;
	}

	public void setGaokaoType(String gaokaoType) {
		this.gaokaoType = gaokaoType;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getHighSchool() {
		return highSchool;
	}

	public void setHighSchool(String highSchool) {
		this.highSchool = highSchool;
	}

	public String getHighSchoolMajor() {
		return highSchoolMajor;
	}

	public void setHighSchoolMajor(String highSchoolMajor) {
		this.highSchoolMajor = highSchoolMajor;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getHighSchoolName() {
		return highSchoolName;
	}

	public void setHighSchoolName(String highSchoolName) {
		this.highSchoolName = highSchoolName;
	}

	public String getInSchoolYear() {
		return inSchoolYear;
	}

	public void setInSchoolYear(String inSchoolYear) {
		this.inSchoolYear = inSchoolYear;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public int getMiddleSchool() {
		return middleSchool;
	}

	public void setMiddleSchool(int middleSchool) {
		this.middleSchool = middleSchool;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public int getSection() {
		return section;
	}

	public void setSection(int section) {
		this.section = section;
	}

	public List<TutoringSubject> getTutoringSubject() {
		return tutoringSubject;
	}

	public void setTutoringSubject(List<TutoringSubject> tutoringSubject) {
		this.tutoringSubject = tutoringSubject;
	}

	public Integer getProfessionalType() {
		return professionalType;
	}

	public void setProfessionalType(Integer professionalType) {
		this.professionalType = professionalType;
	}

	public Integer getTeacherCertificate() {
		return teacherCertificate;
	}

	public void setTeacherCertificate(Integer teacherCertificate) {
		this.teacherCertificate = teacherCertificate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public int getInSchoolYearX() {
		return inSchoolYearX;
	}

	public void setInSchoolYearX(int inSchoolYearX) {
		this.inSchoolYearX = inSchoolYearX;
	}

	public int getKeyStage() {
		return keyStage;
	}

	public void setKeyStage(int keyStage) {
		this.keyStage = keyStage;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getInviteId() {
		return inviteId;
	}

	public void setInviteId(int inviteId) {
		this.inviteId = inviteId;
	}

	public String getInviteName() {
		return inviteName;
	}

	public void setInviteName(String inviteName) {
		this.inviteName = inviteName;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	public int getAuditUserId() {
		return auditUserId;
	}

	public void setAuditUserId(int auditUserId) {
		this.auditUserId = auditUserId;
	}

	public String getAuditUserName() {
		return auditUserName;
	}

	public void setAuditUserName(String auditUserName) {
		this.auditUserName = auditUserName;
	}

	public int getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(int teacherId) {
		this.teacherId = teacherId;
	}

	/**
	 * Builds a new JSONObject from the current field values on each call, with one put per field
	 * under a key equal to the field name, including ortherState as spelled. It leaves out qq,
	 * highSchoolName, grade, section, passTime and level, so those never reach the JSON.
	 */
	public JSONObject getJson() {
		JSONObject object = new JSONObject();
		try {
			// In org.json, put with a null value removes the key rather than storing null. Any
			// String, Integer or list field that is still null is therefore absent from the
			// result, while int fields always appear, as 0 when unset.
			object.put("city", city);
			object.put("college", college);
			object.put("collegeArea", collegeArea);
			object.put("degree", degree);
			object.put("email", email);
			object.put("experienceYear", experienceYear);
			object.put("gaokaoScore", gaokaoScore);
			object.put("gaokaoType", gaokaoType);
			object.put("gender", gender);
			object.put("highSchool", highSchool);
			object.put("highSchoolMajor", highSchoolMajor);
			object.put("inSchoolYear", inSchoolYear);
			object.put("major", major);
			object.put("middleSchool", middleSchool);
			object.put("province", province);
			object.put("realName", realName);
			object.put("town", town);
			object.put("isFullTimeTeacher", isFullTimeTeacher);
			object.put("ortherState", ortherState);
			object.put("unFullTimeTeaState", unFullTimeTeaState);
			object.put("supervisorName", supervisorName);
			object.put("supervisorQq", supervisorQq);
			object.put("subject", subject);
			// The tutoring subject list is passed to put as the List object itself, not converted
			// here, so its JSON form comes from the library's handling of collections.
			object.put("tutoringSubject", tutoringSubject);
			object.put("professionalType", professionalType);
			object.put("teacherCertificate", teacherCertificate);
			object.put("description", description);
			object.put("pinKongSupervisorId", pinKongSupervisorId);
			object.put("pinKongSupervisorName", pinKongSupervisorName);
			object.put("pinKongSupervisorQq", pinKongSupervisorQq);
			object.put("id", id);
			object.put("phone", phone);
			object.put("identity", identity);
			object.put("inSchoolYearX", inSchoolYearX);
			object.put("keyStage", keyStage);
			object.put("status", status);
			object.put("url", url);
			object.put("createTime", createTime);
			object.put("inviteId", inviteId);
			object.put("inviteName", inviteName);
			object.put("auditTime", auditTime);
			object.put("auditUserId", auditUserId);
			object.put("auditUserName", auditUserName);
			object.put("teacherId", teacherId);
		} catch (JSONException e) {
			// If any put throws JSONException, the stack trace is printed and the method returns
			// null instead of a partly filled object, so callers must check for null before using
			// the result.
			e.printStackTrace();
			return null;
		}
		return object;
	}

}
