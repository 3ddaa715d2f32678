/*
 * Shows the activity_main layout and opens Seriea99DetailActivity when the card_serie card is
 * tapped; this activity stays on the back stack beneath the detail screen.
 */
package com.soldaNix.son;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.soldaNix.R;
import com.soldaNix.winning.Seriea99DetailActivity;

public class Seriea99Activity extends AppCompatActivity {

 CardView cardSerie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        cardSerie=findViewById(R.id.card_serie);
        cardSerie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Seriea99Activity.this, Seriea99DetailActivity.class);
                startActivity(i);
            }
        });
    }
}
