/*
 * Runs BaseBottomDialog under Robolectric through a subclass that counts calls to its two hooks,
 * checking that the content view is built once, on the first show, and bound again before every
 * show.
 */
package com.lorrebex.fudaojunlib.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseDialogTest {

    /**
     * The counters record the hook calls; content keeps the built view so setBeforeShow and the
     * test can both reach it.
     */
    static class CountingDialog extends BaseBottomDialog<CountingDialog> {
        int created;
        int beforeShow;
        TextView content;

        CountingDialog(Activity activity) {
            super(activity);
        }

        @Override
        public View onCreateView() {
            created++;
            content = new TextView(getContext());
            return content;
        }

        @Override
        public void setBeforeShow() {
            // runs after onCreateView, so the content exists
            content.setText("shown " + (++beforeShow));
        }
    }

    @Test
    public void contentIsBuiltOnceAndBoundBeforeEveryShow() {
        CountingDialog dialog = new CountingDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // Constructing the dialog does not build the view yet.
        assertEquals(0, dialog.created);
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        dialog.show();
        // Two shows give one build and two binds, and the text carries the second bind's count.
        assertEquals(1, dialog.created);
        assertEquals(2, dialog.beforeShow);
        assertEquals("shown 2", dialog.content.getText().toString());
    }
}
