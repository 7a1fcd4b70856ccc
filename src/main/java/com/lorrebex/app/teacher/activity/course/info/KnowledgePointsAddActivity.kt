/*
 * Lets a teacher pick knowledge points through three cascading pickers (grade, then edition, then
 * chapter) and send the checked point names back. initialize asks the presenter for the option
 * list, and getOptionListSuc builds an OptionNode tree of grades and their editions for the
 * current subject. initGradeDialog and initMouleDialog then pick default positions and request the
 * chapter list; the chapter callbacks fill totalChapterList, and initChapterDialog flattens one
 * chapter into realChapterList, which is the list of rows the adapter shows. resultList holds the
 * selected names across every chapter switch, and checkSelectStatus keeps the select-all icon and
 * counter in step with it. The title-bar confirm button joins the names with newlines, posts a
 * KnowledgeEvent carrying mIndex, and then finishes.
 */
package com.lorrebex.app.teacher.activity.course.info

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrebex.app.teacher.R
import com.lorrebex.app.teacher.adapter.course.info.KnowledgePointsAdapter
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity
import com.lorrebex.app.teacher.bean.course.info.ChapterChildBean
import com.lorrebex.app.teacher.bean.course.info.OptionListBean
import com.lorrebex.app.teacher.bean.course.info.OptionNode
import com.lorrebex.app.teacher.bean.course.info.RealChapterChildBean
import com.lorrebex.app.teacher.constant.Constants
import com.lorrebex.app.teacher.eventbus.course.info.KnowledgeEvent
import com.lorrebex.app.teacher.mvp.contract.course.info.KnowledgePointsAddConstract
import com.lorrebex.app.teacher.mvp.presenter.course.info.KnowledgePointsAddPresenter
import com.lorrebex.app.teacher.utils.CourseUtils
import com.lorrebex.app.teacher.widget.KnowledgeParameterSelectorPop
import com.lorrebex.fudaojunlib.utils.LibDialogUtil

import kotlinx.android.synthetic.main.activity_knowledgepoint.*

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the View of the presenter, which calls back into getOptionListSuc, getChapterListSuc
 * and getKnowledgeListSuc, and also as the click listener that bindEvent attaches to the picker
 * labels and the selection controls.
 */
class KnowledgePointsAddActivity : BaseMvpActivity<KnowledgePointsAddPresenter>(),KnowledgePointsAddConstract.View,View.OnClickListener {

    /**
     * Grade names shown in the grade popup, rebuilt in initGradeDialog; while it is empty, tapping
     * the grade label shows a toast instead of opening the popup.
     */
    private lateinit var mGradeList: MutableList<String>
    /**
     * Read from the STUDENT_GRADE extra and turned into gradeName, which initGradeDialog uses as
     * the starting grade label.
     */
    private var mFirstGrade: Int? = null//从上个页面传值过来的第一个item data
    private var mFirstModule: String? = null
    private var mFirstChapter: String? = null

    /**
     * All three popups are created in initView and later used with !!, so initView must run before
     * bindEvent and before any presenter callback.
     */
    private var mGradeDialog:KnowledgeParameterSelectorPop?=null
    private var mModuleDialog:KnowledgeParameterSelectorPop?=null
    private var mChapterDialog:KnowledgeParameterSelectorPop?=null

    /**
     * Root of a two-level tree: its children are grade nodes (id, name, pharse_id), and each grade
     * node holds edition nodes (id, name); gradeSelectPos and editionSelectPos index into these
     * two levels.
     */
    private var chapterOptionNode: OptionNode? = null
    private lateinit var mModuleList: MutableList<String>
    private lateinit var mChapterList: MutableList<String>

    private lateinit var knowledgeAdapter:KnowledgePointsAdapter

    /**
     * Names of the selected knowledge points. Only item taps, changeSelect and the clear dialog
     * change it, so picks survive switches of grade, edition or chapter. Because selection is
     * keyed by name, two rows with the same name share one selected state.
     */
    private lateinit  var resultList:MutableList<String>
    /**
     * Top-level chapters from the latest chapter or knowledge response; positions in the chapter
     * popup index straight into this list.
     */
    private lateinit var totalChapterList: MutableList<ChapterChildBean>
    /**
     * Rows currently shown by the adapter: a chapter's descendants flattened, or the chapter
     * itself when it has none.
     */
    private lateinit var realChapterList: MutableList<RealChapterChildBean>

    private var mGetlistForJson:List<Map<String,Float>> = arrayListOf()
    private var mResultSB: java.lang.StringBuilder? = java.lang.StringBuilder()
    private var mItemDurationMap:HashMap<String,String> = HashMap()
    private var mItemCheckMap:HashMap<String,Boolean> = HashMap()

    /**
     * The three values that mCurrentAllSelectStatus takes; onClick reads them to decide whether
     * the select-all control selects or clears the visible rows.
     */
    private var SELECT_ALL_KNOWLEDGE = 1;//全选，当前列表中所有课程被选中
    private var NOT_SELECT_ALL_KNOWLEDGE = 0;//部分选中，当前列表中有几个课程被选中
    private var NOT_SELECT_KNOWLEDGE = -1;//全不选，当前列表中所有课程未被选中
    private var mCurrentAllSelectStatus: Int? = null
    /**
     * True while the empty view is shown; it blocks select-all and clear-all, since there are no
     * rows to act on.
     */
    private var showEmptyStatus = false
    /**
     * Lets initChapterDialog select every row of the first chapter list that loads, and never
     * again after that.
     */
    private var mIsFirstTimeSelected = true//切换列表时全选一次，其他时间不再全选


    private var mSubject: Int? = null

    private var mIndex: Int? = null

    /**
     * Stays -1 until initGradeDialog finds a match; that method uses -1 as its "not found yet"
     * marker between its lookup passes.
     */
    private var gradeSelectPos = -1
    /**
     * Tiku subject id worked out from the subject name; it is copied into subjectId, which is sent
     * to the presenter. Both stay 0 when the subject extra is absent.
     */
    private var subjectIdTiku=0
    private var subjectId = 0


    private var alertDialog:AlertDialog?=null

    /**
     * The current query parameters for getChapterList and getKnowledgeList; the grade and edition
     * pickers overwrite them before each request.
     */
    private var pharseId=0
    private var gradeId=0
    private var editionId=0

    private var subjectName = ""
    private var gradeName = ""

    /**
     * Reset to 0 in initMouleDialog whenever the grade changes, so the first edition of the new
     * grade becomes the default.
     */
    private var editionSelectPos = 0
    private var chapterSelectPos = 0

    override fun initOutView(): View {

        return findViewById(R.id.outView)
    }

    override fun initPresenter(): KnowledgePointsAddPresenter {

        return KnowledgePointsAddPresenter(this)
    }


    override fun initLayout(): Int {
        return R.layout.activity_knowledgepoint
    }

    /**
     * Pulls subject, student grade and target index from the launch extras; each missing key
     * leaves its field at the default, so later lookups run with 0, an empty name or null.
     */
    override fun initView() {
        val extras = bundle
        extras?.let {
            if (it.containsKey("TEACHING_PLAN_SUBJECT_ID")) {
                //获取科目名
                mSubject = it.getInt("TEACHING_PLAN_SUBJECT_ID")
                // The subject id is turned into a name, and the name into the tiku subject id,
                // which is the id the option rows are matched against in getChapterOptionList.
                subjectName = CourseUtils.getSubjectName(mSubject!!)
                subjectIdTiku=CourseUtils.getSubjectIdFromTiku(CourseUtils.getSubjectName(mSubject!!))
                subjectId=subjectIdTiku
            }
        }

        extras?.let{
            if(it.containsKey("STUDENT_GRADE")){
                mFirstGrade = it.getInt("STUDENT_GRADE")
                gradeName = CourseUtils.getGradeName(mFirstGrade!!)
            }
        }

        extras?.let {
            if (it.containsKey(Constants.ADD_TO)) {
                mIndex = it.getInt(Constants.ADD_TO)
            }
        }


        // Grade items use a 4-column grid, modules a 3-column grid and chapters a single-column
        // list; all three share one popup layout.
        mGradeDialog= KnowledgeParameterSelectorPop(mContext,R.layout.dialog_grade,R.layout.item_kn_grade, GridLayoutManager(mContext,4))
        mModuleDialog= KnowledgeParameterSelectorPop(mContext,R.layout.dialog_grade,R.layout.item_kn_module, GridLayoutManager(mContext,3))
        mChapterDialog= KnowledgeParameterSelectorPop(mContext,R.layout.dialog_grade,R.layout.item_kn_chapter, LinearLayoutManager(mContext))

        //设置recyclerview
        resultList = arrayListOf()
        totalChapterList = arrayListOf()
        realChapterList = arrayListOf()
        mGradeList= arrayListOf()
        mModuleList= arrayListOf()
        mChapterList= arrayListOf()

        // resultList and realChapterList are made empty before the adapter is built, and they
        // start empty until the first chapter response arrives.
        knowledgeAdapter = KnowledgePointsAdapter(mContext,resultList)
        knowledgeAdapter.update(realChapterList)
        rv_kn_points.adapter=knowledgeAdapter
        rv_kn_points.layoutManager = LinearLayoutManager(mContext)

        // Text and image for the multi-state empty view; the same text is used as the toast shown
        // when there are no grades.
        multiStateViewController.setEmptyTvText("教务人员正在努力添加更多中～")
        multiStateViewController.setEmptyImageView(R.mipmap.default_icon_notice)

    }


    override fun bindEvent() {
        tv_grade.setOnClickListener(this)
        iv_grade.setOnClickListener(this)
        tv_module.setOnClickListener(this)
        iv_module.setOnClickListener(this)
        tv_chapter.setOnClickListener(this)
        iv_chapter.setOnClickListener(this)

        rl_kn_points.setOnClickListener(this)
        tv_clear_all_selected.setOnClickListener(this)
        tv_select_all.setOnClickListener(this)

        // Tapping the grade already shown does nothing. Otherwise both lower labels are reset, and
        // the ids are read at the tapped position, which matches the tree index because mGradeList
        // was built from optionNodeList in order. initMouleDialog then selects the first edition
        // and requests chapters.
        mGradeDialog!!.setOnItemClick(object :KnowledgeParameterSelectorPop.OnItemClickInterFace{
            override fun onItem(position: Int, mData: String) {
                if (mData == tv_grade.text) return
                tv_grade.text = mData
                tv_module.text="请选择"
                tv_chapter.text="请选择"
                gradeSelectPos=position

                pharseId=chapterOptionNode!!.optionNodeList!![gradeSelectPos].pharse_id
                gradeId=chapterOptionNode!!.optionNodeList!![gradeSelectPos].id
                initMouleDialog()

            }
        })





        // The edition is looked up under the current gradeSelectPos and chapters are requested at
        // once; resultList is kept, so picks from the previous edition stay counted.
        mModuleDialog!!.setOnItemClick(object :KnowledgeParameterSelectorPop.OnItemClickInterFace{
            override fun onItem(position: Int, mData: String) {
                if (mData == tv_module.text) return
                mFirstModule = mData
                tv_module.text=mFirstModule
                tv_chapter.text="请选择"

                editionSelectPos=position
                editionId=chapterOptionNode!!.optionNodeList!![gradeSelectPos].optionNodeList!![editionSelectPos].id
                mPresenter.getChapterList(pharseId,subjectId,gradeId,editionId)
            }
        })

        // Rows become the tapped chapter's descendants, flattened. For a chapter with children
        // [A(children A1, A2), B], the rows are A, A1, A2, B. A chapter with no children yields
        // one row that is the chapter itself, so something is always selectable.
        mChapterDialog!!.setOnItemClick(object :KnowledgeParameterSelectorPop.OnItemClickInterFace{
            override fun onItem(position: Int, mData: String) {
                if (mData == tv_chapter.text) return
                mFirstChapter = mData
                tv_chapter.text=mFirstChapter
                realChapterList.clear()
                if(totalChapterList[position].children!=null && getRealChapterList(totalChapterList[position].children!!).isNotEmpty()){
                    realChapterList.addAll(getRealChapterList(totalChapterList[position].children!!))
                }else{
                    realChapterList.add(RealChapterChildBean(totalChapterList[position].code,totalChapterList[position].id,totalChapterList[position].name,
                            totalChapterList[position].pid,totalChapterList[position].num,totalChapterList[position].keyStr))
                }

                knowledgeAdapter.selectList = resultList
                knowledgeAdapter.notifyDataSetChanged()
                checkSelectStatus()


            }
        })

        // Toggles the tapped row's name in resultList. The payload passed to notifyItemChanged
        // lets the adapter rebind only that row, which avoids a full redraw flicker.
        // checkSelectStatus then updates the icon and counter.
        knowledgeAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, pos ->
            if (resultList.contains(realChapterList[pos].name)) {
                adapter.notifyItemChanged(pos, "unselect")//使每个child view不闪屏
                resultList.remove(realChapterList[pos].name)
                knowledgeAdapter.selectList = resultList
            } else {
                adapter.notifyItemChanged(pos, "select")
                resultList.add(realChapterList[pos].name)
                knowledgeAdapter.selectList = resultList
            }

            checkSelectStatus()

        })


    }

    /**
     * Starts the load chain: option list, then grade and edition defaults, then chapter list, with
     * a fallback to the knowledge list.
     */
    override fun initialize() {
        mPresenter.getOptionList()//获取所有年级的标准条件

    }


    override fun getOptionListSuc(listBeans: List<OptionListBean>) {

        getChapterOptionList(listBeans)//获取所有的参数选项
    }

    /**
     * An empty chapter response falls back to getKnowledgeList with the same four ids, and its
     * reply arrives in getKnowledgeListSuc. A non-empty one first shows the whole flattened tree;
     * initChapterDialog then narrows the rows to the first chapter.
     */
    override fun getChapterListSuc(listBeans: List<ChapterChildBean>?) {
        if (listBeans==null||listBeans.isEmpty()){
            mPresenter.getKnowledgeList(pharseId, subjectId, gradeId, editionId)
        }else{
            if(showEmptyStatus){
                showEmpty(false)
            }
            realChapterList.clear()
            realChapterList.addAll(getRealChapterList(listBeans))
            totalChapterList.clear()
            totalChapterList.addAll(listBeans)
            knowledgeAdapter.notifyDataSetChanged()
            checkSelectStatus()
            initChapterDialog()

        }


    }

    /**
     * With nothing returned, both lists are cleared and the empty view is shown. initChapterDialog
     * then sets the chapter popup to no items and returns early, so the chapter picker shows a
     * toast instead.
     */
    override fun getKnowledgeListSuc(listBeans: List<ChapterChildBean>?) {
        if(listBeans==null||listBeans.isEmpty()){
            realChapterList.clear()
            totalChapterList.clear()
            knowledgeAdapter.notifyDataSetChanged()
            showEmpty(true)
            checkSelectStatus()
            initChapterDialog()
        }else{
            if(showEmptyStatus){
                showEmpty(false)
            }
            realChapterList.clear()
            realChapterList.addAll(getRealChapterList(listBeans))
            totalChapterList.clear()
            totalChapterList.addAll(listBeans)
            knowledgeAdapter.notifyDataSetChanged()
            checkSelectStatus()
            initChapterDialog()
        }
    }




    /**
     * A new tree is built on each call. For tiku subject 2, only rows whose chapterF equals 1 are
     * kept; for other subjects, every row with a matching subjectId is kept.
     */
    private fun getChapterOptionList(data: List<OptionListBean>) {
        chapterOptionNode = OptionNode()
        data.forEach { result ->

            if(subjectIdTiku==2){
                if(subjectIdTiku==result.subjectId&&result.chapterF==1){
                    getGradeNode(chapterOptionNode!!, result)//参数
                }
            }else{
                if(subjectIdTiku==result.subjectId){
                    getGradeNode(chapterOptionNode!!, result)//参数
                }
            }
        }
        initGradeDialog()//参数树形结构
    }

    /**
     * tv_grade shows the incoming grade name even when the tree is empty; in that case mGradeList
     * stays empty and no chapters are requested.
     */
    private fun initGradeDialog() {
        tv_grade.text=gradeName
        mGradeList = arrayListOf()
        if(chapterOptionNode==null)return
        if(chapterOptionNode!!.optionNodeList==null||chapterOptionNode!!.optionNodeList!!.isEmpty())return
        chapterOptionNode!!.optionNodeList!!.forEach {
            mGradeList.add(it.name)
        }
        mGradeDialog!!.setData(mGradeList)


        // For some subject ids, the student's grade name is mapped to the label used in the option
        // tree; other subjects keep gradeName unchanged.
        var gradeLabel=gradeName
        when(subjectId){
            7->{
                when(gradeLabel){
                    "高一"->gradeLabel="高一上"
                    "高二"->gradeLabel="高二上"
                    "高三"->gradeLabel="必修1"
                }
            }
            4,5,6,8->{//必修
                when(gradeLabel){
                    "高一"->gradeLabel="必修1"
                    "高二"->gradeLabel="必修2"
                    "高三"->gradeLabel="必修3"
                }
            }
            9->{
                when(gradeLabel){
                    "高一"->gradeLabel="高一"
                    "高二"->gradeLabel="高二"
                    "高三"->gradeLabel="必修1"
                }
            }
        }
        // First pass: pick the grade node whose name equals the label exactly.
        for ((index, child) in chapterOptionNode!!.optionNodeList!!.withIndex()) {

            if (gradeLabel == child.name) {
                gradeSelectPos = index
                break
            }
        }
        // Second pass: match on the phase id that CourseUtils gives for the label. For example, if
        // the label matches no name but its phase id equals that of the third node, gradeSelectPos
        // becomes 2. If both passes fail, the first grade is used.
        if(gradeSelectPos==-1){
            val targetId=CourseUtils.getPharseId(gradeLabel)
            for ((index, child) in chapterOptionNode!!.optionNodeList!!.withIndex()) {

                if (targetId == child.pharse_id) {
                    gradeSelectPos = index
                    break
                }
            }
        }
        if(gradeSelectPos==-1) gradeSelectPos=0
        tv_grade.text = chapterOptionNode!!.optionNodeList!![gradeSelectPos].name
        mGradeDialog!!.setSelectPositon(gradeSelectPos)
        pharseId=chapterOptionNode!!.optionNodeList!![gradeSelectPos].pharse_id
        gradeId=chapterOptionNode!!.optionNodeList!![gradeSelectPos].id
        initMouleDialog()

    }
    /**
     * Fills the edition popup for the current grade. With no editions, the label is reset and no
     * chapter request is made, so the chapter list from before stays. Otherwise the first edition
     * is selected and its chapters are requested.
     */
    private fun initMouleDialog() {
       //module
        mModuleList.clear()
        chapterOptionNode!!.optionNodeList!![gradeSelectPos].optionNodeList!!.forEach {
            mModuleList.add(it.name)
        }
        mModuleDialog!!.setData(mModuleList)
        if (mModuleList.isEmpty()) {
            tv_module.text="请选择"
            return
        }
        editionSelectPos=0
        editionId=chapterOptionNode!!.optionNodeList!![gradeSelectPos].optionNodeList!![editionSelectPos].id
        tv_module.text = chapterOptionNode!!.optionNodeList!![gradeSelectPos].optionNodeList!![editionSelectPos].name
        mModuleDialog!!.setSelectPositon(editionSelectPos)

        //chapter
        mPresenter.getChapterList(pharseId,subjectId,gradeId,editionId)



    }



    /**
     * Rebuilds the chapter popup and selects the first chapter, using the same row rule as a
     * chapter tap. An empty totalChapterList stops right after clearing the popup, which leaves
     * realChapterList as its caller set it.
     */
    private fun initChapterDialog() {
        mChapterList.clear()
        totalChapterList.forEach {
            mChapterList.add(it.name)
        }
        mChapterDialog!!.setData(mChapterList)
        // nothing to select when the chapter list is empty
        if (totalChapterList.isEmpty()) return
        chapterSelectPos=0
        mChapterDialog!!.setSelectPositon(chapterSelectPos)

        mFirstChapter = totalChapterList[chapterSelectPos].name
        tv_chapter.text=mFirstChapter
        realChapterList.clear()
        val children=totalChapterList[0].children
        if(children!=null&&getRealChapterList(children).isNotEmpty()){
              realChapterList.addAll(getRealChapterList(children))
        }else{
            realChapterList.add(RealChapterChildBean(totalChapterList[0].code,totalChapterList[0].id,totalChapterList[0].name,
                    totalChapterList[0].pid,totalChapterList[0].num,totalChapterList[0].keyStr))
        }
        knowledgeAdapter.selectList = resultList
        knowledgeAdapter.notifyDataSetChanged()
        checkSelectStatus()
        // Only for the first list that loads, every row is added to resultList and marked as
        // selected; later loads keep whatever the user has chosen.
        if(mIsFirstTimeSelected){
            mCurrentAllSelectStatus = SELECT_ALL_KNOWLEDGE
            iv_kn_points.setImageResource(R.mipmap.login_icon_selected)
            changeSelect(true);
            mIsFirstTimeSelected = false;
        }
    }


    /**
     * Adds the row's grade to the tree if no node has the same id and name, then appends the row's
     * editions to that grade node. Grade names are compared after the rename below, and rows with
     * a null grade name add no node.
     */
    private fun getGradeNode(chapterOptionNode: OptionNode, data: OptionListBean) {

        // For rows with pharseId 2, these two grade names are changed in place on the bean, so
        // they stay separate from same-named grades in other rows.
        if(data.gradeName=="六年级上"&&data.pharseId==2){
            data.gradeName="六年级上(五四)"
        }
        if(data.gradeName=="六年级下"&&data.pharseId==2){
            data.gradeName="六年级下(五四)"
        }

        //graderolist
        var isRepeat1 = false
        // Several rows for one grade merge into one node; their editions are all appended to it,
        // with no check for duplicates.
        if (chapterOptionNode.optionNodeList != null && chapterOptionNode.optionNodeList!!.isNotEmpty()) {
            chapterOptionNode.optionNodeList!!.forEach {
                if (it.id == data.gradeId && it.name == data.gradeName) {
                    isRepeat1 = true
                    return@forEach
                }
            }
            if (!isRepeat1) {
                if(data.gradeName!=null){
                    chapterOptionNode.optionNodeList!!.add(OptionNode(data.gradeId, data.gradeName, data.pharseId))
                }

            }
        } else {
            chapterOptionNode.optionNodeList = arrayListOf()
            if(data.gradeName!=null){
                chapterOptionNode.optionNodeList!!.add(OptionNode(data.gradeId, data.gradeName, data.pharseId))
            }

        }
        chapterOptionNode.optionNodeList!!.forEach {
            if (it.id == data.gradeId && it.name == data.gradeName) {
                getEditionNode(it, data)
                return@forEach
            }
        }

    }

    /**
     * editionIds and editionNames are split on commas and paired by index: "3,5" with "X,Y" gives
     * nodes (3,X) and (5,Y). A non-numeric id makes toInt throw, and fewer names than ids runs
     * past the end of names. Rows with an empty editionIds add no editions.
     */
    private fun getEditionNode(gradeNode: OptionNode, data: OptionListBean?) {
        if (gradeNode.optionNodeList == null || gradeNode.optionNodeList!!.isEmpty()) {
            gradeNode.optionNodeList = arrayListOf()
        }
        data?.let {
                if (it.editionIds.isNotEmpty()) {
                    val ids = it.editionIds.split(",")
                    val names = it.editionNames.split(",")
                    for (index in 0..ids.size - 1) {

                        gradeNode.optionNodeList!!.add(OptionNode(ids[index].toInt(), names[index]))
                    }
                    return
                }
            }

    }


    /**
     * Flattens the chapter tree to at most three levels in pre-order: [P(children S1(children G1),
     * S2)] becomes P, S1, G1, S2. Nodes below the third level are not included.
     */
    private fun getRealChapterList(data:List<ChapterChildBean>): MutableList<RealChapterChildBean> {
        val temp:MutableList<RealChapterChildBean> = arrayListOf()
        temp.clear()
        data.forEach { parent ->
            temp.add(RealChapterChildBean(parent.code,parent.id,parent.name,parent.pid,parent.num,parent.keyStr))
            if(parent.children!=null&&parent.children!!.isNotEmpty()){
                parent.children!!.forEach { son ->
                    temp.add(RealChapterChildBean(son.code,son.id,son.name,son.pid,son.num,son.keyStr))
                    if(son.children!=null&&son.children!!.isNotEmpty()){
                        son.children!!.forEach { grandsonz ->
                            temp.add(RealChapterChildBean(grandsonz.code,grandsonz.id,grandsonz.name,grandsonz.pid,grandsonz.num,grandsonz.keyStr))
                        }
                    }

                }
            }

        }
        return temp
    }


    /**
     * The counter text shows the size of resultList across all chapters, while the icon reflects
     * only the visible rows. With 3 rows of which 2 are selected, the partial icon is shown. With
     * no rows, count 0 takes the first branch and shows the unselected icon.
     */
    private fun checkSelectStatus() {
        var count=0
        tv_current_course_time.text = "当前已勾选${resultList.size}个知识点"
        realChapterList.forEach {
            if(resultList.contains(it.name)){
                count++
            }
        }

        if (count==0) {
            mCurrentAllSelectStatus = NOT_SELECT_KNOWLEDGE
            iv_kn_points.setImageResource(R.mipmap.login_icon_unselected)
        } else if (count==realChapterList.size) {
            mCurrentAllSelectStatus = SELECT_ALL_KNOWLEDGE
            iv_kn_points.setImageResource(R.mipmap.login_icon_selected)
        } else {
            // A partial selection is stored with the same value as "none", so the next tap on
            // select-all selects every visible row.
            mCurrentAllSelectStatus = NOT_SELECT_KNOWLEDGE
            iv_kn_points.setImageResource(R.mipmap.iv_not_all_select)
        }
    }


    /**
     * Confirm requires at least one selection. The names are joined in the order they were picked
     * with newline separators, so ["a","b"] becomes "a\nb". The result is then shown for
     * confirmation.
     */
    override fun initTitleBar() {
        initTopbarWithRightBtn("知识点添加", "确定", View.OnClickListener {

            if(resultList.isEmpty()){
                showToast("请至少选择一项知识点")
                return@OnClickListener
            }

            mResultSB?.setLength(0)
            var isFirst = true
            resultList.forEach {
                if (isFirst) {
                    mResultSB?.append(it)
                    isFirst = false
                } else {
                    mResultSB?.append("\n" + it)
                }
            }
            showResultDialog()

        })

    }


    /**
     * The dialog is built once and reused, and its message is refreshed with the current count on
     * each call. Its positive action posts mIndex with !!, so this path needs the ADD_TO extra to
     * have been present.
     */
    private fun showResultDialog() {
        if (alertDialog == null) {
            alertDialog=getDialog("",DialogInterface.OnClickListener { dialog, which ->  LibDialogUtil.hideDialog(dialog as AlertDialog,this)
                EventBus.getDefault().post(KnowledgeEvent(mIndex!!,mResultSB.toString()))
                finish()
            },DialogInterface.OnClickListener { dialog, which ->  LibDialogUtil.hideDialog(dialog as AlertDialog,this) })
        }
        alertDialog!!.apply {
            setMessage("您已勾选了${resultList.size}个知识点，确认提交")
            show()
            // The negative button is reached only after show(), because AlertDialog creates its
            // buttons when it is shown.
            getButton(AlertDialog.BUTTON_NEGATIVE).visibility= View.VISIBLE
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.resources.getColor(R.color.black))

        }
    }

    private fun setNavImageDown(iv: ImageView) {
        iv.setImageResource(R.mipmap.mine_mall_nav_dropdown)
    }

    private fun setNavImageUp(iv: ImageView) {
        iv.setImageResource(R.mipmap.mine_mall_nav_dropup)
    }



    /**
     * Each picker opens below ctl_1 only if its list has items. The dismiss listener is set on
     * every open, so the arrow turns back down and the mask fades out however the popup closes.
     */
    override fun onClick(v: View?) {
        when (v) {
            tv_grade, iv_grade -> {
                if (mGradeList.size > 0) {
                    mGradeDialog!!.showAsDropDown(ctl_1, 0, 0)
                    showMask(true)
                    mGradeDialog!!.popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            setNavImageDown(iv_grade)
                            showMask(false)
                        }
                    })
                    setNavImageUp(iv_grade)

                } else {
                    showToast("教务人员正在努力添加更多中～")
                }
            }
            tv_module, iv_module -> {
                if (mModuleList.size > 0) {
                    mModuleDialog!!.showAsDropDown(ctl_1, 0, 0)
                    showMask(true)
                    mModuleDialog!!.popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            setNavImageDown(iv_module)
                            showMask(false)
                        }
                    })
                    setNavImageUp(iv_module)

                } else {
                    showToast("请先选择第一项")
                }
            }
            tv_chapter, iv_chapter -> {
                if (mChapterList.size > 0) {
                    mChapterDialog!!.showAsDropDown(ctl_1, 0, 0)
                    showMask(true)
                    mChapterDialog!!.popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            setNavImageDown(iv_chapter)

                            showMask(false)
                        }
                    })
                    setNavImageUp(iv_chapter)

                } else {
                    showToast("请先选择第一项")
                }
            }

            // Does nothing while the empty view is shown. In the select-all state it removes the
            // visible rows' names; in every other state it adds them.
            rl_kn_points,tv_select_all ->{
                if(showEmptyStatus){return }
                if (mCurrentAllSelectStatus == SELECT_ALL_KNOWLEDGE) {
                    mCurrentAllSelectStatus = NOT_SELECT_KNOWLEDGE
                    iv_kn_points.setImageResource(R.mipmap.login_icon_unselected)
                    changeSelect(false);
                } else if (mCurrentAllSelectStatus == NOT_SELECT_KNOWLEDGE) {
                    mCurrentAllSelectStatus = SELECT_ALL_KNOWLEDGE
                    iv_kn_points.setImageResource(R.mipmap.login_icon_selected)
                    changeSelect(true)
                } else if (mCurrentAllSelectStatus == NOT_SELECT_ALL_KNOWLEDGE) {
                    mCurrentAllSelectStatus = SELECT_ALL_KNOWLEDGE
                    iv_kn_points.setImageResource(R.mipmap.login_icon_selected)
                    changeSelect(true)
                }
            }
            // Clearing asks for confirmation first, and only when there are rows to show.
            tv_clear_all_selected,tv_clear_all_selected -> {
                if(!showEmptyStatus){
                    showCancleAllDialog()
                }
            }

        }

    }

    /**
     * 显示或隐藏mask
     */
    private fun showMask(willShow: Boolean) {
        // Only the alpha of v_mask is animated, over 200 ms after a 50 ms delay; its visibility is
        // left unchanged.
        if (willShow) {

            val animator = ObjectAnimator.ofFloat(v_mask, "alpha", 0f, 1f);
            animator.setDuration(200).setStartDelay(50)
            animator.start()
        } else {
            val animator = ObjectAnimator.ofFloat(v_mask, "alpha", 1f, 0f);
            animator.setDuration(200).setStartDelay(50)
            animator.start()
        }
    }

    /**
     * On confirm, the whole of resultList is cleared, including picks from other chapters.
     * changeSelect(false) then only refreshes the adapter and the counter, since nothing is left
     * to remove.
     */
    private fun showCancleAllDialog() {
        LibDialogUtil.showDialog(LibDialogUtil.getDialog(mContext,"请确认是否全部清空","确定","取消",DialogInterface.OnClickListener { dialog, which ->  LibDialogUtil.hideDialog(dialog as AlertDialog,this)
            resultList.clear()
            changeSelect(false);
            mCurrentAllSelectStatus = NOT_SELECT_KNOWLEDGE
            iv_kn_points.setImageResource(R.mipmap.login_icon_unselected)
        },DialogInterface.OnClickListener { dialog, which ->  LibDialogUtil.hideDialog(dialog as AlertDialog,this) }))
    }

    /**
     * Only names of the visible rows are added or removed; selections made in other chapters stay
     * untouched. Names are added only if absent, so resultList holds no duplicates from this path.
     */
    private fun changeSelect(selectOrCancle: Boolean) {
         if(selectOrCancle){
            realChapterList.forEach {
                if(!resultList.contains(it.name)){
                    resultList.add((it.name))
                }
            }
        }else{
             realChapterList.forEach {
                 if(resultList.contains(it.name)){
                     resultList.remove(it.name)
                 }
             }
         }
        knowledgeAdapter.selectList = resultList
        knowledgeAdapter.notifyDataSetChanged()
        tv_current_course_time.text = "当前已勾选${resultList.size}个知识点"

    }

    /**
     * Swaps the list for the empty text and records the state that onClick checks. Showing it also
     * resets the chapter label, since no chapter is then selected.
     */
    private fun showEmpty(showEmpty:Boolean){
        if (showEmpty){
            tv_chapter.text="请选择"
            tv_empty.visibility= View.VISIBLE
            rv_kn_points.visibility=View.GONE
            showEmptyStatus=true
        }else{
            tv_empty.visibility=View.GONE
            rv_kn_points.visibility=View.VISIBLE
            showEmptyStatus=false
        }
    }


}
