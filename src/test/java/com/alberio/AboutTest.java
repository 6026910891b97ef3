/*
 * Checks the path from the start screen's third button to the about screen, and how that screen
 * sets up its texts. The about screen is built from the very intent the start screen sent, and
 * then three of its texts are checked: the first has its %s placeholder filled, and all three
 * react to link taps.
 */
package com.alberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void button3OpensAboutWithVersion() {
        presentation start = Robolectric.buildActivity(presentation.class).setup().get();
        start.findViewById(R.id.button3).performClick();
        // Robolectric records the started intent instead of launching anything, so this returns
        // what the click produced; it is null if the button started nothing.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(about.class.getName(), intent.getComponent().getClassName());
        about activity = Robolectric.buildActivity(about.class, intent).setup().get();

        TextView body1 = activity.findViewById(R.id.body1);
        // String.replace swaps every %s, so the resource must hold exactly the placeholder the
        // activity fills, with nothing else left unformatted.
        assertEquals(activity.getString(R.string.about_text01).replace("%s", "1.0"), body1.getText().toString());
        for (int id : new int[] {R.id.body1, R.id.body4, R.id.body5}) {
            // LinkMovementMethod is what makes spans in a TextView clickable; without it the links
            // would show but not respond.
            assertTrue(((TextView) activity.findViewById(id)).getMovementMethod() instanceof LinkMovementMethod);
        }
        for (int id : new int[] {R.id.body4, R.id.body5}) {
            Spanned text = (Spanned) ((TextView) activity.findViewById(id)).getText();
            // Exactly one URL span per text, so a second link or a lost one both fail here.
            assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
        }
    }
}
