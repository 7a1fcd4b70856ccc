/*
 * Drives picker dialogs with synthetic touch drags on their LoopView wheels and then presses the
 * confirm button. The single picker should report the index the wheel rests on, and a drag past
 * the top should give index 0. The plan-time dialog should report midnight once a later day is
 * chosen.
 */
package com.lorrebex.app.teacher.widget.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.widget.dialog.ChoosePlanTimeDialog;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The picker wheels hand on the item that ends on their middle row after a drag. */
@RunWith(RobolectricTestRunner.class)
public class PickerWheelsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void singleWheelGivesTheItemItStopsOn() {
        // Five items leave the wheel room to move in both directions.
        List<String> grades = Arrays.asList("小学", "初中", "高中", "大学", "研究生");
        List<Integer> chosen = new ArrayList<>();
        SinglePickerDialog dialog = new SinglePickerDialog(activity, grades, new SinglePicker.OnPickerClickListener() {
            @Override
            public void positive(int index) {
                chosen.add(index);
            }

            @Override
            public void passive() {
            }
        });
        dialog.show();
        LoopView<?> wheel = dialog.findViewById(R.id.loopView1);
        // An upward drag of 70 px moves toward later items. How many rows it passes depends on the
        // row height, so only two things are asserted: the index is not 0, and it matches the
        // wheel's own selected data.
        drag(wheel, -70);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertNotEquals("the wheel moved", 0, (int) chosen.get(0));
        assertEquals(wheel.getSelectedItemData(), grades.get(chosen.get(0)));
        // A downward drag of 400 px would pass above index 0, so it must clamp there.
        drag(wheel, 400); // past the first item: a wheel that does not loop stops there
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(0, (int) chosen.get(1));
    }

    @Test
    public void laterDayBringsBackTheWholeDayOfHours() {
        String[] time = new String[2];
        ChoosePlanTimeDialog dialog = new ChoosePlanTimeDialog(activity, 7, new MyTimePicker.OnTimePickerClickListener() {
            @Override
            public void positive(String formatTime, String displayTime) {
                time[0] = formatTime;
                time[1] = displayTime;
            }

            @Override
            public void passive() {
            }
        });
        dialog.setTitle("上课时间");
        dialog.show();
        Host.run(100);
        LoopView<?> days = dialog.findViewById(R.id.loopView3);
        drag(days, -70);
        // The day wheel's index counts days from today; the expected date below is built by adding
        // the index to the current date.
        int day = days.getSelectedItem();
        assertNotEquals(0, day);
        dialog.findViewById(R.id.tv_sure).performClick();
        Calendar chosen = Calendar.getInstance();
        chosen.add(Calendar.DAY_OF_MONTH, day);
        // today's list starts at the current hour; any later day starts at 0点 0分
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(chosen.getTime()) + " 00:00:00", time[0]);
        assertTrue(time[1], time[1].endsWith(" 00:00"));
    }

    /** Drags the view by dy pixels (negative: upwards), then lets it come to rest. */
    public static void drag(View view, int dy) {
        // All events share the down time t; each move is stamped 50 ms after the one before.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a tenth of dy each; for dy = -70 the finger goes up 7 px a step, ending 70
        // px above the centre.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The finger lifts at the final position a full second after it went down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The wait of 600 ms or more lets the wheel's settling scroll finish before its selection
        // is read.
        Host.run(600);
    }
}
