/*
 * Drives a shared MediaProjectionHelper instance to run a screen-projection service, record the
 * screen with audio while reporting elapsed seconds, and save single-frame screenshots as PNG
 * files. startService or startServiceWithLauncher starts the service and installs the notification
 * builder. Recording begins only after requestPermissions is called with isServiceRunning true and
 * the permissions are granted. The recorder's listener passes start, stop and saved events on to
 * recordCallback and starts or stops the one shared progress timer. captureScreen saves each
 * delivered frame, may play a shutter sound, then passes the frame on.
 */
package com.tool.newtool158.screenrecord.manager

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.pribevia.mediaprojectionlibrary.callback.RecordCallback
import com.pribevia.mediaprojectionlibrary.callback.RecordingListener
import com.pribevia.mediaprojectionlibrary.ui.mime.screenRecording.ScreenRecordingActivity
import com.pribevia.mediaprojectionlibrary.utils.MediaProjectionHelper
import com.pribevia.mediaprojectionlibrary.utils.NotificationHelper
import com.tool.newtool158.utils.BitmapUtils
import com.tool.newtool158.utils.VTBStringUtils
import com.viterbi.common.base.VTBApplication
import com.viterbi.common.utils.EventTracker
import com.viterbi.common.utils.GalleryUtils
import com.viterbi.common.utils.NotificationConstants
import com.viterbi.common.utils.PermissionUtils
import com.wcxj.flztx.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class ScreenRecordManager(
    private val context: Context,
    private var recordCallback: RecordingListener?,
) {
    /**
     * These values are only read, by setSamplingRate, which takes them in the order frame rate,
     * channel count, sample rate, bit rate, so the argument order decides their meaning, not the
     * declaration order.
     */
    private var sampleRate = 16000
    private var channelCount = 2
    private var bitRate = 256000
    private var frameRate = 30

    /**
     * Created on the first screenshot that plays a sound and reused after that.
     */
    private var soundPool: SoundPool? = null
    /**
     * Holds the one running progress subscription; startTimer replaces it.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Returns early when the timer is already disposed, and the safe call makes this a no-op
     * before any timer exists.
     */
    private fun stopTimer() {
        if (timerDisposable?.isDisposed == true) {
            return
        }

        timerDisposable?.dispose()
    }

    private fun loadSound() {
        if (soundPool == null) {
            // The pool allows one stream at a time.
            soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        }
        soundPool?.let {
            // Every call loads the sound again and sets a new completion listener, which plays the
            // soundID from this load and ignores the listener's sampleId and status.
            val soundID: Int = it.load(context, R.raw.screenshot_sound, 1)
            it.setOnLoadCompleteListener { soundPool, sampleId, status ->
                soundPool.play(
                    soundID,
                    1.0f,
                    1.0f,
                    0,
                    0,
                    1.0f
                )
            }
        }
    }

    /**
     * The notification is ongoing, with the default sound, vibration and lights.
     */
    private fun buildNotification(): Notification {
        val hint: String = context.getString(R.string.vbmp_hint_02)
        // The helper is built on the application context, while the hint text comes from the
        // manager's own context.
        return NotificationHelper(VTBApplication.getAppContext()).createSystem(
            NotificationConstants.CHANNEL_ID,
            NotificationConstants.CHANNEL_NAME
        ).setOngoing(true).setTicker(hint)
            .setContentText(hint).setDefaults(Notification.DEFAULT_ALL).build()
    }

    private fun startMediaRecording() {
        // The rates are set before the recorder starts so it uses them.
        MediaProjectionHelper.getInstance()
            .setSamplingRate(frameRate, channelCount, sampleRate, bitRate)

        MediaProjectionHelper.getInstance().startMediaRecorder(object : RecordingListener() {
            override fun onStart() {
                super.onStart()
                recordCallback?.onStart()
                // Starts the timer after the caller's onStart, so the caller gets progress 0 right
                // after its start event.
                startTimer()
            }

            override fun onStop() {
                super.onStop()

                EventTracker.logTagged("---------------------", "MediaRecorder onFail")
                ToastUtils.showShort("服务异常,请重新打开页面")
                // The stop path shows an error toast and ends progress updates before the caller
                // is told.
                stopTimer()
                recordCallback?.onStop()
            }

            override fun onSaved(file: File) {
                super.onSaved(file)
                EventTracker.logTagged("-----------------", file.absolutePath)
                ToastUtils.showShort(context.getString(R.string.vbmp_toast_02, file.absolutePath))
                // Progress ends before the caller receives the saved file.
                stopTimer()
                recordCallback?.onSaved(file)
            }
        }, true, true)
    }

    private fun startTimer() {
        // Disposes any earlier timer so two intervals never report progress at once.
        stopTimer()

        // The interval emits 0 at once and then 1, 2, 3, one per second, so onProgress receives
        // whole elapsed seconds, for example 5 after five seconds.
        timerDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                recordCallback?.onProgress(time)
            }
    }

    private fun initNotificationEngine() {
        // The lambda builds a new notification each time the helper invokes it.
        MediaProjectionHelper.getInstance().setNotificationEngine {
            buildNotification()
        }
        // This branch only logs the storage mode and changes no behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isLegacy: Boolean = Environment.isExternalStorageLegacy()
            EventTracker.logInfo("Environment.isExternalStorageLegacy: $isLegacy")
        }
    }

    fun startService(requestCode: Int = 10086) {
        // The context must be an Activity, or this cast throws ClassCastException.
        MediaProjectionHelper.getInstance().startService(context as Activity, requestCode)
        // The notification builder is installed after the service start call.
        initNotificationEngine()
    }

    fun startServiceWithLauncher(launcher: ActivityResultLauncher<Intent>, requestCode: Int){
        MediaProjectionHelper.getInstance().startService(context as Activity, launcher, requestCode)
        initNotificationEngine()
    }

    /**
     * When the service is running, asks for storage and audio permissions and starts
     * recording once they are granted; otherwise starts the projection service first.
     */
    fun requestPermissions(isServiceRunning: Boolean) {
        // The caller decides whether the service is running; this method does not check.
        if (isServiceRunning) {
            PermissionUtils.requestWithDialog(
                context as Activity,
                true, true, "", "当前功能需要使用存储和录音权限,点击确定获取",
                true, ScreenRecordingActivity.getPersmissionsPrompt(context),
                { granted ->
                    if (granted) {
                        // A denial does nothing, so recording starts only when permission is
                        // granted.
                        startMediaRecording()
                    }
                },
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO"
            )
        } else {
            // This only starts the service, so the caller must call again with true before
            // recording can start.
            startService()
        }
    }

    fun captureScreen(callback: RecordCallback?) {
        MediaProjectionHelper.getInstance()
            .capture(object : RecordCallback() {
                override fun onStarted() {
                    super.onStarted()
                    callback?.onStarted()
                }

                override fun onFrame(bitmap: Bitmap) {
                    super.onFrame(bitmap)

                    // The folder comes from a saved preference or the default screenshots path,
                    // and the file name becomes capture_ followed by the current milliseconds and
                    // .png.
                    val savePath: String = SPUtils.getInstance().getString(
                        "key_capture_screen_save_path",
                        VTBStringUtils.getBaseFilePath("Pictures/Screenshots")
                    ) + File.separator + "capture_" + System.currentTimeMillis() + ".png"
                    if (BitmapUtils.saveBitmap(
                            bitmap,
                            savePath
                        )
                    ) {
                        // The gallery is told about the image only when the save succeeds.
                        GalleryUtils.notifyImageSaved(VTBApplication.getAppContext(), savePath)
                        ToastUtils.showShort("截图成功")
                    } else {
                        ToastUtils.showShort("截图失败")
                    }
                    // The sound depends only on the preference, which reads false when unset, and
                    // plays whether or not the save succeeded.
                    if (SPUtils.getInstance().getBoolean("key_capture_screen_sound_switch")) {
                        loadSound()
                    }

                    // The caller gets the frame after the save attempt, whatever its result.
                    callback?.onFrame(bitmap)
                }
            })
    }
}
