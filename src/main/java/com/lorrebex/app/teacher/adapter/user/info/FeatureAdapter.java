/*
 * Lists a teacher's feature entries, each row showing its content under a title built from its
 * category and its ordinal. Tapping the text opens the long-input screen with the entry's content,
 * the input type given at construction, the entry's id and its position. Tapping delete passes the
 * position to the listener set through setmOnItemClickLisenter. The context is cast to
 * BaseActivity for navigation, so it must be one.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.user.info.LongInputActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;

public class FeatureAdapter extends BaseSingleTypeAdapter<FeatureInfo, FeatureAdapter.FeatureViewHolder> {
    public static class FeatureViewHolder extends BaseViewHolder {
        @BindView(R.id.fdjbase_add_feature_item)
        FdjBasicInfoTextView baseTv;
        @BindView(R.id.tv_delete_feature_item)
        View mDeleteView;

        public FeatureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Ordinal labels indexed by row position; the 20 entries cover positions 0 through 19.
     */
    private String[] mNumbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十"};
    private Context mContext;
    private String mType;
    private OnItemClickLisenter mOnItemClickLisenter;

    public FeatureAdapter(Context context, String type, int layoutRes) {
        super(layoutRes);
        mContext = context;
        mType = type;
    }

    @Override
    public FeatureViewHolder buildViewHolder(View view) {
        return new FeatureViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(FeatureViewHolder holder, final FeatureInfo info, final int position) {
        holder.baseTv.setTextCenter(info.getContent());
        // Category "2", "3", "4" or "6" picks a specific title; any other value, including null,
        // keeps the default title.
        String title = "优势";
        if ("2".equals(info.getCategory())) {
            title = "奖项";
        } else if ("3".equals(info.getCategory())) {
            title = "荣誉";
        } else if ("4".equals(info.getCategory())) {
            title = "荣誉";
        } else if ("6".equals(info.getCategory())) {
            title = "成果";
        }
        // The title and the ordinal are joined, so position 0 with category "6" shows the "6"
        // title followed by the first ordinal.
        holder.baseTv.setTextLeft(title + mNumbers[position]);
        holder.baseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("VALUE", info.getContent());
                bundle.putString("VALUE", info.getContent());
                bundle.putString("INPUT_TYPE", mType);
                // The id must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException. It is read when the row is tapped, not when it is bound.
                bundle.putInt("DELETE_ID", Integer.parseInt(info.getId()));
                // position is the value captured when the row was bound.
                bundle.putInt("POSITION", position);
                ((BaseActivity) mContext).goToActivity(LongInputActivity.class, bundle);
            }
        });
        holder.mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete tap only passes the position on; removing the row is left to the
                // listener.
                mOnItemClickLisenter.onItemClickLisenter(position);
            }
        });
    }

    public void setmOnItemClickLisenter(OnItemClickLisenter lisenter) {
        mOnItemClickLisenter = lisenter;
    }

    public interface OnItemClickLisenter {
        void onItemClickLisenter(int position);
    }
}
