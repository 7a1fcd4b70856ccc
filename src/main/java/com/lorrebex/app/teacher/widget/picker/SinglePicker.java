/*
 * Shows one scrolling list of strings with confirm and cancel buttons and reports the outcome to a
 * listener. The constructor inflates the layout and wires both buttons by tag, and setData
 * supplies the items. Confirm hands back the selected index rather than the string, so the caller
 * maps it into the list it passed in.
 */
package com.lorrebex.app.teacher.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.loopView.SimpleLoopView;

import java.util.List;

public class SinglePicker implements View.OnClickListener {
    private Context mContext;
    private View mContenView;
    private final TextView mTitle;
    private OnPickerClickListener mListener;
    private static final String TAG_SURE = "sure";
    private static final String TAG_CANCEL = "cancel";

    protected List<String> mData;
    protected SimpleLoopView lv;
    protected final TextView mTvLabel;

    public SinglePicker(Context context) {
        this.mContext = context;
        mContenView = LayoutInflater.from(context).inflate(R.layout.layout_simgle_wheelview, null, false);
        mTitle = mContenView.findViewById(R.id.title);
        View mTvSure = mContenView.findViewById(R.id.tv_sure);
        mTvLabel = mContenView.findViewById(R.id.tv_label);
        mTvSure.setOnClickListener(this);
        mTvSure.setTag(TAG_SURE);
        View tv_cancel = mContenView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_cancel = mContenView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_cancel.setTag(TAG_CANCEL);
        lv = mContenView.findViewById(R.id.loopView1);
        lv.setNotLoop();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The list is kept and handed to the wheel, and the same list should be used to read the index
     * returned on confirm.
     */
    public void setData(List<String> items) {
        this.mData = items;
        lv.setItems(items);
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.mListener = listener;
    }

    public View getContenView() {
        return mContenView;
    }

    @Override
    public void onClick(View view) {
        // Without a listener both buttons do nothing. On confirm the wheel's current index is
        // passed on unchanged.
        if (mListener == null) return;
        if (view.getTag().equals(TAG_SURE)) {
            int index = lv.getSelectedItem();
            mListener.positive(index);
        } else if (view.getTag().equals(TAG_CANCEL)) {
            mListener.passive();
        }
    }

    /**
     * These are the callbacks for confirm, with the selected position, and for cancel.
     */
    public interface OnPickerClickListener {
        void positive(int index);

        void passive();
    }
}
