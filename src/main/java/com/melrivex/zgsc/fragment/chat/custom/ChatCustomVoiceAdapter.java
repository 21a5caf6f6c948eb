/*
 * Adapter for a single-item list that shows a push-to-talk button and turns its touch gestures
 * into voice recordings. A press stops any voice playback, acquires a wake lock and starts the
 * recorder. Dragging above the button's top edge switches the hint text to a release-to-cancel
 * hint. Releasing above the edge discards the recording. Releasing inside stops it and passes the
 * file path and length to the registered listener. The recorder reports sound levels through a
 * Handler, and the handler draws them in the holder's level bars. The last bound holder is kept in
 * a field shared by the touch, recording and handler code.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMError;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class ChatCustomVoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Last holder passed to onBindViewHolder; touch handling, recording and the level handler all
     * update this one.
     */
    private ViewHolder holder;
    private String tag = getClass().getSimpleName();
    ChatCustomVoiceInterface listener;
    /**
     * 录音管理
     */
    private ChatCustomVoiceRecorder recorder;
    /**
     * 电源管理，录音时防止自动锁屏
     */
    protected PowerManager.WakeLock wakeLock;

    public ChatCustomVoiceAdapter(Context context) {
        this.context = context;
        initRecorder();
    }

    @SuppressLint("InvalidWakeLockTag")
    private void initRecorder() {
        // The recorder gets the handler below, whose messages carry a sound level in what.
        recorder = new ChatCustomVoiceRecorder(handler);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Screen-dim wake lock; it is acquired when recording starts and released when it stops or
        // is cancelled.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_custom_menu_voice, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            this.holder = (ViewHolder) holder;
            this.holder.btnVoice.setBorderColor(Color.WHITE);
            this.holder.btnVoice.setHasShadow(true);
            this.holder.btnVoice.setShadowColor(Color.GRAY);
            this.holder.btnVoice.setShadowRadius(30.0f);
            this.holder.btnVoice.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Uses the holder field as it is at touch time, not the holder this listener
                    // was created for.
                    return handleTouch(view, motionEvent, ChatCustomVoiceAdapter.this.holder);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // There is only ever the one button item.
        return 1;
    }

    public boolean handleTouch(View v, MotionEvent event, ChatCustomVoiceAdapter.ViewHolder holder) {
        // Only down, move and up are handled; every other action, such as cancel, discards any
        // recording and reports the event as not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    if (EaseChatRowVoicePlayer.getInstance(this.context).isPlaying())
                        EaseChatRowVoicePlayer.getInstance(this.context).stop();
                    v.setPressed(true);
                    updateButtonText(v, true, holder.tvContent);
                    startRecording();

                } catch (Exception e) {
                    // If stopping playback, the text update or the recording start throws, the
                    // button is shown unpressed, but the gesture is still consumed.
                    v.setPressed(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                updateButtonText(v, true, holder.tvContent);
                // A negative y means the finger is above the button's top edge, which is the
                // cancel zone.
                if (event.getY() < 0) {
                    showReleaseToCancelHint(holder.tvContent);
                } else {
                    showMoveUpToCancelHint(holder.tvContent);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                Log.e(tag, "onPressToSpeakBtnTouch: ");
                v.setPressed(false);
                updateButtonText(v, false, holder.tvContent);
                // The same top-edge test as in the move case decides between discarding and
                // sending.
                if (event.getY() < 0) {
                    // discard the recorded audio.
                    cancelRecording();

                } else {
                    // stop recording and send voice file
                    holder.tipImage.setVisibility(View.GONE);

                    try {
                        // A positive result is the recorded length. EMError.FILE_INVALID is
                        // treated as a missing recording permission. Any other value is reported
                        // as a recording that is too short.
                        int length = stopRecording();
                        if (length > 0) {
                            Log.e(tag, "onPressToSpeakBtnTouch: ");
                            // Without a listener, a successful recording is stopped but not
                            // delivered anywhere.
                            if (listener != null)
                                listener.onVoiceRecorded(getRecordPath(), length);
                            holder.tipImage.setVisibility(View.GONE);
                        } else if (length == EMError.FILE_INVALID) {
                            Toast.makeText(context, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while stopping or delivering is shown as a send failure
                        // rather than propagated.
                        Toast.makeText(context, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
                    }

                }
                return true;
            default:
                cancelRecording();
                return false;
        }
    }
    /**
     * stop recording and return the recorded length
     */
    public int stopRecording() {
        // The lock is released only when held, so a stop without a matching start does not call
        // release on an unheld lock.
        if (wakeLock.isHeld())
            wakeLock.release();
        return recorder.stopRecording();
    }

    /**
     * cancel recording
     */
    public void cancelRecording() {
        if (wakeLock.isHeld())
            wakeLock.release();

        // Failures while discarding are ignored, so cancelling never throws.
        try {
            // stop recording
            if (recorder.isRecording()) {
                recorder.discardRecording();
                holder.tipImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    public void showReleaseToCancelHint(TextView v) {
        v.setText(context.getString(R.string.release_to_cancel));
    }

    public void showMoveUpToCancelHint(TextView v) {
        v.setText(context.getString(R.string.move_up_to_cancel));
    }

    /**
     * start recording to the file
     */
    public void startRecording() {
        // Returns before the wake lock is taken, so nothing needs releasing on this path.
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(this.context, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Acquired with no timeout; only stopRecording, cancelRecording or the catch below
            // releases it.
            wakeLock.acquire();
            holder.tipImage.setVisibility(View.VISIBLE);
            holder.tvContent.setText(this.context.getString(R.string.move_up_to_cancel));
            holder.tvContent.setBackgroundColor(Color.TRANSPARENT);
            //开始录音
            recorder.startRecording(this.context);
        } catch (Exception e) {
            e.printStackTrace();
            // Undoes everything the try block may have done: lock, partial recording and level
            // bars.
            if (wakeLock.isHeld())
                wakeLock.release();
            if (recorder != null)
                recorder.discardRecording();
            holder.tipImage.setVisibility(View.GONE);
            Toast.makeText(this.context, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    private void updateButtonText(View v, boolean isPressed, TextView textView) {
        // Pressed shows the recording text, released shows the idle push-to-talk text.
        int textId = isPressed ? R.string.button_pushtotalk_pressed : R.string.button_pushtotalk;
        textView.setText(context.getString(textId));
    }

    public void setVoiceListener(ChatCustomVoiceInterface listener) {
        this.listener = listener;
    }

    public String getRecordPath() {
        return recorder.getVoiceFilePath();
    }

    /**
     * Created while the adapter is constructed, so it handles messages on the Looper of the thread
     * that builds the adapter.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int soundLevel = msg.what;

            // The level becomes the number of highlighted bars in the holder's LinesVoiceView.
            holder.tipImage.setData(soundLevel);
        }

    };

    /**
     * Holder for the voice item; ButterKnife.bind fills the annotated fields through the matching
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.tip_image)
        LinesVoiceView tipImage;
        @BindView(R.id.btn_voice)
        DLRoundImageView btnVoice;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.layout)
        LinearLayout layout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the recorded file path and the positive length returned by the recorder.
     */
    public interface ChatCustomVoiceInterface {
        void onVoiceRecorded(String filePath, int length);

    }

}
