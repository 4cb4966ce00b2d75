/*
 * Drives the screen-recording activity under Robolectric. The first test picks audio and frame
 * settings from popup lists and checks that they show in the labels and reach the recorder held by
 * the helper singleton. It then lets main-looper time pass so the timer advances, stops the
 * recording, and checks the release, the toast, the media scan and, once the activity is
 * destroyed, the service stop. The second test turns both switches off and checks that the pickers
 * hide and that start creates no recorder.
 */
package com.pribevia.mediaprojectionlibrary.utils;

import static com.pribevia.mediaprojectionlibrary.utils.MediaProjectionHelperTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pribevia.mediaprojectionlibrary.R;
import com.pribevia.mediaprojectionlibrary.ui.mime.screenRecording.ScreenRecordingActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class ScreenRecordingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, already
     * taken through setup(); that setup is what queues the service start checked in the first
     * test.
     */
    private final ActivityController<ScreenRecordingActivity> controller = Robolectric.buildActivity(ScreenRecordingActivity.class).setup();
    private final ScreenRecordingActivity activity = controller.get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the row's picker and taps the choice shown as name. */
    private void pick(int row, String name) {
        // Clicking the row opens a popup window; the first child of its content view is the list
        // of choices, one TextView each.
        activity.findViewById(row).performClick();
        ViewGroup list = (ViewGroup) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // A label with no matching choice fails the test here instead of leaving the default
        // setting in place.
        throw new AssertionError("no choice " + name);
    }

    @Test
    public void pickedSettingsAreShownAndRecorded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The service start was queued while the controller field ran setup(), before this test
        // body began.
        assertEquals(MediaProjectionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        pick(R.id.con_04, "单声道");
        pick(R.id.con_05, "标准-128Kbps");
        pick(R.id.con_06, "44100Hz");
        pick(R.id.con_07, "60");
        assertEquals("单声道 标准-128Kbps 44100Hz 60",
                String.join(" ", text(R.id.tv_channels), text(R.id.tv_bit), text(R.id.tv_sampling), text(R.id.tv_frame)));

        activity.findViewById(R.id.start).performClick();
        // The recorder is read back from the helper singleton, so this also checks that the start
        // click created it there.
        ShadowMediaRecorder recorder = shadowOf(MediaProjectionHelper.getInstance().mediaRecorder);
        assertEquals(1, recorder.getAudioChannels());
        // The 128Kbps label must become 128000 bits per second on the recorder.
        assertEquals(128000, recorder.getAudioEncodingBitRate());
        assertEquals(44100, recorder.getAudioSamplingRate());
        assertEquals(60, recorder.getVideoFrameRate());
        // 2500 ms of looper time gives two whole seconds, and only whole seconds are shown, so the
        // label reads 00:00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:00:02", text(R.id.tv_time));

        File out = new File(recorder.getOutputPath());
        // The shadow recorder leaves the output file empty, so a few bytes are written before
        // stopping; the saved toast and the scan are checked after this.
        Files.write(out.toPath(), new byte[] {0, 0, 0, 24}); // what the encoder writes on a device
        // A second click on the same start view stops the recording.
        activity.findViewById(R.id.start).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals("00:00:00", text(R.id.tv_time));
        assertEquals("已保存到" + out.getAbsolutePath(), toast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out.getAbsolutePath()));

        // Destroying the activity must stop the service that setup started.
        controller.pause().stop().destroy();
        assertEquals(MediaProjectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void switchesHideTheirPickersAndOneMustStayOn() {
        ((CompoundButton) activity.findViewById(R.id.sw_audio)).setChecked(false);
        ((CompoundButton) activity.findViewById(R.id.sw_screnn)).setChecked(false);
        for (int id : new int[] {R.id.con_04, R.id.con_05, R.id.con_06, R.id.con_07}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // With both picture and sound off, start only shows the toast, and the helper's recorder
        // stays null.
        activity.findViewById(R.id.start).performClick();
        assertEquals("请至少开启画面或声音中的一项", toast());
        assertNull(MediaProjectionHelper.getInstance().mediaRecorder);
        controller.pause().stop().destroy();
    }
}
