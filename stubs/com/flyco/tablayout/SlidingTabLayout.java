// Stand-in for FlycoTabLayout's SlidingTabLayout: a scrollable row of title tabs over a ViewPager,
// one per page title, with an underline on the current page and an optional badge (count or dot)
// on each tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF42A2FF;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private boolean mTabSpaceEqual;
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // Only the scroll view sees attrs here; the library reads its tl_ attributes (colours,
        // indicator, text sizes) from them, while this stub uses fixed values.
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Builds one tab per page title of the pager's adapter and follows its page changes. */
    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                updateTabs();
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A missing adapter gives no tabs here, whereas the library's setViewPager throws
        // IllegalStateException when the pager or its adapter is null.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            mTabsContainer.addView(newTab(i, title == null ? "" : title));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabs();
    }

    private View newTab(final int position, CharSequence title) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setColor(0xFFF74C31);
        round.setCornerRadius(dp(8));
        badge.setBackground(round);
        badge.setVisibility(GONE);
        tab.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        layoutTab(tab);
        return tab;
    }

    private void layoutTab(View tab) {
        tab.setPadding(mTabSpaceEqual ? 0 : dp(20), 0, mTabSpaceEqual ? 0 : dp(20), 0);
        tab.setLayoutParams(mTabSpaceEqual
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) mTabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == mCurrentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current != null) {
            smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0);
        }
        invalidate();
    }

    /** true: tabs share the width equally; false: each tab is as wide as its title plus padding. */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            layoutTab(mTabsContainer.getChildAt(i));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private TextView badge(int position) {
        if (position < 0 || position >= mTabsContainer.getChildCount()) return null;
        return (TextView) ((ViewGroup) mTabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows num on the tab's badge; 0 or less shows it as a plain dot. */
    public void showMsg(int position, int num) {
        TextView badge = badge(position);
        if (badge == null) return;
        // Any positive count is shown in full here; the library shows large counts as 99+.
        badge.setText(num > 0 ? String.valueOf(num) : "");
        int size = num > 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(8);
        badge.getLayoutParams().width = size;
        badge.getLayoutParams().height = size;
        badge.setMinWidth(num > 0 ? dp(16) : 0);
        badge.setPadding(num > 0 ? dp(4) : 0, 0, num > 0 ? dp(4) : 0, 0);
        badge.setVisibility(VISIBLE);
        badge.requestLayout();
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        TextView badge = badge(position);
        if (badge != null) badge.setVisibility(GONE);
    }

    /** Moves the badge leftPadding dp in from the tab's right edge and bottomPadding dp down. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = badge(position);
        if (badge == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
        lp.rightMargin = dp(leftPadding);
        lp.topMargin = dp(bottomPadding);
        badge.requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) return;
        int width = dp(20);
        int left = current.getLeft() + (current.getWidth() - width) / 2;
        canvas.drawRect(left, getHeight() - dp(2), left + width, getHeight(), mIndicatorPaint);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
