/*
 * Collects a feedback text and a category from a radio group and posts them once. A live counter
 * tracks the typed length, and the submit button spins while the request runs. A successful answer
 * thanks the user and closes the screen.
 */
package com.lorrebex.app.teacher.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import rx.Subscriber;

/**
 * 意见反馈: a category and a text, posted to the feedback endpoint.
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Shown only as the counter's limit; e.g. 37 typed characters read 37/200.
     */
    private static final int MAX_LENGTH = 200;

    private RadioGroup mRgCategory;
    private EditText mEtContent;
    private TextView mTvCount;
    private RoundLoadingView mBtnSubmit;

    @Override
    protected int initLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        mRgCategory = findViewById(R.id.rg_feedback_category);
        mEtContent = findViewById(R.id.et_feedback_content);
        mTvCount = findViewById(R.id.tv_feedback_count);
        mBtnSubmit = findViewById(R.id.btn_feedback_submit);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("意见反馈");
    }

    @Override
    public void bindEvent() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, while submit sends the trimmed text.
                mTvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Category: 1 功能建议, 2 使用问题, 3 其他.
     */
    private int getCategory() {
        // Any id other than the two checked below, including -1 when nothing is checked, falls
        // through to 1.
        int checked = mRgCategory.getCheckedRadioButtonId();
        if (checked == R.id.rb_feedback_problem) {
            return 2;
        } else if (checked == R.id.rb_feedback_other) {
            return 3;
        }
        return 1;
    }

    private void submit() {
        String content = mEtContent.getText().toString().trim();
        // Trimming first makes a text of only spaces count as empty, so no request is sent.
        if (LibUtils.isNullOrEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        mBtnSubmit.setLoading(true);
        addRequest(HttpUtil.getInstance().request(Api.getDefault().feedBack(content, getCategory()), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // The spinner stops on completion and on error, so the button can be pressed
                // again.
                mBtnSubmit.setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                mBtnSubmit.setLoading(false);
                showToast("提交失败，请稍后重试");
            }

            @Override
            public void onNext(Object o) {
                // onNext leaves the spinner alone, since finish closes the screen.
                showToast("提交成功，感谢您的反馈");
                finish();
            }
        }));
    }
}
