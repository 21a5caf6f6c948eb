/*
 * Adapts a single RecyclerView row that holds a horizontal strip of device media, an album link
 * and a send button for a chat screen. Binding the row builds the strip adapter, wires the clicks
 * and asks for storage read permission. Once permission is granted, media from the first loaded
 * folder fills the strip. Strip selections drive the send button's label, and sending hands the
 * chosen list to an OnSendClickListener as images or videos, judged by the first item's type. The
 * owning fragment has to forward its activity results to handleActivityResult, so picks from the
 * full gallery and the preview screen return here.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.DoubleUtils;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatCustomImageAdapter extends RecyclerView.Adapter
        implements ChatCustomHorizontalPictureSelectAdapter.OnImageSelectChangeListener {

    private String tag = this.getClass().getSimpleName();

    private Context context;

    private Activity activity;

    private Fragment fragment;

    /**
     * Holds the holder from the latest bind. The send click and updateSendButton write to it, so
     * they rely on a bind having happened.
     */
    private ViewHolder viewHolder;

    private ChatCustomHorizontalPictureSelectAdapter pictureSelectAdapter;

    /**
     * Cap on selected items, passed both to the gallery picker and to the preview screen.
     */
    private int maxSelectNum = 9;

    /**
     * Created on every bind in requestStoragePermission, which loadMediaFromDevice needs to run
     * first.
     */
    private LocalMediaLoader mediaLoader;

    /**
     * Media shown in the strip. A newly loaded folder list replaces it only when that list is at
     * least as long.
     */
    private List<LocalMedia> images = new ArrayList<>();

    private List<LocalMediaFolder> folders = new ArrayList<>();

    /**
     * Preselection for the gallery picker, used only while the strip adapter does not exist yet.
     * Nothing in this class adds to it.
     */
    protected List<LocalMedia> selectedMedia = new ArrayList<>();

    private OnSendClickListener sendClickListener;

    /**
     * fragment receives activity results and starts screens. activity must be a FragmentActivity,
     * because requestStoragePermission casts it.
     */
    public ChatCustomImageAdapter(Fragment fragment, Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_custom_menu_image, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Each bind swaps in a fresh, empty strip adapter and requests permission again, so a rebind
     * drops the current strip selection until loading refills the strip.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            viewHolder = (ViewHolder) holder;

            viewHolder.pictureRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pictureSelectAdapter = new ChatCustomHorizontalPictureSelectAdapter(context);
            pictureSelectAdapter.setOnImageSelectChangeListener(this);
            viewHolder.pictureRV.setAdapter(pictureSelectAdapter);

            viewHolder.albumTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGallery2();
                }
            });

            viewHolder.btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing and the selection stays.
                    if (null == sendClickListener) {
                        return;
                    }
                    List<LocalMedia> mediaList = pictureSelectAdapter.getSelectImages();
                    if (mediaList != null && mediaList.size() > 0) {
                        // The first item decides the whole batch: if isPictureType returns 1 the
                        // batch goes out as images, and any other value sends it as videos.
                        if (PictureMimeType.isPictureType(mediaList.get(0).getPictureType()) == 1) {
                            sendClickListener.onSendImage(mediaList);
                        } else {
                            sendClickListener.onSendVideo(mediaList);
                        }
                        // After sending, the strip selection is emptied and the button returns to
                        // its disabled label without a count.
                        pictureSelectAdapter.setSelectImages(new ArrayList<LocalMedia>());
                        viewHolder.btnSend.setEnabled(false);
                        viewHolder.btnSend.setText(activity.getString(R.string.text_send_picture));
                    }
                }
            });

            requestStoragePermission();
        }
    }


    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        mediaLoader = new LocalMediaLoader((FragmentActivity) activity, PictureMimeType.ofAll(), false, 20000, 2000);
        // The outcome arrives as an Object and is cast to Boolean. Errors are ignored, so a failed
        // request shows nothing.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onPermissionResult((Boolean) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onPermissionResult(Boolean granted) {
                        if (granted) {
                            loadMediaFromDevice();
                        } else {
                            ToastUtils.showText("请打开权限");
                        }
                    }
                });
    }


    /**
     * Takes the first folder the loader reports, marks it checked and shows its media. For
     * example, with 30 items already shown, a first folder of 12 keeps the 30, while a folder of
     * 30 or more replaces them.
     */
    protected void loadMediaFromDevice() {
        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {

            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                if (folders.size() > 0) {
                    ChatCustomImageAdapter.this.folders = folders;
                    LocalMediaFolder folder = folders.get(0);
                    folder.setChecked(true);
                    List<LocalMedia> localImg = folder.getImages();
                    if (localImg.size() >= images.size()) {
                        images = localImg;
                    }
                }

                // The strip is refreshed even when no folders came back, using the current list or
                // an empty one.
                if (null != pictureSelectAdapter) {
                    if (images == null) {
                        images = new ArrayList<>();
                    }
                    pictureSelectAdapter.setImages(images);
                }
            }
        });
    }

    /**
     * Opens the full picker for images only, with no camera, crop or compression, preselecting the
     * strip's current selection. The result comes back to the fragment with code 1103.
     */
    private void openGallery2() {

        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(false)
                .enableCrop(false)
                .compress(false)
                .glideOverride(160, 160)
                .selectionMedia(pictureSelectAdapter == null? selectedMedia: pictureSelectAdapter.getSelectImages())
                .forResult(1103);
    }


    /**
     * Always exactly one row: the whole image panel.
     */
    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public void onSelectChange(List<LocalMedia> path) {
        updateSendButton(path);
    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
        // Preview opens over the strip's full media list, not just the selected items, starting at
        // the tapped position.
        startPreview(pictureSelectAdapter.getImages(), position);
    }

    /**
     * list must not be null. A non-empty list enables the button with a counted label, so three
     * items format the numbered string with 3. An empty list disables it.
     */
    public void updateSendButton(List<LocalMedia> list) {
        boolean hasPath = list.size() != 0 ? true : false;
        if (hasPath) {
            viewHolder.btnSend.setEnabled(true);
            viewHolder.btnSend.setText(context.getString(R.string.text_send_picture_with_num, list.size()));
        } else {
            viewHolder.btnSend.setEnabled(false);
            viewHolder.btnSend.setText(context.getString(R.string.text_send_picture));
        }
    }


    public void startPreview(List<LocalMedia> previewImages, int position) {
        LocalMedia media = null;
        // position must be below the list size; otherwise a toast appears and nothing opens.
        if (previewImages.size() > position) {
            media = previewImages.get(position);
        } else {
            ToastUtils.showText("数据错误");
            return;
        }

        String pictureType = media.getPictureType();
        int mediaType = PictureMimeType.isPictureType(pictureType);
        Bundle bundle = new Bundle();
        // A type of 1 opens the image preview with the list, the current selection and the cap,
        // expecting a result with code 111. A type of 2 plays the video at its path with no
        // result. Any other value does nothing.
        switch (mediaType) {
            case 1:
                List<LocalMedia> selectImages = pictureSelectAdapter.getSelectImages();

                bundle.putSerializable("image_list", (Serializable) previewImages);
                Log.e(tag, "startPreview: " + selectImages.size());
                bundle.putSerializable("selectList", (Serializable) selectImages);
                bundle.putInt("position", position);
                bundle.putBoolean("bottom_preview", true);
                bundle.putInt("maxSelectNum", maxSelectNum);
                // Fast repeated taps are ignored, so only one screen opens.
                if (!DoubleUtils.isFastDoubleClick()) {
                    Intent intent = new Intent();
                    intent.setClass(context, PicturePreviewActivity.class);
                    intent.putExtras(bundle);
                    fragment.startActivityForResult(intent, 111);
                }
                break;
            case 2:
                bundle.putString("video_path", media.getPath());
                if (!DoubleUtils.isFastDoubleClick()) {
                    Intent intent = new Intent();
                    intent.setClass(context, PictureVideoPlayActivity.class);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    // 1103: result of the gallery picker, 111: result of the preview screen
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                // Gallery picks are sent at once without touching the strip. The first item's type
                // chooses the send method, so this path needs at least one item and a listener
                // set.
                case 1103:
                    int mediaType = PictureMimeType.isPictureType(localMediaList.get(0).getPictureType());
                    if (mediaType == 1) {
                        sendClickListener.onSendImage(localMediaList);
                    } else {
                        sendClickListener.onSendVideo(localMediaList);
                    }
                    break;
                // A preview result replaces the strip selection with the list the preview
                // returned, then refreshes the button count and the strip.
                case 111:
                    updateSendButton(localMediaList);
                    pictureSelectAdapter.setSelectImages(localMediaList);
                    pictureSelectAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        sendClickListener = listener;
    }

    /**
     * Both methods receive the whole chosen list in one call.
     */
    public interface OnSendClickListener {
        void onSendImage(List<LocalMedia> localMedias);
        void onSendVideo(List<LocalMedia> localMedias);
    }



    /**
     * ButterKnife.bind fills these fields from the row layout during construction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView pictureRV;
        TextView albumTV;
        Button btnSend;
        ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
