/*
 * Covers the Serie A screens: tapping the card starts the detail activity, and the detail list
 * shows ten match rows with teams, kick-off times, logos, three odds each and alternating card
 * colours.
 */
package com.soldaNix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaNix.son.Seriea99Activity;
import com.soldaNix.winning.Seriea99DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SerieaTest {

    @Test
    public void tapOnTheCardOpensTheOddsList() {
        Seriea99Activity menu = Robolectric.buildActivity(Seriea99Activity.class).setup().get();
        menu.findViewById(R.id.card_serie).performClick();
        assertEquals(Seriea99DetailActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oddsListShowsTenMatchesWithOddsAndAlternatingRows() {
        RecyclerView list = Robolectric.buildActivity(Seriea99DetailActivity.class).setup().get().findViewById(R.id.recyclerview_serie);
        // Exact measuring and layout at 1080 by 20000 give the list room to bind all ten rows, so
        // getChildCount sees each one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);

        assertEquals(10, list.getChildCount());
        assertRow(list.getChildAt(0), "Juventus", "Brescia", "18/11/2020 17:00", R.drawable.juventus_black, R.drawable.brescia);
        assertRow(list.getChildAt(9), "Bologna", "Sassuolo", "15/11/2020 17:00", R.drawable.bologna, R.drawable.sassuolo);
        for (int i = 0; i < 10; i++) {
            View row = list.getChildAt(i);
            for (int odd : new int[]{R.id.seriea1, R.id.seriea_draw, R.id.seriea2}) {
                String text = ((TextView) row.findViewById(odd)).getText().toString();
                // Accepts whole numbers or up to two decimals, so "2.35" passes and "2.355" fails,
                // then bounds the value to 1 through 3 inclusive.
                assertTrue(text, text.matches("\\d+(\\.\\d{1,2})?"));
                assertTrue(text, Double.parseDouble(text) >= 1 && Double.parseDouble(text) <= 3);
            }
            // Even rows are 0xFF3A3A3A and odd rows black, so row 0 is grey and row 9 black.
            assertEquals(i % 2 == 0 ? 0xFF3A3A3A : 0xFF000000, ((CardView) row).getCardBackgroundColor().getDefaultColor());
        }
    }

    private static void assertRow(View row, String home, String away, String time, int homeLogo, int awayLogo) {
        assertEquals(home, ((TextView) row.findViewById(R.id.serie_name1)).getText());
        assertEquals(away, ((TextView) row.findViewById(R.id.serie_name2)).getText());
        assertEquals(time, ((TextView) row.findViewById(R.id.tv_time)).getText());
        // getCreatedFromResId tells which drawable resource the image was set from.
        assertEquals(homeLogo, shadowOf(((ImageView) row.findViewById(R.id.serie_img1)).getDrawable()).getCreatedFromResId());
        assertEquals(awayLogo, shadowOf(((ImageView) row.findViewById(R.id.serie_img2)).getDrawable()).getCreatedFromResId());
    }
}
