/*
 * Shows the message center screen by reusing the shared base list layout with a transparent title
 * bar, titling it with the message string and letting the back button finish the activity.
 */
package com.evlato.puma.message;

import android.graphics.Color;
import android.os.Bundle;

import cn.weli.base.activity.BaseActivity;

import com.evlato.puma.databinding.ActivityBaseListBinding;
import com.evlato.radar.R;

public class MessageCenterActivity extends BaseActivity {
    public ActivityBaseListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.getRoot().setBackgroundColor(Color.TRANSPARENT);

        binding.titleBar.titleText.setText(R.string.message);
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        // Using replace rather than add swaps out any fragment already in the container, such as
        // one restored after recreation, instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(cn.weli.base.R.id.container, MessageCenterFragment.newInstance()).commit();
    }

}
