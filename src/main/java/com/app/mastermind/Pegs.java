package com.app.mastermind;

import android.content.ClipData;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * What the four game activities share: the empty board, the secret, the hint images, the
 * palette's drag, the secret row and the row size.
 */
final class Pegs {

    private Pegs() {
    }

    /** Ten rows of the given number of holes, all "0" (empty). */
    static String[] emptyBoard(int holes) {
        String[] board = new String[10 * holes];
        Arrays.fill(board, "0");
        return board;
    }

    /**
     * Colours 1 to 8, one per hole. Difficulty 0 (easy) uses no colour twice; any other lets
     * colours repeat.
     */
    static int[] drawSecret(int holes, int difficulty) {
        Random random = new Random();
        List<Integer> colours = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8));
        Collections.shuffle(colours, random);
        int[] secret = new int[holes];
        for (int i = 0; i < holes; i++) {
            secret[i] = difficulty == 0 ? colours.get(i) : random.nextInt(8) + 1;
        }
        return secret;
    }

    /**
     * The adapter's two hint images from the counts the setup page hands on, mapped as its
     * updatePegOrder maps them: 0 white, 1 black, 2 red. Index 0 is the image for a right colour
     * in the wrong place, index 1 for a right colour in the right place.
     */
    static int[] hintImages(Intent intent) {
        int[] images = {R.drawable.hint_peg_white, R.drawable.hint_peg_black, R.drawable.hint_peg_red};
        return new int[]{images[intent.getIntExtra("EXISTNOTINPLACE", 0)],
                images[intent.getIntExtra("EXISTINPLACE", 1)]};
    }

    /**
     * Touching a palette peg starts a drag of plain text with the peg's own view as local state;
     * the board's drop listeners read the colour from that view's id.
     */
    static void makeDraggable(ViewGroup palette) {
        for (int i = 0; i < palette.getChildCount(); i++) {
            palette.getChildAt(i).setOnTouchListener((peg, event) ->
                    event.getAction() == MotionEvent.ACTION_DOWN
                            && peg.startDragAndDrop(ClipData.newPlainText("", ""),
                            new View.DragShadowBuilder(peg), peg, 0));
        }
    }

    /** Shows colour k of the secret with the image of the palette's k-th peg. */
    static void showSecret(ViewGroup palette, int[] secret, ImageView... row) {
        for (int i = 0; i < row.length; i++) {
            ImageView peg = (ImageView) palette.getChildAt(secret[i] - 1);
            row[i].setImageDrawable(peg.getDrawable().getConstantState().newDrawable());
        }
    }

    /** Width and height of a board row: the screen's width, and a twelfth of its height. */
    static int[] rowSize(DisplayMetrics metrics) {
        return new int[]{metrics.widthPixels, metrics.heightPixels / 12};
    }
}
