/*
 * Shows a vertical list of ten fixed matches, each with three randomly generated odds. onCreate
 * inflates the layout, attaches a linear layout manager and an adapter to the RecyclerView, and
 * only then calls getSerieLeague to fill the list. The adapter wraps the same serieaList instance,
 * so the entries appended afterwards become visible once notifyDataSetChanged runs at the end. The
 * odds are drawn again each time onCreate runs, so they are not stable between displays.
 */
package com.soldaNix.winning;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaNix.R;
import com.soldaNix.Seria99Modal;
import com.soldaNix.greatenews.Seria99Adapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Seriea99DetailActivity extends AppCompatActivity {

    /**
     * Shared by reference with the adapter. Entries are only appended, so calling getSerieLeague a
     * second time would add all ten matches again.
     */
    private List<Seria99Modal> serieaList = new ArrayList<>();
    private RecyclerView serieRecyclerView;
    private Seria99Adapter serieaAdapter;
    /**
     * min and max bound every odd. Because nextFloat returns a value in [0, 1), each odd lies in
     * [1.0, 3.0) before formatting.
     */
    private int min = 1;
    private int max = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seria_detail);

        serieRecyclerView = findViewById(R.id.recyclerview_serie);
        // The adapter receives the list while it is still empty; the rows are added to the same
        // instance later.
        serieaAdapter = new Seria99Adapter(this, serieaList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        serieRecyclerView.setLayoutManager(mLayoutManager);
        serieRecyclerView.setAdapter(serieaAdapter);
        serieRecyclerView.setNestedScrollingEnabled(true);

        // Runs after setAdapter, so it depends on its own closing notifyDataSetChanged call to
        // make the rows appear.
        getSerieLeague();
    }

    // Each match gets three random odds between min and max, formatted to two decimals.
    private void getSerieLeague() {

        Random r = new Random();
        float leftLimit = min;
        float rightLimit = max;
        // For example, if nextFloat returns 0.5, the result is 1 + 0.5 * (3 - 1) = 2.0.
        float result = leftLimit + r.nextFloat() * (rightLimit - leftLimit);
        // (max - min) is computed as an int (2) and then widened to float, giving the same range
        // as the line above.
        float result2 = min + r.nextFloat() * (max - min);
        float result3 = min + r.nextFloat() * (max - min);

        // The pattern allows at most two fraction digits and drops trailing zeros, using the
        // default HALF_EVEN rounding and the default locale's decimal separator. For example,
        // 2.347 becomes "2.35", 1.5 becomes "1.5" and 2.0 becomes "2".
        DecimalFormat df = new DecimalFormat("##.##");

        String twoDecimal = df.format(result);
        String twoDecimal2 = df.format(result2);
        String twoDecimal3 = df.format(result3);

        // Argument order is two drawables, two team names, the kick-off text and then the three
        // odds strings. The row's order in the list is the order of add calls, not kick-off order.
        Seria99Modal spain = new Seria99Modal(R.drawable.juventus_black,R.drawable.brescia, "Juventus","Brescia", "18/11/2020 17:00", twoDecimal, twoDecimal2, twoDecimal3);
        serieaList.add(spain);

        // Every following block repeats the same pattern with a new Random and adds one more match
        // after the previous ones.
        Random r2 = new Random();
        float leftLimit2 = min;
        float rightLimit2 = max;
        float result4 = leftLimit2 + r2.nextFloat() * (rightLimit2 - leftLimit2);
        float result5 = min + r2.nextFloat() * (max - min);
        float result6 = min + r2.nextFloat() * (max - min);

        String twoDecimal4 = df.format(result4);
        String twoDecimal5 = df.format(result5);
        String twoDecimal6 = df.format(result6);

        Seria99Modal liverpool = new Seria99Modal(R.drawable.lazio,R.drawable.spal, "Lazio","Spal", "18/11/2020 18:00", twoDecimal4, twoDecimal5, twoDecimal6);
        serieaList.add(liverpool);

        Random r3 = new Random();
        float leftLimit3 = min;
        float rightLimit3 = max;
        float result7 = leftLimit3 + r3.nextFloat() * (rightLimit3 - leftLimit3);
        float result8 = min + r3.nextFloat() * (max - min);
        float result9 = min + r3.nextFloat() * (max - min);

        String twoDecimal7 = df.format(result7);
        String twoDecimal8 = df.format(result8);
        String twoDecimal9 = df.format(result9);

        Seria99Modal bayern = new Seria99Modal(R.drawable.inter,R.drawable.lecce, "Inter", "Lecce","18/11/2020 20:00", twoDecimal7, twoDecimal8, twoDecimal9);
        serieaList.add(bayern);

        Random r4 = new Random();
        float leftLimit4 = min;
        float rightLimit4 = max;
        float result10 = leftLimit4 + r4.nextFloat() * (rightLimit4 - leftLimit4);
        float result11 = min + r4.nextFloat() * (max - min);
        float result12 = min + r4.nextFloat() * (max - min);

        String twoDecimal10 = df.format(result10);
        String twoDecimal11 = df.format(result11);
        String twoDecimal12 = df.format(result12);

        Seria99Modal manchesterC = new Seria99Modal(R.drawable.atalanta,R.drawable.genoa, "Atalanta", "Genoa", "17/11/2020 17:00", twoDecimal10, twoDecimal11, twoDecimal12);
        serieaList.add(manchesterC);

        Random r5 = new Random();
        float leftLimit5 = min;
        float rightLimit5 = max;
        float result13 = leftLimit5 + r5.nextFloat() * (rightLimit5 - leftLimit5);
        float result14 = min + r5.nextFloat() * (max - min);
        float result15 = min + r5.nextFloat() * (max - min);

        String twoDecimal13 = df.format(result13);
        String twoDecimal14 = df.format(result14);
        String twoDecimal15 = df.format(result15);

        Seria99Modal juventus = new Seria99Modal(R.drawable.roma,R.drawable.sampdoria, "Roma", "Sampdoria", "17/11/2020 18:00", twoDecimal13, twoDecimal14, twoDecimal15);
        serieaList.add(juventus);

        Random r6 = new Random();
        float leftLimit6 = min;
        float rightLimit6 = max;
        float result16 = leftLimit6 + r6.nextFloat() * (rightLimit6 - leftLimit6);
        float result17 = min + r6.nextFloat() * (max - min);
        float result18 = min + r6.nextFloat() * (max - min);

        String twoDecimal16 = df.format(result16);
        String twoDecimal17 = df.format(result17);
        String twoDecimal18 = df.format(result18);

        Seria99Modal scoe = new Seria99Modal(R.drawable.napoli,R.drawable.torino, "Napoli", "Torino","17/11/2020 20:00", twoDecimal16, twoDecimal17, twoDecimal18);
        serieaList.add(scoe);

        Random r7 = new Random();
        float leftLimit7 = min;
        float rightLimit7 = max;
        float result19 = leftLimit7 + r7.nextFloat() * (rightLimit7 - leftLimit7);
        float result20 = min + r7.nextFloat() * (max - min);
        float result20a = min + r7.nextFloat() * (max - min);

        String twoDecimal19 = df.format(result19);
        String twoDecimal20 = df.format(result20);
        String twoDecimal20a = df.format(result20a);

        Seria99Modal city = new Seria99Modal(R.drawable.milan,R.drawable.udinese, "Milan", "Udinese", "16/11/2020 17:00", twoDecimal19, twoDecimal20, twoDecimal20a);
        serieaList.add(city);

        Random r8 = new Random();
        float leftLimit8 = min;
        float rightLimit8 = max;
        float result21 = leftLimit8 + r8.nextFloat() * (rightLimit8 - leftLimit8);
        float result22 = min + r8.nextFloat() * (max - min);
        float result23 = min + r8.nextFloat() * (max - min);

        String twoDecimal21 = df.format(result21);
        String twoDecimal22 = df.format(result22);
        String twoDecimal23 = df.format(result23);

        Seria99Modal chelsea = new Seria99Modal(R.drawable.hellasverona,R.drawable.fiorentina, "Hellas Verona", "Fiorentina", "16/11/2020 18:00", twoDecimal21, twoDecimal22, twoDecimal23);
        serieaList.add(chelsea);

        Random r9 = new Random();
        float leftLimit9 = min;
        float rightLimit9 = max;
        float result24 = leftLimit9 + r9.nextFloat() * (rightLimit9 - leftLimit9);
        float result25 = min + r9.nextFloat() * (max - min);
        float result26 = min + r9.nextFloat() * (max - min);

        String twoDecimal24 = df.format(result24);
        String twoDecimal25 = df.format(result25);
        String twoDecimal26 = df.format(result26);

        Seria99Modal setif = new Seria99Modal(R.drawable.parma,R.drawable.cagliari, "Parma", "Cagliari","16/11/2020 20:00", twoDecimal24, twoDecimal25, twoDecimal26);
        serieaList.add(setif);

        // This is the tenth and last block; its entry ends up at the bottom of the list.
        Random r10 = new Random();
        float leftLimit10 = min;
        float rightLimit10 = max;
        float result27 = leftLimit10 + r10.nextFloat() * (rightLimit10 - leftLimit10);
        float result28 = min + r10.nextFloat() * (max - min);
        float result29 = min + r10.nextFloat() * (max - min);

        String twoDecimal27 = df.format(result27);
        String twoDecimal28 = df.format(result28);
        String twoDecimal29 = df.format(result29);

        Seria99Modal psg = new Seria99Modal(R.drawable.bologna,R.drawable.sassuolo, "Bologna", "Sassuolo", "15/11/2020 17:00", twoDecimal27, twoDecimal28, twoDecimal29);
        serieaList.add(psg);

        // This single refresh covers all ten additions; without it the RecyclerView would keep
        // showing the list as empty.
        serieaAdapter.notifyDataSetChanged();

    }
}
