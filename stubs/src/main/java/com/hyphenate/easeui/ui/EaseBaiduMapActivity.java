package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for EaseUI's map picker (Baidu map, not served): no location service is attached here,
 * so it closes at once with no location picked.
 */
public class EaseBaiduMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
