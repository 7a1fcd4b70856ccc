// Stand-in for the bank-card scanner library's ScanCamera activity, which scans a card with the
// camera and returns the card image's path. The camera scanner is not rebuilt: the activity
// finishes at once as cancelled, so the caller's field stays as it was.
package com.tsubasa.bankcardscanner;

import android.app.Activity;
import android.os.Bundle;

public class ScanCamera extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
