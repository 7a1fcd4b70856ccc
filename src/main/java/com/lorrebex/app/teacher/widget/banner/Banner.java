/*
 * Lays a ViewPager under a row of indicator dots. Setup must run in order: setImageLoader and
 * setImages first, then start, which rebuilds the dots and the adapter from the current list and
 * schedules the turn runnable. The runnable reposts itself every DELAY_TIME ms for as long as
 * there are at least two images. onPageSelected keeps the selected dot in step with the page, and
 * leaving the window cancels the timer. The image loader both creates each page view and loads its
 * image into it.
 */
package com.lorrebex.app.teacher.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrebex.app.teacher.widget.banner.listener.OnBannerListener;
import com.lorrebex.app.teacher.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of images made and loaded by the image loader, turned every few seconds (after the last
 * comes the first again), with a row of dots for the pages. A click on a page hands its position
 * to the listener.
 */
public class Banner extends FrameLayout {

    /** Indicator gravity: 5 puts the dots at the left, 7 at the right, 6 (or other) in the centre. */
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private static final long DELAY_TIME = 3000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * Read live by the adapter; after setImages, call start so that the pages and dots match the
     * new list.
     */
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // The modulo wraps the last page to the first, e.g. with 3 images page 2 goes to
                // (2+1)%3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                // Reposting from inside the runnable keeps the turning going; with fewer than two
                // images it stops until start runs again.
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        // Dots sit at the bottom centre until setIndicatorGravity moves them.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
    }

    public void setIndicatorGravity(int type) {
        int horizontal = type == LEFT ? Gravity.LEFT : type == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the pages from the images set so far and starts turning them.
     */
    public void start() {
        // Dropping any pending turn first keeps repeated start calls from stacking timers, which
        // would turn the pages more often.
        removeCallbacks(turn);
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable white = new GradientDrawable();
            white.setShape(GradientDrawable.OVAL);
            white.setColor(0x88FFFFFF);
            GradientDrawable blue = new GradientDrawable();
            blue.setShape(GradientDrawable.OVAL);
            blue.setColor(0xFF42A2FF);
            // A StateListDrawable uses the first state that matches, so the selected state must
            // come before the empty catch-all.
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_selected}, blue);
            states.addState(new int[0], white);
            dot.setBackgroundDrawable(states);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        // A new adapter on each call makes the pager rebuild every page from the current list.
        pager.setAdapter(new ImageAdapter());
        if (!images.isEmpty()) {
            // setAdapter does not call onPageSelected, so the first dot is selected by hand.
            indicator.getChildAt(0).setSelected(true);
        }
        // Also posted for 0 or 1 image; the runnable then does nothing and does not repost.
        postDelayed(turn, DELAY_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 3dp at density 1.5 gives 5px rather than 4.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The image loader must be set before start, because every page is made through it.
            ImageView view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(position), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is captured when the page is made and equals the page's
                        // index in images.
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager drops off-screen pages here and makes them again through instantiateItem
            // when they return.
            container.removeView((View) object);
        }
    }
}
