/*
 * Hosts a LocationFragment in the fl_root container for an optional friend, passing it the
 * launching intent's extras plus an is_from_detail flag. It records page-view start and end
 * statistics around the activity's lifetime.
 */
package com.evlato.puma.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.weli.base.activity.BaseActivity;
import cn.weli.common.SystemUtil;
import cn.weli.common.statistics.StatisticsUtils;

import com.evlato.puma.bean.FriendInfoBean;
import com.evlato.puma.databinding.ActivityLocationTrackBinding;
import com.evlato.radar.R;

public class LocationTrackActivity extends BaseActivity {
    public ActivityLocationTrackBinding binding;

    public static void start(Context context, FriendInfoBean friendInfoBean) {
        // Nothing is launched when SystemUtil.isLiving reports false for the given context.
        if (!SystemUtil.isLiving(context)) {
            return;
        }
        Intent intent = new Intent(context, LocationTrackActivity.class);
        // A null friend leaves the "friend" extra out, so the fragment gets no friend entry.
        if (friendInfoBean != null) {
            intent.putExtra("friend", friendInfoBean);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationTrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // The flag is written into the activity's own intent before getExtras is read, so the
        // fragment's arguments include it.
        intent.putExtra("is_from_detail", true);
        LocationFragment fragment = LocationFragment.newInstance(intent.getExtras());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops a fragment restored by super.onCreate, so only one is shown.
        transaction.replace(R.id.fl_root, fragment, LocationFragment.class.getSimpleName());
        // Permits committing after state is saved, at the risk of losing the replace.
        transaction.commitAllowingStateLoss();

        // Paired with the pageViewEnd call in onDestroy, which passes the same trailing arguments.
        StatisticsUtils.pageViewStart(this, "page_view_start", -2L, 1, 0, "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatisticsUtils.pageViewEnd(this, "page_view_end", -2L, 1, 0, "", "");
    }
}
