package com.lorrebex.app.teacher.base.mvp;

import android.os.Bundle;

import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.BasePresenter;

/**
 * Activity with a presenter: initPresenter builds it (handing it this view) before the layout and
 * the init hooks run, so they can use mPresenter; it is destroyed with the activity.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
    protected T mPresenter;

    protected abstract T initPresenter();

    public T getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
