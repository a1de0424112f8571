/*
 * Shows a swipeable onboarding guide of four pages, each with a picture, a slogan and a button,
 * plus a row of dots marking the current page. The ViewPager reports page changes to
 * onPageSelected, which stores currentPage and redraws the dots, and the page buttons read
 * currentPage to move one page on. Going past the last page, or tapping skip, runs finishGuide. It
 * records that the guide was seen so the splash screen opens the main screen next time, then opens
 * the main screen and finishes.
 */
package com.evlato.puma.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.weli.base.activity.BaseActivity;
import cn.weli.common.KeyValue;
import cn.weli.common.statistics.StatisticsUtils;

import com.evlato.puma.databinding.ActivitySplashGuideBinding;
import com.evlato.puma.databinding.LayoutGuideViewBinding;
import com.evlato.puma.main.MainNewActivity;
import com.evlato.radar.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SplashGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Updated only by onPageSelected. The next button reads it to pick the following page.
     */
    public int currentPage;
    /**
     * Taken in order from the existing children of pointLayout, so that layout must hold at least
     * as many ImageViews as there are guide images.
     */
    public ImageView[] pointViews;

    /**
     * Paired by index with guideSlogans, so both arrays must have the same length. This array's
     * length sets the number of pages.
     */
    public static final int[] guideImages = new int[]{R.mipmap.img_guide1, R.mipmap.img_guide2, R.mipmap.img_guide3, R.mipmap.img_guide4};
    public static final int[] guideSlogans = new int[]{R.mipmap.img_guide_slogan1, R.mipmap.img_guide_slogan2, R.mipmap.img_guide_slogan3, R.mipmap.img_guide_slogan4};

    public ActivitySplashGuideBinding binding;

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public JSONObject getTrackProperties() {
        return StatisticsUtils.buildJSONObject(-101L, 99, "", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    public final void initViews() {
        List<View> guideViews = new ArrayList<>();
        for (int index = 0; index < guideImages.length; index++) {
            LayoutGuideViewBinding guideBinding = LayoutGuideViewBinding.inflate(getLayoutInflater());
            guideBinding.ivGuide.setImageResource(guideImages[index]);
            guideBinding.ivGuideSlogan.setImageResource(guideSlogans[index]);
            // With four images only index 3 shows "立即使用"; indexes 0 to 2 show "下一步".
            guideBinding.tvNext.setText(index >= (guideImages.length - 1) ? "立即使用" : "下一步");
            guideBinding.tvNext.setOnClickListener(this);
            // The tag lets onClick tell the page buttons apart from other clicked views.
            guideBinding.tvNext.setTag("next");
            guideViews.add(guideBinding.getRoot());
        }

        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(guideViews);

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // Skipping goes through finishGuide, so it also records that the guide was seen.
        binding.skipView.setOnClickListener(v -> finishGuide());

        initPointIndicators();
    }

    /**
     * Negative positions are ignored. For example, from page 3 the next button asks for position
     * 4, which is not below the image count, so the guide ends.
     */
    public final void goToPage(int position) {
        if (position < 0) {
            return;
        }

        if (position >= guideImages.length) {
            finishGuide();
        } else {
            binding.viewPager.setCurrentItem(position);
        }
    }

    public final void initPointIndicators() {
        pointViews = new ImageView[guideImages.length];
        for (int index = 0; index < guideImages.length; index++) {
            pointViews[index] = (ImageView) binding.pointLayout.getChildAt(index);
            pointViews[index].setImageResource(R.mipmap.ic_point_uncheck);
        }
        // currentPage is still 0 here, so the first dot starts checked.
        pointViews[currentPage].setImageResource(R.mipmap.ic_point_checked);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 设置已选中的position的指示点
        currentPage = position;
        updatePointIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void updatePointIndicator(int position) {
        if (position < 0 || position > guideImages.length) {
            return;
        }
        // 重新设置ImageView
        for (int index = 0; index < pointViews.length; index++) {
            pointViews[index].setImageResource(R.mipmap.ic_point_uncheck);
        }
        pointViews[position].setImageResource(R.mipmap.ic_point_checked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pager's page views as the activity is torn down.
        binding.viewPager.removeAllViews();
    }

    public final void finishGuide() {
        // 保存已引导，下次不再显示
        KeyValue.put("has_show_splash_guide", true);
        startActivity(new Intent(mActivity, MainNewActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Here the skip view opens the main screen without setting the guide flag. A button tagged
        // "next" moves one page past currentPage.
        if (v == binding.skipView) {
            startActivity(new Intent(mActivity, MainNewActivity.class));
            finish();
        } else if ("next".equals(v.getTag())) {
            goToPage(currentPage + 1);
        }
    }
}
