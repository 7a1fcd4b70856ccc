/*
 * Shows selectable time slots in a grid, one ForeignHelpTimeBean per cell, in three states:
 * disabled, chosen and free. Binding paints each cell from its bean's flags. A tap on an enabled
 * cell flips the bean's chosen flag, repaints that cell in place, then tells the listener. The
 * bean holds the state, so the caller reads the choices back from the beans rather than from the
 * views, and the listener must be set before any tap.
 */
package com.lorrebex.app.teacher.adapter.user;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.teacher.ForeignHelpTimeBean;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class ForeignTimeAdapter extends BaseSingleTypeAdapter<ForeignHelpTimeBean, ForeignTimeAdapter.FreeTimeViewHolder> {

    /**
     * Receives a no-argument callback after each accepted tap. ForeignHelpTimeAdapter passes it on
     * to its own listener.
     */
    private OnItemClickListener mOnItemClickListener;

    public ForeignTimeAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public ForeignTimeAdapter.FreeTimeViewHolder buildViewHolder(View view) {
        return new ForeignTimeAdapter.FreeTimeViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(FreeTimeViewHolder holder, ForeignHelpTimeBean bean, int position) {
        // Disabled is checked before chosen, so a bean that is both shows the disabled icon and
        // ignores taps. Disabled and chosen cells share the blue text and the 1dp blue stroke;
        // only the icon differs.
        if (bean.isNotEnable()){
            holder.mIvItemStatus.setVisibility(View.VISIBLE);
            holder.mIvItemStatus.setImageResource(R.mipmap.img_dis);
            holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().setStrokeWidth((int) LibCalcUtil.dp2px(mContext,1));
            holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.blue_pressed));
            holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.disable_color));
        }else if (bean.isChoosed()){
            holder.mIvItemStatus.setVisibility(View.VISIBLE);
            // Uses the icon saved from the layout, because an earlier bind may have given this
            // recycled holder the disabled image.
            holder.mIvItemStatus.setImageDrawable(holder.mChosenImage);
            holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().setStrokeWidth((int) LibCalcUtil.dp2px(mContext,1));
            holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.blue_pressed));
            holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.disable_color));
        }else{
            // Free cells hide the icon and use white strokes so the outline is not visible.
            holder.mIvItemStatus.setVisibility(View.GONE);
            holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
            holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.white));
        }

        holder.mRtFreeTime.setText(bean.getShowText());

        // Toggles the chosen state; disabled items ignore clicks
        holder.mRtFreeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read again at tap time, so a change to its disabled flag after
                // binding takes effect without a rebind. A tap on a disabled cell returns before
                // the listener is called.
                if (bean.isNotEnable()){
                    return;
                }else if (bean.isChoosed()){
                    // The view is restyled directly rather than through notifyItemChanged, so the
                    // toggle shows at once. This styling has to match the free branch of binding,
                    // or a later rebind would change the look.
                    bean.setChoosed(false);
                    holder.mIvItemStatus.setVisibility(View.GONE);
                    holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                    holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.white));
                    holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.white));
                    holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.white));
                }else{
                    // Mirrors the chosen branch of binding, so a later rebind paints the same
                    // look.
                    bean.setChoosed(true);
                    holder.mIvItemStatus.setVisibility(View.VISIBLE);
                    holder.mIvItemStatus.setImageDrawable(holder.mChosenImage);
                    holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                    holder.mRtFreeTime.getDelegate().setStrokeWidth((int) LibCalcUtil.dp2px(mContext,1));
                    holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue));
                    holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.blue_pressed));
                    holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.disable_color));
                }

                // Runs after both selecting and deselecting. The listener must be non-null here.
                mOnItemClickListener.onItemClick();
            }
        });
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class FreeTimeViewHolder extends BaseViewHolder {
        @BindView(R.id.rt_free_time)
        RoundTextView mRtFreeTime;
        @BindView(R.id.iv_item_status)
        ImageView mIvItemStatus;
        /**
         * Captured in the constructor before any bind changes the icon, so it holds whatever
         * drawable the layout declares for the chosen state.
         */
        Drawable mChosenImage;

        public FreeTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, which is what fills mIvItemStatus.
            mChosenImage = mIvItemStatus.getDrawable();
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
