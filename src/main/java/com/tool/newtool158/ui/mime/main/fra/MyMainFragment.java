/*
 * Backs the "mine" page of the main screen: it shows the current cache size, ties a switch to the
 * shared BaseCoreManager enabled flag, and sends taps on the page's rows to cache clearing, the
 * privacy and agreement pages, feedback or about. initView fills the cache label and the switch
 * state. bindEvent then hands the binding's click listener to onClickCallback, which switches on
 * the tapped view's id. onResume reports each return to the page to BaseCoreManager under the
 * MAIN_MINE key.
 */
package com.tool.newtool158.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.tool.newtool158.common.App;
import com.tool.newtool158.databinding.FraMainMyBinding;
import com.tool.newtool158.utils.CacheUtils;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.ToastHelper;
import com.viterbi.common.widget.dialog.ConfirmDialogListener;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.wcxj.flztx.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    @Override
    public void onClickCallback(View v) {
        // An id not listed in this switch matches no case, so the tap does nothing.
        switch (v.getId()) {
            case R.id.ll_mine_clear:
                // 先弹出提示框，点击确定，再清除缓存
                DialogUtils.showConfirm(mContext, "清理缓存", "是否清除缓存", new ConfirmDialogListener.ConfirmCallback() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onConfirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastHelper.showToast("已清除缓存");
                        // The label shows what is left after clearing, and only after confirmation.
                        // Cancel leaves both the cache and the label as they were.
                        binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
                    }
                });
                break;
            // The braces scope this intent, so the agreement case below can declare its own
            // variable of the same name without a compile error.
            case R.id.ll_mine_yinsi: {
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The privacy page gets the channel and the privacy URL from App, while the
                // agreement branch sends the terms URL and no channel; type carries the enum
                // constant's name as a string.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "EasyTouch");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }
            break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // This intent lives in the switch's shared scope, so any later case that declares
                // a variable called intent would collide with it.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "EasyTouch");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
                break;

            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseCoreManager.getInstance().recordPageResume(getActivity(), PageKey.MAIN_MINE);
    }

    @Override
    public void initView() {
        binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        // The switch is set before its listener is attached, so this initial setChecked does not
        // fire the listener and write the same value back through setEnabled.
        boolean enabled = BaseCoreManager.getInstance().isEnabled(getActivity());
        binding.stGxh.setChecked(enabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes straight through with no confirmation, so the stored flag
                // always follows the switch.
                BaseCoreManager.getInstance().setEnabled(getActivity(), isChecked);
            }
        });


    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Takes no arguments, because the fragment reads everything it needs from App, CacheUtils and
     * BaseCoreManager.
     */
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

}
