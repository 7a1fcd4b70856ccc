/*
 * Two-panel privacy consent dialog whose whole layout is built in the constructor. The first panel
 * shows a notice with a tappable link that opens a web page in WebViewActivity; its decline button
 * swaps to the second panel and fills in a follow-up explanation. Either accept button stores
 * consent through DataUtils.setPrivacyPolicy(true) and closes the dialog. The second panel's
 * decline button only calls OnDisClickListener.ondis, leaving any closing or exiting to the
 * caller.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class PrivacyPolicyDialog extends BaseCenterDialog<PrivacyPolicyDialog> {

    private View mLayout;
    private TextView mTvContent;
    private TextView mTvContent2;
    private Context mContext;
    /**
     * Called from the second panel's decline button; it is not null-checked, so the constructor
     * argument must be non-null.
     */
    private OnDisClickListener mOnDisClickListener;

    public PrivacyPolicyDialog(Context context, OnDisClickListener onDisClickListener) {
        super(context);
        this.mContext = context;
        this.mOnDisClickListener = onDisClickListener;
        init();
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.dialog_privacypolicy, null);
        final View view1 = mLayout.findViewById(R.id.ll_1);
        final View view2 = mLayout.findViewById(R.id.ll_2);
        mTvContent = (TextView) mLayout.findViewById(R.id.tv_2);
        mTvContent2 = (TextView) mLayout.findViewById(R.id.tv_22);
        RoundTextView rtv1_1 = (RoundTextView) mLayout.findViewById(R.id.rtv_cancel);
        // Only this button is null-checked; if the layout lacked it, there would be no way from
        // the first panel to the second.
        if (rtv1_1 != null) {
            rtv1_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    // The second panel's text is filled in only at the moment the panels are
                    // swapped.
                    setTv2();
                }
            });
        }

        mLayout.findViewById(R.id.rtv_cancel2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDisClickListener.ondis();
            }
        });

        mLayout.findViewById(R.id.rtv_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored before dismissing; the second panel's accept button repeats
                // exactly this.
                DataUtils.setPrivacyPolicy(true);
                dismiss();
            }
        });

        mLayout.findViewById(R.id.rtv_positive2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataUtils.setPrivacyPolicy(true);
                dismiss();
            }
        });
        setTv1();
    }

    private void setTv1() {
        String string = "        欢迎使用\"启明课\"!我们非常重视您的个人信息和隐私保护。在您使用\"启明课\"服务之前，请仔细阅读《启明课隐私协议》，我们将严格按照经您同意的各项条款使用您的信息，为您提供更好的服务。\n" +
                "        如您同意，请点击\"同意\"并开始使用我们的产品和服务，我们将尽全力保护您的个人隐私安全。";

        SpannableString spannableString = new SpannableString(string);


        // The link is placed by offsets counted back from the end of the text, so any edit to the
        // text after the link means both offsets must be shifted.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // The page address and title are passed under these bundle keys to the web view
                // screen; the cast requires a BaseActivity context.
                bundle.putString("URL_WEB_ACTIVITY", "https://m.tutor.example/app/agreement_pri.html");
                bundle.putString("WEB_VIEW_TITLE", "启明课隐私协议");
                ((BaseActivity) mContext).goToActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                // Draws the link in a fixed blue without underline; calling super first keeps the
                // other default link styling.
                ds.setColor(Color.parseColor("#FF42A2FF"));
                ds.setUnderlineText(false);
            }
        };

        // 链接范围为《...隐私协议》
        spannableString.setSpan(clickableSpan, string.length() - 95, string.length() - 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // stops the link area flashing when pressed.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setHighlightColor(Color.TRANSPARENT);
        mTvContent.setText(spannableString);

    }

    private void setTv2() {
        // Plain text without spans, so no link is clickable on the second panel.
        mTvContent2.setText("        请放心，启明课坚决保护您的隐私信息，您的信息仅为您提供\"启明课\"服务和体验。\n" +
                "        点击同意，同意隐私协议，并继续使用启明课产品和服务。\n" +
                "        如果您确认无法认同启明课隐私协议，可点击\"不同意并退出\"离开应用。");
    }

    @Override
    public void setBeforeShow() {
    }

    public interface OnDisClickListener {
        void ondis();
    }
}
