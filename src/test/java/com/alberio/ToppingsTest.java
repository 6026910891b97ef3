/*
 * Walks through all 27 numbered toppings. For each one it builds a fresh grid, checks that button
 * NN shows drawable imageNN, taps it, and expects the drawable id in presentation.global.topping
 * and the grid finishing.
 */
package com.alberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToppingsTest {

    /** Each of the 27 buttons shows its own imageNN and, tapped, stores it and closes the grid. */
    @Test
    public void eachButtonStoresItsTopping() throws Exception {
        for (int n = 1; n <= 27; n++) {
            // %02d pads to two digits, so 7 becomes "07", matching names such as button07 and
            // image07.
            String nn = String.format("%02d", n);
            // Ids are looked up by name through reflection, so a missing buttonNN or imageNN
            // throws NoSuchFieldException.
            int button = R.id.class.getField("button" + nn).getInt(null);
            int image = R.drawable.class.getField("image" + nn).getInt(null);
            // A fresh grid for each number, because a tap finishes the activity.
            toppings activity = Robolectric.buildActivity(toppings.class).setup().get();
            ImageView view = activity.findViewById(button);
            // nn is passed as the assertion message, so a failure names the button.
            assertEquals(nn, image, shadowOf(view.getDrawable()).getCreatedFromResId());

            view.performClick();
            assertEquals(nn, image, presentation.global.topping);
            assertTrue(nn, activity.isFinishing());
        }
    }
}
