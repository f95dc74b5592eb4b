/*
 * Checks that MainActivity shows view zmqtqha6qgf with fqkjffji hidden until the main looper runs,
 * and the reverse after. Each of the six rows is titled with one shared string plus " # n". Both
 * row n's image and its button open ImageLoadingActivity with "n" in extra Pejjbjk.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Row n: image button, title, button. */
    static final int[][] rows = {
            {R.id.Vbsot8qnhxapdc, R.id.ly3fpwoxmz, R.id.etj6uexvyhfdaym},
            {R.id.Xlqvjjlsuv20xr2ye, R.id.ow7txmehe, R.id.txh83nxicjuw},
            {R.id.gzhvpblkxestcfn, R.id.Yagjeg8c42mw8k3b, R.id.Hbjwxc0pevxiujx3o},
            {R.id.ufujjnlwzyxgq, R.id.Csfulwr, R.id.gbbfn3fh2cgw},
            {R.id.fbw9eencuu19sd, R.id.M82pjnmtysu1ydusx, R.id.R0pfldv8u},
            {R.id.bjl8bdjspdswubg, R.id.tvvckuzynrh5, R.id.Ce5ui630cbxfsya},
    };

    @Test
    public void rowsShowOnceTheAdLoadSettlesAndOpenTheirItem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.zmqtqha6qgf).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fqkjffji).getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.zmqtqha6qgf).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fqkjffji).getVisibility());

        for (int n = 1; n <= 6; n++) {
            int[] row = rows[n - 1];
            // For example, row 3's title is that string followed by " # 3".
            assertEquals(main.getString(R.string.Xyi356zgknz) + " # " + n, ((TextView) main.findViewById(row[1])).getText().toString());
            for (int button : new int[] {row[0], row[2]}) {
                main.findViewById(button).performClick();
                // Each start waits for the looper. Reading the intent consumes it, so the next
                // tap's check sees only its own intent.
                shadowOf(Looper.getMainLooper()).idle();
                Intent opened = shadowOf(main).getNextStartedActivity();
                assertEquals(ImageLoadingActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(String.valueOf(n), opened.getStringExtra("Pejjbjk"));
            }
        }
    }
}
