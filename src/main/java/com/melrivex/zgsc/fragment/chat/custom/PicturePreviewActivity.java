/*
 * Shows one picture full size with a check box and edits a private copy of the caller's selection.
 * The OK button returns that selection in the result intent's ClipData as file URIs, one item per
 * selected media, in order. Selection is matched by file path.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivex.zgsc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览：显示 image_list 中 position 处的图片，可勾选（不超过 maxSelectNum 张）；
 * "完成"把勾选结果交回（PictureSelector.obtainMultipleResult 可读）
 */
public class PicturePreviewActivity extends AppCompatActivity {
    private List<LocalMedia> selectList;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_picture_preview);
        Bundle extras = getIntent().getExtras();
        // Both lists come as serializable extras and must be present; position defaults to 0 and
        // the limit to 9.
        List<LocalMedia> images = (List<LocalMedia>) extras.getSerializable("image_list");
        // A new list, so edits here never change the list the caller passed.
        selectList = new ArrayList<>((List<LocalMedia>) extras.getSerializable("selectList"));
        int maxSelectNum = extras.getInt("maxSelectNum", 9);
        LocalMedia media = images.get(extras.getInt("position"));
        ImageView image = findViewById(R.id.chat_preview_image);
        Glide.with(this).load(media.getPath()).into(image);
        CheckBox check = findViewById(R.id.chat_check);
        check.setChecked(indexOf(media) >= 0);
        check.setOnCheckedChangeListener((v, isChecked) -> {
            int index = indexOf(media);
            if (isChecked && index < 0) {
                // At the limit the box is unchecked again, which re-enters this listener with
                // isChecked false and index -1, so nothing is removed; for example, with 9
                // selected and a limit of 9, checking a tenth picture bounces back.
                if (selectList.size() >= maxSelectNum) {
                    v.setChecked(false);
                    return;
                }
                selectList.add(media);
            } else if (!isChecked && index >= 0) {
                selectList.remove(index);
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            Intent data = new Intent();
            for (LocalMedia m : selectList) {
                ClipData.Item item = new ClipData.Item(Uri.fromFile(new File(m.getPath())));
                // The first item creates the ClipData and takes its MIME type from that media's
                // picture type; later items are appended. With an empty selection the intent
                // carries no ClipData.
                if (data.getClipData() == null) {
                    data.setClipData(new ClipData("media", new String[]{m.getPictureType()}, item));
                } else {
                    data.getClipData().addItem(item);
                }
            }
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private int indexOf(LocalMedia media) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }
}
