/*
 * Shows a list of SpecialSkills as rounded tags that can be switched on and off, each row holding
 * a single RoundTextView found through ButterKnife when its holder is built. The base adapter
 * calls buildViewHolder for new rows and bindDataToViewHolder for each bind. Binding paints the
 * tag from the item's choosed flag and installs a click listener. That listener flips the flag on
 * the item in the adapter's data and repaints the same holder at once. Chosen tags are white text
 * on blue; unchosen ones are grey text on white with a light stroke.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.info.SpecialSkills;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class SpecialKillsAdapter extends BaseSingleTypeAdapter<SpecialSkills, SpecialKillsAdapter.SpecialSkillsViewHolder> {

    public SpecialKillsAdapter(int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    public SpecialSkillsViewHolder buildViewHolder(View view) {
        return new SpecialSkillsViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(final SpecialSkillsViewHolder holder, SpecialSkills t, final int position) {

        // Text and background colors are set in both branches because a recycled holder still
        // shows whatever the previous item left on it.
        if (t.isChoosed()) {
            holder.mTvItemSpecialSkill.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvItemSpecialSkill.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            holder.mTvItemSpecialSkill.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.blue));
            holder.mTvItemSpecialSkill.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mTvItemSpecialSkill.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mTvItemSpecialSkill.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
            holder.mTvItemSpecialSkill.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
            holder.mTvItemSpecialSkill.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
            holder.mTvItemSpecialSkill.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mTvItemSpecialSkill.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mTvItemSpecialSkill.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_d));
        }

        holder.mTvItemSpecialSkill.setText(t.name);

        // The listener is replaced on each bind and looks up the item by the position captured
        // here, not by the holder's current position. It changes the model and the view directly
        // without notifying the adapter. For example, an unchosen item clicked once becomes chosen
        // and turns white on blue, and a second click turns it back.
        holder.mTvItemSpecialSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getData(position).isChoosed()) {
                    getData(position).setChoosed(false);
                    holder.mTvItemSpecialSkill.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder.mTvItemSpecialSkill.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
                    holder.mTvItemSpecialSkill.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
                    holder.mTvItemSpecialSkill.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                    holder.mTvItemSpecialSkill.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_d));
                    holder.mTvItemSpecialSkill.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.default_color_d));
                    holder.mTvItemSpecialSkill.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_d));
                } else {
                    getData(position).setChoosed(true);
                    holder.mTvItemSpecialSkill.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.mTvItemSpecialSkill.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    holder.mTvItemSpecialSkill.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.blue));
                    holder.mTvItemSpecialSkill.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
                }
            }
        });
    }


    /**
     * Holder whose only view is bound from R.id.tv_item_special_skill in its constructor, so that
     * id must be present in the item layout.
     */
    public static class SpecialSkillsViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_special_skill)
        RoundTextView mTvItemSpecialSkill;

        public SpecialSkillsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
