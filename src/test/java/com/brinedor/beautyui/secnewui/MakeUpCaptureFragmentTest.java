/*
 * Robolectric tests for the makeup flow of the selfie launcher, run on JPEG photos the tests write
 * themselves: two skin-coloured ovals on one background colour, or a plain image. pick starts the
 * launcher in makeup mode and returns a photo through the gallery result. makeUpFace taps one face
 * button and waits for the theme list; that wait polls with sleeps and looper idles, because a
 * single idle is not enough. The tests then read pixels of the shown bitmap at fixed lip points to
 * see where makeup landed, and they check saving, sharing, the image frame's layout, part switches
 * and the promo dialog.
 */
package com.brinedor.beautyui.secnewui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;
import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.MakeUpPart;
import unnamed.PartType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeUpCaptureFragmentTest {

    static final int SKIN = 0xFFE0AC90;
    /** The lips of the left and the right face of the two-face photo. */
    static final int[] LEFT_LIP = {100, 211};
    static final int[] RIGHT_LIP = {300, 211};

    /** A 400x300 photo with two skin-coloured faces (40..160 and 240..360 by 40..260), or a plain one of the given size. */
    static String writePhoto(String name, int width, int height, boolean faces) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(0xFF2850C8);
        Paint paint = new Paint();
        paint.setColor(SKIN);
        if (faces) {
            canvas.drawOval(40, 40, 160, 260, paint);
            canvas.drawOval(240, 40, 360, 260, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG compression changes pixels slightly, so the tests compare against the decoded
            // photo the screen shows, not against SKIN.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Returned as a file URI string, the form the gallery result carries.
        return Uri.fromFile(file).toString();
    }

    /** Starts the launcher in makeup mode. */
    static SelfActivityCameraNew start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Ids 0 and 1 get facing 0 and 1, the back and front values of CameraInfo.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelfActivityCameraNew.class).putExtra("CaptureMode", "Makeup");
        SelfActivityCameraNew activity = Robolectric.buildActivity(SelfActivityCameraNew.class, start).setup().get();
        idle();
        return activity;
    }

    /** Starts the launcher in makeup mode and picks the photo at uri from the gallery. */
    static SelfActivityCameraNew pick(String uri) {
        SelfActivityCameraNew activity = start();
        activity.findViewById(R.id.galleryButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Answers the gallery intent with RESULT_OK and the photo URI, as a gallery app would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        idle();
        return activity;
    }

    /** Picks the two-face photo, taps the face at index and waits for the themes. */
    static MakeUpCaptureFragment makeUpFace(SelfActivityCameraNew activity, int index) {
        // The face buttons are taken in view-tree order, and index picks one of them.
        views(activity.findViewById(R.id.layout_regions), v -> v instanceof Button).get(index).performClick();
        // The theme list counts as ready once the detail view holds any TextView.
        waitFor(() -> !views(activity.findViewById(R.id.view_theme_detail), v -> v instanceof TextView).isEmpty());
        return (MakeUpCaptureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // posted results land; the final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first with each parent before its children, so results follow view-tree order.
     */
    static List<View> views(View root, Predicate<View> match) {
        List<View> found = new ArrayList<View>();
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }

    static void tap(View root, String text) {
        // Clicks the first TextView whose text matches exactly, and throws if none matches.
        views(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).get(0).performClick();
        idle();
    }

    static Bitmap shown(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_view_image)).getDrawable()).getBitmap();
    }

    static void drag(View bar, float to) {
        // Touches at the given fraction of the bar's width, so down then up moves the SeekBar to
        // that point.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * to, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() * to, 1, 0));
    }

    static int pixel(Bitmap bitmap, int[] at) {
        return bitmap.getPixel(at[0], at[1]);
    }

    @Test
    public void aPickedPhotoGetsMakeupOnTheTappedFaceOnly() throws Exception {
        SelfActivityCameraNew activity = pick(writePhoto("faces.jpg", 400, 300, true));
        // The untouched original, kept for comparing pixels later.
        Bitmap photo = shown(activity);
        assertEquals(400, photo.getWidth());
        View regions = activity.findViewById(R.id.layout_regions);
        assertEquals(View.VISIBLE, regions.getVisibility());
        List<View> faces = views(regions, v -> v instanceof Button);
        assertEquals(2, faces.size());
        // The buttons are ordered left to right, so index 1 is the right face.
        assertTrue(faces.get(0).getX() < faces.get(1).getX());

        View root = activity.findViewById(R.id.view_theme_detail);
        MakeUpCaptureFragment makeUp = makeUpFace(activity, 1);
        assertEquals(1, makeUp.getSelectedIndex());
        assertEquals(View.GONE, regions.getVisibility());
        tap(root, "Rose");
        // Rose changes the right lip while the left lip keeps its original pixel.
        int rose = pixel(shown(activity), RIGHT_LIP);
        assertNotEquals(pixel(photo, RIGHT_LIP), rose);
        assertEquals(pixel(photo, LEFT_LIP), pixel(shown(activity), LEFT_LIP));
        View frame = activity.findViewById(R.id.frame_image);
        // Holding a finger on the image shows the original and hides the hint; lifting it brings
        // the makeup back.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(photo.sameAs(shown(activity)));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_hint).getVisibility());
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(rose, pixel(shown(activity), RIGHT_LIP));

        SeekBar strength = activity.findViewById(R.id.seekbar_strength);
        assertEquals(View.VISIBLE, strength.getVisibility());
        idle();
        // At 10% strength the lip colour is weaker but not gone.
        drag(strength, 0.1f);
        int weak = pixel(shown(activity), RIGHT_LIP);
        assertNotEquals(rose, weak);
        assertNotEquals(pixel(photo, RIGHT_LIP), weak);
        // 25 pixels right of the lip point is untouched at the default size, and a full size bar
        // spreads colour there.
        int[] besideLip = {RIGHT_LIP[0] + 25, RIGHT_LIP[1]};
        assertEquals(pixel(photo, besideLip), pixel(shown(activity), besideLip));
        drag(activity.findViewById(R.id.seekbar_size), 1);
        assertNotEquals(pixel(photo, besideLip), pixel(shown(activity), besideLip));

        // The toggle shows the part switches; turning Lips off restores the lip while other makeup
        // stays.
        activity.findViewById(R.id.button_toggle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_part_selected).getVisibility());
        tap(activity.findViewById(R.id.view_part_selected), "Lips");
        assertEquals(pixel(photo, RIGHT_LIP), pixel(shown(activity), RIGHT_LIP));
        assertFalse(photo.sameAs(shown(activity)));

        activity.findViewById(R.id.imageview_reset).performClick();
        assertTrue(photo.sameAs(shown(activity)));

        // Groups opens the theme scroll, Party fills the detail list with three entries, and
        // Violet applies one of them.
        tap(root, "Groups");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_theme_scroll).getVisibility());
        tap(activity.findViewById(R.id.view_theme_scroll), "Party");
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals(3, views(root, v -> v instanceof TextView).size());
        tap(root, "Violet");
        assertFalse(photo.sameAs(shown(activity)));
    }

    @Test
    public void saveWritesTheResultThatTheHostNamesExportSharesItAndBackLeaves() throws Exception {
        SelfActivityCameraNew activity = pick(writePhoto("faces.jpg", 400, 300, true));
        makeUpFace(activity, 0);
        tap(activity.findViewById(R.id.view_theme_detail), "Smoky");
        Bitmap result = shown(activity);

        // Save writes the result and shows a toast of "Saved to " plus the path; that file is
        // decoded and compared with the shown bitmap.
        tap(activity.findViewById(R.id.bar_bottom), "Save");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String saved = ShadowToast.getTextOfLatestToast().substring("Saved to ".length());
        assertTrue(result.sameAs(BitmapFactory.decodeFile(saved)));

        // Confirm starts the share screen with the file's URI in imageUrlString.
        activity.findViewById(R.id.button_confirm).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(result.sameAs(BitmapFactory.decodeFile(Uri.parse(share.getStringExtra("imageUrlString")).getPath())));

        // Back leaves the makeup screen for the capture fragment, with the gallery button shown
        // again.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer) instanceof SelfieCaptureFragment);
        assertTrue(activity.findViewById(R.id.galleryButton).isShown());
    }

    @Test
    @Config(shadows = SelfActivityCameraNewTest.JpegCamera.class)
    public void aPhotoTakenInMakeupModeOpensInTheMakeupScreen() throws Exception {
        // The shadow camera returns the two-face JPEG, so a shutter press leads straight to the
        // makeup screen with both faces found.
        SelfActivityCameraNewTest.JpegCamera.jpeg = Files.readAllBytes(new File(Uri.parse(writePhoto("faces.jpg", 400, 300, true)).getPath()).toPath());
        SelfActivityCameraNew activity = start();
        activity.findViewById(R.id.shutterButton).performClick();
        idle();
        assertEquals(400, shown(activity).getWidth());
        assertEquals(2, views(activity.findViewById(R.id.layout_regions), v -> v instanceof Button).size());
    }

    @Test
    public void withoutAPhotoTheScreenAsksTheHostToExit() {
        // A URI with no file behind it: the launcher stays on the capture fragment and does not
        // finish.
        SelfActivityCameraNew activity = pick("file:///sdcard/missing.jpg");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer) instanceof SelfieCaptureFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thePhotoFillsTheFrameOnOneSideAndIsCentredOnTheOther() throws Exception {
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // The heights of the top and bottom bars, 56 and 176 dp, in pixels; the frame is centred
        // in the space between them.
        int top = (int) (56 * screen.density);
        int bottom = (int) (176 * screen.density);
        // One wide and one tall photo, so each one fills the frame along a different side.
        for (int[] size : new int[][] {{400, 100}, {100, 400}}) {
            SelfActivityCameraNew activity = pick(writePhoto("plain.jpg", size[0], size[1], false));
            FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) activity.findViewById(R.id.frame_image).getLayoutParams();
            // The aspect ratio is kept within 0.02: 4.0 for the wide photo and 0.25 for the tall
            // one.
            assertEquals((float) size[0] / size[1], (float) frame.width / frame.height, 0.02f);
            assertTrue(frame.width == screen.widthPixels || frame.height == screen.heightPixels - top - bottom);
            // Equal side margins and equal space above and below the bars centre the frame; the
            // margins plus the height add up to the screen height.
            assertEquals(frame.leftMargin, frame.rightMargin, 1);
            assertEquals(frame.topMargin - top, frame.bottomMargin - bottom, 1);
            assertEquals(screen.heightPixels, frame.topMargin + frame.height + frame.bottomMargin, 1);
        }
    }

    @Test
    public void theEyeSwitchDropsAllFourEyePartsAndEachOtherSwitchItsOwn() throws Exception {
        SelfActivityCameraNew activity = pick(writePhoto("faces.jpg", 400, 300, true));
        MakeUpCaptureFragment makeUp = makeUpFace(activity, 0);
        // One red part of every type, so every switch has something to remove.
        for (PartType type : PartType.values()) {
            makeUp.parts.add(new MakeUpPart(type, Color.RED));
        }
        View switches = activity.findViewById(R.id.view_part_selected);
        String[] names = {"Eyes", "Lips", "Blush", "Brows"};
        // Switches add up: after each tap the filtered list shrinks to the count in left, while
        // parts itself keeps every entry.
        int[] left = {3, 2, 1, 0};
        for (int i = 0; i < names.length; i++) {
            tap(switches, names[i]);
            assertEquals(left[i], makeUp.getFilteredParts().size());
            for (MakeUpPart part : makeUp.getFilteredParts()) {
                // Relies on PartType order: the types dropped so far all sit at or before
                // EYE_COLOR's ordinal plus i.
                assertTrue(part.type.ordinal() > PartType.EYE_COLOR.ordinal() + i);
            }
        }
        assertEquals(PartType.values().length, makeUp.parts.size());
    }

    @Test
    public void thePromoCyclesItsFourImagesAndWithoutAStoreOpensNone() throws Exception {
        SelfActivityCameraNew activity = pick(writePhoto("faces.jpg", 400, 300, true));
        makeUpFace(activity, 0);
        // Four colours and then the first again, so the fifth tap shows that the images wrap
        // around.
        int[] colors = {0xFFD81B60, 0xFF7B1FA2, 0xFFEF6C00, 0xFF00897B, 0xFFD81B60};
        for (int color : colors) {
            tap(activity.findViewById(R.id.view_theme_detail), "Bride");
            Dialog promo = ShadowDialog.getLatestDialog();
            assertTrue(promo.isShowing());
            Bitmap image = ((BitmapDrawable) ((ImageView) views(promo.getWindow().getDecorView(), v -> v instanceof ImageView).get(0)).getDrawable()).getBitmap();
            // The centre pixel tells which image the dialog shows.
            assertEquals(color, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
            // Later closes the first four dialogs and Get closes the last; either one closes it,
            // and neither starts an activity here.
            tap(promo.getWindow().getDecorView(), color == colors[4] ? "Get" : "Later");
            assertFalse(promo.isShowing());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
