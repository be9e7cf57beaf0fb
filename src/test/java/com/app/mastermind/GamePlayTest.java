/*
 * Plays each of the four game activities under Robolectric, one run per row of games(). Each test
 * opens the game through startFromSetup, which launches it with the intent its setup page builds.
 * drop then fills a row's slots by dragging palette pegs, and play presses the row's check button
 * and lets the reveals run. The secret and the peg board are static fields of the game class, read
 * and written by reflection. Tests that fix the secret call setSecret after startFromSetup. Rows
 * are list positions, with 9 the bottom row where play starts and 0 the last one.
 */
package com.app.mastermind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Each game, started from its setup page, played through its own adapter. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GamePlayTest {

    /**
     * Each row follows the constructor's order: page, activity class, slot ids, hint ids, check
     * id, the win, lose and incomplete message ids, then the right-place and wrong-place counts
     * for GUESS.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> games() {
        return Arrays.asList(
                new Object[]{"Game4", 1, Game4.class,
                        new int[]{R.id.guessPeg0, R.id.guessPeg1, R.id.guessPeg2, R.id.guessPeg3},
                        new int[]{R.id.hintPeg0, R.id.hintPeg1, R.id.hintPeg2, R.id.hintPeg3},
                        R.id.submitbutton, new int[]{R.string.toastWin, R.string.toastLose, R.string.toastEmpty},
                        new int[]{1, 2}},
                new Object[]{"Game5", 2, Game5.class,
                        new int[]{R.id.peg1, R.id.peg2, R.id.peg3, R.id.peg4, R.id.peg5},
                        new int[]{R.id.hint1, R.id.hint2, R.id.hint3, R.id.hint4, R.id.hint5},
                        R.id.check_button, new int[]{R.string.toast_correct_answer,
                        R.string.toast_wrong_answer, R.string.toast_complete_row_alert},
                        new int[]{2, 2}},
                new Object[]{"Game6", 3, Game6.class,
                        new int[]{R.id.CS00, R.id.CS01, R.id.CS02, R.id.CS03, R.id.CS04, R.id.CS05},
                        new int[]{R.id.fbp00, R.id.fbp01, R.id.fbp02, R.id.fbp03, R.id.fbp04, R.id.fbp05},
                        R.id.Submit00, new int[]{R.string.alert_dialog_win, R.string.alert_dialog_lose,
                        R.string.toast_incomplete}, new int[]{2, 2}},
                new Object[]{"Game7", 4, Game7.class,
                        new int[]{R.id.peg1, R.id.peg2, R.id.peg3, R.id.peg4, R.id.peg5, R.id.peg6, R.id.peg7},
                        new int[]{R.id.checkMark2, R.id.checkMark3, R.id.checkMark4, R.id.checkMark5,
                                R.id.checkMark6, R.id.checkMark7, R.id.checkMark8},
                        R.id.check, new int[]{R.string.win_message, R.string.lost_message,
                        R.string.tick_message}, new int[]{2, 3}});
    }

    /** A secret with a repeated colour and a guess that scores the counts in "scores". */
    private static final int[] SECRET = {1, 1, 2, 3, 5, 6, 7};
    /**
     * For four slots, secret {1,1,2,3} against guess {1,2,1,4}: slot 0 matches in place (1), then
     * the guess's 2 and its other 1 are found elsewhere (2) and the 4 matches nothing, giving
     * {1,2}; each repeated 1 is used once, and seven slots add the 6 found elsewhere for {2,3}.
     */
    private static final int[] GUESS = {1, 2, 1, 4, 5, 8, 6};

    /**
     * 1-based position of the game's setup page in the home pager; startFromSetup subtracts one.
     */
    private final int page;
    private final Class<? extends Activity> game;
    /**
     * Ids of a row's slot views; its length is the number of pegs per row, used to size secrets
     * and guesses.
     */
    private final int[] slots;
    private final int[] hints;
    private final int check;
    private final int[] messages;
    /**
     * scores[0] is the right-place count and scores[1] the wrong-place count expected for GUESS.
     */
    private final int[] scores;
    /**
     * Kept so a test can drive the game through pause, stop and destroy.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    /** The hint images for a right colour in the wrong place and in the right place. */
    private int[] wb;

    /**
     * The name is used only to label the run.
     */
    public GamePlayTest(String name, int page, Class<? extends Activity> game,
            int[] slots, int[] hints, int check, int[] messages, int[] scores) {
        this.page = page;
        this.game = game;
        this.slots = slots;
        this.hints = hints;
        this.check = check;
        this.messages = messages;
        this.scores = scores;
    }

    @Before
    public void registerMedia() {
        // Every media source gets the same info, so the media players the app creates can be set
        // up under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Opens the game's setup page from the home screen, picks the difficulty and taps Start. */
    private void startFromSetup(boolean hard) {
        StartNew home = Robolectric.buildActivity(StartNew.class).setup().visible().get();
        ViewPager pager = home.findViewById(R.id.pager);
        // Pager items are zero-based, so page 1 is item 0.
        pager.setCurrentItem(page - 1);
        // Runs pending main-looper tasks so the page's fragment is attached before it is looked up
        // by tag.
        idle(0);
        View setup = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + (page - 1)).getView();
        if (hard) {
            setup.findViewById(R.id.option7).performClick();
        }
        setup.findViewById(R.id.save_button).performClick();
        // Save must start the parameter's activity; the game is then built from that same intent
        // so its extras reach it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(game.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(game, intent).setup().visible();
        activity = controller.get();
        idle(0);
        // The extras index this array (0 white, 1 black, 2 red); a missing extra gives -1 and an
        // index exception.
        int[] images = {R.drawable.hint_peg_white, R.drawable.hint_peg_black, R.drawable.hint_peg_red};
        wb = new int[]{images[intent.getIntExtra("EXISTNOTINPLACE", -1)],
                images[intent.getIntExtra("EXISTINPLACE", -1)]};
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs tasks due by then; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int[] secret() throws Exception {
        int[] secret = new int[slots.length];
        for (int i = 0; i < secret.length; i++) {
            // Static fields secretPeg1 to secretPegN, hence getInt(null) and i + 1.
            secret[i] = game.getDeclaredField("secretPeg" + (i + 1)).getInt(null);
        }
        return secret;
    }

    private void setSecret(int[] colours) throws Exception {
        for (int i = 0; i < slots.length; i++) {
            // colours needs at least slots.length entries; extra entries are ignored.
            game.getDeclaredField("secretPeg" + (i + 1)).setInt(null, colours[i]);
        }
    }

    private View row(int position) {
        ListView board = activity.findViewById(R.id.board);
        // ListView holds views only for visible rows, so the position is offset by the first
        // visible one; an off-screen row gives null.
        return board.getChildAt(position - board.getFirstVisiblePosition());
    }

    private Adapter board() {
        return ((ListView) activity.findViewById(R.id.board)).getAdapter();
    }

    private ViewGroup palette() {
        return activity.findViewById(R.id.palette);
    }

    /** Touches the palette's pegs of the given colours, dropping each on the row's next slot. */
    private void drop(int position, int... colours) {
        for (int i = 0; i < colours.length; i++) {
            // Colour c is palette child c - 1, so colours are 1-based; the i-th colour goes to the
            // i-th slot, so fewer colours leave later slots empty.
            View peg = palette().getChildAt(colours[i] - 1);
            long now = SystemClock.uptimeMillis();
            // The peg must consume the down touch before the drop is sent to the slot.
            assertTrue(peg.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
            ClipData clip = ClipData.newPlainText("", "");
            // The drop carries the touched peg view and an empty plain-text clip.
            row(position).findViewById(slots[i]).dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP,
                    0, 0, 0, 0, 0, peg, clip.getDescription(), clip, null, null, true));
        }
    }

    private void play(int position, int... colours) {
        drop(position, colours);
        row(position).findViewById(check).performClick();
        // Three seconds lets the hint reveals and animations started by the check finish.
        idle(3000);
    }

    private ImageView secretView(int i) {
        // Secret views are looked up by the names secret1, secret2 and so on.
        return activity.findViewById(activity.getResources()
                .getIdentifier("secret" + (i + 1), "id", activity.getPackageName()));
    }

    private int hintsShowing(int position, int drawable) {
        int count = 0;
        for (int hint : hints) {
            // A hint counts when its drawable shares the constant state of the given resource, as
            // HomeScreenTest.shows checks.
            count += HomeScreenTest.shows(row(position).findViewById(hint), drawable) ? 1 : 0;
        }
        return count;
    }

    private void assertPaletteHiddenOverTheAnimatedSecret(int[] secret) {
        assertEquals(View.INVISIBLE, palette().getVisibility());
        for (int i = 0; i < secret.length; i++) {
            ImageView peg = (ImageView) palette().getChildAt(secret[i] - 1);
            // Each secret view must show the same image as the palette peg of that colour and have
            // an animation attached.
            assertEquals(peg.getDrawable().getConstantState(), secretView(i).getDrawable().getConstantState());
            assertFalse(shadowOf(secretView(i)).getAnimations().isEmpty());
        }
    }

    @Test
    public void theSecretRowWinsFromStartOnBothDifficulties() throws Exception {
        for (boolean hard : new boolean[]{false, true}) {
            // Each pass builds a fresh activity.
            startFromSetup(hard);
            int[] secret = secret();
            // On normal difficulty the secret's colours are all distinct; on hard the check is
            // trivially true, so repeats are allowed but not required.
            assertEquals(secret.length, hard ? secret.length : Arrays.stream(secret).distinct().count());
            drop(9, secret);
            // pegBoard holds ten rows of slots.length strings; row 9's are the last block and hold
            // the dropped colours as decimal text.
            String[] board = (String[]) game.getDeclaredField("pegBoard").get(null);
            assertEquals(10 * secret.length, board.length);
            assertArrayEquals(Arrays.stream(secret).mapToObj(String::valueOf).toArray(),
                    Arrays.copyOfRange(board, 9 * secret.length, 10 * secret.length));
            // With no colours, play only presses check on the row that drop filled.
            play(9);
            assertEquals(activity.getString(messages[0]), ShadowToast.getTextOfLatestToast());
            assertEquals(secret.length, hintsShowing(9, wb[1]));
            assertPaletteHiddenOverTheAnimatedSecret(secret);
        }
    }

    /** Its own page saved black for the wrong place and red for the right place, the others red and white. */
    @Test
    public void aWrongRowRevealsItsScoreInItsOwnPagesImagesCountingRepeatedColoursOnceAndMovesUp()
            throws Exception {
        // Every page's settings are saved. The tested page gets 1 and 2 (black for wrong place,
        // red for right place), the others 2 and 0, so a game that read another page's settings
        // would show the counts in other images.
        String[] modes = {"FourHoles", "FiveHoles", "SixHoles", "SevenHoles"};
        for (int i = 0; i < modes.length; i++) {
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_SETTINGS" + modes[i],
                    Context.MODE_PRIVATE).edit().putInt("EXISTNOTINPLACE", i == page - 1 ? 1 : 2)
                    .putInt("EXISTINPLACE", i == page - 1 ? 2 : 0).commit();
        }
        startFromSetup(false);
        setSecret(SECRET);
        // Arrays.copyOf cuts GUESS down to the game's slot count.
        play(9, Arrays.copyOf(GUESS, slots.length));
        assertEquals(scores[0], hintsShowing(9, R.drawable.hint_peg_red));
        assertEquals(scores[1], hintsShowing(9, R.drawable.hint_peg_black));
        assertEquals(0, hintsShowing(9, R.drawable.hint_peg_white));
        // Scoring hands the turn to the row above, hiding this row's check and showing the next
        // one's.
        assertEquals(View.INVISIBLE, row(9).findViewById(check).getVisibility());
        assertEquals(View.VISIBLE, row(8).findViewById(check).getVisibility());
        assertEquals(View.VISIBLE, palette().getVisibility());
    }

    @Test
    public void aRowWithAnEmptySlotIsRefusedAndStaysActive() {
        startFromSetup(false);
        // Three colours leave at least the fourth slot empty.
        play(9, 1, 2, 3);
        assertEquals(activity.getString(messages[2]), ShadowToast.getTextOfLatestToast());
        // Nothing is scored: neither image appears on the row.
        assertEquals(0, hintsShowing(9, wb[1]) + hintsShowing(9, wb[0]));
        assertEquals(View.VISIBLE, row(9).findViewById(check).getVisibility());
    }

    @Test
    public void aWrongGuessOnTheTopRowLoses() throws Exception {
        startFromSetup(false);
        int[] wrong = new int[slots.length];
        // On normal difficulty the secret's colours are distinct, so a row of only colour 1 can
        // never win.
        Arrays.fill(wrong, 1);
        // Rows 9 to 1 each pass the turn upward after a wrong guess.
        for (int position = 9; position >= 1; position--) {
            play(position, wrong);
            assertEquals(View.VISIBLE, row(position - 1).findViewById(check).getVisibility());
        }
        // Row 0 is the last row, so a wrong guess there loses.
        play(0, wrong);
        assertEquals(activity.getString(messages[1]), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, row(0).findViewById(check).getVisibility());
        assertPaletteHiddenOverTheAnimatedSecret(secret());
    }

    /** The scored row's own notice rebinds the rows; binding them notifies nothing more. */
    @Test
    public void aScoredRowNotifiesTheListOnce() {
        startFromSetup(false);
        // A one-element array lets the anonymous observer change the count.
        int[] changes = {0};
        board().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        play(9, Arrays.copyOf(GUESS, slots.length));
        // Exactly one change: rebinding the rows must not trigger further notices.
        assertEquals(1, changes[0]);
    }

    /** Closed while a scored row's hints are still being revealed. */
    @Test
    public void closingTheGameReleasesItsPlayersAndLaterRevealsPlayNone() throws Exception {
        startFromSetup(false);
        setSecret(SECRET);
        drop(9, Arrays.copyOf(GUESS, slots.length));
        // No idle after the click, so the reveals are still pending when the game is destroyed.
        row(9).findViewById(check).performClick();
        // The adapter is taken before destroy, while the activity can still find the board.
        Adapter adapter = board();
        controller.pause().stop().destroy();
        idle(3000);
        // Only fields declared on the adapter's own class are scanned; each MediaPlayer found must
        // be in END, the state release() leaves.
        for (Field field : adapter.getClass().getDeclaredFields()) {
            if (field.getType() == MediaPlayer.class) {
                field.setAccessible(true);
                assertEquals(field.getName(), ShadowMediaPlayer.State.END,
                        shadowOf((MediaPlayer) field.get(adapter)).getState());
            }
        }
    }
}
