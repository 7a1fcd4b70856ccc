package com.lorrebex.app.teacher.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrebex.app.teacher.R;

/**
 * 二级界面 只有 fragment 界面则可用该
 */
public abstract class BaseSimpleFragmentActivity extends BaseActivity {

    @Override
    public void initView() {
        initTopbarWithBackBtn(setTitle());
    }

    public abstract Fragment setFragment();

    public abstract String setTitle();

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_simple_fragment_layout);
        // setFragment must return a non-null fragment. It receives the activity's bundle as its
        // arguments and is added only when there is no saved state; otherwise the restored one is kept.
        if (savedInstanceState == null) {
            Fragment fragment = setFragment();
            fragment.setArguments(getBundle());
            getSupportFragmentManager().beginTransaction().add(R.id.base_simple_fragment_container, fragment).commit();
        }
    }
}
