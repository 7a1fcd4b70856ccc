/*
 * Separates how a host view inflates, swaps in and restores state layouts, so one controller can
 * serve different view types.
 */
package com.lorrebex.app.teacher.widget.multiStateView;

import android.content.Context;
import android.view.View;

/**
 * 描述：多状态辅助器，抽出接口，可在各种View类型上使用（ListView, ScrollView）
 */
public interface IMultiStateHelper {
    Context getContext();
    View getCurrentLayout();

    View inflate(int resId);
    void showLayout(View view);
    void restoreView();
}
