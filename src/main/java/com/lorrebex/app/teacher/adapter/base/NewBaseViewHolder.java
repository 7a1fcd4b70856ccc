/*
 * Adds chainable helpers to BaseViewHolder that set text size, visibility and image URLs on a
 * row's child views by id.
 */
package com.lorrebex.app.teacher.adapter.base;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewBaseViewHolder extends BaseViewHolder {
    public NewBaseViewHolder(View view) {
        super(view);
    }


    public NewBaseViewHolder setTextSize(int viewId, float textSize) {
        TextView view = getView(viewId);
        if (view != null) {
            // The size is read as scaled pixels, so it follows the user's font scale.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return this;
    }


    @Override
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    public NewBaseViewHolder setImageUrl(int viewId, String url) {
        // If the id is not found, the call does nothing and still returns this for chaining.
        SimpleDraweeView view = getView(viewId);
        if (view != null) {
            view.setImageURI(url);
        }
        return this;
    }

}
