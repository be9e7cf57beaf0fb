/*
 * Checks the home activity: four tabs named by hole count, a shown banner, the first page's footer
 * text, arrow buttons that step the pager and swap between active and inactive images, and the
 * floating button's snackbar. start builds the activity and drains the main looper before each
 * test. shows is also used by GamePlayTest to compare images.
 */
package com.app.mastermind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home screen and its navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private StartNew home;
    private ViewPager pager;

    @Before
    public void start() {
        // As in GamePlayTest, every media source gets the same info, so players can be created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        home = Robolectric.buildActivity(StartNew.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        pager = home.findViewById(R.id.pager);
    }

    /**
     * Drawables loaded from the same resource share one constant state, so identity is enough; a
     * view with no drawable throws.
     */
    static boolean shows(ImageView view, int drawable) {
        return view.getDrawable().getConstantState()
                == view.getContext().getDrawable(drawable).getConstantState();
    }

    private void assertArrows(boolean previousActive, boolean nextActive) {
        assertTrue(shows(home.previousButton,
                previousActive ? R.drawable.ic_arrow_left_active : R.drawable.ic_arrow_left));
        assertTrue(shows(home.nextButton,
                nextActive ? R.drawable.ic_arrow_right_active : R.drawable.ic_arrow_right));
    }

    @Test
    public void startShowsFourTabsTheBannerAndTheFirstPage() {
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        for (int tab = 0; tab < 4; tab++) {
            // Tab i reads "(i + 4) holes", from "4 holes" to "7 holes".
            assertEquals((tab + 4) + " holes", tabs.getTabAt(tab).getText().toString());
        }
        View banner = home.findViewById(R.id.AdBanner);
        assertTrue(banner instanceof BannerAdView && banner.isShown());
        assertEquals("Four holes", ((TextView) home.findViewById(R.id.footer_text)).getText().toString());
    }

    @Test
    public void arrowsStepThroughThePagesAndStopAtTheEnds() {
        // Four clicks from item 0 reach 1, 2, 3, then stay at 3, the last item.
        for (int page = 1; page <= 4; page++) {
            home.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Math.min(page, 3), pager.getCurrentItem());
        }
        assertArrows(true, false);
        // Four clicks back from 3 give 2, 1, 0, then stay at 0.
        for (int page = 2; page >= -1; page--) {
            home.previousButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Math.max(page, 0), pager.getCurrentItem());
        }
        assertArrows(false, true);
    }

    @Test
    public void swipingRefreshesBothArrows() {
        // Setting the item directly, as a swipe would, must update both arrows and not only the
        // one pressed.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrows(true, false);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrows(true, true);
    }

    @Test
    public void fabShowsItsSnackbar() {
        home.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(home.getWindow().getDecorView(), "Replace with your own action"));
    }

    private static boolean hasText(View view, String text) {
        // contentEquals matches styled text as well as plain strings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Searches the view tree depth first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
