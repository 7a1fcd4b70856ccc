package com.lorrebex.app.teacher.widget.video;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.View;

import java.util.ArrayList;

/**
 * The player screen's controller: the playback bar, with the activity's action bar shown and
 * hidden along with it.
 */
public class AndroidMediaController extends MyMediaController implements IMediaController {

    private ActionBar mActionBar;
    // Views shown by showOnce, hidden again with the bar.
    private final ArrayList<View> mShowOnceArray = new ArrayList<>();

    /**
     * @param useFastForward kept for the callers; this bar has no rewind or fast-forward buttons
     */
    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context);
    }

    public void setSupportActionBar(ActionBar actionBar) {
        mActionBar = actionBar;
        if (isShowing()) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    @Override
    public void show(int timeout) {
        super.show(timeout);
        if (mActionBar != null) mActionBar.show();
    }

    @Override
    public void hide() {
        super.hide();
        if (mActionBar != null) mActionBar.hide();
        for (View view : mShowOnceArray) {
            view.setVisibility(View.GONE);
        }
        mShowOnceArray.clear();
    }

    @Override
    public void showOnce(View view) {
        mShowOnceArray.add(view);
        view.setVisibility(View.VISIBLE);
        show();
    }
}
