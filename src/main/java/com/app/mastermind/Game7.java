/*
 * Starts a seven-hole game: onCreate draws the secret, fills a seventy-slot board with "0", sizes
 * rows to the screen, makes palette pegs draggable, copies their images into the secret row and
 * binds the board to a PegRowAdapter. When a row is checked, PegRowClickListener reads the static
 * secret pegs, the adapter and the list view by class name. onDestroy releases the adapter's
 * sounds.
 */
package com.app.mastermind;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Seven-hole game: ten rows of seven holes, filled by dragging pegs from the palette and checked
 * by PegRowClickListener.
 */
public class Game7 extends AppCompatActivity {
    static ListView boardListView;
    static PegRowAdapter boardAdapter;
    /**
     * These are plain ints. The row check compares each one through String.valueOf, so board codes
     * must be the same decimal digits.
     */
    static int secretPeg1, secretPeg2, secretPeg3, secretPeg4, secretPeg5, secretPeg6, secretPeg7;
    static LinearLayout playControls;
    static ImageView secretPegView1, secretPegView2, secretPegView3, secretPegView4,
            secretPegView5, secretPegView6, secretPegView7;
    static int rowWidth, rowHeight;
    /**
     * Seventy codes. The row check reads row p at indexes p*7 to p*7+6, and "0" means empty.
     */
    static String[] pegBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game7);

        // With seven holes and eight colours, the easy draw uses seven different colours.
        int[] secret = Pegs.drawSecret(7, getIntent().getIntExtra("DIFFICULTY", 0));
        secretPeg1 = secret[0];
        secretPeg2 = secret[1];
        secretPeg3 = secret[2];
        secretPeg4 = secret[3];
        secretPeg5 = secret[4];
        secretPeg6 = secret[5];
        secretPeg7 = secret[6];
        pegBoard = Pegs.emptyBoard(7);
        int[] size = Pegs.rowSize(getResources().getDisplayMetrics());
        rowWidth = size[0];
        rowHeight = size[1];

        playControls = findViewById(R.id.palette);
        Pegs.makeDraggable(playControls);
        secretPegView1 = findViewById(R.id.secret1);
        secretPegView2 = findViewById(R.id.secret2);
        secretPegView3 = findViewById(R.id.secret3);
        secretPegView4 = findViewById(R.id.secret4);
        secretPegView5 = findViewById(R.id.secret5);
        secretPegView6 = findViewById(R.id.secret6);
        secretPegView7 = findViewById(R.id.secret7);
        Pegs.showSecret(playControls, secret, secretPegView1, secretPegView2, secretPegView3,
                secretPegView4, secretPegView5, secretPegView6, secretPegView7);

        boardListView = findViewById(R.id.board);
        boardAdapter = new PegRowAdapter(this, pegBoard, Pegs.hintImages(getIntent()));
        boardListView.setAdapter(boardAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        boardAdapter.releaseSounds();
    }
}
