/*
 * Checks PermissionUtils.requestPermissions on a ComponentActivity. Permissions already granted or
 * not needed answer true at once; otherwise an explanation dialog comes first, whose cancel
 * answers false and whose confirm leads to a system request whose result becomes the answer. Each
 * answer the callback gives is appended to answers, so the tests check both the values and their
 * order.
 */
package com.viterbi.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.viterbi.common.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    /**
     * Collects every callback result in call order; JUnit makes a new test instance per test, so
     * each test starts with an empty list.
     */
    private final List<Boolean> answers = new ArrayList<>();

    /**
     * Passes fixed flags and a reason for RECORD_AUDIO, then returns the latest dialog, which is
     * an older one if this call showed none.
     */
    private Dialog ask(ComponentActivity activity, String... permissions) {
        PermissionUtils.requestPermissions(activity, true, true, "", "需要录音权限", true,
                Collections.singletonMap(Manifest.permission.RECORD_AUDIO, "录音权限--用于录屏时的声音"), answers::add, permissions);
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the dialog and answers the system request that follows with the given result. */
    private void confirmAndAnswer(ComponentActivity activity, int grantResult, String... permissions) {
        ask(activity, permissions).findViewById(R.id.btn_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Even when storage permissions are asked for too, only RECORD_AUDIO reaches the system
        // request.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Feeding the result back under the recorded request code is what produces the answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grantResult});
    }

    private static ComponentActivity newActivity() {
        return Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @Test
    public void grantedOrNoLongerNeededPermissionsAnswerAtOnce() {
        ComponentActivity activity = newActivity();
        // From Android 13 the storage permissions are neither grantable nor needed for own files.
        Dialog before = ShadowDialog.getLatestDialog();
        // No new dialog appears for the storage pair, yet an answer is still recorded.
        assertEquals(before, ask(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ask(activity, Manifest.permission.RECORD_AUDIO);
        // Both requests answer true without any system request being answered.
        assertEquals(List.of(true, true), answers);
    }

    @Test
    public void theDialogLeadsToTheSystemRequestWhoseResultIsTheAnswer() {
        ComponentActivity activity = newActivity();
        Dialog dialog = ask(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The dialog text includes the reason mapped to RECORD_AUDIO.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("用于录屏时的声音"));
        // Cancel answers false without any system request.
        dialog.findViewById(R.id.btn_cancel).performClick();
        confirmAndAnswer(activity, PackageManager.PERMISSION_DENIED, Manifest.permission.RECORD_AUDIO);
        // A new activity carries the third request; granting it gives true.
        confirmAndAnswer(newActivity(), PackageManager.PERMISSION_GRANTED, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        assertEquals(List.of(false, false, true), answers);
    }
}
