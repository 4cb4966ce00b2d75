/*
 * Screen and audio recording settings screen that drives recording through the shared
 * MediaProjectionHelper singleton. onCreate starts the helper's service, creates the popup, wires
 * the switches and start button, then installs a notification provider, and onDestroy stops that
 * service. Four option rows open one reused single-select popup; the chosen item's value is parsed
 * into the channel count, bitrate, sample rate or frame rate field. Those fields go to the helper
 * just before each start. The start button asks for permissions, then starts or stops recording
 * depending on is_screen, and onActivityResult passes the projection result to the helper.
 */
package com.pribevia.mediaprojectionlibrary.ui.mime.screenRecording;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevia.mediaprojectionlibrary.R;
import com.pribevia.mediaprojectionlibrary.callback.NotificationProvider;
import com.pribevia.mediaprojectionlibrary.callback.RecordingListener;
import com.pribevia.mediaprojectionlibrary.options.RecordingOptions;
import com.pribevia.mediaprojectionlibrary.databinding.VbmpActivityScreenRecordingBinding;
import com.pribevia.mediaprojectionlibrary.utils.MediaProjectionHelper;
import com.pribevia.mediaprojectionlibrary.utils.NotificationHelper;
import com.viterbi.common.bean.ColorItem;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ItemSelectListener;
import com.viterbi.common.utils.Constants;
import com.viterbi.common.utils.EventTracker;
import com.viterbi.common.utils.GalleryUtils;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.popup.SingleSelectPopup;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ScreenRecordingActivity extends WrapperBaseActivity<VbmpActivityScreenRecordingBinding, BasePresenter>
{
    /**
     * is_audio and is_video change only through the switch listeners below. The start check reads
     * these flags, not the switches themselves.
     */
    private Boolean is_video = true;
    private Boolean is_audio = true;
    /**
     * True once this screen has started a recording, so the next start-button press takes the stop
     * branch.
     */
    private Boolean is_screen = false;

    /**
     * Defaults used when no popup choice is made. All four are sent to the helper on every start,
     * so a change only takes effect on the next recording.
     */
    private int samplingRate = 16000;
    private int channelCount = 2;
    private int bitRate = 256000;
    private int frameRate = 30;
    /**
     * Created once in initView and shared by all four option rows.
     */
    private SingleSelectPopup singleSePop;

    private void clickCon04(View view)
    {
        // The chosen item's value string is parsed with Integer.valueOf, so every option value
        // must be an integer string. For example, value "1" sets channelCount to 1, and the item's
        // name is shown in tvChannels.
        singleSePop.showWithSelected(view, RecordingOptions.getMenuOptions(mContext), null, new ItemSelectListener()
        {
            @Override
            public void onItemSelected(View view, int position, Object obj)
            {
                ColorItem item = (ColorItem) obj;
                channelCount = Integer.valueOf(item.getValue());
                binding.tvChannels.setText(item.getName());
            }
        });
    }

    private void clickCon05(View view)
    {
        // Same pattern as the channel row: the parsed value replaces bitRate and the item name
        // goes to tvBit.
        singleSePop.showWithSelected(view, RecordingOptions.getAudioBitrateOptions(mContext), null, new ItemSelectListener()
        {
            @Override
            public void onItemSelected(View view, int position, Object obj)
            {
                ColorItem item = (ColorItem) obj;
                bitRate = Integer.valueOf(item.getValue());
                binding.tvBit.setText(item.getName());
            }
        });
    }

    private void clickCon06(View view)
    {
        // Sample-rate options take no Context, unlike the other three lists. The parsed value
        // replaces samplingRate.
        singleSePop.showWithSelected(view, RecordingOptions.getSampleRateOptions(), null, new ItemSelectListener()
        {
            @Override
            public void onItemSelected(View view, int position, Object obj)
            {
                ColorItem item = (ColorItem) obj;
                samplingRate = Integer.valueOf(item.getValue());
                binding.tvSampling.setText(item.getName());
            }
        });
    }

    private void clickCon07(View view)
    {
        // The quality list feeds frameRate, not a separate quality field.
        singleSePop.showWithSelected(view, RecordingOptions.getQualityOptions(mContext), null, new ItemSelectListener()
        {
            @Override
            public void onItemSelected(View view, int position, Object obj)
            {
                ColorItem item = (ColorItem) obj;
                frameRate = Integer.valueOf(item.getValue());
                binding.tvFrame.setText(item.getName());
            }
        });
    }

    private void doMediaRecorderStart()
    {
        // The arguments go in the order frameRate, channelCount, samplingRate, bitRate. Keep this
        // order in step with the helper's parameter list.
        MediaProjectionHelper.getInstance().setSamplingRate(frameRate, channelCount, samplingRate, bitRate);
        MediaProjectionHelper.getInstance().startMediaRecorder(new RecordingListener()
        {
            @Override
            public void onStop()
            {
                // This callback is treated as a failure: it logs and asks the user to reopen the
                // page. It does not reset is_screen or the timer.
                super.onStop();
                EventTracker.logWithTag("---------------------", "MediaRecorder onFail");
                ToastUtils.showShort("服务异常,请重新打开页面");
            }

            @Override
            public void onSaved(File file)
            {
                super.onSaved(file);
                EventTracker.logWithTag("-----------------", file.getAbsolutePath());
                // Registers the saved file with the media gallery so it shows in albums, then
                // toasts its path.
                GalleryUtils.notifyVideoSaved(getApplication(), file.getAbsolutePath());
                ToastUtils.showShort(getString(R.string.vbmp_toast_02, file.getAbsolutePath()));
            }
        }, is_audio, is_video);
    }

    private void doMediaRecorderStop()
    {
        MediaProjectionHelper.getInstance().stopMediaRecorder();
    }

    /**
     * Paired with doServiceStop; onCreate and onDestroy tie the service's life to this activity.
     */
    private void doServiceStart()
    {
        MediaProjectionHelper.getInstance().startService(this);
    }

    private void doServiceStop()
    {
        MediaProjectionHelper.getInstance().stopService(this);
    }

    /**
     * Builds a new map from permission names to explanation texts on each call. PermissionHelper
     * uses it as per-permission prompts.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context)
    {
        Map<String, String> permMap = new HashMap<>();
        //额外权限说明
        permMap.put("android.permission.MANAGE_EXTERNAL_STORAGE", "存储权限--\n  用于在屏幕录制等场景中读取和写入相册和文件内容\n\n\n");
        permMap.put("android.permission.READ_EXTERNAL_STORAGE", "存储权限--\n  用于在屏幕录制等场景中读取和写入相册和文件内容\n\n\n");
        permMap.put("android.permission.RECORD_AUDIO", "录音权限--\n  用于视频录制过程中音频的获取\n\n\n");
        return permMap;
    }


    @Override
    public void bindEvent()
    {
        // Routes clicks on the bound views to onClickCallback. The base class decides when
        // bindEvent runs.
        binding.setOnClickListener(this::onClickCallback);
    }


    private void clickEvent()
    {
        // Turning audio off hides the three audio option rows and their heading, and clears
        // is_audio for the next start.
        binding.swAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                is_audio = isChecked;
                if (is_audio)
                {
                    binding.con04.setVisibility(View.VISIBLE);
                    binding.con05.setVisibility(View.VISIBLE);
                    binding.con06.setVisibility(View.VISIBLE);
                    binding.textView2.setVisibility(View.VISIBLE);
                } else
                {
                    binding.con04.setVisibility(View.GONE);
                    binding.con05.setVisibility(View.GONE);
                    binding.con06.setVisibility(View.GONE);
                    binding.textView2.setVisibility(View.GONE);
                }
            }
        });

        // The screen switch likewise hides the frame-rate row and its heading.
        binding.swScrenn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                is_video = isChecked;
                if (is_video)
                {
                    binding.con07.setVisibility(View.VISIBLE);
                    binding.textView.setVisibility(View.VISIBLE);
                } else
                {
                    binding.con07.setVisibility(View.GONE);
                    binding.textView.setVisibility(View.GONE);
                }
            }
        });

        binding.start.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String[] mPermissionList = null;
                // RECORD_AUDIO is requested only when the audio switch is on. Storage permissions
                // are always requested, on stop presses as well.
                if (binding.swAudio.isChecked())
                {
                    mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                } else
                {
                    mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                PermissionHelper.requestPermissions(mContext, true, true, "", "当前功能需要使用存储和录音权限,点击确定获取", true, getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback()
                {
                    @Override
                    public void onResult(boolean isAllGranted)
                    {
                        // If any permission is denied, nothing happens: recording state and the
                        // timer are left as they were.
                        if (isAllGranted)
                        {
                            if (!is_screen)
                            {
                                // At least one track is required. With both switches off, the
                                // toast is shown and is_screen stays false.
                                if (is_audio || is_video)
                                {
                                    binding.tvTime.startTimer();
                                    doMediaRecorderStart();
                                    // Set right after the start call without waiting for the
                                    // recorder. No callback clears it, so the next granted press
                                    // always stops.
                                    is_screen = true;
                                } else
                                {
                                    showToast(getString(R.string.vbmp_toast_01));
                                }

                            } else
                            {
                                // The timer text is reset to the hint before the timer stops. The
                                // recorder is then stopped and the flag cleared.
                                binding.tvTime.setText(getString(R.string.vbmp_hint_01));
                                binding.tvTime.stopTimer();
                                doMediaRecorderStop();
                                is_screen = false;
                            }
                        }
                    }
                }, mPermissionList);
            }
        });
    }


    @Override
    public void initView()
    {
        initToolBar(getString(R.string.vbmp_title_01));
        getToolBar().setBackground(null);
        // Must exist before any option row is clicked; onCreate calls initView before wiring
        // listeners.
        singleSePop = new SingleSelectPopup(mContext);
    }


    private void initData()
    {
        // The helper calls this provider for the foreground notification. Each call builds a new
        // ongoing notification on the shared channel, with the hint text as ticker and content.
        MediaProjectionHelper.getInstance().setNotificationEngine(new NotificationProvider()
        {
            @Override
            public Notification getNotification()
            {
                String tickerText = getString(R.string.vbmp_hint_02);
                return new NotificationHelper(getApplication())
                        .createSystem(Constants.CHANNEL_ID, Constants.CHANNEL_NAME)
                        .setOngoing(true)
                        .setTicker(tickerText)
                        .setContentText(tickerText)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();
            }
        });

        // Environment.isExternalStorageLegacy exists only from Android Q, so the log is guarded by
        // the SDK check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            EventTracker.log("Environment.isExternalStorageLegacy: " + Environment.isExternalStorageLegacy());
        }
    }

    private void initListener()
    {
        clickEvent();
    }


    @Override
    public void onClickCallback(View v)
    {
        // Dispatches on view id; clicks from any other view are ignored.
        if (v.getId() == R.id.con_04)
        {
            clickCon04(v);
        } else if (v.getId() == R.id.con_05)
        {
            clickCon05(v);
        } else if (v.getId() == R.id.con_06)
        {
            clickCon06(v);
        } else if (v.getId() == R.id.con_07)
        {
            clickCon07(v);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set first because every later step uses binding. The service is
        // started before the view and listeners are set up, and the notification provider is
        // installed last.
        setDataBindingLayout(R.layout.vbmp_activity_screen_recording);
        doServiceStart();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Stops the helper's service before the base class finishes teardown.
        doServiceStop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the helper whatever its requestCode, along with
        // two fixed true flags.
        MediaProjectionHelper.getInstance().createVirtualDisplay(requestCode, resultCode, data, true, true);
    }

}
