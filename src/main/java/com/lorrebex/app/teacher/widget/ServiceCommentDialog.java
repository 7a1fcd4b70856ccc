/*
 * Bottom dialog in which a teacher rates a service staff member for a student: pick a rating in a
 * two-column list, write a reason of at least ten characters, and submit it to the server.
 * onCreateView inflates the layout and looks up the views; setBeforeShow then wires the adapter,
 * text counter, submit and close handlers, so it depends on onCreateView having run first.
 * Submitting builds a CommentServerBean, waits 400 ms, then calls commitComment, which on success
 * swaps the form for a result panel with an animated hook.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.student.ServiceCommentAdapter;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.user.student.CommentServerBean;
import com.lorrebex.app.teacher.bean.user.student.TeamTeacherBean;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.utils.ViewUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;
import com.lorrebex.fudaojunlib.widget.HookIcon;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import okhttp3.RequestBody;

import rx.Subscriber;

public class ServiceCommentDialog extends BaseBottomDialog<ServiceCommentDialog> {
    private Context mContext;
    private ServiceCommentAdapter commentAdapter;
    /**
     * Index of the chosen rating item; it starts at 0, which maps to the good score, so a user who
     * taps nothing still submits the good rating.
     */
    private int mSelectPosition;
    private View mOutView;
    private RecyclerView mRv;
    private RoundLoadingView mCommit;
    private AutoEditText mAutoEditText;
    private TextView mTvNum;
    private View mRlCommitSuc;
    private View mLlComment;
    /**
     * Scores written into the assess score text: 5 when item 0 is chosen, 1 for any other item.
     */
    private static final int START_LEVEL_GOOD = 5;
    private static final int START_LEVEL_BAD = 1;
    private HookIcon mHookicon;
    private TextView mTvResult;
    private View mCloseView;
    /**
     * Role of the staff member being rated, 1, 2 or 3 per the constructor doc; it decides which id
     * field the request carries.
     */
    private int mRole;
    private int mStudentId;
    TeamTeacherBean mTeacherBean;

    /**
     * @param mContext
     * @param mOutView                父控件
     * @param teamTeacherBean         初始化数据
     * @param studentId               学生id
     * @param mRole:1班主任、2销售、3助销
     */
    public ServiceCommentDialog(Context mContext, View mOutView, TeamTeacherBean teamTeacherBean, int studentId, int mRole) {
        super(mContext);
        this.mContext = mContext;
        this.mOutView = mOutView;
        this.mTeacherBean = teamTeacherBean;
        this.mRole = mRole;
        this.mStudentId = studentId;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_service_comment, null, false);
        mRv = (RecyclerView) view.findViewById(R.id.rv_reason);
        mCommit = (RoundLoadingView) view.findViewById(R.id.commit_cancle_rl);
        mAutoEditText = (AutoEditText) view.findViewById(R.id.et_reason);
        mTvNum = (TextView) view.findViewById(R.id.tv_num);
        mRlCommitSuc = view.findViewById(R.id.rl_commit_suc);
        mLlComment = view.findViewById(R.id.ll_comment);
        mHookicon = (HookIcon) view.findViewById(R.id.hookIcon);
        mHookicon.setColor(mContext.getResources().getColor(R.color.blue));
        mTvResult = (TextView) view.findViewById(R.id.tv_result_comment_server_dialog);
        mCloseView = view.findViewById(R.id.rl_pop_icon_close);
        return view;
    }

    @Override
    public void setBeforeShow() {
        commentAdapter = new ServiceCommentAdapter(mContext);
        mRv.setAdapter(commentAdapter);
        // Two columns, with spacing converted from 100 dp to pixels for this display.
        mRv.addItemDecoration(new GridSpacingItemDecoration(2, ViewUtils.dip2px(mContext, 100), false));
        mRv.setLayoutManager(new GridLayoutManager(mContext, 2));


        commentAdapter.setOnItemClick(new ServiceCommentAdapter.OnItemClickInterFace() {
            @Override
            public void onItem(int position, String value) {
                // The adapter repaints around the new position, and the index is kept for scoring
                // on submit.
                commentAdapter.refreshData(position);
                mSelectPosition = position;
            }
        });

        mAutoEditText.setOnTextLengthListener(new AutoEditText.onTextLengthListener() {
            @Override
            public void onTextLengthChanged(int lengtn) {
                // The button is enabled at ten or more characters, and the counter shows the
                // length over the 300 limit, e.g. 12 characters shows "12/300".
                if (lengtn >= 10) {
                    mCommit.setEnabled(true);
                } else {
                    mCommit.setEnabled(false);
                }
                mTvNum.setText(String.valueOf(lengtn) + "/300");
            }
        });

        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibUtils.hideKeyboard(mOutView);
                String s = mAutoEditText.getText().toString();
                // The length is checked again here as well; under ten characters a toast shows and
                // no request is built.
                if (s.length() < 10) {
                    ((BaseActivity) mContext).showToast("输入原因不得少于10个汉字");
                    return;
                }
                CommentServerBean commentServerBean = new CommentServerBean();
                commentServerBean.setAssessContent(s);
                commentServerBean.setAssessRole(mRole);
                commentServerBean.setStudentId(mStudentId);
                // The teacher id comes from shared preferences, falling back to 0 when none is
                // stored.
                commentServerBean.setTeacherId(SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0));

                // Role 1 fills the head teacher id; roles 2 and 3 both fill the sale id, from the
                // sale id or the sales assistant id; any other role sets neither.
                if (1 == mRole) {
                    commentServerBean.setHeadTeacherId(mTeacherBean.getHeahTeacherId());
                } else if (2 == mRole) {
                    commentServerBean.setSaleId(mTeacherBean.getSaleId());
                } else if (3 == mRole) {
                    commentServerBean.setSaleId(mTeacherBean.getSalesAssistantId());
                }
                // Example: mSelectPosition 0 gives {service_score:5}, and position 1 gives
                // {service_score:1}.
                commentServerBean.setAssessScore("{service_score:" + ((mSelectPosition == 0) ? START_LEVEL_GOOD : START_LEVEL_BAD) + "}");

                final RequestBody requestBogy = Utils.getRequestBogy(commentServerBean);
                // The request body is built now but sent 400 ms later through mOutView's message
                // queue, after the keyboard hide call above.
                mOutView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commitComment(requestBogy);
                    }
                }, 400);

            }
        });

        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss is skipped once the host activity is finishing; the context must be a
                // BaseActivity, both here and for the toast above.
                if (!((BaseActivity) mContext).isFinishing()) {
                    dismiss();
                }
            }
        });
    }

    private void commitComment(RequestBody requestBogy) {
        // The submit view shows loading for the request, and both error and success clear it. On
        // error the form stays as it was; on success the comment area is made invisible, the
        // result panel visible, and the hook animation started.
        mCommit.setLoading(true);
        HttpUtil.getInstance().request(Api.getDefault().submitCommit(requestBogy), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mCommit.setLoading(false);
            }

            @Override
            public void onNext(Object o) {
                mCommit.setLoading(false);
                mTvResult.setText(mContext.getString(R.string.good_comment));
                mLlComment.setVisibility(View.INVISIBLE);
                mRlCommitSuc.setVisibility(View.VISIBLE);
                mHookicon.startAnim();
            }
        });

    }
}
