/*
 * Shows the emergency footer layout as the whole screen; its add text opens FriendAddActivity.
 */
package com.evlato.puma.emergency;

import android.content.Intent;
import android.os.Bundle;

import cn.weli.base.activity.BaseActivity;

import com.evlato.puma.care.FriendAddActivity;
import com.evlato.puma.databinding.LayoutEmergencyFooterBinding;

/** Emergency help: add the people to notify. */
public class EmergencyActivity extends BaseActivity {
    public LayoutEmergencyFooterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutEmergencyFooterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each tap starts a new FriendAddActivity on top of this one, and nothing is read back
        // from it.
        binding.tvAdd.setOnClickListener(v -> startActivity(new Intent(this, FriendAddActivity.class)));
    }
}
