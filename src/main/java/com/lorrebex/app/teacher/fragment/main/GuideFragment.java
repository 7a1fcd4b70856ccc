/*
 * Shows one page of a swipeable intro: bindEvent reads the page index from the arguments, picks
 * the background and two lines of text for that page and starts that page's own animation. Page 0
 * gets a dropping panel, page 1 a sliding arm, and page 2 two paper images that drift down along
 * random curves while fading. As a ViewPager scroll listener it shifts the background, text block
 * and start button by different distances for a parallax effect, which needs setIndex to have been
 * given this page's position. The start button, shown only on page 2, closes the host activity and
 * opens the login screen, and onDestroy cancels the running animations.
 */
package com.lorrebex.app.teacher.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.login.LoginActivity;
import com.lorrebex.app.teacher.base.BaseFragment;
import com.lorrebex.app.teacher.widget.BazierTypeEvaluator;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.Random;

public class GuideFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Arguments key holding the page index, written by getInstance and read in bindEvent.
     */
    private final static String GET_POSITION = "get_position";
    /**
     * This page's position in the pager, set through setIndex and compared with scroll positions
     * in onPageScrolled; it is kept apart from the argument index.
     */
    private int mIndex;
    private ImageView mImg;
    private ImageView mImgPanel;
    private ImageView mArmIv;
    private ImageView mIvPage1;
    private ImageView mIvPage2;
    private TextView mTextView1;
    private TextView mTextView2;
    private View mStart;
    private ConstraintLayout mLlPager1;
    private ConstraintLayout mLlPager2;
    private Group mGroup;
    private Animation mAnimation;
    private Group mGroup3;
    private Animation mAnimation1;

    private ConstraintLayout mConstraintLayout1;
    /**
     * 往右 往左+
     */
    private int mIvDistance = 0;
    /**
     * Pixels the text block moves across one full page swipe; the button moves twice this and the
     * background 0, so the three layers slide at different speeds.
     */
    private int mTvDistance = 1000;
    private int mBtnDistance = 2000;
    /**
     * Backgrounds indexed by page position 0 to 2; a position outside that range throws in
     * bindEvent.
     */
    private int[] mIvRes = new int[]{R.mipmap.bg_1, R.mipmap.bg_2, R.mipmap.bg_3};
    /**
     * Tablet set, chosen when LibUtils.isPad returns true; it holds the same three images as the
     * phone set.
     */
    private int[] mIvResPad = new int[]{R.mipmap.bg_1, R.mipmap.bg_2, R.mipmap.bg_3};

    public void setIndex(int index) {
        this.mIndex = index;
    }

    /**
     * Stores the index in the arguments, which bindEvent requires; setIndex must still be called
     * separately for the parallax scroll to match this page.
     */
    public static GuideFragment getInstance(int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GET_POSITION, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initView() {
        // The views stay null until this runs, and onPageScrolled tests mImg for null so a scroll
        // before this call does nothing.
        mImg = mContentView.findViewById(R.id.iv_bg);
        mImgPanel = mContentView.findViewById(R.id.iv_img_panel);
        mStart = mContentView.findViewById(R.id.tv_start_now_guide_fragment);
        mGroup = mContentView.findViewById(R.id.group);
        mArmIv = mContentView.findViewById(R.id.iv_img_arm);
        mTextView1 = mContentView.findViewById(R.id.tv_1);
        mTextView2 = mContentView.findViewById(R.id.tv_2);

        mIvPage1 = mContentView.findViewById(R.id.iv_page_1);
        mIvPage2 = mContentView.findViewById(R.id.iv_page_2);
        mLlPager1 = mContentView.findViewById(R.id.ll_1);
        mLlPager2 = mContentView.findViewById(R.id.ll_2);
        mGroup3 = mContentView.findViewById(R.id.group_3);
        mConstraintLayout1 = mContentView.findViewById(R.id.cl_1);
    }

    @Override
    public void bindEvent() {
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide's host activity is finished before the login screen opens, so Back
                // does not lead back to the guide.
                getActivity().finish();
                mActivity.goToActivity(LoginActivity.class);
            }
        });

        // getArguments is non-null only for pages built by getInstance; pos also picks the text
        // and animation branch below.
        int pos = getArguments().getInt(GET_POSITION);
        // 设置背景
        if (LibUtils.isPad(getContext())) {
            mImg.setImageResource(mIvResPad[pos]);
        } else {
            mImg.setImageResource(mIvRes[pos]);
        }
        // 处理其他
        switch (pos) {
            case 0:
                // 你也可以成为“良师益友”
                mTextView1.setText("不要再羡慕");
                // getFormatStr wraps the middle phrase in the highlight color, and Html.fromHtml
                // turns that markup into styled text.
                mTextView2.setText(Html.fromHtml(getFormatStr(
                        "你也可以成为“", "良师益友", "”"))
                );
                // 显示板子
                mImgPanel.setVisibility(View.VISIBLE);
                // 初始化动画 xml 实现
                mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.guide_upto_down);
                mImgPanel.startAnimation(mAnimation);
                break;
            case 1:
                // 你也可以是“自己眼中”的老师
                mImgPanel.setVisibility(View.GONE);
                mTextView1.setText("不要再犹豫");
                mTextView2.setText(Html.fromHtml(getFormatStr(
                        "你也可以是“", "自己眼中", "”的老师"))
                );
                mGroup.setVisibility(View.VISIBLE);
                // 初始化动画 xml 实现
                mAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.guide_rightto_left);
                mArmIv.startAnimation(mAnimation1);
                break;
            case 2:
                // 你也可以是这里的主人公
                mImgPanel.setVisibility(View.GONE);
                mGroup3.setVisibility(View.VISIBLE);
                mTextView1.setText("不要再徘徊");
                mTextView2.setText(Html.fromHtml(getFormatStr(
                        "你也可以是这里的“", "主人公", "”"))
                );
                mStart.setVisibility(View.VISIBLE);
                // paperAnimation reads view positions and group sizes, which are zero before
                // layout, so the start is deferred 200 ms; the isRunning check keeps a second
                // start off a set already in motion.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!allSet.isRunning()) {
                            paperAnimation(mIvPage1, mLlPager1);
                            paperAnimation(mIvPage2, mLlPager2);
                        }
                    }
                }, 200);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mImg != null) {
            // ViewPager reports position as the left page and positionOffset from 0 to 1; when
            // this page is the left one it is sliding out, so the layers move left, e.g. offset
            // 0.5 puts the text block at -500 and the button at -1000.
            if (mIndex == position) {
                //往左
                mImg.setTranslationX(-positionOffset * mIvDistance);
                mConstraintLayout1.setTranslationX(-positionOffset * mTvDistance);
                mStart.setTranslationX(-positionOffset * mBtnDistance);
            } else if (mIndex == position + 1) {
                //往右
                mImg.setTranslationX((1 - positionOffset) * mIvDistance);
                // Here this page is the right one coming in, so the layers start shifted right and
                // settle at 0 as the offset reaches 1; at offset 0.25 the text block sits at +750
                // and the button at +1500.
                mConstraintLayout1.setTranslationX((1 - positionOffset) * mTvDistance);
                mStart.setTranslationX((1 - positionOffset) * mBtnDistance);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the paper set and both view animations from running on after the
        // fragment is destroyed.
        if (allSet != null) allSet.cancel();
        if (mAnimation != null) mAnimation.cancel();
        if (mAnimation1 != null) mAnimation1.cancel();
    }

    /**
     * 拼接三段文字，中间一段使用不同的颜色
     * 使用 html 标签的形式，通过匹配 color
     *
     * @param first  第一个
     * @param middle 中间的
     * @param last   最后的
     * @return String 一段字符串
     */
    private String getFormatStr(String first, String middle, String last) {
        // Outer spans are dark gray and the middle one blue; the inputs go in as-is, so any markup
        // characters in them are read as HTML.
        return "<font color=\"#FF414141\">" + first
                + "</font>"
                + "<font color=\"#42a2ff\">" + middle
                + "</font>"
                + "<font color=\"#FF414141\">" + last
                + "</font>";
    }

    /**
     * Flies one paper image from its current spot to a random point on the group's bottom edge
     * over 5 seconds, moved each frame by the evaluator built from two random control points, and
     * fades it out on the way. It plays the animator on the shared allSet, which also gets a
     * random interpolator.
     */
    private void paperAnimation(View view, ViewGroup group) {
        Random random = new Random();
        Interpolator[] interpolators = {
                new AccelerateDecelerateInterpolator(),
                new AccelerateInterpolator(),
                new DecelerateInterpolator(),
                new LinearInterpolator()
        };
        // Control points sit left of and below the view: x drops by up to the gap to the group's
        // right edge and y grows by up to the gap to its bottom, e.g. x 100 in a 500-wide group
        // gives a control x from -299 to 100; nextInt needs each gap positive or it throws.
        PointF p2 = new PointF(
                view.getX() - random.nextInt((int) (group.getWidth() - view.getX())),
                view.getY() + random.nextInt((int) (group.getHeight() - view.getY())));
        PointF p3 = new PointF(
                view.getX() - random.nextInt((int) (group.getWidth() - view.getX())),
                view.getY() + random.nextInt((int) (group.getHeight() - view.getY())));
        PointF p1 = new PointF(ViewCompat.getX(view), ViewCompat.getY(view));
        // End point: a random x across the group width, with y on the bottom edge.
        PointF p4 = new PointF(random.nextInt(group.getWidth()), group.getHeight());
        ValueAnimator animator = ValueAnimator.ofObject(new BazierTypeEvaluator(p2, p3), p1, p4);
        animator.setTarget(view);
        animator.addUpdateListener(new BazierUpdateListener(view));
        animator.setDuration(5000);
        allSet.play(animator);
        // One interpolator is drawn per call from the four above and applies to the whole set.
        allSet.setInterpolator(interpolators[random.nextInt(4)]);
        allSet.addListener(new AnimatorEndListener(view));
        allSet.start();
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * Shared by both paperAnimation calls on page 2, checked with isRunning before they start and
     * cancelled in onDestroy.
     */
    AnimatorSet allSet = new AnimatorSet();

    /**
     * 设置动画监听器
     */
    private class AnimatorEndListener extends AnimatorListenerAdapter {

        /**
         * Holds the view passed in, while onAnimationEnd only runs the adapter's default behavior.
         */
        View target;

        public AnimatorEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
        }
    }

    /**
     * 按贝塞尔曲线更新位置和透明度
     */
    private class BazierUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        View target;

        public BazierUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame the evaluator's point becomes the view's absolute X and Y, and alpha
            // falls as the fraction rises, so at fraction 0.25 the paper is 75% opaque and it is
            // invisible at the end.
            PointF p = (PointF) animation.getAnimatedValue();
            ViewCompat.setX(target, p.x);
            ViewCompat.setY(target, p.y);
            ViewCompat.setAlpha(target, (1 - animation.getAnimatedFraction()));
        }
    }
}
