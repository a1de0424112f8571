/*
 * Reads the arguments once the view exists and fills in name, location and time, either from a
 * FriendInfoBean or, when no friend is passed, from UserProfile. newInstance only attaches the
 * Bundle.
 */
package com.evlato.puma.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.weli.common.time.TimeUtils;

import com.evlato.puma.bean.FriendInfoBean;
import com.evlato.puma.profile.UserProfile;
import com.evlato.radar.R;

/**
 * Shows one person's last known location and its time: the "friend" argument (or the random
 * friend it wraps), or the user when there is none. "is_from_detail" marks the track screen.
 */
public class LocationFragment extends Fragment {

    public static LocationFragment newInstance(Bundle args) {
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there are no arguments, an empty Bundle is used instead, so the lookups below yield
        // null and false and the user's own location is shown.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        FriendInfoBean friend = (FriendInfoBean) args.getSerializable("friend");
        // A friend that carries a random_friend is replaced by it, so the wrapped friend's name
        // and location are shown rather than the outer one's.
        if (friend != null && friend.random_friend != null) friend = friend.random_friend;
        String name = friend == null ? "我" : friend.nick_name;
        String location = friend == null ? UserProfile.getLocation() : friend.location;
        // Below, a null or empty location shows the placeholder, and a time of 0 or less leaves
        // the time text blank.
        long time = friend == null ? UserProfile.getLocationTime() : friend.location_time;
        ((TextView) view.findViewById(R.id.tv_name)).setText(name + (args.getBoolean("is_from_detail") ? "的位置轨迹" : "的位置"));
        ((TextView) view.findViewById(R.id.tv_location)).setText(location == null || location.isEmpty() ? "暂无位置" : location);
        ((TextView) view.findViewById(R.id.tv_time)).setText(time > 0 ? TimeUtils.millis2StringOutYear(time) : "");
    }
}
