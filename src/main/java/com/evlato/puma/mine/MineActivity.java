/*
 * Shows the mine screen with a transparent title bar, and its only handled click is the back
 * button, which closes the activity.
 */
package com.evlato.puma.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.weli.base.activity.BaseActivity;

import com.evlato.puma.databinding.ActivityMineBinding;
import com.evlato.radar.R;

public class MineActivity extends BaseActivity implements View.OnClickListener {

    public ActivityMineBinding binding;

    public final void initListener() {
        binding.titleBar.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            closeActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.getRoot().setBackgroundColor(Color.TRANSPARENT);
        // Listeners are set only after binding is assigned above, because initListener reads
        // binding.
        initListener();
    }
}
