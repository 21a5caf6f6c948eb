/*
 * Builds its content in code: a vertically centred column with the title text above an image set
 * from R.drawable.default_photo. The dialog also closes on a touch outside its window, in addition
 * to the usual back key.
 */
package com.melrivex.zgsc.widget.qrcode;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;

/**
 * 下载地址二维码弹窗
 */
public class QrcodePopup extends Dialog {

    public QrcodePopup(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(activity);
        title.setText("扫描二维码下载APP");
        layout.addView(title);
        ImageView code = new ImageView(activity);
        code.setImageResource(R.drawable.default_photo);
        layout.addView(code);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
    }
}
