/*
 * Shows a list of tutoring subjects, one row each. The subject name goes on the left, and its
 * sections, joined into one string, go in the centre. The divider is hidden on the first row only.
 * Each holder gets its views through the annotated fields, which are bound in its constructor.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.info.TutoringSubject;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.FdjLine;

import java.util.List;

public class CoachSubjectAdapter extends BaseSingleTypeAdapter<TutoringSubject, CoachSubjectAdapter.CoachSubjectViewHolder> {
    public CoachSubjectAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public CoachSubjectViewHolder buildViewHolder(View view) {
        return new CoachSubjectViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(CoachSubjectViewHolder holder, TutoringSubject providerList, int position) {
        // The first row has nothing above it, so its divider is hidden. Every other row sets the
        // divider back to visible, because holders are reused across positions.
        if (position == 0) {
            holder.mFdjLine.setVisibility(View.GONE);
        } else {
            holder.mFdjLine.setVisibility(View.VISIBLE);
        }
        holder.mTvSubject.setTextLeft(providerList.getSubjectName());
        holder.mTvSubject.setTextCenter(getSectionName(providerList.getSectionName()));
    }

    /**
     * Joins the sections with the "、" separator, adding it after every element except the last, so
     * ["A","B","C"] becomes "A、B、C". A null or empty list returns the fixed placeholder text
     * instead.
     */
    private String getSectionName(List<String> sections) {
        String sectionName = "";
        if (sections != null && sections.size() > 0) {
            int size = sections.size();
            for (int i = 0; i < size; i++) {
                if (i != size - 1) {
                    sectionName += sections.get(i) + "、";
                } else {
                    sectionName += sections.get(i);
                }
            }
        } else {
            sectionName = "暂无";
        }
        return sectionName;
    }


    static class CoachSubjectViewHolder extends BaseViewHolder {

        @BindView(R.id.line)
        FdjLine mFdjLine;
        @BindView(R.id.tv_subject)
        FdjBasicInfoTextView mTvSubject;

        CoachSubjectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
