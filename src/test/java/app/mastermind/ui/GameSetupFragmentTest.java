/*
 * Drives the home activity under Robolectric to check the four setup pages, one per hole count. A
 * test may seed a page's preferences, then builds the activity, switches the pager and idles the
 * main looper before reading that page's fragment. The cases cover footers and hole images,
 * restoring and normalising saved settings, saving a choice and locking its image in the other
 * group, and launching the page's game.
 */
package app.mastermind.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.mastermind.Game4;
import com.app.mastermind.Game5;
import com.app.mastermind.Game6;
import com.app.mastermind.Game7;
import com.app.mastermind.R;
import com.app.mastermind.StartNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The setup page of each hole count, its saved settings and its Start button. */
@RunWith(RobolectricTestRunner.class)
public class GameSetupFragmentTest {
    private static final String[] MODES = {"FourHoles", "FiveHoles", "SixHoles", "SevenHoles"};
    private StartNew home;

    @Before
    public void registerMedia() {
        // Gives every media source a 200 ms length and no preparation delay, so the shadow player
        // can load and play the click sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private static SharedPreferences prefs(String mode) {
        // Each page has its own file, such as "PREFS_SETTINGSSixHoles" for the third page.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("PREFS_SETTINGS" + mode, Context.MODE_PRIVATE);
    }

    private void startHome() {
        home = Robolectric.buildActivity(StartNew.class).setup().visible().get();
        // Runs work posted to the main thread during startup, so the pager's fragments exist
        // before any test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the page (1 to 4) in the pager and returns its fragment. */
    private GameSetupFragment page(int page) {
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(page - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Looks up fragments by the tag FragmentPagerAdapter gives them: the pager id plus a
        // zero-based index, so page 3 uses index 2.
        return (GameSetupFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + (page - 1));
    }

    private static boolean checked(View page, int id) {
        return ((RadioButton) page.findViewById(id)).isChecked();
    }

    @Test
    public void eachPageShowsItsFooterAndOneHoleImageMorePerHole() {
        startHome();
        String[] footers = {"Four holes", "Five holes", "Six holes", "Seven holes"};
        int[] holeImages = {R.id.icon1, R.id.icon2, R.id.icon3};
        for (int page = 1; page <= 4; page++) {
            View view = page(page).getView();
            assertEquals(footers[page - 1], ((TextView) view.findViewById(R.id.footer_text)).getText().toString());
            int shown = 0;
            for (int id : holeImages) {
                shown += view.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            // Page n shows n-1 of the three hole images: none for four holes and all three for
            // seven.
            assertEquals(page - 1, shown);
        }
    }

    @Test
    public void eachPageShowsTheSettingsSavedForItsModeOrTheDefaults() {
        prefs("SixHoles").edit().putInt("DIFFICULTY", 1).putInt("EXISTNOTINPLACE", 2)
                .putInt("EXISTINPLACE", 0).commit();
        startHome();
        View six = page(3).getView();
        // The asserts pair option1 to option3 with EXISTNOTINPLACE 0 to 2, option4 to option6 with
        // EXISTINPLACE 0 to 2, and option_mode and option7 with DIFFICULTY 0 and 1. So the saved
        // 1, 2, 0 checks option7, option3 and option4.
        assertTrue(checked(six, R.id.option7) && checked(six, R.id.option3) && checked(six, R.id.option4));
        // Red chosen for not in place locks option6, and white chosen for in place locks option1.
        assertFalse(six.findViewById(R.id.option6).isClickable());
        assertFalse(six.findViewById(R.id.option1).isClickable());
        View four = page(1).getView();
        // With nothing saved, the first page falls back to 0, 0 and 1, so white and black are
        // locked in the opposite groups.
        assertTrue(checked(four, R.id.option_mode) && checked(four, R.id.option1) && checked(four, R.id.option5));
        assertFalse(four.findViewById(R.id.option4).isClickable());
        assertFalse(four.findViewById(R.id.option2).isClickable());
    }

    @Test
    public void valuesOutOfRangeAreSavedNormalised() {
        prefs("SevenHoles").edit().putInt("DIFFICULTY", 5).putInt("EXISTNOTINPLACE", 7)
                .putInt("EXISTINPLACE", 0).commit();
        startHome();
        View seven = page(4).getView();
        assertTrue(checked(seven, R.id.option7) && checked(seven, R.id.option3));
        // The asserts expect 5 to be saved back as 1 and 7 as 2, with the valid 0 kept.
        assertEquals(1, prefs("SevenHoles").getInt("DIFFICULTY", -1));
        assertEquals(2, prefs("SevenHoles").getInt("EXISTNOTINPLACE", -1));
        assertEquals(0, prefs("SevenHoles").getInt("EXISTINPLACE", -1));
    }

    @Test
    public void aChoiceIsSavedUnderItsPageOnlyAndLocksTheSameImageInTheOtherGroup() {
        startHome();
        View five = page(2).getView();
        five.findViewById(R.id.option7).performClick();
        five.findViewById(R.id.option3).performClick();
        assertEquals(1, prefs("FiveHoles").getInt("DIFFICULTY", -1));
        assertEquals(2, prefs("FiveHoles").getInt("EXISTNOTINPLACE", -1));
        assertEquals(1, prefs("FiveHoles").getInt("EXISTINPLACE", -1));
        // The four-hole file still holds its own 0 values, so the clicks on the fifth page wrote
        // only under FiveHoles.
        assertEquals(0, prefs("FourHoles").getInt("DIFFICULTY", -1));
        assertEquals(0, prefs("FourHoles").getInt("EXISTNOTINPLACE", -1));
        assertFalse(five.findViewById(R.id.option6).isClickable());
        assertTrue(five.findViewById(R.id.option4).isClickable() && five.findViewById(R.id.option5).isClickable());
        // pegOrder is static and lists the not-in-place image first and the in-place one second,
        // the same order Pegs.hintImages uses.
        assertArrayEquals(new int[]{R.drawable.hint_peg_red, R.drawable.hint_peg_black}, GameSetupFragment.pegOrder);

        five.findViewById(R.id.option4).performClick();
        assertEquals(0, prefs("FiveHoles").getInt("EXISTINPLACE", -1));
        // White chosen for in place now locks option1 and frees black again.
        assertFalse(five.findViewById(R.id.option1).isClickable());
        assertTrue(five.findViewById(R.id.option2).isClickable() && five.findViewById(R.id.option3).isClickable());
        assertArrayEquals(new int[]{R.drawable.hint_peg_red, R.drawable.hint_peg_white}, GameSetupFragment.pegOrder);
    }

    @Test
    public void startPlaysTheClickAndStartsTheGameOfThePageWithItsSettings() {
        prefs("SixHoles").edit().putInt("DIFFICULTY", 1).putInt("EXISTNOTINPLACE", 2)
                .putInt("EXISTINPLACE", 0).commit();
        startHome();
        Class<?>[] games = {Game4.class, Game5.class, Game6.class, Game7.class};
        for (int page = 1; page <= 4; page++) {
            GameSetupFragment fragment = page(page);
            fragment.getView().findViewById(R.id.save_button).performClick();
            assertTrue(fragment.clickSound.isPlaying());
            // getNextStartedActivity removes the intent from the queue, so each pass reads only
            // its own page's launch.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(games[page - 1].getName(), intent.getComponent().getClassName());
            // Only page 3 has saved settings, 1, 2 and 0; the other pages send the defaults 0, 0
            // and 1.
            assertEquals(page == 3 ? 1 : 0, intent.getIntExtra("DIFFICULTY", -1));
            assertEquals(page == 3 ? 2 : 0, intent.getIntExtra("EXISTNOTINPLACE", -1));
            assertEquals(page == 3 ? 0 : 1, intent.getIntExtra("EXISTINPLACE", -1));
        }
    }
}
