/*
 * Checks the rotate, crop and light editors on a small photo. Each test stores a 40 x 30 bitmap in
 * the shared image keeper, starts the editor activity, and then drives its tool views or its image
 * view. Each test then inspects the editor's edited bitmap. The single white pixel at the top left
 * marks orientation, so where it ends up shows which way a turn went.
 */
package com.brinedor.fotoproedit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.brinedor.fotobeauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The editors' rules: turns of 90 degrees, crop areas within the photo, light from black to white. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProEditRulesTest {

    @Test
    public void turnsByNinetyDegreesEachWay() {
        // One right turn swaps the sides to 30 x 40, and the white corner at (0, 0) moves to the
        // top right, (29, 0).
        ProEditRotateActivity editor = open(ProEditRotateActivity.class, photo(Color.BLACK));
        tools(editor).findViewWithTag(1).performClick(); // right
        assertEquals(30, editor.edited.getWidth());
        assertEquals(40, editor.edited.getHeight());
        assertEquals(Color.WHITE, editor.edited.getPixel(29, 0));
        // Two left turns after one right turn equal one net left turn of the original, which puts
        // the white corner at the bottom left, (0, 39).
        tools(editor).findViewWithTag(0).performClick(); // left, twice
        tools(editor).findViewWithTag(0).performClick();
        assertEquals(Color.WHITE, editor.edited.getPixel(0, 39));
    }

    @Test
    public void cropsToTheDraggedAreaWithinThePhoto() {
        ProEditCropActivity editor = open(ProEditCropActivity.class, photo(Color.BLACK));
        // A tap, and a drag that lies wholly outside the photo, must leave edited as the very same
        // object as source rather than a copy, hence assertSame.
        drag(editor, 20, 10, 20, 10); // a tap
        assertSame(editor.source, editor.edited);
        drag(editor, -20, -20, -5, -5); // beside the photo
        assertSame(editor.source, editor.edited);
        // The backward drag from (30, 20) to (-10, 45) is clamped to x 0 to 30 and y 20 to 30,
        // which gives 30 x 10.
        drag(editor, 30, 20, -10, 45); // backwards, past its left and bottom edges
        assertEquals(30, editor.edited.getWidth());
        assertEquals(10, editor.edited.getHeight());
        // A one-pixel drag gives a crop one pixel wide, and its pixel is black because the area
        // misses the white corner.
        drag(editor, 5, 5, 6, 6);
        assertEquals(Color.BLACK, editor.edited.getPixel(0, 0));
        assertEquals(1, editor.edited.getWidth());
    }

    @Test
    public void lightRunsFromBlackThroughThePhotoToWhite() {
        // With a photo grey of 100, the green channel reads the adjustment directly, and the
        // slider's starting value of 100 leaves the photo unchanged.
        ProEditLightActivity editor = open(ProEditLightActivity.class, photo(Color.rgb(100, 100, 100)));
        SeekBar seekBar = (SeekBar) tools(editor).getChildAt(0);
        assertEquals(100, seekBar.getProgress());
        // slider position, then the grey that the photo's grey of 100 becomes
        int[][] cases = {{0, 0}, {60, 0}, {125, 164}, {100, 100}, {200, 255}};
        // Traced through the cases: 0 and 60 both give black, 100 keeps 100, 125 lifts it to about
        // 164, and 200 reaches white; each reading may be off by one for rounding.
        for (int[] c : cases) {
            seekBar.setProgress(c[0]);
            assertEquals(c[1], Color.green(editor.edited.getPixel(10, 10)), 1);
        }
    }

    /** A 40 x 30 photo in one colour, with a white pixel at its top left. */
    static Bitmap photo(int color) {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        photo.setPixel(0, 0, Color.WHITE);
        return photo;
    }

    static <T extends ProEditBaseActivity> T open(Class<T> editor, Bitmap photo) {
        // The photo must be in the keeper before the activity is built, because that is when the
        // editor is expected to take it.
        ProEidtImageKeeper.instance().setSrcBitmap(photo);
        return Robolectric.buildActivity(editor).setup().get();
    }

    /**
     * The cast assumes proedit_tools is a ViewGroup; its children are the tool controls that the
     * tests click or slide.
     */
    public static ViewGroup tools(Activity editor) {
        return (ViewGroup) editor.findViewById(R.id.proedit_tools);
    }

    /** Drags over the editor's photo from (x0, y0) to (x1, y1), in the photo's pixels. */
    public static void drag(ProEditBaseActivity editor, float x0, float y0, float x1, float y1) {
        float[] points = {x0, y0, x1, y1};
        // Photo pixels are mapped through the image view's current image matrix into view
        // coordinates, so the drag hits the same photo pixels however the image is scaled.
        editor.imageView.getImageMatrix().mapPoints(points);
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and go straight to the image view, so the editor
        // sees a press, a single move to the end point, and a release there.
        editor.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        editor.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        editor.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, points[2], points[3], 0));
    }
}
