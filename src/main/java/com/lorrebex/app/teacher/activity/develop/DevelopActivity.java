/*
 * Developer screen that shows which of two server addresses the stored IS_TEST_URL flag selects,
 * and that toggles the flag on a button press. Each press writes the flag, refreshes the label,
 * tells the user a restart is needed and clears the saved token.
 */
package com.lorrebex.app.teacher.activity.develop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;

public class DevelopActivity extends BaseActivity implements View.OnClickListener{
  private TextView mTvUrlRoot;
  private Button mBtnUrlroot;

  @Override
  protected int initLayout() {
    return R.layout.activity_develop;
  }

  @Override
  public void initView() {
    initTopbarWithBackBtn("这里不是你该来的地方");
    mTvUrlRoot = (TextView) findViewById(R.id.tv_url_root);
    mBtnUrlroot = (Button) findViewById(R.id.btn_change_url_root);
    // The flag defaults to true when it was never stored, and true selects the first address in
    // the label.
    mTvUrlRoot.setText("当前服务器地址：" + (SPUtils.getBoolean("IS_TEST_URL", true) ? "https://api.prod-host.example/" : "http://a1.test-host.example/"));
  }


  @Override
  public void bindEvent() {
    mBtnUrlroot.setOnClickListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_develop);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_change_url_root:
        // Reads with the same default of true, so the first press on a fresh install stores false.
        SPUtils.setBoolean("IS_TEST_URL", !SPUtils.getBoolean("IS_TEST_URL", true));
        mTvUrlRoot.setText("当前服务器地址：" + (SPUtils.getBoolean("IS_TEST_URL", true) ? "https://api.prod-host.example/" : "http://a1.test-host.example/"));
        showToast("重启 app 后生效");
        DataUtils.clearToken();
        break;
      default:
        break;
    }
  }
}
