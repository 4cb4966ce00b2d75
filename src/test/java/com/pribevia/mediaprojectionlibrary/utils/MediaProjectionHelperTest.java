/*
 * Drives screen capture and recording through the MediaProjectionHelper singleton under
 * Robolectric with native graphics. Runs start from the floating ball's capture action, the tool
 * page's recording presenter or the helper directly. Consent is given or refused by answering the
 * started activity-for-result, frames come from drawing onto the image reader's surface, and the
 * main looper is idled so posted work runs. Results are checked through saved files and their
 * pixels, media scanner paths, recorder shadow state, the listener calls gathered in heard, and
 * toast text.
 */
package com.pribevia.mediaprojectionlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.pribevia.mediaprojectionlibrary.callback.RecordCallback;
import com.pribevia.mediaprojectionlibrary.callback.RecordingListener;
import com.tool.newtool158.floatmenu.FloatWindowManager;
import com.tool.newtool158.floatmenu.FloatWindowTest;
import com.tool.newtool158.screenrecord.manager.ScreenRecordManager;
import com.tool.newtool158.ui.mime.main.MainActivity;
import com.tool.newtool158.ui.mime.main.fra.OneMainFragment;
import com.wcxj.flztx.R;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaProjectionHelperTest {
    /**
     * Every test uses this one helper instance, so release stops its service after each test.
     */
    private final MediaProjectionHelper helper = MediaProjectionHelper.getInstance();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Collects pixels from frame callbacks, or the recording listener's calls, in arrival order.
     */
    private final List<Object> heard = new ArrayList<>();

    @After
    public void release() {
        helper.stopService(activity);
    }

    /** What the virtual display does on a device: it draws the screen onto the reader's surface. */
    private void mirror(int color) {
        // Needs the image reader that a granted projection creates; when there is none, this
        // throws NullPointerException.
        Surface surface = helper.imageReader.getSurface();
        // The class runs in NATIVE graphics mode, so the drawn color reaches the frame the reader
        // receives and the file saved from it.
        Canvas canvas = surface.lockHardwareCanvas();
        canvas.drawColor(color);
        surface.unlockCanvasAndPost(canvas);
        // Idling the main looper lets the posted frame handling run before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    static String toast() {
        // Idling first lets a toast posted by earlier work be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String text = ShadowToast.getTextOfLatestToast();
        View view = ShadowToast.getLatestToast() != null ? ShadowToast.getLatestToast().getView() : null;
        // A window root holding android.R.id.message takes over from the toast's own view; if
        // several do, the last one found wins.
        for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) { // with overlays allowed, a window of its own
            View root = WindowManagerGlobal.getInstance().getRootView(window);
            view = root.findViewById(android.R.id.message) != null ? root : view;
        }
        // Returns the shadow's recorded text when there is one; otherwise the message text of the
        // chosen view, or null when there is no view.
        return text != null || view == null ? text : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    private RecordCallback frames() {
        return new RecordCallback() {
            @Override
            public void onFrame(Bitmap bmp) {
                // Only pixel (1, 1) of each frame is kept, which is enough to tell which color was
                // mirrored.
                heard.add(bmp.getPixel(1, 1));
            }
        };
    }

    /** The started app's tool page with its floating ball on. */
    public static ActivityController<MainActivity> startWithBall() throws Exception {
        // Float window state and stored prefs are reset and overlays allowed before the activity
        // starts, so setup sees a clean state.
        FloatWindowTest.reset();
        SPUtils.getInstance().clear();
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets the activity's posted startup work finish before item1 is clicked.
        FloatWindowTest.idle(0);
        main.get().findViewById(R.id.item1).performClick();
        return main;
    }

    @Test
    public void captureFromTheBallMenuAsksConsentOnceAndSavesAfterTheDelay() throws Exception {
        MainActivity main = startWithBall().get();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shots");
        // Captures go to a cache subdirectory after a 1000 ms delay, both read from stored prefs.
        SPUtils.getInstance().put("key_capture_screen_save_path", dir.getPath());
        SPUtils.getInstance().put("key_capture_screen_delay", 1000);
        FloatWindowManager.INSTANCE.performAction("action_capture");
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        // Cancelling the consent leaves no image reader even after 5000 ms, and the ball stays
        // shown.
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        FloatWindowTest.idle(5000);
        assertNull("refused: nothing mirrored, nothing saved", helper.imageReader);
        assertTrue(FloatWindowManager.INSTANCE.isWindowShown());

        // Because consent was refused before, a second capture asks again and also starts
        // MediaProjectionService.
        FloatWindowManager.INSTANCE.performAction("action_capture");
        consent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaProjectionService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        // Idle steps of 100, 1099 and 1 ms put the ball back exactly 1200 ms after consent: hidden
        // at 1199, shown at 1200.
        FloatWindowTest.idle(100);
        assertFalse("the ball stays out of the shot", FloatWindowManager.INSTANCE.isWindowShown());
        FloatWindowTest.idle(1099);
        assertFalse("the delay (+100 ms) runs first", FloatWindowManager.INSTANCE.isWindowShown());
        FloatWindowTest.idle(1);
        assertTrue(FloatWindowManager.INSTANCE.isWindowShown());
        // The save directory does not exist yet, so list returns null.
        assertNull("no frame yet: the capture waits for one", dir.list());
        assertNull("and tells nothing yet", toast());
        // One red frame is enough to write capture_<digits>.png with a red pixel at (1, 1), pass
        // it to the media scanner and show the success toast.
        mirror(Color.RED);
        String[] saved = dir.list();
        assertTrue(saved[0], saved[0].matches("capture_\\d+\\.png"));
        assertEquals(Color.RED, BitmapFactory.decodeStream(new FileInputStream(new File(dir, saved[0]))).getPixel(1, 1));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(dir, saved[0]).getPath()));
        assertEquals("截图成功", toast());

        // Pointing the save path at the saved file instead of a directory makes the next capture
        // fail.
        SPUtils.getInstance().put("key_capture_screen_save_path", new File(dir, saved[0]).getPath());
        FloatWindowManager.INSTANCE.performAction("action_capture");
        // The earlier consent is reused, so no consent activity starts; after 1300 ms the failure
        // toast shows without any new frame being drawn.
        assertNull("consent is asked once", shadowOf(main).getNextStartedActivityForResult());
        FloatWindowTest.idle(1300);
        assertEquals("截图失败", toast());
    }

    @Test
    public void recordingThroughTheToolPageIsShownInTheGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = startWithBall().get();
        Fragment page = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OneMainFragment).findFirst().get();
        // The presenter is a private field of the fragment, so it is read by reflection.
        Field presenter = OneMainFragment.class.getDeclaredField("mScreenRecordingPresenter");
        presenter.setAccessible(true);
        ((ScreenRecordManager) presenter.get(page)).requestPermissions(false);
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        // Only the screen consent is checked, and it arrives with request code 10086.
        assertEquals(10086, consent.requestCode);
        // Granting consent starts the helper's recorder.
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        ShadowMediaRecorder recorder = shadowOf(helper.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        File out = new File(recorder.getOutputPath());
        // Giving the file content lets stop keep it; an empty output is deleted, as the last test
        // shows.
        Files.write(out.toPath(), new byte[] {0, 0, 0, 24}); // what the encoder writes on a device
        helper.stopMediaRecorder();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out.getAbsolutePath()));
        // The saved toast carries the absolute path of the output file.
        assertEquals("已保存到" + out.getAbsolutePath(), toast());
    }

    @Test
    public void refusedOrForeignResultGivesNoMirror() {
        // The service starts with request code 10087. A cancelled result, and an OK result for
        // request code 10086, both leave the reader unset.
        helper.startService(activity, 10087);
        helper.createVirtualDisplay(10087, Activity.RESULT_CANCELED, null, true, true);
        helper.createVirtualDisplay(10086, Activity.RESULT_OK, new Intent(), true, true);
        assertNull(helper.imageReader);
        // With no reader, capture hands no frame to the callback.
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
        // The four values end up on the recorder as frame rate 60, one audio channel, 44100 Hz
        // sampling and a 128000 bit/s audio bit rate.
        helper.setSamplingRate(60, 1, 44100, 128000);
        helper.startMediaRecorder(listener, true, true);
        ShadowMediaRecorder recorder = shadowOf(helper.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(60, recorder.getVideoFrameRate());
        assertEquals(1, recorder.getAudioChannels());
        assertEquals(44100, recorder.getAudioSamplingRate());
        assertEquals(128000, recorder.getAudioEncodingBitRate());
        File out = new File(recorder.getOutputPath());
        // Output files are named screen_ plus digits with an .mp4 extension.
        assertTrue(out.getName(), out.getName().matches("screen_\\d+\\.mp4"));
        Files.write(out.toPath(), new byte[] {0, 0, 0, 24}); // what the encoder writes on a device
        // Stopping a recording that has content releases the recorder, and the listener hears
        // start and then onSaved with the file, not onStop.
        helper.stopMediaRecorder();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(List.of("start", out), heard);

        Thread.sleep(2); // a later recording, a file of its own
        // The second recording starts with false as its first flag and stops with nothing written.
        helper.startMediaRecorder(listener, false, true);
        File empty = new File(shadowOf(helper.mediaRecorder).getOutputPath());
        // An empty recording reports onStop instead of onSaved, its file is removed and the
        // recorder reference is cleared.
        helper.stopMediaRecorder();
        assertEquals(List.of("start", out, "start", "stop"), heard);
        assertFalse(empty.exists());
        assertNull(helper.mediaRecorder);
    }
}
