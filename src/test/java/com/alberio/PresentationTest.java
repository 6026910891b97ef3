/*
 * Covers the start screen. It checks the launcher entry and the view order, then the camera and
 * gallery requests with request codes 1 and 2. Each result leads to a crop request with code 3 and
 * fixed extras, or to a toast when no crop activity resolves. It also checks that a crop result
 * fills presentation.global and opens main, even after recreation, that a cancel changes nothing,
 * and that the text below the buttons opens a web page. takeAndCrop and clearGlobal are shared
 * with MainTest.
 */
package com.alberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PresentationTest {

    /**
     * presentation.global is static and survives between tests, so every field is set back to its
     * empty value; MainTest calls this directly as well.
     */
    @Before
    public void clearGlobal() {
        presentation.global.cropped = false;
        presentation.global.image = null;
        presentation.global.width = 0;
        presentation.global.height = 0;
        presentation.global.topping = 0;
        presentation.global.oldtopping = 0;
    }

    /** Starts the launcher activity that the manifest names, as the README's start command. */
    @Test
    public void start() {
        // getLaunchIntentForPackage resolves the activity the manifest marks as launcher; if there
        // were none it would return null and the next line would throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alberio");
        assertEquals(presentation.class.getName(), launch.getComponent().getClassName());
        presentation activity = Robolectric.buildActivity(presentation.class, launch).setup().get();

        // Fixes the order: banner first, then the camera, gallery and about buttons at indices 1
        // to 3.
        LinearLayout parent = activity.findViewById(R.id.presentation);
        assertTrue(parent.getChildAt(0) instanceof AdView);
        assertSame(activity.findViewById(R.id.button1), parent.getChildAt(1));
        assertSame(activity.findViewById(R.id.button2), parent.getChildAt(2));
        assertSame(activity.findViewById(R.id.button3), parent.getChildAt(3));
        // Compares against English text, so this depends on the default-locale strings.
        assertEquals("Visit the blog", ((TextView) activity.findViewById(R.id.finger)).getText().toString());
    }

    /** Camera, then its result on to the crop request; returns the crop request. */
    static IntentForResult takeAndCrop(presentation activity, Intent cameraResult) {
        // The shadow queues every started activity; each getNextStartedActivityForResult call
        // removes and returns the oldest one.
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.button1).performClick();
        IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Code 1 is what routes the camera's answer back into the camera branch of
        // onActivityResult.
        assertEquals(1, camera.requestCode);
        // receiveResult calls the activity's onActivityResult with the request code of the
        // matching started intent; the activity must then start the crop, which the next line
        // returns, or null if it started none.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, cameraResult);
        return shadow.getNextStartedActivityForResult();
    }

    @Test
    public void cameraGoesToCropRequest() {
        presentation activity = Robolectric.buildActivity(presentation.class).setup().get();
        // The file does not need to exist; only its URI is passed through to the crop request.
        Uri picture = Uri.fromFile(new File(activity.getCacheDir(), "shot.jpg"));

        IntentForResult crop = takeAndCrop(activity, new Intent().setData(picture));
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picture, crop.intent.getData());
        assertEquals(3, crop.requestCode);
        // outputX and outputY of 200 with a 1 to 1 aspect ask for a square 200 px crop;
        // return-data asks for the bitmap in the "data" extra, which the crop-result tests supply.
        assertEquals(200, crop.intent.getIntExtra("outputX", 0));
        assertEquals(200, crop.intent.getIntExtra("outputY", 0));
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(1, crop.intent.getIntExtra("aspectY", 0));
        assertTrue(crop.intent.getBooleanExtra("scale", false));
        assertTrue(crop.intent.getBooleanExtra("return-data", false));
    }

    /** A camera given no output URI hands back only a thumbnail, in the "data" extra. */
    @Test
    public void cameraThumbnailGoesToCropRequest() {
        presentation activity = Robolectric.buildActivity(presentation.class).setup().get();
        // A 160 by 120 thumbnail, deliberately not square, comes back with no data URI.
        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);

        IntentForResult crop = takeAndCrop(activity, new Intent().putExtra("data", thumbnail));
        assertEquals(3, crop.requestCode);
        assertNotNull(crop.intent.getData());
        // With no file to crop, the activity must store the thumbnail in MediaStore and crop that
        // entry, so the URI falls under the external images URI.
        assertTrue(crop.intent.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void galleryGoesToCropRequest() {
        presentation activity = Robolectric.buildActivity(presentation.class).setup().get();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting through the content resolver yields a real content URI to hand back as the
        // gallery's pick.
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        activity.findViewById(R.id.button2).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(2, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());
        assertEquals(3, crop.requestCode);
    }

    @Test
    public void noCropAppShowsToast() {
        presentation activity = Robolectric.buildActivity(presentation.class).setup().get();
        activity.findViewById(R.id.button1).performClick();
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // From here, starting an intent that no activity resolves throws
        // ActivityNotFoundException; the camera request was already started before this, so only
        // the crop request is affected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "shot.jpg"))));
        // The activity must catch the failed crop start and show this exact toast.
        assertEquals("This device doesn't support the crop action!", ShadowToast.getTextOfLatestToast());
        // Nothing was queued after the camera request, so the failed crop left no started intent.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** The crop result sets global, deletes the picture that was cropped and opens main. */
    @Test
    public void cropResultOpensMain() throws Exception {
        presentation activity = Robolectric.buildActivity(presentation.class).setup().get();
        File shot = new File(activity.getCacheDir(), "shot.jpg");
        // The file is created so that its deletion after cropping can be observed.
        assertTrue(shot.createNewFile());
        IntentForResult crop = takeAndCrop(activity, new Intent().setData(Uri.fromFile(shot)));
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // sameAs compares size and pixels, not object identity.
        assertTrue(cropped.sameAs(presentation.global.image));
        assertFalse(shot.exists());
        assertTrue(presentation.global.cropped);
        // A 200 px crop is stored as 400 in both width and height, which main then applies to the
        // frame.
        assertEquals(400, presentation.global.width);
        assertEquals(400, presentation.global.height);
        assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A crop result that reaches a recreated activity, which holds no URI, still opens main. */
    @Test
    public void cropResultAfterRecreationOpensMain() {
        // recreate destroys and rebuilds the activity, so anything held only in its fields, such
        // as the picture URI, is gone before the result arrives.
        presentation activity = Robolectric.buildActivity(presentation.class).setup().recreate().get();
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

        // Calls onActivityResult directly with the crop code 3, because this rebuilt instance
        // started no crop request itself.
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertTrue(cropped.sameAs(presentation.global.image));
        assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledCropChangesNothing() {
        presentation activity = Robolectric.buildActivity(presentation.class).setup().get();
        IntentForResult crop = takeAndCrop(activity, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "shot.jpg"))));
        // Empties the queue so the final check sees only activities started after the cancel.
        shadowOf(activity).clearNextStartedActivities();

        // A null data intent, as a cancelled crop may return, must neither throw nor change
        // global.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertFalse(presentation.global.cropped);
        assertNull(presentation.global.image);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fingerOpensBlog() {
        presentation activity = Robolectric.buildActivity(presentation.class).setup().get();
        activity.findViewById(R.id.finger).performClick();
        Intent blog = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        // The address is fixed in the test and must match the one the activity opens exactly.
        assertEquals(Uri.parse("http://app-blog.example/"), blog.getData());
    }
}
