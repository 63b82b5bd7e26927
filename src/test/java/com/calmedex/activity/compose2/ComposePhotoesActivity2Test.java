/*
 * Exercises the collage screen end to end in Robolectric. Solid red, green and blue test photos
 * are written as PNGs to the cache directory, and their file URIs are passed in the CollageIds
 * extra. The screen is then polled until its module fragment has a view. Tests click the bottom
 * bar's frame, corner and background buttons, pick entries by the type of their view tags, and
 * read pixels of the fragment's result image at frame centres. Save, share and next are followed
 * into the share screen and the editor; other tests cover a missing photo, an empty list, and how
 * screen height sets collage size and banner.
 */
package com.calmedex.activity.compose2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;
import com.brinedor.fotoproedit.activity.ProEditMainActivity;
import com.calmedex.model.res.TFrameItemInfo;
import com.calmedex.model.res.collage.TPhotoComposeInfo;
import com.calmedex.service.collage.FixComposeResourceManager.FixComposeType;
import com.calmedex.view.compose2.ComposePhotosDefaultData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives bitmaps real pixels, which every colour assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposePhotoesActivity2Test {

    /**
     * Photo i is filled with PHOTO_COLORS[i % 3], so frame i is expected to show PHOTO_COLORS[i]
     * for up to three photos.
     */
    static final int[] PHOTO_COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @Test
    public void makesSavesSharesAndEditsACollageOfThreePhotos() throws Exception {
        ArrayList<String> ids = writePhotos(3);
        ComposePhotoesActivity2 activity = open(ids);
        // The tip view shows on this first opening; the reopening at the end of this test expects
        // the field to be null.
        assertTrue(activity.tipView.isShown());
        // With three photos, the screen starts on the default COMPOSE_11 template for three
        // frames.
        assertPhotosShown(activity, ComposePhotosDefaultData.getDefaultComposeInfo(FixComposeType.COMPOSE_11, 3));

        activity.findViewById(R.id.compose_modue_bar_layout_frame).performClick();
        // Frame icons are found by their TPhotoComposeInfo tag, and every template offered must
        // have exactly three frames, matching the photo count.
        List<View> icons = viewsTagged(activity.moduleFrameSelectorView, TPhotoComposeInfo.class);
        assertTrue(icons.size() > 2);
        for (View icon : icons) {
            assertEquals(3, ((TPhotoComposeInfo) icon.getTag()).getPhotoFrameArray().size());
        }
        icons.get(1).performClick();
        assertPhotosShown(activity, (TPhotoComposeInfo) icons.get(1).getTag());

        // A point 8 px inside the first frame's top-left corner is red at first and white once the
        // corner slider is at 40, so the rounding cuts across that point.
        RectF first = activity.moduleFragment.frameRect(0);
        assertEquals(Color.RED, activity.moduleFragment.getResultImage().getPixel((int) first.left + 8, (int) first.top + 8));
        // Corner controls carry no tag type, so every view under the panel is collected and the
        // first SeekBar is taken.
        activity.findViewById(R.id.compose_module_bar_layout_corner).performClick();
        ((SeekBar) viewsTagged(activity.moduleCornorSelectorView, null).stream()
                .filter(v -> v instanceof SeekBar).findFirst().get()).setProgress(40);
        assertEquals(Color.WHITE, activity.moduleFragment.getResultImage().getPixel((int) first.left + 8, (int) first.top + 8));

        // Every swatch whose tag colour is black is clicked; pixel (0, 0) is then expected to show
        // that background colour.
        activity.findViewById(R.id.compose_module_bar_layout_bg).performClick();
        for (View swatch : viewsTagged(activity.moduleBgSelectorView, TFrameItemInfo.class)) {
            if (((TFrameItemInfo) swatch.getTag()).color == Color.BLACK) {
                swatch.performClick();
            }
        }
        assertEquals(Color.BLACK, activity.moduleFragment.getResultImage().getPixel(0, 0));

        // The leave dialog is checked only after the second back press, and it is dismissed so
        // that the screen stays open for saving.
        pressBack(activity);
        pressBack(activity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        activity.findViewById(R.id.img_save).performClick();
        // The saved path is the toast text after its "Saved to " prefix, and the decoded file must
        // match the collage width and frame colours.
        String saved = ShadowToast.getTextOfLatestToast().substring("Saved to ".length());
        assertPixelsArePhotos(activity, BitmapFactory.decodeFile(saved));

        activity.findViewById(R.id.img_share).performClick();
        // 300 ms of main-looper time is run before the started intent is read, so delayed posts
        // from the share click have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        NewPhotoShareActivity shareScreen = Robolectric.buildActivity(NewPhotoShareActivity.class, share).setup().get();
        // The share screen's layout is read by position: child 0 holds the preview image, and
        // child 1 is the button that sends.
        ViewGroup shareLayout = (ViewGroup) ((ViewGroup) shareScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertPixelsArePhotos(activity, ((BitmapDrawable) ((ImageView) shareLayout.getChildAt(0)).getDrawable()).getBitmap());
        shareLayout.getChildAt(1).performClick();
        // The send click starts an intent wrapping another in EXTRA_INTENT; that inner intent's
        // stream URI is opened through the content resolver and must decode to the same collage.
        Intent send = shadowOf(shareScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream sent = shareScreen.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertPixelsArePhotos(activity, BitmapFactory.decodeStream(sent));
        }

        // Next passes the same id list to the pro editor and finishes the collage screen; the
        // editor's first content child must show the collage pixels.
        activity.findViewById(R.id.layout_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProEditMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ids, next.getStringArrayListExtra("CollageIds"));
        ProEditMainActivity editor = Robolectric.buildActivity(ProEditMainActivity.class, next).setup().get();
        ImageView edited = (ImageView) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        assertPixelsArePhotos(activity, ((BitmapDrawable) edited.getDrawable()).getBitmap());
        assertTrue(activity.isFinishing());

        // Reopening with the same ids creates no tip view, and after a save a single back press is
        // enough to finish the screen.
        ComposePhotoesActivity2 again = open(ids);
        assertNull(again.tipView);
        again.findViewById(R.id.img_save).performClick();
        pressBack(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeLoadedOrNoPhotoAtAllLeavesTheScreenFreeToClose() throws Exception {
        ArrayList<String> ids = writePhotos(2);
        // The third id names a cache file that is never written, so that photo cannot load.
        ids.add(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png")).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposePhotoesActivity2.class).putStringArrayListExtra("CollageIds", ids);
        ComposePhotoesActivity2 broken = Robolectric.buildActivity(ComposePhotoesActivity2.class, intent).setup().get();
        // Polls up to 200 times, about 2 s: each pass sleeps so work on other threads can progress
        // and then idles the main looper so posted results run, stopping once the mask view has
        // left its parent.
        for (int i = 0; i < 200 && broken.maskView.getParent() != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(broken.maskView.getParent());
        assertNull(broken.getSupportFragmentManager().findFragmentByTag("process"));
        pressBack(broken);
        // Back brings up the confirmation dialog; its negative button leads to finishing, and the
        // looper is idled so the click's posted work runs before isFinishing is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broken.isFinishing());

        // An empty id list goes through the same open helper, which still requires the module
        // fragment to get a view.
        ComposePhotoesActivity2 empty = open(new ArrayList<String>());
        assertNull(empty.getSupportFragmentManager().findFragmentByTag("process"));
        pressBack(empty);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void fitsTheSquareAndTheFourByThreeCollageIntoTheContainer() throws Exception {
        // screen height in dp, then width x height of the 1:1 and of the 4:3 collage in px (mdpi)
        int[][] cases = {{470, 305, 305, 228, 305}, {640, 318, 318, 318, 424}};
        // At mdpi 1 dp is 1 px. At 470 dp the square collage is 305 px and the other is bound by
        // height, 305 tall and 228 wide; at 640 dp the square is 318 px and the other is bound by
        // width, 318 wide and 424 tall.
        for (int[] c : cases) {
            // Qualifiers apply to activities started afterwards, so they are set before open.
            RuntimeEnvironment.setQualifiers("w320dp-h" + c[0] + "dp");
            ComposePhotoesActivity2 activity = open(writePhotos(1));
            assertEquals(c[1], activity.moduleFragment.getResultImage().getWidth());
            assertEquals(c[2], activity.moduleFragment.getResultImage().getHeight());
            activity.findViewById(R.id.compose_modue_bar_layout_frame).performClick();
            List<View> icons = viewsTagged(activity.moduleFrameSelectorView, TPhotoComposeInfo.class);
            // Taking size() / 2 reaches the first entry of the second row only if both rows have
            // the same number of icons.
            icons.get(icons.size() / 2).performClick(); // the first of the 4:3 row
            assertEquals(c[3], activity.moduleFragment.getResultImage().getWidth());
            assertEquals(c[4], activity.moduleFragment.getResultImage().getHeight());
        }
    }

    @Test
    public void showsTheBannerOnlyWhenMoreThanFiftyDpAreLeftUnderTheCollage() throws Exception {
        // screen height in dp, then banner visibility and the collage's top margin in dp
        int[][] cases = {{470, View.INVISIBLE, 0}, {560, View.VISIBLE, 25}, {640, View.VISIBLE, 0}};
        // INVISIBLE, not GONE, means the banner still takes up layout space at 470 dp; only the
        // 560 dp case pushes the collage down, by 25 dp.
        for (int[] c : cases) {
            RuntimeEnvironment.setQualifiers("w320dp-h" + c[0] + "dp");
            ComposePhotoesActivity2 activity = open(writePhotos(1));
            assertEquals(c[1], activity.bannerContainerID.getVisibility());
            assertEquals(c[2], ((ViewGroup.MarginLayoutParams) activity.layout_operation_area.getLayoutParams()).topMargin);
        }
    }

    /**
     * Writes count solid 40 x 30 PNGs named photo0, photo1 and so on to the cache directory,
     * overwriting earlier files of the same name, and returns their file URIs in order.
     */
    static ArrayList<String> writePhotos(int count) throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            photo.eraseColor(PHOTO_COLORS[i % 3]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ids.add(Uri.fromFile(file).toString());
        }
        return ids;
    }

    /** Starts the screen and waits for the photos to load into the module collage. */
    static ComposePhotoesActivity2 open(ArrayList<String> ids) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ComposePhotoesActivity2.class).putStringArrayListExtra("CollageIds", ids);
        ComposePhotoesActivity2 activity = Robolectric.buildActivity(ComposePhotoesActivity2.class, intent).setup().get();
        // Sleeps 10 ms and drains the main looper up to 200 times; if the fragment still has no
        // view after about 2 s, the assertion below fails the test.
        for (int i = 0; i < 200 && (activity.moduleFragment == null || activity.moduleFragment.getView() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.moduleFragment.getView());
        return activity;
    }

    /** Each frame of the template, scaled into the result, shows its photo's colour at its centre. */
    static void assertPhotosShown(ComposePhotoesActivity2 activity, TPhotoComposeInfo template) {
        CollageModuleFragment2 fragment = activity.moduleFragment;
        Bitmap result = fragment.getResultImage();
        for (int i = 0; i < template.getPhotoFrameArray().size(); i++) {
            RectF rect = fragment.frameRect(i);
            // The template's left edge, scaled by result width / 306, must match the fragment's
            // frame within 1 px, and the frame's centre pixel must hold photo i's colour.
            assertEquals(template.getPhotoFrameArray().get(i).left * result.getWidth() / 306f, rect.left, 1f);
            assertEquals(PHOTO_COLORS[i], result.getPixel((int) rect.centerX(), (int) rect.centerY()));
        }
    }

    static void assertPixelsArePhotos(ComposePhotoesActivity2 activity, Bitmap image) {
        // Only the width is compared with collageViewWidth, and then the centres of the first
        // three frames are sampled, so this helper fits a three-photo collage only.
        assertEquals(activity.collageViewWidth, image.getWidth());
        for (int i = 0; i < 3; i++) {
            RectF rect = activity.moduleFragment.frameRect(i);
            assertEquals(PHOTO_COLORS[i], image.getPixel((int) rect.centerX(), (int) rect.centerY()));
        }
    }

    static void pressBack(ComposePhotoesActivity2 activity) {
        // Only a key-down event is sent, with no matching up event, so the screen has to react to
        // the down event alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The views under root whose tag is of the given type (all views when type is null). */
    static List<View> viewsTagged(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        // The root itself is included when it matches, and the recursion follows child order depth
        // first; with a null type every view is returned.
        if (type == null || type.isInstance(root.getTag())) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsTagged(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
