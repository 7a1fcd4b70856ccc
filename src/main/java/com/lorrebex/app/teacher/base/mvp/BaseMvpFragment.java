package com.lorrebex.app.teacher.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrebex.app.teacher.base.BaseFragment;
import com.lorrebex.app.teacher.base.BasePresenter;

/**
 * Fragment with a presenter: initPresenter builds it (handing it this view) in onCreate, before
 * the view and the init hooks; it is destroyed with the fragment.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment {
    protected T mPresenter;

    protected abstract T initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
