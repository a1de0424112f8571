/*
 * Hosts a list screen titled 关心的人, with a transparent title bar whose back button finishes the
 * activity. Its content comes from a CareNewFragment placed in the container view.
 */
package com.evlato.puma.care;

import android.graphics.Color;
import android.os.Bundle;

import cn.weli.base.R;
import cn.weli.base.activity.BaseActivity;

import com.evlato.puma.databinding.ActivityBaseListBinding;

public class CareActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBaseListBinding binding = ActivityBaseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.getRoot().setBackgroundColor(Color.TRANSPARENT);
        binding.titleBar.titleText.setText("关心的人");
        binding.titleBar.backButton.setOnClickListener(view -> finish());
        // The container id comes from the base library's R, so the shared list layout must define
        // it. Using replace means a recreated activity swaps out the restored fragment instead of
        // stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new CareNewFragment()).commit();
    }
}
