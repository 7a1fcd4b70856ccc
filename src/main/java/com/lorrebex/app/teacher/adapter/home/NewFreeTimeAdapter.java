/*
 * Renders a grid of free-time cells, indexed as seven columns per row, where each cell's
 * NewFreeDate holds a list of hour values. An empty list means unselected, six hours means the
 * whole slot is chosen, and one to five hours shows a partial marker. bindDataToViewHolder sizes
 * and styles each cell from that list. It also installs a click handler that toggles the cell by
 * clearing or filling the list in place, then reports the position and new list size to the
 * listener set with setmOnItemClickListener.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.home.NewFreeDate;
import com.lorrebex.app.teacher.utils.PhoneUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.RotateTextView;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.widget.FdjTriangle;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.util.List;

public class NewFreeTimeAdapter extends BaseSingleTypeAdapter<NewFreeDate, NewFreeTimeAdapter.FreeTimeViewHolder>{

    public NewFreeTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public FreeTimeViewHolder buildViewHolder(View itemView) {
        return new FreeTimeViewHolder(itemView);
    }

    /**
     * Styles one cell from its hour list and wires its click toggle. mContext must be an Activity
     * because of the cast for the notch check. The click handler mutates the same list this method
     * reads, so the next bind shows whatever state the last click left.
     */
    @Override
    public void bindDataToViewHolder(FreeTimeViewHolder holder, NewFreeDate freeTime, int position) {
        // All three views get the same height so the cell keeps one size whichever view is
        // visible. On a 2000 px tall screen that is 135 px with a notch (2000*0.0677 truncated)
        // and 130 px without.
        if(PhoneUtils.hasNotchScreen((Activity) mContext)){
            holder.mRtFreeTime.getLayoutParams().height= (int) (mContext.getResources().getDisplayMetrics().heightPixels*0.0677f);
            holder.mTextView.getLayoutParams().height= (int) (mContext.getResources().getDisplayMetrics().heightPixels*0.0677f);
            holder.mFdjTriangle.getLayoutParams().height= (int) (mContext.getResources().getDisplayMetrics().heightPixels*0.0677f);

        }else{
            holder.mRtFreeTime.getLayoutParams().height= (int) (mContext.getResources().getDisplayMetrics().heightPixels*0.065f);
            holder.mTextView.getLayoutParams().height= (int) (mContext.getResources().getDisplayMetrics().heightPixels*0.065f);
            holder.mFdjTriangle.getLayoutParams().height= (int) (mContext.getResources().getDisplayMetrics().heightPixels*0.065f);
        }
        // Disabled cells get a white background with grey text and stroke. This branch changes
        // colours only, not visibility or text.
        if(  freeTime.isNotEnable()){
            holder.mRtFreeTime.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_d));
        }else if(freeTime.getList()!=null&&freeTime.getList().size()>0&&freeTime.getList().size()!=6){
            holder.mRtFreeTime.setVisibility(View.GONE);
            holder.mFdjTriangle.setVisibility(View.VISIBLE);
            holder.mTextView.setVisibility(View.VISIBLE);

        }else if(freeTime.getList().size()==6){
            holder.mTextView.setVisibility(View.GONE);
            holder.mRtFreeTime.setVisibility(View.VISIBLE);
            holder.mFdjTriangle.setVisibility(View.GONE);
            holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.setText("已选");
        }else{
            // Empty list: a blank white cell with grey stroke, the same look the click handler
            // applies when deselecting.
            holder.mRtFreeTime.setVisibility(View.VISIBLE);

            holder.mFdjTriangle.setVisibility(View.GONE);
            holder.mTextView.setVisibility(View.GONE);
            holder.mRtFreeTime.setText("");
            holder.mRtFreeTime.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
            holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_d));
        }
        // The handler captures freeTime, holder and position from this bind, so the position
        // reported later is the one at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Disabled cells ignore clicks entirely and do not notify the listener.
                if(freeTime.isNotEnable()){
                    return;
                }
                // The status defaults to 1 when nothing is stored, so clicks proceed unless
                // another value was saved. Any other value shows the toast and leaves the cell
                // unchanged.
                if(SPUtils.getInt(SpKeyConstant.getAcceptOrderStatus(),1)!=1){
                    OrdersCloseStatesToast();
                    return;
                }
                // A cell with any hours, full or partial, is deselected by clearing its list in
                // place and restoring the blank style.
                if(freeTime.getList()!=null&&freeTime.getList().size()>0){
                    freeTime.getList().clear();
                    holder.mRtFreeTime.setVisibility(View.VISIBLE);
                    holder.mRtFreeTime.setText("");
                    holder.mFdjTriangle.setVisibility(View.GONE);
                    holder.mTextView.setVisibility(View.GONE);
                    holder.mRtFreeTime.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder.mRtFreeTime.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
                    holder.mRtFreeTime.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
                    holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                    holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_d));
                    holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.default_color_d));
                    holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_d));

                }else{
                    // An empty cell is selected: it is styled as chosen and filled with the six
                    // hours of its row.
                    holder.mRtFreeTime.setVisibility(View.VISIBLE);
                    holder.mRtFreeTime.setText("已选");
                    holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.mRtFreeTime.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    holder.mRtFreeTime.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.blue));
                    holder.mRtFreeTime.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
                    // position 9 gives date 2 and time 1, so hours 12 to 17 are added. Positions
                    // from 21 up give time 3 or more, match no case, and leave the list empty, so
                    // the listener then receives size 0.
                    int date=position%7;
                    int time=position/7;
                    // each row stands for one six-hour slot: 6-12, 12-18, 18-24
                    switch (time){
                        case 0:
                            for(int j=6;j<12;j++){
                                freeTime.getList().add(j);
                            }
                            break;
                        case 1:
                            for(int j=12;j<18;j++){
                                freeTime.getList().add(j);
                            }
                            break;
                        case 2:
                            for(int j=18;j<24;j++){
                                freeTime.getList().add(j);
                            }
                            break;
                    }
                }
                // The listener is called after every accepted click with the new size: 0 after a
                // clear, 6 after a fill. It must have been set before any click, since it is
                // called without a null check.
                mOnItemClickListener.onItemClick(position, freeTime.getList() == null ? 0 :  freeTime.getList().size());
            }
        });
    }
    /**
     * Shows the custom toast_layout view as a short toast, centred horizontally near the top and
     * pushed 192 dp down.
     */
    private  void OrdersCloseStatesToast(){
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View layout = layoutInflater.inflate(R.layout.toast_layout, null);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, (int) LibCalcUtil.dp2px(mContext,192));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();


    }
    /**
     * Fields are filled by ButterKnife.bind through the matching _ViewBinding class, which
     * requires all three ids in the item layout.
     */
    public static class FreeTimeViewHolder extends BaseViewHolder {
        @BindView(R.id.rt_free_time)
        RoundTextView  mRtFreeTime;
        @BindView(R.id.half_tg)
        FdjTriangle mFdjTriangle;
        @BindView(R.id.half_tv)
        RotateTextView  mTextView;

        public FreeTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives toggle results from the click handler; it stays null until setmOnItemClickListener
     * is called.
     */
    private  OnItemClickListener mOnItemClickListener;
    public   void   setmOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
    /**
     * size is the cell's hour count after the click, 0 or 6 for toggles made here.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, int size);
    }

}
