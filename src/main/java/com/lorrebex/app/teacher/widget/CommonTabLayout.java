/*
 * Builds a row of equal-width tabs from the tab entities and ties each tab to the fragment at the
 * same index. setTabData adds every fragment hidden in one transaction, builds the views of each
 * tab, then selects tab 0. setCurrentTab recolours every tab and shows only the fragment at the
 * chosen index. Icons, titles and badges are all found by child position, so each tab must stay a
 * FrameLayout with the icon-and-title column as child 0 and the badge as child 1.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Bottom tabs, each an icon over a title, with a number badge. Each tab owns one fragment in the
 * container: all are added once and the current one is shown, the others hidden.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF42A2FF;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    /**
     * Tabs and fragments are matched by index; both start empty, so setCurrentTab called before
     * setTabData changes nothing.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Null until setTabData runs; setCurrentTab skips the fragment step while it is null.
     */
    private FragmentManager fragmentManager;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerViewId, ArrayList<Fragment> fragments) {
        this.tabEntities = tabEntities;
        this.fragments = fragments;
        fragmentManager = activity.getSupportFragmentManager();
        // All fragments are added and hidden in one transaction, so none shows until
        // setCurrentTab(0) picks the first; commitAllowingStateLoss lets this run even after the
        // activity has saved its state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();

        // Clears any earlier tabs so that child indices equal tab positions again.
        removeAllViews();
        // Sizes below are in dp turned into px, e.g. the 24dp icon is 72px at density 3.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout body = new LinearLayout(getContext());
            body.setOrientation(VERTICAL);
            body.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            body.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(tabEntities.get(i).getTabTitle());
            body.addView(title);
            tab.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            TextView badge = new TextView(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setColor(0xFFF26355);
            red.setCornerRadius(8 * density);
            badge.setBackgroundDrawable(red);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth((int) (16 * density));
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            badge.setVisibility(GONE);
            // Centred at the top, then pushed 24dp right of the tab's centre, which puts it past
            // the icon's right edge (the icon spans 12dp each side of centre).
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = (int) (24 * density);
            badgeParams.topMargin = (int) (2 * density);
            tab.addView(badge, badgeParams);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(0);
    }

    /**
     * An index that matches no tab leaves every tab unselected and hides every fragment.
     */
    public void setCurrentTab(int currentTab) {
        for (int i = 0; i < tabEntities.size(); i++) {
            boolean selected = i == currentTab;
            // Relies on the view tree built in setTabData: child 0 of the body is the icon and
            // child 1 is the title.
            LinearLayout body = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) body.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) body.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shows num on the badge of the tab at position.
     */
    public void showMsg(int position, int num) {
        // position must be a tab built by setTabData, since the badge is looked up by child index.
        TextView badge = badge(position);
        badge.setText(String.valueOf(num));
        badge.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        badge(position).setVisibility(GONE);
    }

    private TextView badge(int position) {
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(1);
    }
}
