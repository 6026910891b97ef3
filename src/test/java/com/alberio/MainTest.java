/*
 * Drives the frame screen through the real app flow. Before each test the shared global state is
 * cleared, a camera shot and a crop are simulated on the start screen, and main is built from the
 * intent that the crop result started. pick opens toppings from main's add button while main is
 * paused, may tap one numbered button, and then resumes main so that its onResume reads the shared
 * topping.
 */
package com.alberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Kept so the photo can be checked with assertSame, proving the view shows this very Bitmap
     * object.
     */
    private Bitmap cropped;
    /**
     * Held so pick can pause and resume this same main instance instead of building a new one.
     */
    private ActivityController<main> controller;

    /** From the start screen through camera and crop to the frame screen that the crop result opens. */
    @Before
    public void openFrame() {
        // Reuses PresentationTest's reset of presentation.global, whose static fields would
        // otherwise carry values from earlier tests.
        new PresentationTest().clearGlobal();
        presentation start = Robolectric.buildActivity(presentation.class).setup().get();
        IntentForResult crop = PresentationTest.takeAndCrop(start, new Intent().setData(Uri.fromFile(new File(start.getCacheDir(), "shot.jpg"))));
        // 200 by 200 matches the outputX and outputY that the crop request asks for.
        cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(start).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // setup runs create, start and resume, so onCreate already sees global.cropped set and
        // sizes the frame.
        controller = Robolectric.buildActivity(main.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    /** Opens toppings from the frame, taps button NN there (or only goes back when nn is null) and returns. */
    private void pick(String nn) throws Exception {
        main frame = controller.get();
        frame.findViewById(R.id.add).performClick();
        Intent intent = shadowOf(frame).getNextStartedActivity();
        assertEquals(toppings.class.getName(), intent.getComponent().getClassName());
        // Pausing before the grid opens mirrors the real order, and it makes the later resume call
        // onResume again.
        controller.pause();
        toppings grid = Robolectric.buildActivity(toppings.class, intent).setup().get();
        if (nn != null) {
            // The button id is looked up by name through reflection; "05" resolves to
            // R.id.button05, and an unknown name throws NoSuchFieldException.
            grid.findViewById(R.id.class.getField("button" + nn).getInt(null)).performClick();
        }
        // Resuming runs onResume, which only replaces the drawable when topping differs from
        // oldtopping.
        controller.resume();
    }

    @Test
    public void showsPhotoWithPickedTopping() throws Exception {
        main frame = controller.get();
        ImageView photo = frame.findViewById(R.id.photo);
        assertSame(cropped, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        View frameView = frame.findViewById(R.id.frame);
        // The expected size is 400 in each direction for a 200 px crop, taken from the width and
        // height that presentation stored.
        assertEquals(400, frameView.getLayoutParams().width);
        assertEquals(400, frameView.getLayoutParams().height);
        ImageView topping = frame.findViewById(R.id.topping);
        // On the first resume, topping and oldtopping are both 0, so no drawable is set.
        assertNull(topping.getDrawable());

        pick("05");
        assertEquals(R.drawable.image05, shadowOf(topping.getDrawable()).getCreatedFromResId());
        // oldtopping now equals the pick, so a later resume with no new pick skips the update.
        assertEquals(R.drawable.image05, presentation.global.oldtopping);
    }

    @Test
    public void backWithoutPickKeepsTopping() throws Exception {
        pick("12");
        ImageView topping = controller.get().findViewById(R.id.topping);
        Object shown = topping.getDrawable();

        pick(null);
        // The same drawable object proves setImageResource did not run again, because topping
        // still equaled oldtopping.
        assertSame(shown, topping.getDrawable());
        assertEquals(R.drawable.image12, presentation.global.oldtopping);
    }
}
