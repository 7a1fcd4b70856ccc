/*
 * Builds a two-wheel picker for choosing a start hour and an end hour within one part of the day,
 * in a layout it inflates itself and hands out through getContenView. The constructor fills two
 * parallel hour lists in which each end entry is one hour after the start entry at the same index.
 * setData then wires the wheels and buttons, and bindData loads the lists. Moving the start wheel
 * trims the end wheel to hours after the chosen start. Confirm and cancel go to
 * OnTimePickerClickListener, which is expected to be set before either button is tapped.
 */
package com.lorrebex.app.teacher.widget.doubletime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;
import com.lorrebex.fudaojunlib.widget.LoopView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DoubleTimeView {

    private Context mContext;
    private OnTimePickerClickListener mListener;
    private View mContentView;
    private View mDefaultView;
    /**
     * mLvOne is the start-hour wheel and mLvTwo the end-hour wheel; both are looked up in setData.
     */
    protected LoopView mLvOne, mLvTwo;
    /**
     * 0 上午
     * 1 下午
     * 2 晚上
     */
    private int mPeriod;

    public void setOnPickerClickListener(OnTimePickerClickListener listener) {
        this.mListener = listener;
    }

    public View getContenView() {
        return mContentView;
    }

    /**
     * period picks the part of the day: 0 gives starts 06:00–11:00 and ends 07:00–12:00, 1 gives 12:00–17:00 and
     * 13:00–18:00, and 2 gives 18:00–23:00 and 19:00–24:00. Any other value leaves both lists
     * empty.
     */
    public DoubleTimeView(Context context, int period) {
        this.mContext = context;
        this.mPeriod = period;
        // Inflated with no parent, so the caller decides where the view is placed after getting it
        // from getContenView.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_double_time_wlv, null, false);
        // The lists are declared further down, but field initializers run before the constructor
        // body, so they already exist here.
        switch (period) {
            case 0:
                for (int i = 0; i < 6; i++) {
                    // Pads single-digit hours: i = 3 gives start "09:00" and end "10:00". Periods
                    // 1 and 2 start at 12, so they need no padding.
                    if ((i + 6) < 10) {
                        mOneList.add("0" + String.valueOf((i + 6)) + ":00");
                    } else {
                        mOneList.add(String.valueOf((i + 6)) + ":00");
                    }
                    if ((i + 7) < 10) {
                        mTwoList.add("0" + String.valueOf((i + 7)) + ":00");
                    } else {
                        mTwoList.add(String.valueOf((i + 7)) + ":00");
                    }
                }
                break;
            case 1:
                for (int i = 0; i < 6; i++) {
                    mOneList.add(String.valueOf((i + 12)) + ":00");
                    mTwoList.add(String.valueOf((i + 13)) + ":00");
                }
                break;
            case 2:
                for (int i = 0; i < 6; i++) {
                    mOneList.add(String.valueOf((i + 18)) + ":00");
                    mTwoList.add(String.valueOf((i + 19)) + ":00");
                }
                break;
        }
        // setData has to run first, because it looks up the wheels and the placeholder view that
        // bindData uses.
        setData();
        bindData();
    }

    private void bindData() {
        mLvOne.setItems(mOneList);
        mLvTwo.setItems(mTwoList);
        // The end wheel starts on its last entry, so the default end is the latest hour of the
        // block, e.g. "12:00" for period 0.
        mLvTwo.setCurrentPosition(mTwoList.size() - 1);

        // Hides the loading placeholder once both wheels have items.
        mDefaultView.setVisibility(View.GONE);
    }

    /**
     * mTwoList always keeps the full set of end hours. The start listener copies slices of it, so
     * choosing an earlier start can widen the end wheel again.
     */
    private List<String> mOneList = new ArrayList<>();
    private List<String> mTwoList = new ArrayList<>();

    /**
     * Without an inflated view there is nothing to wire, so the method stops here.
     */
    private void setData() {
        if (mContentView == null) {
            return;
        }

        mDefaultView = mContentView.findViewById(R.id.rl_loading_place_loopView);

        mContentView.findViewById(R.id.tv_sure)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the displayed label strings of both wheels, such as "14:00" and
                        // "18:00".
                        mListener.positive(mLvOne.getSelectedItemData().toString(),
                                mLvTwo.getSelectedItemData().toString());
                    }
                });
        mContentView.findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.passive();
                    }
                });

        mLvOne = (LoopView) mContentView.findViewById(R.id.oneLoopView);
        mLvTwo = (LoopView) mContentView.findViewById(R.id.twoLoopView);

        mLvOne.setNotLoop();
        mLvTwo.setNotLoop();

        // Slicing mTwoList from the same index works because mTwoList[i] is one hour after
        // mOneList[i]. For example, in period 1 picking index 2 ("14:00") leaves ends "15:00" to
        // "18:00", four items, positioned on index 3.
        mLvOne.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                List<String> mTList = new ArrayList<String>();
                for (int i = index; i < mTwoList.size(); i++) {
                    mTList.add(mTwoList.get(i));
                }
                mLvTwo.setItems(mTList);
                mLvTwo.setCurrentPosition(mTList.size() - 1);
            }
        });
    }

    /**
     * positive receives the chosen start and end labels, and passive is called on cancel.
     */
    public interface OnTimePickerClickListener {
        void positive(String startTime, String endTime);

        void passive();
    }
}
