package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.basecore.FeedbackService;
import com.viterbi.common.R;
import com.viterbi.common.utils.ToastUtil;

/**
 * Feedback form: an empty entry is refused with a hint; a filled one goes to the feedback
 * service with the optional contact, and the page closes.
 */
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.vtb_feedback);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        EditText contact = findViewById(R.id.et_contact);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtil.show(getString(R.string.vtb_feedback_empty));
                return;
            }
            FeedbackService.getInstance().submit(text, contact.getText().toString().trim());
            ToastUtil.show(getString(R.string.vtb_feedback_thanks));
            finish();
        });
    }
}
