/*
 * Shows a centered dialog that pages through trial-lesson entries fetched from the server and lets
 * the user reject or apply for the entry on screen. setData or sendData fills the entry list, and
 * mIndex picks the entry shown. The left and right arrows move mIndex and keep the arrow images
 * and enabled states in step, while setContent writes the chosen entry into the text views.
 * Rejecting hides this dialog behind an OrderRefuseDialog and brings it back when that one is
 * dismissed. Applying asks for confirmation, posts a SendOrder and then refetches through
 * sendData; requests go through the hosting BaseActivity, so the Context must be one.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.home.RecommendOrderBean;
import com.lorrebex.app.teacher.bean.order.RejectDtoBean;
import com.lorrebex.app.teacher.bean.request.RejectOrder;
import com.lorrebex.app.teacher.bean.request.SendOrder;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibDialogUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.lang.reflect.Field;
import java.util.List;

import rx.Subscriber;

public class RecommendOrderDialog extends BaseCenterDialog<RecommendOrderDialog> {
    private TextView mTvname;
    private TextView mTvTime;
    private TextView mTvImg;
    private TextView mTvType;
    private TextView mTvDemend;
    private TextView mTvPlan;
    private TextView mTvContent;
    private TextView mTvOrther;
    private RoundTextView mRtvCancel;
    private RoundTextView mRlvPositive;
    private View mLayout;
    private Context mContext;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    /**
     * Position of the shown entry in mRecommendOrderBeanList; it is kept across refetches so the
     * view stays on the same slot, and sendData clamps it when the list has shrunk.
     */
    private int mIndex = 0;
    private TextView mTvSex;
    private OrderRefuseDialog mOrderRefuseDialog;
    /**
     * Replaced as a whole by setData and by each non-empty sendData response; the button handlers
     * index into it with mIndex, so it must be filled before the dialog is used.
     */
    private List<RecommendOrderBean.CrmTrialDtoBean> mRecommendOrderBeanList;
    /**
     * Reasons passed to OrderRefuseDialog when the user rejects the shown entry.
     */
    private List<RejectDtoBean> mRejectDtoBeanList;
    private RelativeLayout mRelativeLayoutTop;
    private RelativeLayout mRelativeLayoutBottom;
    private LinearLayout mLinearLayoutArrow;
    /**
     * Held in a field so the negative button and both Orders callbacks can cancel the same
     * confirmation dialog.
     */
    private AlertDialog mReformeDialog;
    private ImageView mImageViewClose;
    private View mIsCommond;
    private TextView mTvIsCommend;
    /**
     * Phone value sent with every application; read once in init from shared preferences under the
     * user-name key, with "" when absent.
     */
    private String mAccount = "";

    /**
     * init must inflate the layout and find the views before initEvent attaches listeners to them.
     */
    public RecommendOrderDialog(Context context) {
        super(context);
        mContext = context;
        init();
        initEvent();
    }


    /**
     * Returns to the first entry; calling it before sendData makes the next response show entry 0
     * with the left arrow disabled.
     */
    public void setIndex() {
        mIndex = 0;
    }

    @Override
    public void setBeforeShow() {

    }

    /**
     * Refetches the entry list and redraws the current entry with matching arrow states; a request
     * error closes the dialog.
     */
    public void sendData() {
        ((BaseActivity) mContext).addRequest(HttpUtil.getInstance().request(Api.getDefault().getNewRecommendApplyOrderList(), new Subscriber<RecommendOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismiss();

            }

            @Override
            public void onNext(RecommendOrderBean recommendOrderBean) {
                // A null response or an empty list closes the dialog instead of showing stale
                // content.
                if (recommendOrderBean != null && recommendOrderBean.getCrmTrialDto().size() > 0) {
                    mRecommendOrderBeanList = recommendOrderBean.getCrmTrialDto();
                    mRejectDtoBeanList = recommendOrderBean.getRejectDto();
                    // With a single entry there is nothing to page, so both arrows and the top and
                    // bottom bands are hidden.
                    if (mRecommendOrderBeanList.size() == 1) {
                        mIvRight.setVisibility(View.GONE);
                        mIvLeft.setVisibility(View.GONE);
                        mRelativeLayoutTop.setVisibility(View.GONE);
                        mRelativeLayoutBottom.setVisibility(View.GONE);
                    } else {
                        mIvRight.setVisibility(View.VISIBLE);
                        mIvLeft.setVisibility(View.VISIBLE);
                        mRelativeLayoutTop.setVisibility(View.VISIBLE);
                        mRelativeLayoutBottom.setVisibility(View.VISIBLE);
                    }
                    // Example: with 3 entries and mIndex 2, the right arrow is disabled and the
                    // left enabled; with mIndex 0, the right arrow is enabled and the left
                    // disabled.
                    if (mIndex < mRecommendOrderBeanList.size()) {
                        setContent(mRecommendOrderBeanList.get(mIndex));
                        if (mIndex + 1 == mRecommendOrderBeanList.size()) {
                            mIvRight.setImageResource(R.mipmap.ic_next_dis);
                            mIvRight.setEnabled(false);
                            if (mRecommendOrderBeanList.size() > 1) {
                                mIvLeft.setImageResource(R.mipmap.ic_last_pre);
                                mIvLeft.setEnabled(true);
                            }
                        } else {
                            mIvRight.setImageResource(R.mipmap.ic_next_pre);
                            mIvRight.setEnabled(true);
                        }
                        if (mIndex == 0) {
                            mIvLeft.setImageResource(R.mipmap.ic_last_dis);
                            mIvLeft.setEnabled(false);
                        }

                    } else if (mIndex >= mRecommendOrderBeanList.size()) {
                        // When the list has shrunk below the current position, for example from 3
                        // entries to 2 with mIndex 2, the index clamps to 1 and the last entry is
                        // shown with the right arrow disabled.
                        mIndex = mRecommendOrderBeanList.size() - 1;
                        setContent(mRecommendOrderBeanList.get(mIndex));
                        mIvRight.setImageResource(R.mipmap.ic_next_dis);
                        mIvRight.setEnabled(false);
                    } else {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        }));
    }

    private void initEvent() {
        mRtvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide instead of dismiss, so the dismiss listener below can show this same dialog
                // again with its state intact.
                hide();
                mOrderRefuseDialog = new OrderRefuseDialog(mContext);
                RejectOrder rejectOrder = new RejectOrder();
                rejectOrder.setTrialId(mRecommendOrderBeanList.get(mIndex).getTrialId());
                mOrderRefuseDialog.setData(rejectOrder, mRejectDtoBeanList);
                mOrderRefuseDialog.show();
                // After a refusal is handled, the list is refetched, so the rejected entry can
                // drop out and mIndex is clamped.
                mOrderRefuseDialog.setOnItemClickDis(new OrderRefuseDialog.onItemClickDis() {
                    @Override
                    public void dataManager() {
                        sendData();
                    }
                });
                mOrderRefuseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Restores the arrows that were hidden while the refusal dialog was open.
                        mLinearLayoutArrow.setVisibility(View.VISIBLE);
                        show();
                    }
                });
                mLinearLayoutArrow.setVisibility(View.GONE);
            }
        });
        mRlvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button applies for the entry at mIndex using mAccount; the negative
                // button only cancels the confirmation.
                mReformeDialog = LibDialogUtil.getDialog(mContext, "是否确定申请订单？", "1 学员信息及需求已详细阅读\n2 若试听课成单后，未来的4个月可以持续稳定教授该学员\n3 试听时间我已确认，不会轻易取消或改变", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendOrder sendOrder = new SendOrder();
                        sendOrder.setTrialId(mRecommendOrderBeanList.get(mIndex).getTrialId());
                        sendOrder.setPhone(mAccount);
                        Orders(sendOrder);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mReformeDialog != null && mReformeDialog.isShowing()) {
                            mReformeDialog.cancel();
                        }
                    }
                });
                mReformeDialog.show();
                // Reads AlertDialog's private mAlert controller and its mMessageView by reflection
                // to gray the message text; if either field is missing, the exception is caught
                // and the default color stays.
                try {
                    // Recolor the AlertDialog's message text via its internal controller
                    Field alert = AlertDialog.class.getDeclaredField("mAlert");
                    alert.setAccessible(true);
                    Object object = alert.get(mReformeDialog);
                    Field mMessage = object.getClass().getDeclaredField("mMessageView");
                    mMessage.setAccessible(true);
                    TextView tv_message = (TextView) mMessage.get(object);
                    tv_message.setTextColor(Color.parseColor("#999999"));

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                // Applied after show(), so the confirmation dims everything behind it.
                setDialogAttribute(mReformeDialog);
            }
        });

        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving back always leaves a later entry, so the right arrow is re-enabled;
                // reaching index 0 disables the left arrow.
                if (mIndex - 1 >= 0) {
                    --mIndex;
                    RecommendOrderBean.CrmTrialDtoBean crmTrialDtoBean = mRecommendOrderBeanList.get(mIndex);
                    setContent(mRecommendOrderBeanList.get(mIndex));
                    mIvRight.setImageResource(R.drawable.selector_recommend_order_right);
                    mIvRight.setEnabled(true);

                    if (mIndex == 0) {
                        mIvLeft.setImageResource(R.mipmap.ic_last_dis);
                        mIvLeft.setEnabled(false);
                    }

                } else {
                    mIvLeft.setImageResource(R.mipmap.ic_last_dis);
                    mIvLeft.setEnabled(false);
                }
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 3 entries at index 1, a tap moves to 2, enables the left arrow and
                // disables the right, because 2 is the last index.
                if (mIndex + 1 < mRecommendOrderBeanList.size()) {
                    ++mIndex;
                    RecommendOrderBean.CrmTrialDtoBean crmTrialDtoBean = mRecommendOrderBeanList.get(mIndex);
                    setContent(mRecommendOrderBeanList.get(mIndex));
                    mIvLeft.setImageResource(R.drawable.selector_recommend_order_left);
                    mIvLeft.setEnabled(true);
                    if (mIndex == mRecommendOrderBeanList.size() - 1) {
                        mIvRight.setImageResource(R.mipmap.ic_next_dis);
                        mIvRight.setEnabled(false);
                    }
                } else {
                    mIvRight.setImageResource(R.mipmap.ic_next_dis);
                    mIvRight.setEnabled(false);
                }
            }
        });
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Builds every view once at construction; onCreateView hands back this same layout.
     */
    private void init() {
        mLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_recommend_order, null);
        mTvname = (TextView) mLayout.findViewById(R.id.recommend_tv_name);
        mTvTime = (TextView) mLayout.findViewById(R.id.recommend_tv_time);
        mTvImg = (TextView) mLayout.findViewById(R.id.recommend_tv_stu_img);
        mTvType = (TextView) mLayout.findViewById(R.id.recommend_tv_type);
        mTvDemend = (TextView) mLayout.findViewById(R.id.recommend_tv_demand);
        mTvPlan = (TextView) mLayout.findViewById(R.id.recommend_tv_plan);
        mTvContent = (TextView) mLayout.findViewById(R.id.recommend_tv_content);
        mTvOrther = (TextView) mLayout.findViewById(R.id.recommend_tv_other);
        mRtvCancel = (RoundTextView) mLayout.findViewById(R.id.recommend_rtv_refuse);
        mRlvPositive = (RoundTextView) mLayout.findViewById(R.id.recommend_rtv_positive);
        mIvLeft = (ImageView) mLayout.findViewById(R.id.iv_left);
        mIvRight = (ImageView) mLayout.findViewById(R.id.iv_next);
        mRelativeLayoutTop = (RelativeLayout) mLayout.findViewById(R.id.rl_top);
        mRelativeLayoutBottom = (RelativeLayout) mLayout.findViewById(R.id.rl_bottom);
        mLinearLayoutArrow = (LinearLayout) mLayout.findViewById(R.id.ll_arrow);
        mImageViewClose = (ImageView) mLayout.findViewById(R.id.iv_close_order);
        mIsCommond= mLayout.findViewById(R.id.iv_tag);
        mTvIsCommend = (TextView) mLayout.findViewById(R.id.tv_is_commend);
        mTvSex = (TextView) mLayout.findViewById(R.id.recommend_tv_sex);
        // Read here rather than at click time, so the value is fixed for the dialog's lifetime.
        mAccount = SPUtils.getString(SpKeyConstant.getUserNameSpKey(), "");
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    /**
     * Posts the application for one trial. On success it cancels the confirmation and refetches,
     * so the view follows the server's updated list; on error it closes both dialogs.
     */
    public void Orders(SendOrder sendOrder) {
        ((BaseActivity) mContext).addRequest(HttpUtil.getInstance().request(Api.getDefault().getSendRecommendApplyOrder(Utils.getRequestBogy(sendOrder)), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mReformeDialog != null && mReformeDialog.isShowing()) {
                    mReformeDialog.cancel();
                }
                dismiss();
            }

            @Override
            public void onNext(Object o) {
                if (mReformeDialog != null && mReformeDialog.isShowing()) {
                    mReformeDialog.cancel();
                }
                sendData();
            }
        }));
    }

    /**
     * Shows the entry at mIndex right away from the given bean, then refetches so arrow states
     * come from fresh data; with an empty list nothing is shown and no request is made.
     */
    public void setData(RecommendOrderBean bean) {
        mRecommendOrderBeanList = bean.getCrmTrialDto();
        mRejectDtoBeanList = bean.getRejectDto();
        if (mRecommendOrderBeanList.size() > 0) {
            setContent(mRecommendOrderBeanList.get(mIndex));
            sendData();
        }
    }


    private void setContent(RecommendOrderBean.CrmTrialDtoBean bean) {
        // Title line: the name followed by grade, subject and textbook version in brackets, with a
        // blank where the version is null.
        mTvname.setText(String.format("%s「 %s %s %s 」", bean.getName(), CourseUtils.getGradeName(bean.getGrade()), CourseUtils.getSubjectName(bean.getSubject()), bean.getTextbookVersion() == null ? "" : bean.getTextbookVersion()));
        // The coach type is appended after a dash only when it is non-empty.
        mTvType.setText(String.format("%s%s", bean.getCourseTypeStr(), LibUtils.notNullNorEmpty(bean.getCourseCoachType()) ? "-" + bean.getCourseCoachType() : ""));
        // Any missing field shows the placeholder "无".
        mTvTime.setText(bean.getScheduletime() != null ? formatTime(bean.getScheduletime()) : "无");
        mTvDemend.setText(bean.getExpTeacherNature() != null ? bean.getExpTeacherNature() : "无");
        mTvPlan.setText(bean.getExpFrequency() != null ? bean.getExpFrequency() : "无");
        mTvContent.setText(bean.getExpContent() != null ? bean.getExpContent() : "无");
        mTvOrther.setText(bean.getExpOther() != null ? bean.getExpOther() : "无");

        // The student gender code maps 1 and 2 to the two genders and anything else to "任意"; the
        // expected-teacher gender below uses the same mapping but goes to mTvSex.
        String sex = 1 == bean.getGender() ? "男" : (2 == bean.getGender() ? "女" : "任意");
        if (1 == bean.getExpTeacherGender()){
            mTvSex.setText("男");
        }else if (2 == bean.getExpTeacherGender()){
            mTvSex.setText("女");
        }else {
            mTvSex.setText("任意");
        }

        // Student line: gender, score out of 100 and province, with personality added on a new
        // line only when present.
        mTvImg.setText(String.format("%s %d/100分 %s %s",LibUtils.notNullNorEmpty(sex)?sex:"",bean.getCurrentScore(),LibUtils.notNullNorEmpty(bean.getProvince())?bean.getProvince():"",LibUtils.notNullNorEmpty(bean.getPersonality())?"\n"+bean.getPersonality():""));
        // Only the exact string "1" marks a recommended entry with the tag and red label; any
        // other value, including null, is shown as a trial entry.
        if ("1".equals(bean.getIsCommend())){
            mIsCommond.setVisibility(View.VISIBLE);
            mTvIsCommend.setText("推荐订单");
            mTvIsCommend.setTextColor(mContext.getResources().getColor(R.color.mainRed));
        }else {
            mIsCommond.setVisibility(View.GONE);
            mTvIsCommend.setText("试听订单");
            mTvIsCommend.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
        }
    }

    private String formatTime(String timeModel) {
        // Drops the last three characters, for example "10:30:00" becomes "10:30"; the input must
        // have at least three characters.
        return timeModel.substring(0, timeModel.length() - 3);
    }

    /**
     * Keeps the dialog window fully opaque and dims the screen behind it to 0.8; FLAG_DIM_BEHIND
     * is what makes dimAmount take effect.
     */
    public void setDialogAttribute(Dialog dialog) {

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.8f; // 黑暗度
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setAttributes(lp);
    }


}
