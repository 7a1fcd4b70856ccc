/*
 * Defines the HTTP contract that a teacher-side client uses to reach its backend, as a Retrofit
 * interface whose implementation Retrofit generates at runtime from the annotations. Each method
 * stands alone. Its annotation fixes the verb and path, and its parameters become query pairs,
 * form fields, path segments or a caller-built body. Nearly every method returns an rx Observable
 * of CommenBean wrapping a typed payload, so callers subscribe and unwrap one envelope; the
 * exceptions are getUniversity, which yields a bare list, and getBankCardName, which yields a
 * Call. No state is shared between methods, and with the Rx adapter no request goes out until
 * something subscribes.
 */
package com.lorrebex.app.teacher.api;

import com.lorrebex.app.teacher.bean.SecretKey;
import com.lorrebex.app.teacher.bean.api.CommenBean;
import com.lorrebex.app.teacher.bean.api.TestSecretBean;
import com.lorrebex.app.teacher.bean.course.CourselistBean;
import com.lorrebex.app.teacher.bean.course.info.AbsNormalTypeBean;
import com.lorrebex.app.teacher.bean.course.info.ChapterChildBean;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.course.info.OptionListBean;
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;
import com.lorrebex.app.teacher.bean.course.plan.TutorTimeLengthBean;
import com.lorrebex.app.teacher.bean.home.BannerDataBean;
import com.lorrebex.app.teacher.bean.home.CourseTagBean;
import com.lorrebex.app.teacher.bean.home.ListTopBean;
import com.lorrebex.app.teacher.bean.home.NewFreeTime;
import com.lorrebex.app.teacher.bean.home.RecommendOrderBean;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.home.TrialTimeBean;
import com.lorrebex.app.teacher.bean.home.homework.HomewoekSelectBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperBean;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperSelectBean;
import com.lorrebex.app.teacher.bean.login.BaseInfoClueBean;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.bean.main.AssessInfoBean;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.bean.order.NewApplyOrderBean;
import com.lorrebex.app.teacher.bean.request.CommentRequest;
import com.lorrebex.app.teacher.bean.request.SendOrder;
import com.lorrebex.app.teacher.bean.response.ApplyOrderResponse;
import com.lorrebex.app.teacher.bean.response.BankNameResponse;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;
import com.lorrebex.app.teacher.bean.response.FinanceResponse;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.bean.response.SubjectResponse;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.bean.user.AnnouncementBean;
import com.lorrebex.app.teacher.bean.user.ForeignTimeBean;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.bean.user.info.SaveIdCardInfo;
import com.lorrebex.app.teacher.bean.user.info.SchoolList;
import com.lorrebex.app.teacher.bean.user.info.SpaceListBean;
import com.lorrebex.app.teacher.bean.user.info.SubjectInfo;
import com.lorrebex.app.teacher.bean.user.info.TagListBean;
import com.lorrebex.app.teacher.bean.user.salary.CourseSalaryDetailResp;
import com.lorrebex.app.teacher.bean.user.salary.QuarterlyBonusBean;
import com.lorrebex.app.teacher.bean.user.salary.SalaryBean;
import com.lorrebex.app.teacher.bean.user.salary.SalaryDetail;
import com.lorrebex.app.teacher.bean.user.salary.SalaryRecordsBean;
import com.lorrebex.app.teacher.bean.user.setting.ApplyConfigBean;
import com.lorrebex.app.teacher.bean.user.student.StageHistoryBean;
import com.lorrebex.app.teacher.bean.user.student.TeamTeacherBean;
import com.lorrebex.app.teacher.bean.video.ExcellentCourseBean;
import com.lorrebex.app.teacher.bean.video.TestVideoBean;
import com.lorrebex.app.teacher.bean.webview.ShareCerificateBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * 登录接口
     * @param phone
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("lorrebex/teacher/user/login/")
    Observable<CommenBean<ReviewInfo>> logIn(@Field("phone") String phone, @Field("password") String pwd);


    /**
     * 注册接口
     * @param username 真实姓名
     * @param collage 学校
     * @param phone 手机号
     * @param password 密码
     * @param verify 验证码
     * @param invite   邀请人id
     * @return
     */

    @FormUrlEncoded
    @POST("/lorrebex/teacher/user/register/")
    Observable<CommenBean<ReviewInfo>> register(@Field("realname") String username, @Field("school") String collage,
                                                @Field("phone") String phone, @Field("password") String password,
                                                @Field("verify_code") String verify,@Field("invite") String invite);


    /**
     * 获取短信验证码
     * @param phone 发送手机号
     * @param category 验证码类别
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/user/verify_code/")
    Observable<CommenBean<Object>> getSmsCode(@Field("phone") String phone, @Field("category") String category);

    /**
     * 获取线索基础信息
     * @param phone
     * @return
     */
    @GET("lorrebex/teacher/user/get/teacher/clue/base/note")
    Observable<CommenBean<BaseInfoClueBean>> getBaseInfoClue(@Query("phone") String phone);

    /**
     * 忘记密码
     * @param verify_code
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/user/forgot/password/")
    Observable<CommenBean<ReviewInfo>> saveForgotPwd(@Field("verify_code") String verify_code, @Field("phone") String phone, @Field("password") String password);

    /**
     * 修改密码
     * @param verify_code
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/user/modify/password/")
    Observable<CommenBean<ReviewInfo>> saveModifyPwd(@Field("verify_code") String verify_code, @Field("phone") String phone, @Field("password") String password);

    /**
     * 首页banner图片
     * @return
     */

    @GET("/lorrebex/app/market/teacher/banner/")
    Observable<CommenBean<BannerDataBean>> getBannerData(@Query("page_no") int page_on, @Query("type") int type);


    /**
     *   获取讲师的视频列表
     */
    @GET("/lorrebex/app/market/video/list/")
    Observable<CommenBean<ExcellentCourseBean>> getCourseVedios(@Query("page_no") int page_no, @Query("page_size") int page_size, @Query("type") int type);


    /**
     * 获取公告详情
     * @return
     */
    @GET("/lorrebex/whiteboard/announcement/detail/")
    Observable<CommenBean<RecordsBean>> getAnnouncementDetail(@Query("teacher_id") int teacher_id, @Query("announcement_id") int announcement_id);


    /**
     *    获取公告列表
     * @return
     */

    @GET("/lorrebex/whiteboard/announcement/list/")
    Observable<CommenBean<AnnouncementBean>> getAnnouncementList(@Query("next_page")String next_page, @Query("page_size")String page_size);


    /**
     *  获取审核未通过信息
     * @return
     */

    @GET("/lorrebex/teacher/audit/fail/info/")
    Observable<CommenBean<List<FailInfo>>>getFailInfo();


    /**
     * 获取评价数据
     * @return
     */

    @GET("/lorrebex/teacher/audit/teacher_evaluation")
    Observable<CommenBean<List<EvaluationBean>>> getEvaluationData(@Query("type") String type);


    /**
     *  获取评价数据(v1)
     * @param type
     * @return
     */

    @GET("/lorrebex/teacher/audit/teacher_evaluation/v1")
    Observable<CommenBean<List<EvaluationBean>>> getWaitLeanTest(@Query("type") String type);


    /**
     * 预约面试时间
     * @param start_date 起始时间
     * @param end_date  结束时间
     * @return
     */

    @FormUrlEncoded
    @POST("/lorrebex/teacher/audit/interview/")
    Observable<CommenBean<Object>>planTrialTime(@Field("date") String start_date, @Field("date") String end_date);


    /**
     *  查询面试时间
     * @return
     */

    @GET("/lorrebex/teacher/audit/interview")
    Observable<CommenBean<Object>> getPlanTime();

    /**
     *    预约试讲时间
     *  @param start_date 起始时间
     * @param end_date  结束时间
     */

    @FormUrlEncoded
    @POST("/lorrebex/teacher/audit/interview/")
    Observable<CommenBean<Object>>saveTrailTeach(@Field("date") String start_date, @Field("end_date") String end_date);

    /**
     * 获取试讲视频数据
     * @param type
     * @return
     */
    @GET("/lorrebex/teacher/audit/teacher_education_video")
    Observable<CommenBean<TestVideoBean>>getVedioData(@Query("type") String type);


    /**
     * 提交教师证
     * @param image  教师证照片URL
     * @return
     */

    @FormUrlEncoded
    @POST("/lorrebex/teacher/audit/teacher_card")
    Observable<CommenBean<Object>> uploadCertificationConfrim(@Field("subject") int subject,
                                                             @Field("grade") String grade, @Field("image") String image,
                                                             @Field("category") int category,@Field("teacherNum") String teacherNum);

    /**
     * 获取认证学科
     * @return
     */
    @GET("/lorrebex/teacher/audit/subject")
    Observable<CommenBean<List<SubjectResponse>>> getSubject();

    /**
     * 上传头像
     * @param image  头像URL
     * @return
     */

    @FormUrlEncoded
    @POST("/lorrebex/teacher/audit/headimage")
    Observable<CommenBean<Object>> uploadHeadImage(@Field("image") String image);

    /**
     * 提交证件照片
     * @param image  证件照URL
     * @return
     */

    @FormUrlEncoded
    @POST("/lorrebex/teacher/audit/sid")
    Observable<CommenBean<Object>> uploadImgConfrim(@Field("image") String image);


    /**
     * 获取头像
     * @return
     */

    @GET("/lorrebex/teacher/audit/headimage/")
    Observable<CommenBean<Object>>getHeadImage();


    /**
     * 获取证件照片信息
     * @return
     */
    @GET("/lorrebex/teacher/audit/sid")
    Observable<CommenBean<Object>>getImgeInfo();

    /**
     * Fetches the SaveIdCardInfo record stored under the same path that saveIdCardInfo posts a
     * caller-built JSON body to. A change to either path has to be mirrored in the other, or reads
     * will no longer target what was saved. The method takes no parameters, so nothing in the
     * request itself says whose record to return. The payload is declared as SaveIdCardInfo. By
     * contrast, getImgeInfo and getHeadImage nearby return an untyped Object and leave callers to
     * inspect the structure themselves.
     */
    @GET("/lorrebex/teacher/audit/id")
    Observable<CommenBean<SaveIdCardInfo>>getIdCardInfo();

    /**
     * Saves one subject choice as a form-encoded POST. The Java parameter key_stage goes out under
     * the field name keyStage, because the wire name comes only from the annotation; renaming the
     * parameter changes nothing on the wire. Because grade is an int it is always present: grade 0
     * is sent as grade=0. A null keyStage or subject String is left out of the body entirely. The
     * response payload is Object, so callers get the CommenBean envelope with no typed data inside
     * it.
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/audit/subject/")
    Observable<CommenBean<Object>>saveSubject(
                                             @Field("keyStage") String key_stage, @Field("subject") String subject,
                                             @Field("grade") int grade);

    /**
     * Loads the subject dictionary from the app system dict path. This list is separate from
     * getSubject, which returns SubjectResponse items from the audit path. The two element types
     * differ, so results from one cannot stand in for the other without mapping. No query
     * parameters are sent, so every call asks for the same full list, and any filtering has to
     * happen on the client after the Observable emits. Like getUniversity, it sits under
     * /lorrebex/app/system/dict/, but this method keeps the CommenBean envelope around its
     * List<SubjectInfo>.
     */
    @GET("/lorrebex/app/system/dict/subject/")
    Observable<CommenBean<List<SubjectInfo>>> getSubjectList();

    // 获取学生列表
    @GET("/lorrebex/teacher/work/students/")
    Observable<CommenBean<List<MentorResponse>>> getStudents();

    /**
     * 修改手机号
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/user/modify/phone/")
    Observable<CommenBean<ReviewInfo>>newPhoneNumber(@Field("verify_code") String verify_code,
                                                    @Field("phone") String phone,@Field("card_num") String card_num);

    /**
     * 同意调用此接口
     * @return
     */

    @FormUrlEncoded
    @POST("lorrebex/teacher/user/renewal/agreement")
    Observable<CommenBean<Object>>continueSignProtocol(@Field("type") String type);

    /**
     * 完成评价
     * @return
     */
    @GET("/lorrebex/teacher/audit/teacher_evaluation_succ")
    Observable<CommenBean<Object>>finishEvaluation();

    /**
     * 完成评价(v1)
     * @return
     */

    @GET("/lorrebex/teacher/audit/teacher_evaluation_succ/v1")
    Observable<CommenBean<Object>>finishWaitLeanEvaluation();


    /**
     * 获取日期课程数
     * @return
     */
    @GET("/lorrebex/app/v1/now/class_schedule/")
    Observable<CommenBean<HashMap<String,List<String>>>>getCourseMonthDatas();

    /**
     * 获取课程列表
     * page_no 分页页数
     * @return
     */
    @GET("/lorrebex/teacher/work/lesson/")
    Observable<CommenBean<CourselistBean>>getCourseList(@Query("page_no") String page_no,@Query("category")String type);

    /**
     * 点击某一天查询数据
     * @param page_no
     * @param page_size
     * @param start_time
     * @param end_time
     * @return
     */
    @GET("/lorrebex/teacher/work/class_schedule/")
    Observable<CommenBean<CourselistBean>>getDateCourseList(@Query("page_no") String page_no, @Query("page_size") String page_size,
                                                            @Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * 退出登录
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/user/v1/logout/")
    Observable<CommenBean<Object>>logout(@Field("pushToken") String pushToken);

    /**
     * 上传上课日志
     * @param json
     * @return
     */
    @POST("/lorrebex/teacher/work/lesson/")
    Observable<CommenBean<Object>>saveCourse(@Body RequestBody json);

    /**
     * 上传个推pushToken
     * @param getui_token
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/app/upload_push_info/")
    Observable<CommenBean<Object>>pushToken(@Field("getui_token") String getui_token);

    /**
     * 获取证书分享链接
     * @return
     */
    @GET("/lorrebex/teacher/user/practice/")
    Observable<CommenBean<ShareCerificateBean>>getCerificateShareUrl();

    /**
     * 获取最新公告
     * @return
     */
    @GET("/lorrebex/whiteboard/announcement/last_announcement/")
    Observable<CommenBean<RecordsBean>>getLastAnnouncement(@Query("teacher_id") int teacher_id);

    /**
     * 获取讲师基础信息
     * @return
     */
    @GET("/lorrebex/teacher/audit/baseinfo/")
    Observable<CommenBean<BasicInfo>>getMineInfo();

    /**
     * 保存基础信息
     * @param json
     * @return
     */
    @POST("/lorrebex/teacher/audit/baseinfo/")
    Observable<CommenBean<Object>>saveBasicInfo(@Body RequestBody json);

    /**
     * 保存身份证信息
     * @param json
     * @return
     */
    @POST("/lorrebex/teacher/audit/id")
    Observable<CommenBean<Object>>saveIdCardInfo(@Body RequestBody json);


    /**
     * 根据id获取学校信息
     * @param place_id
     * @return
     */
    @GET("/lorrebex/app/get_school/")
    Observable<CommenBean<SchoolList>>getSchoolById(@Query("place_id") String place_id);

    /**
     * 获取讲师可上课时间
     * @return
     */
    @GET("/lorrebex/teacher/work/sparetime/")
    Observable<CommenBean<List<SpaceListBean>>>getSpaceTime();

    /**
     * 添加可上课时间
     * @return
     */
    @POST("/lorrebex/teacher/work/sparetime/")
    Observable<CommenBean<Object>>addSpaceTime(@Body RequestBody json);

    /**
     * 获取可约老师试讲时间
     * @return
     */
    @GET("/lorrebex/teacher/audit/v2/get/can/arrang/time")
    Observable<CommenBean<TrialTimeBean>>getSpaceTrailTime(@Query("date") String date, @Query("week") int week);

    /**
     * 匹配外籍老师
     * @param json
     * @return
     */
    @POST("/lorrebex/teacher/audit/v2/match/foreign/teacher")
    Observable<CommenBean<Object>>trailTime(@Body RequestBody json);

    /**
     * 统计视频点击数
     * @return
     */
    @GET("/lorrebex/app/market/update/statistica")
    Observable<CommenBean<Object>>countClickNum(@Query("teacher_id") int teacher_id,@Query("video_id") int video_id);

    /**
     * 课程取消清退
     * @param id
     * @return
     */
    @HTTP(hasBody = true, method = "DELETE",path = "/lorrebex/teacher/work/lesson/{id}")
    Observable<CommenBean<Object>>deleteCourseDetail(@Path("id") int id);

    /**
     * 课程取消清退 新
     * @param json
     * @return
     */
    @HTTP(hasBody = true, method = "DELETE",path = "/lorrebex/teacher/work/cancel/lesson")
    Observable<CommenBean<Object>>newdeleteCourseDetail(@Body RequestBody json);

    /**
     * 获取作业状态数量
     * @return
     */
    @GET("lorrebex/whiteboard/get/status/count")
    Observable<CommenBean<HomeworkCountBean>>getCount();

    /**
     * 获取某个学生的作业状态数量
     * @param student_id
     * @return
     */
    @GET("lorrebex/whiteboard/get/status/count")
    Observable<CommenBean<HomeworkCountBean>>getSelectCount(@Query("student_id") int student_id);

    /**
     * 获取作业列表
     * @return
     */
    @GET("/lorrebex/whiteboard/get/homework/list")
    Observable<CommenBean<HomeworkBean>>getHomeworkList(@Query("teacher_id") int teacher_id,
                                                        @Query("page_no") int page_no,
                                                        @Query("page_size") int page_size,
                                                        @Query("status") int status);

    /**
     * 获取某个学生的作业列表
     * @return
     */
    @GET("/lorrebex/whiteboard/get/homework/list")
    Observable<CommenBean<HomeworkBean>>getHomeworkListStu(@Query("teacher_id") int teacher_id,
                                                           @Query("page_no") int page_no,
                                                           @Query("page_size") int page_size,
                                                           @Query("status") int status,
                                                           @Query("student_id") int student_id);

    /**
     * 获取作业筛选的学生列表
     * @return
     */
    @GET("lorrebex/whiteboard/tea/option/list")
    Observable<CommenBean<List<HomewoekSelectBean>>>getStuName();

    /**
     * 获取课程详情
     * @return
     */
    @GET("/lorrebex/teacher/work/lesson/{id}")
    Observable<CommenBean<CourseListSingleBean>>getCourseDetail(@Path("id") int id);


    /**
     * 阶段总结
     * @param teacher_id
     * @return
     */
    @GET("/lorrebex/teacher/work/get/stage_summary")
    Observable<CommenBean<List<StageBean>>>getStageSummary(@Query("teacher_id") int teacher_id);

    /**
     * 阶段总结
     * @param teacher_id
     * @return
     */
    @GET("/v2/api-docs/teacher/lorrebex/teacher/work/get/stage_summary/state")
    Observable<CommenBean<Integer>>getStageSummaryStatus(@Query("teacher_id") int teacher_id);

    /**
     * 阶段总结
     * @param json
     * @return
     */
    @POST("/lorrebex/teacher/work/add/stage_summary")
    Observable<CommenBean<Integer>>saveStageSummary(@Body RequestBody json);


    /**
     * 获取学科选项列表
     * @return
     */
    @GET("/v1/tk/api/get/search/new/info")
    Observable<CommenBean<List<OptionListBean>>> getOptionList();

    /**
     * 获取章节列表
     * @return
     */
    @GET("/v1/tk/api/get/chapter/knowledge")
    Observable<CommenBean<List<ChapterChildBean>>> getChapterList(@Query("pharse_id") int pharse_id,
                                                                  @Query("subject_id") int subject_id,
                                                                  @Query("grade_id") int grade_id,
                                                                  @Query("edition_id") int edition_id,
                                                                  @Query("type") int type);

    /**
     * 获取知识点列表
     * @return
     */
    @GET("/v1/tk/api/get/chapter/knowledge")
    Observable<CommenBean<List<ChapterChildBean>>> getKnowledgeList(@Query("pharse_id") int pharse_id,
                                                                    @Query("subject_id") int subject_id,
                                                                    @Query("grade_id") int grade_id,
                                                                    @Query("edition_id") int edition_id,
                                                                    @Query("type") int type);

    /**
     * 获取试卷列表
     * @return
     */
    @GET("v1/paper/api/list")
    Observable<CommenBean<TestPaperBean>> getTestPaperDataBySelect(@Query("page_no") int page_no,
                                                                   @Query("page_size") int page_size,
                                                                   @Query("subjectId") String subjectId,
                                                                   @Query("parseName") String parseName,
                                                                   @Query("year") String year,
                                                                   @Query("area") String area);

    /**
     * 获取试卷列表(不限年份)
     * @return
     */
    @GET("v1/paper/api/list")
    Observable<CommenBean<TestPaperBean>> getTestPaperDataNoYear(@Query("page_no") int page_no,
                                                                 @Query("page_size") int page_size,
                                                                 @Query("subjectId") String subjectId,
                                                                 @Query("parseName") String parseName,
                                                                 @Query("area") String area);

    /**
     * 获取试卷筛选条件
     * @return
     */
    @GET("v1/paper/api/get/sea/list")
    Observable<CommenBean<TestPaperSelectBean>> getTestPaperSelect(@Query("mark") String mark);

    /**
     * 获取课程标签
     * @return
     */
    @GET("/lorrebex/app/market/video/tag/")
    Observable<CommenBean<List<CourseTagBean>>> getCourseTag();

    /**
     * 获取讲师可上课时间
     * @return
     */
    @GET("/lorrebex/teacher/user/get/teacher/space_list/")
    Observable<CommenBean<NewFreeTime>>getOrderTime();
    /**
     * 获取讲师可上课时间
     * @return
     */
    @GET("/lorrebex/teacher/user/v2/get/teacher/space_list/")
    Observable<CommenBean<NewFreeTime>>getNewOrderTime();
    /**
     * 保存可上课时间
     * @return
     */
    @POST("/lorrebex/teacher/user/save/teacher/space/")
    Observable<CommenBean<Object>>saveOrderTime(@Body RequestBody json);

    /**
     * 保存可上课时间
     * @return
     */
    @POST("/lorrebex/teacher/user/v2/save/teacher/space/")
    Observable<CommenBean<Object>>saveNewOrderTime(@Body RequestBody json);

    /**
     * 获取个人资料
     * @return
     */
    @GET("/lorrebex/teacher/user/info/base/special/")
    Observable<CommenBean<PersonalSkills>>getPersonalProfile();

    /**
     * 保存个人信息
     * @return
     */
    @POST("/lorrebex/teacher/user/info/base/special/")
    Observable<CommenBean<Object>>savePersonalProfile(@Body RequestBody json);

    /**
     * 获取银行卡信息
     * @return
     */
    @GET("/lorrebex/teacher/user/info/finance")
    Observable<CommenBean<FinanceResponse>>getAliPayInfo();

    /**
     * 保存银行卡信息
     * @return
     */
    @POST("/lorrebex/teacher/user/info/finance/")
    Observable<CommenBean<Object>>saveAliPayInfo(@Body RequestBody json);

    /**
     * 修改接受自动接课状态
     * @param audioOrder
     * @return
     */
    @GET("/lorrebex/teacher/user/audiostate/")
    Observable<CommenBean<Object>>changeAcceptOrder(@Query("audioOrder") int audioOrder);

    /**
     * 获取教学信息
     * @return
     */
    @GET("/lorrebex/teacher/user/info/message/")
    Observable<CommenBean<TeachBean>>getTeachInfo();
    /**
     * 注销账号
     * @return
     */
    @POST("/lorrebex/teacher/user/delete")
    Observable<CommenBean<Object>>cancelAccount(@Query("phone") String phone);

    /**
     * 获取资质证件信息(新)
     * @return
     */
    @GET("/lorrebex/teacher/audit/sid_new")
    Observable<CommenBean<NewTeaQuaCard>>getNewImgeInfo();

    /**
     * 提交资质证件(新)
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/audit/sid_new")
    Observable<CommenBean<Object>>uploadNewImgConfrim(@Field("subject")int subject,@Field("grade")String grade,
                                                      @Field("type")String type,@Field("image") String image);

    /**
     * 获取教师证信息
     * @return
     */
    @GET("/lorrebex/teacher/audit/teacher_card")
    Observable<CommenBean<NewTeaQuaCard>>getCertificationImgeInfo();

    /**
     * 提交反馈
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/app/feedback/")
    Observable<CommenBean<Object>>feedBack(@Field("content") String content,@Field("category")int category);

    /**
     * 课程详情--课后评价--获取评价信息
     * @return
     */
    @GET("/lorrebex/whiteboard/teacher_lesson_comment/")
    Observable<CommenBean<CommentRequest>>getComment(@Query("lesson_token") String lesson_token);

    /**
     * 获取课后评价信息(指定版本)
     * @return
     */
    @GET("/lorrebex/whiteboard/teacher_lesson_comment/")
    Observable<CommenBean<CommentRequest>>getNewOfficalComment(@Query("lesson_token") String lesson_token,
                                                               @Query("version") int version);

    /**
     * 提交课后评价
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/whiteboard/comment/teacher/")
    Observable<CommenBean<Object>>submitComment(@Field("lesson_token") String lesson_token,
                                                @Field("json_content") String json_content);

    /**
     * 提交课后评价(指定版本)
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/whiteboard/comment/teacher/")
    Observable<CommenBean<Object>>submitNewOfficalComment(@Field("lesson_token") String lesson_token,
                                                          @Field("json_content") String json_content,
                                                          @Field("version") int version);

    /**
     * 结束课程
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/whiteboard/finish/")
    Observable<CommenBean<Object>>courseFinish(@Field("lesson_token") String lesson_token);

    /**
     * 完成课程
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/whiteboard/finish/")
    Observable<CommenBean<Object>>completeCourse(@Field("lesson_token") String lesson_token);


    /**
     * 获取工资概要
     * @return
     */
    @GET("/lorrebex/teacher/salary/brief_new/")
    Observable<CommenBean<SalaryRecordsBean>>getSalaryBrief();

    /**
     * 获取工资明细
     * @return
     */
    @GET("/lorrebex/teacher/salary/current_new/")
    Observable<CommenBean<SalaryDetail>>getSalaryDetail(@Query("salaryId") String salaryId);

    /**
     * 获取历史工资
     * @return
     */
    @GET("/lorrebex/teacher/salary/history_new/")
    Observable<CommenBean<SalaryBean>>getSalaryHistory(@Query("page_no") int pageNo);

    /**
     * 获取个人标签
     * @return
     */
    @GET("/lorrebex/teacher/work/get/teacher/self/tags")
    Observable<CommenBean<List<MyTagListBean>>>getTags();

    /**
     * 编辑个人标签
     * @param list
     * @return
     */
    @POST("/lorrebex/teacher/work/add/teacher/self/tags")

    Observable<CommenBean<String>>editTags(@Body List<MyTagListBean> list);

    /**
     * 获取所有个人标签
     * @return
     */
    @GET("/lorrebex/teacher/work/get/tag/tree/list")
    Observable<CommenBean<List<TagListBean>>> getAllTags();

    /**
     * 保存讲师更多信息
     * @return
     */
    @POST("/lorrebex/teacher/user/info/more/")
    Observable<CommenBean<Object>>saveMoreInfo(@Body RequestBody json);

    /**
     * 签署协议
     * @param json
     * @return
     */
    @POST("v2/api-docs/teacher/lorrebex/teacher/user/v2/save/sign")
    Observable<CommenBean<Object>>signProtocol(@Body RequestBody json);


    /**
     * 获取讲师更多信息
     * @param category
     * @return
     */
    @GET("/lorrebex/teacher/user/info/more/")
    Observable<CommenBean<List<FeatureInfo>>>getMoreInfo(@Query("category") String category);

    /**
     * 删除讲师更多信息
     * @param json
     * @return
     */
    @HTTP(hasBody = true, method = "DELETE",path = "/lorrebex/teacher/user/info/more/")
    Observable<CommenBean<Object>>deleteMoreInfo(@Body RequestBody json);

    /**
     *  班主任信息查看
     */
    @GET("/fudaojun/teacher/audit/v2/get/headTeacher/sale/")
    Observable<CommenBean<TeamTeacherBean>>getHeadTeacher(@Query("studentId") int studentId);

    /**
     * 班主任评价
     * @param json
     * @return
     */
    @POST("/fudaojun/teacher/audit/v2/add/headTeacher/sale/assess")
    Observable<CommenBean<Object>>submitCommit(@Body RequestBody json);

    /**
     * 阶段调整总结列表
     * @return
     */
    @GET("/lorrebex/teacher/work/get/stage_summary/detail")
    Observable<CommenBean<StageHistoryBean>>getStageHistoryList(@Query("teacher_id") int teacher_id,
                                                                @Query("student_id") int student_id,
                                                                @Query("subject") int subject,
                                                                @Query("page_no") int page_no,
                                                                @Query("page_size") int page_size);


    /**
     * 提交试讲评语
     *
     *
     */

    @POST("/v2/api-docs/teacher/lorrebex/teacher/work/audition/comment")
    Observable<CommenBean<Object>>postComment(@Body RequestBody json);

    /**
     * 获取试讲评语
     * @param json
     * @return
     */
    @GET("v2/api-docs/teacher/lorrebex/teacher/work/audition/comment/list?")
    Observable<CommenBean<TrialLessonGetBean>>getNewComment(@Query("lessonToken") String json);

    /**
     * 获取异常类型
     *@param lesson_token
     */
    @GET("/lorrebex/app/abnormal/lesson")
    Observable<CommenBean<AbsNormalTypeBean>>getAbnormal(@Query("lesson_token") String lesson_token);
    /**
     * 提交异常
     *
     *
     */

    @POST("/lorrebex/whiteboard/announcement/add/abnorma")
    Observable<CommenBean<Object>>postAbnormal(@Body RequestBody json);

    /**
     * 保存课程记录
     * @param json
     * @return
     */
    @POST("/lorrebex/teacher/work/new/teach_plan/add_lesson/")
    Observable<CommenBean<NewTeachingPlanBean>> addteachingplan(@Body RequestBody json);


    /**
     * 获取教学计划列表
     *
     * @param student_id    学生id
     * @param subject_type  课程类别
     * @return
     */
    @GET("/lorrebex/teacher/work/get/teach_plan")
    Observable<CommenBean<HistoryTeachingPlanBean>> gethistoryteachingplan(@Query("student_id") String student_id, @Query("subject_type") String subject_type, @Query("page_num") String page_no, @Query("page_size") String page_size);

    /**
     * Fetches the current teaching plan for one student and subject type. Both values are Strings,
     * so a caller holding an int id must format it first; student 42 becomes student_id=42. A null
     * for either value is dropped from the query instead of being sent. The payload type
     * NewTeachingPlanBean is shared with addteachingplan and modifynewteachingplan, so one bean
     * type covers reading, adding and modifying a new plan. gethistoryteachingplan instead returns
     * HistoryTeachingPlanBean pages, and it pairs with modifyhisteachingplan, which posts to the
     * same modify URL as modifynewteachingplan.
     */
    @GET("/lorrebex/teacher/work/subject/new_teachplan/")
    Observable<CommenBean<NewTeachingPlanBean>> getnewteachingplan(@Query("student_id") String student_id, @Query("subject_type") String subject_type);

    /**
     * 获取辅导时长选项
     * @return
     */
    @GET("/lorrebex/student/marketing/api_crm/get/tutor/time/length")
    Observable<CommenBean<List<TutorTimeLengthBean>>> getTutorTimeLength();

    /**
     * 修改教学计划
     *
     *@param id         请求参数
     * @return
     */
    @POST("/lorrebex/teacher/work/new/modify/teach_plan/")
    Observable<CommenBean<HistoryTeachingPlanBean>> modifyhisteachingplan(@Body RequestBody id);


    /**
     * 修改教学计划
     * @return
     */
    @POST("/lorrebex/teacher/work/new/modify/teach_plan/")
    Observable<CommenBean<NewTeachingPlanBean>> modifynewteachingplan(@Body RequestBody json);

    /**
     * 点击一键已读
     * @return
     */
    @GET("/lorrebex/whiteboard/announcement/read")
    Observable<CommenBean<Object>> oneKeyReaded();

    /**
     * 获取积分
     * @return
     */
    @GET("/lorrebex/teacher/user/last/integrate/")
    Observable<CommenBean<Integer>> getIntegrate();

    /**
     * Unlike most paths here, this one has no leading slash, so it resolves against the base URL's
     * path. For example, with a base path of "/api/", it becomes "/api/sign_docs/rank/get/list",
     * while "/lorrebex/app/app_update/" would stay "/lorrebex/app/app_update/". Adding a slash
     * would change the target whenever the base URL has a path. The version int is always sent,
     * even when it is 0.
     */
    @GET("sign_docs/rank/get/list")
    Observable<CommenBean<List<ListTopBean>>> getlisttop(@Query("version") int version);



    /**
     * 申请学费调节
     */
    @POST("/lorrebex/teacher/work/trial/lesson/")
    Observable<CommenBean<Object>> applyAllowanceReason(@Body RequestBody param);

    /**
     * 获取分析信息
     */
    @GET("/lorrebex/teacher/user/get/assess/info")
    Observable<CommenBean<AssessInfoBean>> getAssessInfo();

    /**
     *  获取提醒设置
     */
    @GET("/crm/api/lorrebex/apply/config/")
    Observable<CommenBean<ApplyConfigBean>> getApplyConfig();

    /**
     *  修改提醒设置
     */

    @FormUrlEncoded
    @POST("/crm/api/lorrebex/apply/config/")
    Observable<CommenBean<Object>> updateApplyConfig(@Field("status") int status);

    /**
     *  已读提醒数据接口
     */

    @FormUrlEncoded
    @POST("/crm/api/lorrebex/apply/read/")
    Observable<CommenBean<Object>> applyReaded(@Field("noticeId") String  noticeId);

    /**
     * 获取外籍老师可预约的时间
     */
    @GET("/v2/api-docs/teacher/lorrebex/teacher/audit/v2/get/foreign/freetime/")
    Observable<CommenBean<ForeignTimeBean>> getForeignSpaceTime(@Query("teacherId") int teacherId);

    /**
     * 提交外籍老师空闲时间
     */
    @POST("/v2/api-docs/teacher/lorrebex/teacher/audit/v2/add/foreign/freetime/")
    Observable<CommenBean<Object>> submitForeignHelpTime(@Body RequestBody list);

    /**
     * Pages through order applications in progress. page_no and page_size are ints and always
     * sent, so page 1 of 20 requests ?page_no=1&page_size=20. This method and the next two differ
     * only in the last path segment: teacher_apply_ing, teacher_apply_new and
     * teacher_apply_success. All three return NewApplyOrderBean, so a screen can switch status by
     * switching methods while keeping the same paging and parsing. Each of the three paths starts
     * with a slash, so all resolve from the host root whatever path the base URL holds.
     */
    @GET("/crm/api/lorrebex/apply/v2/teacher_apply_ing")
    Observable<CommenBean<NewApplyOrderBean>> getNewApplyOrderListIng(@Query("page_no") int page_no,
                                                                     @Query("page_size") int page_size);

    /**
     * Lists newly created applications from the v2 new endpoint, using the same paging pair as the
     * in-progress list. It differs from getNewRecommendApplyOrderList in several ways. That method
     * targets the non-v2 teacher_apply_new path, sends no paging, has no leading slash, and
     * returns a single RecommendOrderBean rather than a NewApplyOrderBean page. Given page_no 2
     * and page_size 10, this request ends in teacher_apply_new?page_no=2&page_size=10 under
     * /crm/api/lorrebex/apply/v2/ at the host root. Changing the page size here does not affect
     * the other two status lists, since each takes its own arguments.
     */
    @GET("/crm/api/lorrebex/apply/v2/teacher_apply_new")
    Observable<CommenBean<NewApplyOrderBean>> getNewApplyOrderListNew(@Query("page_no") int page_no,
                                                                     @Query("page_size") int page_size);

    /**
     * Lists applications with the success status, the third of the v2 status pages. It shares
     * paging and payload type with the two before it, so any change to NewApplyOrderBean affects
     * all three lists at once. As with the others, the int paging parameters cannot be omitted:
     * passing 0 sends page_no=0 rather than leaving the pair out, which only a null reference
     * would do. A caller that needs a default page size must pass it explicitly each time.
     */
    @GET("/crm/api/lorrebex/apply/v2/teacher_apply_success")
    Observable<CommenBean<NewApplyOrderBean>> getNewApplyOrderListSuc(@Query("page_no") int page_no,
                                                                     @Query("page_size") int page_size);

    /**
     * Fetches one recommended application as a bare RecommendOrderBean. The path has no leading
     * slash, so it resolves relative to the base URL's path. With a base path of /api/ it becomes
     * /api/crm/api/lorrebex/apply/teacher_apply_new, while the v2 lists above always resolve to
     * /crm/api/... at the host root. This matters when the base URL changes, because only the
     * relative paths move with it. The call takes no parameters and always asks for the same
     * resource.
     */
    @GET("crm/api/lorrebex/apply/teacher_apply_new")
    Observable<CommenBean<RecommendOrderBean>> getNewRecommendApplyOrderList();

    /**
     * Fetches recommended applications as a list of the same RecommendOrderBean type that the
     * previous method returns singly. It reads from the teacher_apply/ path, with its trailing
     * slash. This path is also relative to the base URL's path, and the call takes no parameters,
     * so each call requests the whole list in one response with no paging. Code choosing between
     * this method and getNewRecommendApplyOrderList has to unwrap a List here but a single object
     * there, even though the element type is the same.
     */
    @GET("crm/api/lorrebex/apply/teacher_apply/")
    Observable<CommenBean<List<RecommendOrderBean>>> getRecommendApplyOrderList();

    /**
     * 获取最新的订单申请
     */
    @GET("/crm/api/lorrebex/apply/firstApply/")
    Observable<CommenBean<ApplyOrderResponse>> getNewestOrdrApply();

    @HTTP(method = "POST",path = "crm/api/lorrebex/apply/reject/",hasBody = true)
    Observable<CommenBean<Object>> getRejectRecommendApplyOrder(@Body RequestBody orderId);

    @HTTP(method = "POST",path = "crm/api/lorrebex/apply/apply/",hasBody = true)
    Observable<CommenBean<SendOrder>> getSendRecommendApplyOrder(@Body RequestBody orderId);

    /**
     * Issues a parameterless GET to the app lesson record v2 list path and declares its payload as
     * Object. A subscriber therefore receives only whatever generic structure the converter
     * builds, and any field access needs casting or inspection. The path starts with a slash, so
     * it resolves from the host root regardless of the base URL's path. Retrofit emits each
     * subscription as a separate request.
     */
    @GET("/lorrebex/app/lesson_record/v2/list")
    Observable<CommenBean<Object>> test();

    /**
     * Asks for update information for one app id. The id is a String, so passing null drops app_id
     * from the query entirely rather than sending an empty value, and the server then receives a
     * request with no id. The result is parsed into UpdateBean inside the envelope; deciding
     * whether an update applies is left to the caller. Like most calls here, the path starts with
     * a slash, so any path in the base URL is ignored.
     */
    @GET("/lorrebex/app/app_update/")
    Observable<CommenBean<UpdateBean>> getUpdateInfo(@Query("app_id") String appId);

    /**
     * 获取信息录入状态
     */
    @GET("/lorrebex/teacher/user/info/trace/")
    Observable<CommenBean<BasicInfoInputState>> getTraceInfo(@Query("isNew") int isNew);

    /**
     * 测试加密
     * @return
     */
    @GET("/lorrebex/teacher/safe/TestEvent/encrypt")
    Observable<CommenBean<TestSecretBean>> testEncrypt();

    /**
     * 获取秘钥
     * @return
     */
    @GET("/lorrebex/teacher/safe/key")
    Observable<CommenBean<SecretKey>>getKey();

    /**
     * 测试解密
     * @param origin
     * @return
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/safe/TestEvent/decrypt")
    Observable<CommenBean<TestSecretBean>> testDecrypt(@Field("origin") String origin);

    /**
     * 支付宝验证银行卡接口
     * @return
     */
    @GET("validateAndCacheCardInfo.json")
    Call<BankNameResponse> getBankCardName(@Query("_input_charset") String inputCharset,
                                           @Query("cardNo") String cardNo, @Query("cardBinCheck") boolean cardBinCheck);

    /**
     * 获取大学
     * @return
     */
    @GET("/lorrebex/app/system/dict/college/")
    Observable<List<String>> getUniversity();

    /**
     * 获取季度奖金
     * @return
     */
    @GET("/lorrebex/teacher/salary/quarterly_reward")
    Observable<CommenBean<List<QuarterlyBonusBean>>>getQuarterlyBonus(@Query("start_date") String start_date,
                                                                      @Query("end_date") String end_date);

    /**
     * 获取季度奖金状态
     * @return
     */
    @GET("/lorrebex/teacher/salary/reward_status")
    Observable<CommenBean<Integer>> getQuaterlyStatus(@Query("start_date") String start_date,
                                                     @Query("end_date") String end_date);

    /**
     * 获取未完成课程数
     * @return
     */
    @GET("/lorrebex/app/lesson/unfinish/total/")
    Observable<CommenBean<CourseCountResponse>> getUnfinishCourseCount();

    /**
     * 获取课程工资明细
     *
     */
    @GET("/lorrebex/teacher/salary/history/detail_new/")
    Observable<CommenBean<CourseSalaryDetailResp>> getFormalCourse( @Query("dateTime") String dateTime,
                                                                    @Query("page_no") int page_no,
                                                                    @Query("salaryPartId") long salaryPartId);

    /**
     * 提交工资反馈
     */
    @FormUrlEncoded
    @POST("/lorrebex/teacher/salary/resprese/")
    Observable<CommenBean<Object>> salaryResprese(@Field("dateTime") String  dateTime,@Field("content") String  content);
}
