/*
 * Checks that a picture picked from the album comes back from the camera screen as a file path:
 * the activity must finish with RESULT_OK and an extra naming a file that holds the picked bytes.
 * The test clicks the select control, takes the ACTION_PICK intent the activity started, writes
 * five bytes to a file in the cache directory, and returns that file's URI as the pick's result.
 */
package com.melrivex.zgsc.fragment.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.PageTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void pictureFromTheAlbumComesBackAsAFilePath() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        PageTestSupport.rearmClicks();
        activity.findViewById(R.id.iv_picture_select).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picked.toPath(), bytes);
        // The result is delivered against the same intent the activity started, so it reaches the
        // activity as the answer to its own pick request.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("key_picture_path");
        // Comparing contents rather than paths holds whether the activity hands back the picked
        // file itself or a copy of it.
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
    }
}
