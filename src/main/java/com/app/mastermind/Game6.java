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
    static ListView A;
    static BoardRowAdapter B;
    static int C, D, E, F, G, H;
    static LinearLayout I;
    static ImageView J, K, M, N, O, P;
    static int w, x;
    static String[] y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game6);

        int[] secret = Pegs.drawSecret(6, getIntent().getIntExtra("DIFFICULTY", 0));
        C = secret[0];
        D = secret[1];
        E = secret[2];
        F = secret[3];
        G = secret[4];
        H = secret[5];
        y = Pegs.emptyBoard(6);
        int[] size = Pegs.rowSize(getResources().getDisplayMetrics());
        w = size[0];
        x = size[1];

        I = findViewById(R.id.palette);
        Pegs.makeDraggable(I);
        J = findViewById(R.id.secret1);
        K = findViewById(R.id.secret2);
        M = findViewById(R.id.secret3);
        N = findViewById(R.id.secret4);
        O = findViewById(R.id.secret5);
        P = findViewById(R.id.secret6);
        Pegs.showSecret(I, secret, J, K, M, N, O, P);

        A = findViewById(R.id.board);
        B = new BoardRowAdapter(this, y, Pegs.hintImages(getIntent()));
        A.setAdapter(B);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        B.releaseSounds();
    }
}
