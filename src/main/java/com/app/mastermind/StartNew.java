/*
 * Fullscreen home activity that inflates its layout through a binding, starts the ads SDK and
 * loads a sticky banner sized to the screen width in dp. It also attaches the pager to the tab
 * strip and keeps the previous and next arrow icons in step with the current page. Both the arrow
 * clicks and the page-change listener set the icons, and each treats pageTexts.length - 1 as the
 * last page index.
 */
package com.app.mastermind;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.mastermind.ui.SectionsPagerAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;
import ui.binding.HomeBinding;

public class StartNew extends AppCompatActivity {

    private HomeBinding binding;
    private BannerAdView bannerAd;
    int currentPage;
    ImageView nextButton, previousButton;

    /**
     * One entry per page: the arrow handlers and updateButtons treat the array length as the page
     * count.
     */
    String[] pageTexts = {"1#2#3", "A#B#C", "A#B#C", "A#B#C"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //make fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflate before setContentView; every later binding field lookup depends on it.
        binding = HomeBinding.inflate(getLayoutInflater());
        View root = binding.getRootView();
        setContentView(root);

        // The init callback is empty, and the banner below loads without waiting for it.
        MobileAds.initialize(this, () -> onAdsInitialized());

        bannerAd = binding.adBanner;
        bannerAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The sticky banner width is given in dp, so it is derived from the display metrics rather
        // than from raw pixels.
        bannerAd.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager pager = binding.pager;
        pager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = binding.tabs;
        tabs.setupWithViewPager(pager);
        View fab = binding.fab;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Refreshes both arrows from the position.
            @Override
            public void onPageSelected(int position) {
                updateButtons(position);
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // These lookups come after the pager listener is registered, and updateButtons
        // dereferences both arrows, so they must be set before any page selection occurs.
        nextButton = findViewById(R.id.button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reread the pager, because swipes change the page without going through this
                // handler.
                currentPage = pager.getCurrentItem();
                // With four entries the last index is 3, so a click there does nothing.
                if (currentPage < pageTexts.length - 1) {
                    currentPage++;
                    // setCurrentItem also fires onPageSelected, which runs updateButtons for the
                    // new position.
                    pager.setCurrentItem(currentPage);
                    previousButton.setImageResource(R.drawable.ic_arrow_left_active);
                    // Only a step that lands on the last page, for example from 2 to 3, turns next
                    // inactive.
                    if (currentPage == pageTexts.length - 1) {
                        nextButton.setImageResource(R.drawable.ic_arrow_right);
                    }
                }
            }
        });
        previousButton = findViewById(R.id.button_previous);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = pager.getCurrentItem();
                // At page 0 the click is ignored; moving back always leaves a next page, hence the
                // active right arrow.
                if (currentPage > 0) {
                    currentPage--;
                    pager.setCurrentItem(currentPage);
                    nextButton.setImageResource(R.drawable.ic_arrow_right_active);
                    if (currentPage == 0) {
                        previousButton.setImageResource(R.drawable.ic_arrow_left);
                    }
                }
            }
        });
    }

    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Pixels divided by density gives dp, truncated, so 1080 px at density 3.0 is 360 dp.
        return (int) (outMetrics.widthPixels / outMetrics.density);
    }

    /**
     * Page 0 dims the left arrow and index pageTexts.length - 1 dims the right, while middle pages
     * get both active icons.
     */
    private void updateButtons(int position) {
        if (position == 0) {
            previousButton.setImageResource(R.drawable.ic_arrow_left);
        } else {
            previousButton.setImageResource(R.drawable.ic_arrow_left_active);
        }
        if (position == pageTexts.length - 1) {
            nextButton.setImageResource(R.drawable.ic_arrow_right);
        } else {
            nextButton.setImageResource(R.drawable.ic_arrow_right_active);
        }
    }

    /**
     * Completion callback handed to MobileAds.initialize.
     */
    private static void onAdsInitialized() {
        // Advertisement SDK is initialized and ready to use
    }
}
