package com.pribevia.mediaprojectionlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Surface;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.pribevia.mediaprojectionlibrary.callback.RecordCallback;
import com.pribevia.mediaprojectionlibrary.callback.RecordingListener;
import com.tool.newtool158.screenrecord.manager.ScreenRecordManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaProjectionHelperTest {
    private final MediaProjectionHelper helper = MediaProjectionHelper.getInstance();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Object> heard = new ArrayList<>();

    @After
    public void release() {
        helper.stopService(activity);
    }

    /** What the virtual display does on a device: it draws the screen onto the reader's surface. */
    private void mirror(int color) {
        Surface surface = helper.imageReader.getSurface();
        Canvas canvas = surface.lockHardwareCanvas();
        canvas.drawColor(color);
        surface.unlockCanvasAndPost(canvas);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private RecordCallback frames() {
        return new RecordCallback() {
            @Override
            public void onFrame(Bitmap bmp) {
                heard.add(bmp.getPixel(1, 1));
            }
        };
    }

    @Test
    public void consentedCaptureSavesTheMirroredFrame() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shots");
        SPUtils.getInstance().put("key_capture_screen_save_path", dir.getPath());
        ScreenRecordManager manager = new ScreenRecordManager(activity, null);
        manager.startService(10087);
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10087, consent.requestCode);
        assertEquals(MediaProjectionService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        helper.createVirtualDisplay(10087, Activity.RESULT_OK, new Intent(), true, true);
        manager.captureScreen(frames());
        assertTrue("no frame yet: capture waits for the next one", heard.isEmpty());
        mirror(Color.RED);
        assertEquals(List.of(Color.RED), heard);
        String[] saved = dir.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0], saved[0].matches("capture_\\d+\\.png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(dir, saved[0]).getPath()));
        assertEquals("截图成功", toast());

        mirror(Color.BLUE);
        SPUtils.getInstance().put("key_capture_screen_save_path", new File(dir, saved[0]).getPath());
        manager.captureScreen(frames());
        assertEquals(List.of(Color.RED, Color.BLUE), heard);
        assertEquals("截图失败", toast());
    }

    @Test
    public void refusedOrForeignResultGivesNoMirror() {
        helper.startService(activity, 10087);
        helper.createVirtualDisplay(10087, Activity.RESULT_CANCELED, null, true, true);
        helper.createVirtualDisplay(10086, Activity.RESULT_OK, new Intent(), true, true);
        assertNull(helper.imageReader);
        helper.capture(frames());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void recorderRunsWithTheSettingsAndSavesOnlyWhatWasRecorded() throws Exception {
        RecordingListener listener = new RecordingListener() {
            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onStop() {
                heard.add("stop");
            }

            @Override
            public void onSaved(File file) {
                heard.add(file);
            }
        };
        helper.startService(activity);
        helper.setSamplingRate(60, 1, 44100, 128000);
        helper.startMediaRecorder(listener, true, true);
        ShadowMediaRecorder recorder = shadowOf(helper.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(60, recorder.getVideoFrameRate());
        assertEquals(1, recorder.getAudioChannels());
        assertEquals(44100, recorder.getAudioSamplingRate());
        assertEquals(128000, recorder.getAudioEncodingBitRate());
        File out = new File(recorder.getOutputPath());
        assertTrue(out.getName(), out.getName().matches("screen_\\d+\\.mp4"));
        Files.write(out.toPath(), new byte[] {0, 0, 0, 24}); // what the encoder writes on a device
        helper.stopMediaRecorder();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(List.of("start", out), heard);

        helper.startMediaRecorder(listener, false, true);
        File empty = new File(shadowOf(helper.mediaRecorder).getOutputPath());
        helper.stopMediaRecorder();
        assertEquals(List.of("start", out, "start", "stop"), heard);
        assertFalse(empty.exists());
        assertNull(helper.mediaRecorder);
    }
}
