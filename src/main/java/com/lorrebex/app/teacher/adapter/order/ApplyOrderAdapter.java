/*
 * Shows a teacher's order list, one student request per row, with two display modes chosen by the
 * mType value passed to type(). In NEW mode a row is styled by whether the request already has an
 * order (hasOrder == 1): such rows are greyed and show the push time. In every other mode a row is
 * styled by whether matching has ended. The first row with an order that gets bound becomes the
 * one position showing a divider title, tracked through mPositionFlag and mPosition. Taps on a row
 * open a web page, while the apply and refuse buttons are passed back through the OnItemClick
 * callback.
 */
package com.lorrebex.app.teacher.adapter.order;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.order.NewApplyOrderBean;
import com.lorrebex.app.teacher.bean.order.RejectDtoBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.util.List;

/**
 * Single-type adapter that maps one NewApplyOrderBean.RecordsBean to one ApplyOrderViewHolder
 * through buildViewHolder and bindDataToViewHolder.
 */
public class ApplyOrderAdapter extends BaseSingleTypeAdapter<NewApplyOrderBean.RecordsBean, ApplyOrderAdapter.ApplyOrderViewHolder> {

    /**
     * List mode. It is compared against Constants.OrdersListFragment.NEW and defaults to 0 until
     * type() is called.
     */
    private int mType;
    /**
     * Receives the apply and refuse taps. It may be null, in which case those taps do nothing.
     */
    public OnItemClick mOnItemClick;

    /**
     * Position of the first bound record with hasOrder == 1. It is meaningful only once
     * mPositionFlag is true.
     */
    public int mPosition = -1;
    /**
     * Latch that stops mPosition from moving once set. Nothing in this class clears it, so later
     * rows with an order never take over the title.
     */
    public boolean mPositionFlag = false;

    public ApplyOrderAdapter(int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    public ApplyOrderViewHolder buildViewHolder(View view) {
        return new ApplyOrderViewHolder(view);
    }

    /**
     * Drops the last three characters, so "10:30:00" becomes "10:30". A null string throws
     * NullPointerException, and a string shorter than 3 characters throws
     * StringIndexOutOfBoundsException.
     */
    private String formatTime(String time) {
        return time.substring(0, time.length() - 3);
    }

    /**
     * Sets the list mode read by every later bind. It should be called before rows are bound so
     * that all of them use the same mode.
     */
    public void type(int type) {
        mType = type;
    }

    @Override
    public void bindDataToViewHolder(final ApplyOrderViewHolder holder, final NewApplyOrderBean.RecordsBean applyOrder, int position) {
        // Bold is applied on every bind, so every row's subject line is drawn bold.
        holder.mTvStudentSubject.getPaint().setFakeBoldText(true);

        if (Constants.OrdersListFragment.NEW == mType) {
            // The latch records the first position bound with an order. Example: if rows 0 to 2
            // have hasOrder 0 and row 3 has 1, then mPosition becomes 3 when row 3 is bound.
            if (!mPositionFlag && applyOrder.getHasOrder() == 1) {
                mPositionFlag = true;
                mPosition = position;
            }

            // Only the latched position shows the title, and every other row hides it explicitly
            // so that a view reused from that position does not keep it.
            if (mPositionFlag) {
                if (mPosition == position) {
                    holder.mTvUselessTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvUselessTitle.setVisibility(View.GONE);
                }
            } else {
                holder.mTvUselessTitle.setVisibility(View.GONE);
            }


            // A record that already has an order is shown greyed: the push title, push time and
            // has-order image appear, while the new-order group and the detail button are hidden.
            if (applyOrder.getHasOrder() == 1) {
                holder.mTvPushTitle.setVisibility(View.VISIBLE);
                holder.mTvPushTime.setVisibility(View.VISIBLE);
                holder.mImHasorder.setVisibility(View.VISIBLE);
                holder.mNewOrderView.setVisibility(View.GONE);
                holder.mTvDdtail.setVisibility(View.GONE);
                holder.mTvPushTime.setText(applyOrder.getPushTimeStr());
                holder.mTvCourseTime.setText(applyOrder.getScheduletimeStr());
                holder.mTvStudentName.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvStudentSubject.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvCourseTime.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTextViewNum.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvDdtail.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvPersonality.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvCourseStatus.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                // Saturation 0 removes all colour from the avatar. The matching branch below sets
                // saturation 1 again, so a reused view drops the grey look.
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);//饱和度 0为灰色
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                holder.mSdStudentAvatar.setColorFilter(filter);
            } else {
                holder.mTvPushTitle.setVisibility(View.GONE);
                holder.mTvPushTime.setVisibility(View.GONE);
                holder.mImHasorder.setVisibility(View.GONE);
                // Requests without an order show the new-order group and use the normal colours.
                // Each view touched in the greyed branch is set again here, so a bind never
                // depends on an earlier record's state.
                holder.mNewOrderView.setVisibility(View.VISIBLE);
                holder.mTvDdtail.setVisibility(View.GONE);
                holder.mTvStudentName.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                holder.mTvStudentSubject.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                holder.mTvCourseTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                holder.mTextViewNum.setTextColor(mContext.getResources().getColor(R.color.default_color_6));
                holder.mTvDdtail.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                holder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                holder.mTvPersonality.setTextColor(mContext.getResources().getColor(R.color.default_color_6));
                holder.mTvCourseStatus.setTextColor(mContext.getResources().getColor(R.color.default_color_6));
                // NEW mode uses the server's ready-made schedule string, while the other mode
                // trims the raw schedule time with formatTime.
                holder.mTvCourseTime.setText(applyOrder.getScheduletimeStr());
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(1);//饱和度 1为原色
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                holder.mSdStudentAvatar.setColorFilter(filter);
            }

        } else {
            // In non-NEW modes the look depends on the match status: an ended match is greyed and
            // its button reads "匹配结束". Otherwise the row uses the normal colours and the "查看详情"
            // label.
            if (Constants.OrdersListFragment.APPLY_ED.equals(applyOrder.getMatchStatus())) {
                holder.mTvDdtail.setText("匹配结束");

                holder.mTvStudentName.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvStudentSubject.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvCourseTime.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTextViewNum.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvDdtail.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvPersonality.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                holder.mTvCourseStatus.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                // formatTime needs getScheduletime() to be non-null and at least 3 characters
                // long.
                holder.mTvCourseTime.setText(formatTime(applyOrder.getScheduletime()));
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);//饱和度 0为灰色
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                holder.mSdStudentAvatar.setColorFilter(filter);
            } else {
                holder.mTvDdtail.setText("查看详情");
                holder.mTvStudentName.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                holder.mTvStudentSubject.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                holder.mTvCourseTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                holder.mTextViewNum.setTextColor(mContext.getResources().getColor(R.color.default_color_6));
                holder.mTvDdtail.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                holder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                holder.mTvPersonality.setTextColor(mContext.getResources().getColor(R.color.default_color_6));
                holder.mTvCourseStatus.setTextColor(mContext.getResources().getColor(R.color.default_color_6));
                holder.mTvCourseTime.setText(formatTime(applyOrder.getScheduletime()));
                // Clearing the filter restores the avatar's normal colours after an earlier greyed
                // bind.
                holder.mSdStudentAvatar.setColorFilter(null);
            }
            // INVISIBLE, unlike GONE, keeps the space the new-order group takes in the layout,
            // while the detail button is shown in both match states.
            holder.mNewOrderView.setVisibility(View.INVISIBLE);
            holder.mTvDdtail.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" shows the recommend tag. An ended match gets the dimmed icon,
        // and any other value hides the tag.
        if ("1".equals(applyOrder.getIsCommend())) {
            holder.mIsCommend.setVisibility(View.VISIBLE);
            if (Constants.OrdersListFragment.APPLY_ED.equals(applyOrder.getMatchStatus())) {
                holder.mIsCommend.setImageResource(R.mipmap.sign_recommend_dis);
            } else {
                holder.mIsCommend.setImageResource(R.mipmap.sign_recommend);
            }

        } else {
            holder.mIsCommend.setVisibility(View.GONE);
        }

        // The course type is followed by "-" and the coach type only when the coach type is
        // non-empty. For example, type "A" with coach "B" shows "A-B", while type "A" with an
        // empty coach shows "A".
        holder.mTvCourseStatus.setText(String.format("%s%s", applyOrder.getCourseTypeStr(), LibUtils.notNullNorEmpty(applyOrder.getCourseCoachType()) ? "-" + applyOrder.getCourseCoachType() : ""));
        holder.mTvPersonality.setText(applyOrder.getPersonality());
        holder.mSdStudentAvatar.setImageURI(applyOrder.getStuImg());
        holder.mTextViewNum.setText(String.format("申请人数： %s", applyOrder.getApplyCount()));

        // Gender 1 shows "男", and every other value, 0 included, shows "女".
        holder.mTvGenDer.setText(applyOrder.getGender() == 1 ? "男" : "女");
        holder.mTvStudentName.setText(applyOrder.getName());
        // Grade and subject names come from CourseUtils, and a null textbook version is replaced
        // by an empty string, so the text never shows "null".
        holder.mTvStudentSubject.setText(String.format("「 %s %s %s 」", CourseUtils.getGradeName(applyOrder.getGrade()),
                CourseUtils.getSubjectName(applyOrder.getSubject()), applyOrder.getTextbookVersion() == null ? "":
                applyOrder.getTextbookVersion()));
        // "/100" is appended to the score, so a score of 85 shows as "85/100".
        holder.mTvStudentScore.setText(String.valueOf(applyOrder.getCurrentScore() + "/100"));

        // The listener captures this bind's record, so each later bind replaces the listener on a
        // reused view.
        holder.mLlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap is tracked before any checks, so taps on ended or URL-less rows are also
                // counted.
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_order", "接单申请");

                String url = applyOrder.getWbUrl();
                if (LibUtils.notNullNorEmpty(url)) {
                    // Ended matches with a URL do nothing beyond the tracking. Rows with no URL
                    // likewise open nothing.
                    if (Constants.OrdersListFragment.APPLY_ED.equals(applyOrder.getMatchStatus())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The stored teacher id is appended as a teacher_id query parameter, and 0 is
                    // used when no id is stored. Opening the page casts mContext to BaseActivity,
                    // so the adapter needs a BaseActivity context or the cast throws
                    // ClassCastException.
                    bundle.putString("URL_WEB_ACTIVITY", url + "?teacher_id=" + SPUtils.getInt("TEACHER_ID", 0));
                    bundle.putString("WEB_VIEW_TITLE", applyOrder.getName() + "的试听课");
                    ((BaseActivity) mContext).goToActivity(WebViewActivity.class, bundle);
                }
            }
        });

        // The apply tap sends the APPLY constant, the trial id and the reject list to the
        // callback.
        holder.mRtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(Constants.OrdersListFragment.APPLY, applyOrder.getTrialId(), applyOrder.getRejectDto());
                }
            }
        });

        // The refuse tap passes the same trial id and reject list, marked with REFUSE, so the
        // receiver can choose a reason from getRejectDto().
        holder.mRtvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(Constants.OrdersListFragment.REFUSE, applyOrder.getTrialId(), applyOrder.getRejectDto());
                }
            }
        });

    }

    /**
     * Replaces any earlier callback. Passing null turns the apply and refuse taps into no-ops.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /**
     * The first argument is APPLY or REFUSE, the second is the record's trial id, and the third is
     * its reject reasons.
     */
    public interface OnItemClick {
        void onItemClick(int type, int id, List<RejectDtoBean> list);
    }

    /**
     * Fields are package-private so that the ViewBinding class in this package can assign them.
     */
    public static class ApplyOrderViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvStudentName;
        @BindView(R.id.tv_grade_subject_textbookVersion)
        TextView mTvStudentSubject;
        @BindView(R.id.tv_score)
        TextView mTvStudentScore;
        @BindView(R.id.sd_avatar)
        SimpleDraweeView mSdStudentAvatar;
        @BindView(R.id.rtv_application)
        RoundTextView mRtApply;
        @BindView(R.id.tv_time_tv)
        TextView mTvCourseTime;
        @BindView(R.id.tv_courseType_tv)
        TextView mTvCourseStatus;
        @BindView(R.id.ll_root)
        ConstraintLayout mLlRootView;

        @BindView(R.id.iv_tag)
        ImageView mIsCommend;

        @BindView(R.id.tv_num)
        TextView mTextViewNum;

        @BindView(R.id.tv_gender)
        TextView mTvGenDer;

        @BindView(R.id.tv_personality_tv)
        TextView mTvPersonality;

        @BindView(R.id.rtv_detail)
        RoundTextView mTvDdtail;

        @BindView(R.id.gr_new_order)
        Group mNewOrderView;

        @BindView(R.id.rtv_refuse)
        RoundTextView mRtvRefuse;

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.im_hasorder)
        ImageView mImHasorder;

        @BindView(R.id.tv_useless_title)
        TextView mTvUselessTitle;

        @BindView(R.id.tv_pushtitle)
        TextView mTvPushTitle;

        @BindView(R.id.tv_pushtime)
        TextView mTvPushTime;




        public ApplyOrderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates ApplyOrderAdapter$ApplyOrderViewHolder_ViewBinding and runs
            // its constructor, which fills every @BindView field or throws if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

}
