/*
 * Reuses the mine-screen layout only for its title bar and appends one padded TextView that tells
 * the user where to leave feedback; back closes the screen.
 */
package com.evlato.puma.mine;

import android.os.Bundle;
import android.widget.TextView;

import cn.weli.base.activity.BaseActivity;

import com.evlato.puma.databinding.ActivityMineBinding;

/** Feedback: where to send it, under a title bar. */
public class FeedbackActivity extends BaseActivity {
    public ActivityMineBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.titleText.setText("意见反馈");
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        TextView text = new TextView(this);
        // setPadding takes raw pixels, not dp, so the gap under the title bar changes with screen
        // density.
        text.setPadding(48, 200, 48, 0);
        text.setText("如有问题或建议，请在应用商店评论区留言，我们会尽快处理。");
        binding.getRoot().addView(text);
    }
}
