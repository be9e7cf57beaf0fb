package com.app.mastermind;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Five-hole game: ten rows of five holes, filled by dragging pegs from the palette and checked by
 * GuessClickListener.
 */
public class Game5 extends AppCompatActivity {
    static ListView A;
    static BoardAdapter2 B;
    static int C, D, E, F, G;
    static LinearLayout H;
    static ImageView I, J, K, M, N;
    static int w, x;
    static String[] y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game5);

        int[] secret = Pegs.drawSecret(5, getIntent().getIntExtra("DIFFICULTY", 0));
        C = secret[0];
        D = secret[1];
        E = secret[2];
        F = secret[3];
        G = secret[4];
        y = Pegs.emptyBoard(5);
        int[] size = Pegs.rowSize(getResources().getDisplayMetrics());
        w = size[0];
        x = size[1];

        H = findViewById(R.id.palette);
        Pegs.makeDraggable(H);
        I = findViewById(R.id.secret1);
        J = findViewById(R.id.secret2);
        K = findViewById(R.id.secret3);
        M = findViewById(R.id.secret4);
        N = findViewById(R.id.secret5);
        Pegs.showSecret(H, secret, I, J, K, M, N);

        A = findViewById(R.id.board);
        B = new BoardAdapter2(this, y, Pegs.hintImages(getIntent()));
        A.setAdapter(B);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        B.releaseSounds();
    }
}
