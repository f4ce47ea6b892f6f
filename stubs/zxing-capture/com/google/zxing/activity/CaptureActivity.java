/*
 * Stand-in for the QR scanner screen com.google.zxing.activity.CaptureActivity (from a local
 * zxing module that was never published). A plain stand-in for the camera: there is no camera
 * here, so the screen finishes at once. When a run or a test has put a text in scanResult, it
 * answers RESULT_OK with that text in the extra "qr_scan_result", as a scan of a code holding
 * that text would; otherwise it answers RESULT_CANCELED, as when the user backs out. The text
 * stays set until it is changed, like a camera still pointed at the same code.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static final String EXTRA_SCAN_RESULT = "qr_scan_result";

    /** The text the next scan reads; null: nothing is scanned. */
    public static volatile String scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = scanResult;
        if (result != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_SCAN_RESULT, result);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
