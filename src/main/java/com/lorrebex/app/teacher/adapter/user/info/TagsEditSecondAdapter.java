/*
 * Shows the child tags inside one category grid, each as a text label. Its size depends on name
 * length and its colors follow the bean's selected flag. A full bind through convert sets both
 * size and colors. A "click" payload, sent by TagsEditFirstAdapter when a tag is tapped, flips the
 * selected flag and repaints only the colors.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.bean.user.info.TagListBean;
import com.lorrebex.fudaojunlib.utils.ViewUtils;

import java.util.List;

/**
 * View：item_tags_edit_2
 */
public class TagsEditSecondAdapter extends NewBaseAdapter<TagListBean> {

    public TagsEditSecondAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_tags_edit_2;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, TagListBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        SpannableString str = new SpannableString(item.getName());
        // Names longer than six characters are drawn at 12 sp and shorter ones at 14 sp, with the
        // span over the whole string. A seven-character name therefore gets 12 sp.
        if (str.length() > 6) {
            str.setSpan(new AbsoluteSizeSpan((int) ViewUtils.sp2Px(mContext, 12f)), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            str.setSpan(new AbsoluteSizeSpan((int) ViewUtils.sp2Px(mContext, 14f)), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(str);
        // Only 0 counts as unselected; any other value shows the blue selected style.
        if (item.getSelected() == 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.c_333333));
            textView.setBackgroundResource(R.drawable.bg_f5f5f5_r4);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.c_42a2ff));
            textView.setBackgroundResource(R.drawable.bg_0d42a2ff_r4);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NewBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else {
            String str = payloads.get(0).toString();
            switch (str) {
                case "click":
                    // The current flag picks the new look and is then flipped, so a tag at 0 turns
                    // blue and is stored as 1. The text size set in convert is left as it is.
                    if (getData().get(position).getSelected() == 0) {
                        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.c_42a2ff));
                        holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_0d42a2ff_r4);
                        getData().get(position).setSelected(1);
                    } else {
                        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.c_333333));
                        holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_f5f5f5_r4);
                        getData().get(position).setSelected(0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
