/*
 * Lists StudyPhase rows with an icon, a name and a tick, and keeps one chosen row, recorded in the
 * item's selected flag and as a code in mChoosedList. The code of a row is its position plus 2 as
 * a string, so row 0 maps to "2". With mCanClick false the rows are only drawn, with disabled
 * images, and get no click handler. Otherwise a click clears every other selection, marks the
 * clicked item, replaces mChoosedList with its code and passes both to mOnItemClickListener.
 */
package com.lorrebex.app.teacher.adapter.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.teacher.StudyPhase;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课程界面的adapter
 */
public class StudyPhaseAdapter extends BaseSingleTypeAdapter<StudyPhase, StudyPhaseAdapter.StuydingPhaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the selected row, -1 for none; it is also moved during binding, not only on clicks.
     */
    private int mSelectPosition = -1;
    /**
     * False switches binding to the read-only branch, which attaches no click handler.
     */
    private boolean mCanClick = true;

    public void setmCanClick(boolean mCanClick) {
        this.mCanClick = mCanClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<String> choosedList);
    }

    public StudyPhaseAdapter(int layOutId) {
        super(layOutId);
    }

    @Override
    public StuydingPhaseViewHolder buildViewHolder(View itemView) {
        return new StuydingPhaseViewHolder(itemView);
    }

    /**
     * Codes of the chosen rows; a click leaves exactly one code in it.
     */
    private List<String> mChoosedList = new ArrayList<>();

    @Override
    public void bindDataToViewHolder(StuydingPhaseViewHolder holder, final StudyPhase studyingPhase, final int position) {

        // Read-only mode: chosen rows show the disabled image and the disabled tick. It sets the
        // name and returns before the click listener is set.
        if (!mCanClick) {
            holder.mTvSubjectName.setText(studyingPhase.phaseName);
            // Row position maps to code position + 2; for example row 1 counts as chosen when the
            // list holds "3".
            if (mChoosedList.contains(String.valueOf(position + 2))) {
                holder.mSdSubjetImg.setImageResource(studyingPhase.imgDisableResourceId);
                holder.mIvSelectPhase.setVisibility(View.VISIBLE);
                holder.mIvSelectPhase.setImageResource(R.mipmap.review_icon_select_disable);
            } else {
                holder.mSdSubjetImg.setImageResource(studyingPhase.imgNomalResourceId);
                holder.mIvSelectPhase.setVisibility(View.GONE);
            }
            return;
        }

        // A row counts as selected by its flag or by its code in the list, and binding it moves
        // mSelectPosition there, so the index follows the last selected row that was bound.
        if (studyingPhase.selected || mChoosedList.contains(String.valueOf(position + 2))) {
            holder.mSdSubjetImg.setImageResource(studyingPhase.imgSelectedResourceId);
            holder.mIvSelectPhase.setVisibility(View.VISIBLE);
            mSelectPosition = position;
        } else {
            holder.mSdSubjetImg.setImageResource(studyingPhase.imgNomalResourceId);
            holder.mIvSelectPhase.setVisibility(View.GONE);
        }
        holder.mTvSubjectName.setText(studyingPhase.phaseName);

        holder.mRlItemSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == mSelectPosition) {
                    return;
                }
                // The previous item's flag is cleared and its row redrawn so its tick goes away.
                if (mSelectPosition != -1) {
                    mData.get(mSelectPosition).selected = false;
                    notifyItemChanged(mSelectPosition);
                }
                // This loop also clears selected flags outside mSelectPosition, for example
                // several items that arrived already flagged, so only the clicked item stays
                // selected.
                for (int i = 0; i < mData.size(); i++) {
                    if (i != position && mData.get(i).selected) {
                        mData.get(i).selected = false;
                        notifyItemChanged(i);
                    }
                }
                mSelectPosition = position;
                StudyPhase studyingPhase = mData.get(position);
                studyingPhase.selected = true;
                notifyItemChanged(position);
                String value = String.valueOf(position + 2);
                // Clearing first leaves the list holding only the new code, e.g. "4" after row 2
                // is clicked.
                mChoosedList.clear();
                mChoosedList.add(value);
                // The listener gets the adapter's own list, which the next click clears and
                // refills.
                mOnItemClickListener.onItemClick(position, mChoosedList);
            }
        });
    }

    public static class StuydingPhaseViewHolder extends BaseViewHolder {
        @BindView(R.id.sd_icon)
        SimpleDraweeView mSdSubjetImg;
        @BindView(R.id.tv_name)
        TextView mTvSubjectName;
        @BindView(R.id.iv_selected)
        ImageView mIvSelectPhase;
        @BindView(R.id.rl_item_selected)
        RelativeLayout mRlItemSelected;

        public StuydingPhaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The given list itself is kept, so later clicks clear and refill the caller's list.
     */
    public void setChoosedList(List<String> choosedList) {
        mChoosedList = choosedList;
    }
}
