/*
 * Records microphone audio into a new AMR-NB file. While recording, it samples the peak amplitude
 * every 100 ms and sends it to the given handler as an empty message whose what is a level from 0
 * to 13. Call startRecording first, then either stopRecording, which reports the length in seconds
 * or an error code, or discardRecording, which deletes the file. The recorder, file and recording
 * flag are shared between these calls and the sampling task.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import com.hyphenate.EMError;
import com.hyphenate.util.PathUtil;

import java.io.File;

/**
 * 录音：AMR 文件，录音中每 100ms 把音量等级（0..13）发给 handler
 */
public class ChatCustomVoiceRecorder {
    private final Handler levelHandler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private File file;

    public ChatCustomVoiceRecorder(Handler levelHandler) {
        this.levelHandler = levelHandler;
    }

    public String startRecording(Context context) throws Exception {
        // Starting again without stopping releases the old recorder; its file is left on disk.
        if (recorder != null) {
            recorder.release();
        }
        // Voice files go in a voice folder beside the SDK image path's parent directory, and each
        // file is named by the current time in milliseconds.
        File dir = new File(PathUtil.getInstance().getImagePath().getParentFile(), "voice");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recording = true;
        recorder.start();
        startTime = SystemClock.elapsedRealtime();
        // The first level sample comes 100 ms after start.
        levelHandler.postDelayed(levelTask, 100);
        return file.getAbsolutePath();
    }

    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (recording && recorder != null) {
                // 0x7FFF is the largest 16-bit amplitude, so full scale maps to 13; for example
                // 16384 * 13 / 32767 gives 6 after integer division, and the result is clamped
                // into 0..13.
                int level = recorder.getMaxAmplitude() * 13 / 0x7FFF;
                levelHandler.sendEmptyMessage(Math.max(0, Math.min(13, level)));
                // Re-posts itself until the recording flag is cleared or the recorder is released.
                levelHandler.postDelayed(this, 100);
            }
        }
    };

    /** 停止录音，返回秒数；文件不存在时返回 EMError.FILE_INVALID */
    public int stopRecording() {
        // Returns 0 when no recording is active.
        if (recorder == null) {
            return 0;
        }
        recording = false;
        levelHandler.removeCallbacks(levelTask);
        try {
            // If stop throws, release still runs and the exception reaches the caller.
            recorder.stop();
        } finally {
            recorder.release();
            recorder = null;
        }
        if (file == null || !file.exists() || !file.isFile()) {
            return EMError.FILE_INVALID;
        }
        // An empty output file is deleted and reported as invalid.
        if (file.length() == 0) {
            file.delete();
            return EMError.FILE_INVALID;
        }
        // Gives whole seconds since start, truncated: 2700 ms gives 2.
        return (int) (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    /**
     * Stops the recorder if it can, releases it and deletes its file; the flag and pending samples
     * are cleared even when nothing was recording.
     */
    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // 未开始或已停止
            }
            recorder.release();
            recorder = null;
            if (file != null && file.exists()) {
                file.delete();
            }
        }
        recording = false;
        levelHandler.removeCallbacks(levelTask);
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }
}
