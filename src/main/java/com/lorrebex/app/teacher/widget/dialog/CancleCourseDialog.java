/*
 * Bottom sheet for cancelling a course: the teacher picks an option from a two-column reason grid
 * and types a reason of at least 15 characters. onCreateView only inflates and looks up views;
 * setBeforeShow builds the adapter, the grid and every listener, so it depends on onCreateView
 * having run first. Submitting fills a DeleteCourseBean and sends it through HttpUtil, and the
 * request is registered with the hosting BaseActivity. On success the OnItemClick callback runs
 * and the dialog closes; the context must be a BaseActivity because toasts and request tracking go
 * through it.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.course.info.CancelReasonAdapter;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.course.info.DeleteCourseBean;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.GridSpacingItemDecoration;
import com.lorrebex.fudaojunlib.utils.ViewUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import rx.Subscriber;

/**
 * 取消课程弹窗
 */

public class CancleCourseDialog extends BaseBottomDialog<CancleCourseDialog> {

    private Context mContext;
    private RecyclerView mRv;
    private RoundLoadingView mRoundLoadingView;
    private CancelReasonAdapter mReasonAdapter; // 取消课程原因适配器
    private CourseListSingleBean mCourseListSingleBean;
    private AutoEditText mAutoEditText; // 输入框
    /**
     * Defaults to 0, so if no item is tapped the cancel type is "teacher".
     */
    private int mDeletePosition; // 当前点击item

    private View mCloseView;
    private TextView mTvNum;

    /**
     * onNext calls this directly, so it has to be set through setOnItemClick before a request can
     * succeed.
     */
    private OnItemClick mOnItemClick;

    public CancleCourseDialog(Context context,
                              CourseListSingleBean courseListSingleBean) {
        super(context);
        mContext = context;
        mCourseListSingleBean = courseListSingleBean;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancle_course, null, false);
        mRv = view.findViewById(R.id.rv_reason);
        mRoundLoadingView = view.findViewById(R.id.commit_cancle_rl);
        mAutoEditText = view.findViewById(R.id.et_reason);
        mTvNum = view.findViewById(R.id.tv_num);
        mCloseView = view.findViewById(R.id.rl_pop_icon_close);
        return view;
    }

    @Override
    public void setBeforeShow() {
        mReasonAdapter = new CancelReasonAdapter(mContext);
        mRv.setAdapter(mReasonAdapter);
        // 100dp is converted to pixels for the device density before it is handed to the
        // two-column spacing decoration.
        mRv.addItemDecoration(new GridSpacingItemDecoration(2, ViewUtils.dip2px(mContext, 100), false));
        mRv.setLayoutManager(new GridLayoutManager(mContext, 2));

        mReasonAdapter.setOnItemClick(new CancelReasonAdapter.OnItemClickInterFace() {
            @Override
            public void onItem(int position, String name) {
                // The adapter gets the tapped position to redraw the selection, and the position
                // is kept for building the request.
                mReasonAdapter.refreshData(position);
                mDeletePosition = position;
            }
        });

        mAutoEditText.setOnTextLengthListener(new AutoEditText.onTextLengthListener() {
            @Override
            public void onTextLengthChanged(int length) {
                // Submit is enabled from 15 characters up: 14 keeps it disabled and 15 enables it.
                if (length >= 15) {
                    mRoundLoadingView.setEnabled(true);
                } else {
                    mRoundLoadingView.setEnabled(false);
                }
                mTvNum.setText(String.valueOf(length));
            }
        });

        mRoundLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 15-character rule is checked again on tap; shorter text shows a toast and
                // nothing is sent.
                if (mAutoEditText.getText().length() < 15) {
                    ((BaseActivity) mContext).showToast("输入原因不得少于15个汉字");
                    return;
                }
                String canCleType = null;
                // Position 0 maps to "teacher" and 1 to "student"; any other position leaves the
                // type null.
                switch (mDeletePosition) {
                    case 0:
                        canCleType = "teacher";
                        break;
                    case 1:
                        canCleType = "student";
                        break;
                    default:
                        break;
                }
                DeleteCourseBean deleteCourseBean = new DeleteCourseBean();
                deleteCourseBean.setCancelType(canCleType);
                deleteCourseBean.setId(mCourseListSingleBean.getId());
                deleteCourseBean.setLessonToken(mCourseListSingleBean.getToken());
                deleteCourseBean.setReason(mAutoEditText.getText().toString());
                // The same typed text is sent as both the reason and the note.
                deleteCourseBean.setNote(mAutoEditText.getText().toString()); // 备注理由
                // Type is 1 only for "teacher"; "student" or a null type both give 2.
                deleteCourseBean.setType("teacher".equals(canCleType) ? 1 : 2);

                ((BaseActivity) mContext).addRequest(HttpUtil.getInstance().request((Api.getDefault().newdeleteCourseDetail(Utils.getRequestBogy(deleteCourseBean))), new Subscriber<Object>() {
                    // Nothing happens on completion; closing is handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // On error the dialog stays open and a failure message is shown.
                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).showToast("取消失败");
                    }

                    // On success a toast is shown, the callback is notified and then the dialog is
                    // dismissed, in that order.
                    @Override
                    public void onNext(Object result) {
                        ((BaseActivity) mContext).showToast("取消成功");
                        mOnItemClick.onItemClick();
                        dismiss();
                    }
                }));
            }
        });
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the hosting activity is not finishing, so the window is not
                // dismissed while the activity is being torn down.
                if (!((BaseActivity) mContext).isFinishing()) {
                    dismiss();
                }
            }
        });
    }

    public interface OnItemClick {
        void onItemClick();
    }
}
