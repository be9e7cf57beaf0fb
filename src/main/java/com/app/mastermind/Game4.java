/*
 * Starts one four-hole game when the activity is created: it draws the secret, builds an empty
 * board, sizes rows to the screen, lets palette pegs be dragged, shows the secret row and binds
 * the board to a BoardAdapter. All state sits in static fields, which other classes can reach by
 * class name and which each new instance overwrites. Closing the activity releases the adapter's
 * sounds.
 */
package com.app.mastermind;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Four-hole game: ten rows of four holes, filled by dragging pegs from the palette and scored by
 * BoardAdapter.
 */
public class Game4 extends AppCompatActivity {
    static ListView boardListView;
    static BoardAdapter boardAdapter;
    static int secretPeg1, secretPeg2, secretPeg3, secretPeg4;
    static LinearLayout playControls;
    static ImageView secretPegView1, secretPegView2, secretPegView3, secretPegView4;
    static int rowWidth, rowHeight;
    static String[] pegBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game4);

        // With no DIFFICULTY extra, the default 0 gives four different colours from 1 to 8; any
        // other value allows repeats.
        int[] secret = Pegs.drawSecret(4, getIntent().getIntExtra("DIFFICULTY", 0));
        secretPeg1 = secret[0];
        secretPeg2 = secret[1];
        secretPeg3 = secret[2];
        secretPeg4 = secret[3];
        // Forty "0" entries: ten rows of four, all empty.
        pegBoard = Pegs.emptyBoard(4);
        int[] size = Pegs.rowSize(getResources().getDisplayMetrics());
        rowWidth = size[0];
        rowHeight = size[1];

        playControls = findViewById(R.id.palette);
        Pegs.makeDraggable(playControls);
        secretPegView1 = findViewById(R.id.secret1);
        secretPegView2 = findViewById(R.id.secret2);
        secretPegView3 = findViewById(R.id.secret3);
        secretPegView4 = findViewById(R.id.secret4);
        Pegs.showSecret(playControls, secret, secretPegView1, secretPegView2, secretPegView3,
                secretPegView4);

        boardListView = findViewById(R.id.board);
        boardAdapter = new BoardAdapter(this, pegBoard, Pegs.hintImages(getIntent()));
        boardListView.setAdapter(boardAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        boardAdapter.releaseSounds();
    }
}
