/*
 * Drives the first cell of a three-photo module collage through its editor bar and samples the
 * collage's result image after each step. The first photo is rewritten red above blue so that
 * assertCell can tell turns, lightening and crops apart; it reads three points of frame 0 through
 * cellX and cellY. edit starts each editor from the intent that the bar records, lets a callback
 * act in it, presses OK or cancel and passes the result code back. The run ends with a save, then
 * a swap for a picked yellow photo.
 */
package com.calmedex.activity.compose2;

import static com.brinedor.fotoproedit.activity.ProEditRulesTest.drag;
import static com.brinedor.fotoproedit.activity.ProEditRulesTest.tools;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;
import com.brinedor.fotoproedit.activity.ProEditBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.Consumer;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Editing one photo of a three-photo module collage through the bar of editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeProeditTest {

    @Test
    public void editsOneCellThroughTheBarAndSwapsIt() throws Exception {
        ArrayList<String> ids = ComposePhotoesActivity2Test.writePhotos(3);
        // Rewritten before the activity opens, so only the first cell loads this picture, while
        // the other two keep the PHOTO_COLORS that assertOtherCellsKept expects.
        writePhoto(new File(Uri.parse(ids.get(0)).getPath()), Color.RED, Color.BLUE); // red above blue
        ComposePhotoesActivity2 activity = ComposePhotoesActivity2Test.open(ids);
        CollageModuleFragment2.CellView cell = (CollageModuleFragment2.CellView) ComposePhotoesActivity2Test.viewsTagged(activity.moduleFragment.getView(), null)
                .stream().filter(v -> v instanceof CollageModuleFragment2.CellView).findFirst().get();

        // Clicks on the cell toggle the bar: first shown, then hidden as INVISIBLE rather than
        // GONE, then shown again with the cell highlighted.
        cell.performClick();
        assertEquals(View.VISIBLE, activity.proeditBar.getVisibility());
        cell.performClick();
        assertEquals(View.INVISIBLE, activity.proeditBar.getVisibility());
        cell.performClick();
        assertTrue(cell.highLighting);
        activity.proeditBar.performClick(); // the mask
        assertEquals(View.INVISIBLE, activity.proeditBar.getVisibility());
        assertFalse(cell.highLighting);
        cell.performClick();
        // Rows 0 to 14 are red and rows 15 to 29 are blue, so the two samples a quarter down read
        // red and the one 85% down reads blue.
        assertCell(activity, Color.RED, Color.RED, Color.BLUE);

        // Turned right, the picture is 30 x 40 with red on the right and blue on the left, so only
        // the top-right sample stays red.
        edit(activity, "rotate", R.id.proedit_ok, editor -> tools(editor).findViewWithTag(1).performClick()); // turn right
        assertCell(activity, Color.BLUE, Color.RED, Color.BLUE);
        // Each channel moves about halfway to 255, so blue (0, 0, 255) becomes (128, 128, 255);
        // assertColor allows 2 either way.
        edit(activity, "light", R.id.proedit_ok, editor -> ((SeekBar) tools(editor).getChildAt(0)).setProgress(150));
        int lightBlue = Color.rgb(128, 128, 255);
        int lightRed = Color.rgb(255, 128, 128);
        assertCell(activity, lightBlue, lightRed, lightBlue);

        // Cancel must drop the turn made inside the editor, leaving the result image
        // pixel-identical to this one.
        Bitmap before = activity.moduleFragment.getResultImage();
        edit(activity, "rotate", R.id.proedit_cancel, editor -> tools(editor).findViewWithTag(1).performClick());
        assertTrue(before.sameAs(activity.moduleFragment.getResultImage()));

        // On the turned picture, x 15 to 30 over all 40 rows is its light red half, which then
        // fills the cell.
        edit(activity, "crop", R.id.proedit_ok, editor -> drag(editor, 15, 0, 30, 40)); // the right half
        assertCell(activity, lightRed, lightRed, lightRed);
        edit(activity, "filter", R.id.proedit_ok, editor -> tools(editor).findViewWithTag(BEAUTYCAM_FILTER_TYPE.MONO.ordinal() + 1).performClick());
        int filtered = activity.moduleFragment.getResultImage().getPixel(cellX(activity, 0.5f), cellY(activity, 0.5f));
        assertNotEquals(lightRed, filtered);
        edit(activity, "scene", R.id.proedit_ok, editor -> {
            TextView lightPlus = (TextView) ((ViewGroup) ((ViewGroup) tools(editor).getChildAt(0)).getChildAt(0)).getChildAt(3);
            assertEquals(editor.getString(R.string.LightPlus), lightPlus.getText().toString());
            lightPlus.performClick();
        });
        // Save puts its path after "Saved to " in a toast. The scene edit is checked only in this
        // saved file: the saved centre must differ from the filtered colour.
        activity.findViewById(R.id.img_save).performClick();
        Bitmap saved = BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().substring("Saved to ".length()));
        assertNotEquals(filtered, saved.getPixel(cellX(activity, 0.5f), cellY(activity, 0.5f)));
        assertOtherCellsKept(activity, saved);

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePhoto(picked, Color.YELLOW, Color.YELLOW);
        // Pausing before the result and resuming after it imitates leaving for the picker and
        // coming back.
        activity.proeditBar.findViewWithTag("swap").performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        // The picked photo is not in place at once, so the test polls up to 200 times, 10 ms
        // apart, idling the main looper each time, until the first bitmap's corner is yellow.
        for (int i = 0; i < 200 && activity.mBitmapList.get(0).getPixel(0, 0) != Color.YELLOW; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An all-yellow cell shows that none of the earlier edits carry over to the swapped photo.
        assertCell(activity, Color.YELLOW, Color.YELLOW, Color.YELLOW);
        assertOtherCellsKept(activity, activity.moduleFragment.getResultImage());
        assertEquals(Uri.fromFile(picked).toString(), activity.getUriIds().get(0));
        assertNull(activity.maskView.getParent());
    }

    /** Opens the editor of type from the bar, lets act work in it, presses button there and hands its result back. */
    @SuppressWarnings("unchecked")
    static void edit(ComposePhotoesActivity2 activity, String type, int button, Consumer<ProEditBaseActivity> act) throws Exception {
        // Robolectric only records the started intent, so the editor class named by its component
        // is built here from that intent.
        activity.proeditBar.findViewWithTag(type).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Class<ProEditBaseActivity> editorClass = (Class<ProEditBaseActivity>) Class.forName(intent.getComponent().getClassName());
        ProEditBaseActivity editor = Robolectric.buildActivity(editorClass, intent).setup().get();
        act.accept(editor);
        editor.findViewById(button).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(activity).receiveResult(intent, shadowOf(editor).getResultCode(), null);
    }

    /** The first cell of the collage shows these colours high on its left, high on its right, and low on its left. */
    static void assertCell(ComposePhotoesActivity2 activity, int left, int right, int bottom) {
        Bitmap result = activity.moduleFragment.getResultImage();
        assertColor(left, result.getPixel(cellX(activity, 0.25f), cellY(activity, 0.25f)));
        assertColor(right, result.getPixel(cellX(activity, 0.75f), cellY(activity, 0.25f)));
        assertColor(bottom, result.getPixel(cellX(activity, 0.25f), cellY(activity, 0.85f)));
    }

    /** Each colour channel within 2 of the expected one. */
    static void assertColor(int expected, int actual) {
        // Shifts 0, 8 and 16 pick blue, green and red, and alpha is not compared. The channels
        // widen to doubles so the delta of 2 applies: 0xFF7F81FF passes for 0xFF8080FF.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(Integer.toHexString(actual), expected >> shift & 0xFF, actual >> shift & 0xFF, 2);
        }
    }

    static void assertOtherCellsKept(ComposePhotoesActivity2 activity, Bitmap image) {
        for (int i = 1; i < 3; i++) {
            RectF rect = activity.moduleFragment.frameRect(i);
            assertEquals(ComposePhotoesActivity2Test.PHOTO_COLORS[i], image.getPixel((int) rect.centerX(), (int) rect.centerY()));
        }
    }

    /**
     * The result is truncated: a frame starting at x 100 and 200 wide gives 150 for 0.25. cellY
     * works the same way down from the frame's top.
     */
    static int cellX(ComposePhotoesActivity2 activity, float fraction) {
        RectF rect = activity.moduleFragment.frameRect(0);
        return (int) (rect.left + rect.width() * fraction);
    }

    static int cellY(ComposePhotoesActivity2 activity, float fraction) {
        RectF rect = activity.moduleFragment.frameRect(0);
        return (int) (rect.top + rect.height() * fraction);
    }

    /** A 40 x 30 photo, its top half in one colour and its bottom half in another. */
    static void writePhoto(File file, int top, int bottom) throws Exception {
        // eraseColor fills all 30 rows with bottom, then setPixels writes 600 pixels of top over
        // rows 0 to 14 at a stride of 40. PNG keeps the colours exact.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(bottom);
        photo.setPixels(filled(top, 40 * 15), 0, 40, 0, 0, 40, 15);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static int[] filled(int color, int count) {
        int[] pixels = new int[count];
        java.util.Arrays.fill(pixels, color);
        return pixels;
    }
}
