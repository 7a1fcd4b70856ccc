/*
 * Shows tag categories, each as a title above a three-column grid of child tags. The grid can be
 * folded to three rows or unfolded to show all of them. A full bind through convert rebuilds the
 * grid with a fresh TagsEditSecondAdapter, sizes it from the item's unfold flag, and registers the
 * fold arrow and text as child-click views. Partial binds come through onBindViewHolder with
 * payloads: a "fold" payload flips the unfold flag and animates the grid height with
 * unfoldAnimation or foldAnimation. Child-tag clicks are passed down to the inner adapter as a
 * "click" payload.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.bean.user.info.TagListBean;
import com.lorrebex.fudaojunlib.utils.ViewUtils;

import java.util.List;

/**
 * View：item_tags_edit_1
 */
public class TagsEditFirstAdapter extends NewBaseAdapter<TagListBean> {

    private int type;
    private boolean isFirstEnter;

    public TagsEditFirstAdapter(Context context, int type) {
        super(context);
        this.type = type;
        this.isFirstEnter = true;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_tags_edit_1;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, TagListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        final RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // Vertical scrolling is switched off so the grid never scrolls inside the outer list; its
        // full height is set from the row count below instead.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The inner adapter is created anew on every full bind and receives this item's children,
        // so selection state lives in those child beans, not in the adapter.
        TagsEditSecondAdapter secondAdapter = new TagsEditSecondAdapter(mContext);
        secondAdapter.update(item.getChildrens());
        recyclerView.setAdapter(secondAdapter);
        // Sending a payload makes the inner adapter take its partial-bind path and toggle the
        // tag's selection instead of rebuilding the row.
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.notifyItemChanged(position, "click");
            }
        });
        if (item.getUnfold() == 1) {
            // Rows are children divided by three, rounded up. Seven children give 7 / 3 + 1 = 3
            // rows, so the unfolded grid is 165 dp; six children give exactly 2 rows.
            int count = item.getChildrens().size() % 3 > 0 ? item.getChildrens().size() / 3 + 1 : item.getChildrens().size() / 3;
            recyclerView.getLayoutParams().height = ViewUtils.dip2px(mContext, 55 * count);
            isFirstEnter = false;
            helper.setImageResource(R.id.iv_fold, R.mipmap.icon_arrow_up);
            helper.setText(R.id.tv_fold, "收起");
        } else {
            // The folded height is at most three rows of 55 dp, and no taller than the content.
            int count = item.getChildrens().size() % 3 > 0 ? item.getChildrens().size() / 3 + 1 : item.getChildrens().size() / 3;
            recyclerView.getLayoutParams().height = ViewUtils.dip2px(mContext, 55 * Math.min(count, 3));
            helper.setImageResource(R.id.iv_fold, R.mipmap.icon_arrow_down);
            helper.setText(R.id.tv_fold, "展开");
        }
        recyclerView.requestLayout();
        // Both the arrow and its label report clicks through the base adapter's child-click
        // handling, so either one can trigger folding.
        helper.addOnClickListener(R.id.tv_fold)
                .addOnClickListener(R.id.iv_fold);
    }

    @Override
    public void onBindViewHolder(@NonNull NewBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through convert. Otherwise only the first
        // payload is read, and any value other than "fold" leaves the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else {
            String str = payloads.get(0).toString();
            switch (str) {
                case "fold":
                    // The flag is read before it is flipped, so an item at 0 animates open and is
                    // stored as 1. The arrow and label change at once while the height is still
                    // animating.
                    if (getData().get(position).getUnfold() == 0) {
                        unfoldAnimation(holder.getView(R.id.rv_content), getData().get(position).getChildrens().size());
                        getData().get(position).setUnfold(1);
                        holder.setImageResource(R.id.iv_fold, R.mipmap.icon_arrow_up);
                        holder.setText(R.id.tv_fold, "收起");
                    } else {
                        foldAnimation(holder.getView(R.id.rv_content), getData().get(position).getChildrens().size());
                        getData().get(position).setUnfold(0);
                        holder.setImageResource(R.id.iv_fold, R.mipmap.icon_arrow_down);
                        holder.setText(R.id.tv_fold, "展开");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Animates the grid from the folded height (at most three rows of 55 dp) to 55 dp per row
     * over 300 ms.
     */
    private void unfoldAnimation(final View view, int size) {
        // For 10 children the grid has 4 rows and grows from 165 dp to 220 dp. With 3 rows or
        // fewer, the start and end heights are equal and nothing visibly moves.
        int count = size % 3 > 0 ? size / 3 + 1 : size / 3;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ViewUtils.dip2px(mContext, 55 * Math.min(count, 3)), ViewUtils.dip2px(mContext, 55 * count)).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) (animation.getAnimatedValue());// 获取数值
                // Each frame writes the animated pixel height into the layout params and asks for
                // a new layout, since changing the params alone does not resize the view.
                view.getLayoutParams().height = height;
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    /**
     * Reverse of unfoldAnimation: animates from 55 dp per row back to the folded height over 300 ms.
     */
    private void foldAnimation(final View view, int size) {
        int count = size % 3 > 0 ? size / 3 + 1 : size / 3;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ViewUtils.dip2px(mContext, 55 * count), ViewUtils.dip2px(mContext, 55 * Math.min(count, 3))).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) (animation.getAnimatedValue());// 获取数值
                view.getLayoutParams().height = height;
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

}
