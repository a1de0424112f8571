/*
 * Binds each FriendInfoBean to an item_care row. BaseQuickAdapter inflates the row layout passed
 * to the constructor and calls convert with the item for every row it binds.
 */
package com.evlato.puma.care.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.weli.common.image.NetImageView;
import cn.weli.common.time.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlato.puma.bean.FriendInfoBean;
import com.evlato.radar.R;

/** A row per friend: avatar, name, last location and its time. */
public class CareListAdapter extends BaseQuickAdapter<FriendInfoBean, BaseViewHolder> {
    public Context context;

    public CareListAdapter(Context context) {
        super(R.layout.item_care);
        this.context = context;
    }

    /**
     * A null location shows a fixed placeholder, but an empty string is shown as is, so the row is
     * blank. A location_time of 0 or less leaves the time empty; any other value is formatted by
     * millis2StringOutYear.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, FriendInfoBean friend) {
        ((NetImageView) holder.getView(R.id.iv_avatar)).loadCircleImage(friend.avatar, R.mipmap.ic_default_avatar);
        ((TextView) holder.getView(R.id.tv_name)).setText(friend.nick_name);
        ((TextView) holder.getView(R.id.tv_location)).setText(friend.location == null ? "暂无位置" : friend.location);
        ((TextView) holder.getView(R.id.tv_time)).setText(friend.location_time > 0 ? TimeUtils.millis2StringOutYear(friend.location_time) : "");
    }
}
