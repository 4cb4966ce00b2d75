/*
 * Turns the camera flash on and off as a torch and keeps one status flag, so a repeated open or
 * close does nothing. From Android M the camera manager's torch mode is used. On older versions a
 * Camera is opened, set to torch flash mode and kept previewing until close releases it. converse
 * flips between the two states.
 */
package com.tool.newtool158.utils;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashUtils {

    private Camera mCamera = null;
    /**
     * Records whether open last completed, and guards both open and close against repeated calls.
     */
    private boolean status = false;
    private CameraManager manager = null;
    private Context context;

    public FlashUtils(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        }
        // Only the application context is kept, so the helper does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    public void close() {
        if (!status) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            if (null != mCamera) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        status = false;
    }

    public void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }

    public void open() {
        if (status) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", true);
            } catch (Exception e) {
                // The torch stayed off, so status stays false.
                e.printStackTrace();
                return;
            }
        } else {
            // Only a device that lists the camera-flash feature gets a Camera opened and set to
            // torch mode.
            FeatureInfo[] array = context.getPackageManager().getSystemAvailableFeatures();
            for (FeatureInfo f : array) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                    if (null == mCamera) {
                        try {
                            mCamera = Camera.open();
                        } catch (RuntimeException e) {
                            // Another app holds the camera: the torch stays off.
                            e.printStackTrace();
                            return;
                        }
                    }
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    // close undoes this by stopping the preview and releasing the Camera, then
                    // clears the field so the next open opens it again.
                    mCamera.startPreview();
                }
            }
        }
        status = true;
    }
}
