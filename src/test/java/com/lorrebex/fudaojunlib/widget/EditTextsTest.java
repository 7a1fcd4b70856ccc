/*
 * Robolectric checks for two edit fields: FdjEditText reports text changes to its EditListener and
 * shows the clear icon only when text exists, and AutoEditText cuts text to its maximum length and
 * reports the length it kept.
 */
package com.lorrebex.fudaojunlib.widget;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditTextsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fdjEditTextReportsTextAndShowsClearIconOnlyWithText() {
        FdjEditText et = new FdjEditText(activity);
        final List<String> texts = new ArrayList<>();
        et.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {
            }

            @Override
            public void onTextChanged(CharSequence s) {
                texts.add(s.toString());
            }
        });
        et.setIcon(true);
        // Index 2 of getCompoundDrawables is the right-hand drawable; with no text, setIcon(true)
        // still leaves it empty.
        assertNull(et.getCompoundDrawables()[2]);
        et.setText("138");
        et.setIcon(true);
        assertNotNull(et.getCompoundDrawables()[2]);
        et.setIcon(false);
        assertNull(et.getCompoundDrawables()[2]);
        // The last reported text is the text that was set, so setText reaches onTextChanged.
        assertEquals("138", texts.get(texts.size() - 1));
    }

    @Test
    public void autoEditTextCapsLengthAndReportsIt() {
        AutoEditText et = new AutoEditText(activity);
        // The value stays -1 if the listener is never called.
        final int[] length = {-1};
        et.setOnTextLengthListener(l -> length[0] = l);
        et.setMaxLenght(5);
        et.setText("1234567");
        // Seven characters against a limit of 5 keep "12345", and 5 is the length reported.
        assertEquals("12345", et.getText().toString());
        assertEquals(5, length[0]);
    }
}
