/*
 * Takes or picks a picture and returns its file path to the caller under KEY_PICTURE_PATH with
 * RESULT_OK. The camera preview runs between onResume and onPause; a taken picture arrives in the
 * CameraView callback as bytes and is written to a new file, and a picked album image is copied
 * into a new file first. Both ways end in finishWithPicture, while a failed save or read shows a
 * toast and keeps the screen open. open starts it for a result with REQUEST_CODE_OPEN_CAMERA.
 */
package com.melrivex.zgsc.fragment.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.cameraview.CameraView;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照（头像）：预览、闪光灯、拍照、从相册选择、关闭；结果以图片路径返回
 */
public class CameraActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_OPEN_CAMERA = 1245;
    public static final String KEY_PICTURE_PATH = "key_picture_path";
    private static final int REQUEST_CODE_ALBUM = 1246;
    /**
     * Tapping the flash icon steps through this array from index 0: the first tap selects off,
     * then on, then auto, and around again.
     */
    private static final int[] FLASH_MODES = {CameraView.FLASH_AUTO, CameraView.FLASH_OFF, CameraView.FLASH_ON};

    XUIAlphaImageView ivFlashLight;
    XUIAlphaImageView ivCameraClose;
    XUIAlphaImageView ivTakePhoto;
    XUIAlphaImageView ivPictureSelect;
    CameraView mCameraView;

    private Unbinder unbinder;
    /**
     * Index into FLASH_MODES, starting at 0.
     */
    private int flashIndex;

    public static void open(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CameraActivity.class), REQUEST_CODE_OPEN_CAMERA);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        unbinder = ButterKnife.bind(this);
        mCameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                File file = newPictureFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                    finishWithPicture(file.getAbsolutePath());
                } catch (IOException e) {
                    XToastUtils.error("图片保存失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        // The camera is stopped before super.onPause, mirroring start after super.onResume.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_flash_light:
                // The modulo wraps 2 back to 0, so the index stays within 0 to 2.
                flashIndex = (flashIndex + 1) % FLASH_MODES.length;
                mCameraView.setFlash(FLASH_MODES[flashIndex]);
                break;
            case R.id.iv_camera_close:
                finish();
                break;
            case R.id.iv_take_photo:
                mCameraView.takePicture();
                break;
            case R.id.iv_picture_select:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, is ignored and the camera stays open.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = copyToPictureFile(data.getData());
            if (path != null) {
                finishWithPicture(path);
            }
        }
    }

    /**
     * 相册图片复制到应用目录，返回其路径
     */
    private String copyToPictureFile(Uri uri) {
        File file = newPictureFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            XToastUtils.error("图片读取失败");
            return null;
        }
    }

    private File newPictureFile() {
        // The external cache directory is preferred, with the internal cache as fallback; files
        // are named by the current time in milliseconds.
        return new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
    }

    private void finishWithPicture(String path) {
        // The caller receives an absolute path string.
        setResult(RESULT_OK, new Intent().putExtra(KEY_PICTURE_PATH, path));
        finish();
    }
}
