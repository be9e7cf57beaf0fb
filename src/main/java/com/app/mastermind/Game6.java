/*
 * Sets up a six-hole game in onCreate: a secret of six colours drawn at the intent's DIFFICULTY, a
 * board of sixty empty slots and a row size taken from the screen metrics. Palette pegs become
 * draggable, the secret row copies their images, and the board list is bound to a BoardRowAdapter.
 * The shared state lives in static fields, which each new instance overwrites; onDestroy releases
 * the adapter's sounds.
 */
package com.app.mastermind;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Six-hole game: ten rows of six holes, filled by dragging pegs from the palette and checked by
 * RowClickListener.
 */
public class Game6 extends AppCompatActivity {
    static ListView boardListView;
    static BoardRowAdapter boardAdapter;
    static int secretPeg1, secretPeg2, secretPeg3, secretPeg4, secretPeg5, secretPeg6;
    static LinearLayout playControls;
    static ImageView secretPegView1, secretPegView2, secretPegView3, secretPegView4,
            secretPegView5, secretPegView6;
    static int rowWidth, rowHeight;
    static String[] pegBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game6);

        int[] secret = Pegs.drawSecret(6, getIntent().getIntExtra("DIFFICULTY", 0));
        secretPeg1 = secret[0];
        secretPeg2 = secret[1];
        secretPeg3 = secret[2];
        secretPeg4 = secret[3];
        secretPeg5 = secret[4];
        secretPeg6 = secret[5];
        pegBoard = Pegs.emptyBoard(6);
        // Rows take the full screen width and a twelfth of its height, so a 1080 by 2400 pixel
        // screen gives rows 1080 by 200.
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
        Pegs.showSecret(playControls, secret, secretPegView1, secretPegView2, secretPegView3,
                secretPegView4, secretPegView5, secretPegView6);

        boardListView = findViewById(R.id.board);
        // The hint images come from the EXISTNOTINPLACE and EXISTINPLACE extras, and are white and
        // black when both are absent.
        boardAdapter = new BoardRowAdapter(this, pegBoard, Pegs.hintImages(getIntent()));
        boardListView.setAdapter(boardAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        boardAdapter.releaseSounds();
    }
}
