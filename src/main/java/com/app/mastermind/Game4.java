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
    static ListView A;
    static BoardAdapter B;
    static int C, D, E, F;
    static LinearLayout G;
    static ImageView H, I, J, K;
    static int w, x;
    static String[] y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game4);

        int[] secret = Pegs.drawSecret(4, getIntent().getIntExtra("DIFFICULTY", 0));
        C = secret[0];
        D = secret[1];
        E = secret[2];
        F = secret[3];
        y = Pegs.emptyBoard(4);
        int[] size = Pegs.rowSize(getResources().getDisplayMetrics());
        w = size[0];
        x = size[1];

        G = findViewById(R.id.palette);
        Pegs.makeDraggable(G);
        H = findViewById(R.id.secret1);
        I = findViewById(R.id.secret2);
        J = findViewById(R.id.secret3);
        K = findViewById(R.id.secret4);
        Pegs.showSecret(G, secret, H, I, J, K);

        A = findViewById(R.id.board);
        B = new BoardAdapter(this, y, Pegs.hintImages(getIntent()));
        A.setAdapter(B);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        B.releaseSounds();
    }
}
