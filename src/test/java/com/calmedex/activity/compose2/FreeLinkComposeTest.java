/*
 * Checks the free and link (long) modes of the collage activity using solid red, green and blue
 * photos of chosen sizes. openIn writes the photos, opens the activity and switches mode.
 * assertPlaced recomputes where a free layout puts each photo and samples the result there.
 * assertSavedSharedAndNext checks that save, share and next each pass on that same image. The
 * tests also cover moving between modes after a share, picking frames, backgrounds and link
 * styles, the number of free layouts per photo count, and the size of a bordered link result.
 */
package com.calmedex.activity.compose2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;
import com.brinedor.fotoproedit.activity.ProEditMainActivity;
import com.calmedex.activity.link.model.TPhotoLinkComposeInfo;
import com.calmedex.model.res.TPhotoFreeComposeLayoutInfo;
import com.calmedex.model.res.TPhotoFreeComposeStyleInfo;
import com.calmedex.model.res.TPhotoFreeFrameLayoutInfo;
import com.calmedex.service.material.TComposeFreeStyleManager;
import com.calmedex.utility.image.ImageKeeper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeLinkComposeTest {

    /**
     * Photo i is filled with COLORS[i]. Solid fills written as PNG let the tests compare pixels
     * exactly.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @Test
    public void freeModePlacesThePhotosByTheLayoutOverTheBackground() throws Exception {
        int[][] sizes = {{40, 30}, {30, 50}, {60, 60}};
        ComposePhotoesActivity2 activity = openIn(R.id.bottom_bar_layout_free, sizes);
        assertNotNull(activity.freeFragment.getView());
        // The free mode opens with the first three-photo layout, which must be freethreeframe_1.
        TPhotoFreeFrameLayoutInfo first = new TComposeFreeStyleManager().itemsOfPhotoNumber(3).get(0);
        assertEquals("freethreeframe_1", first.name);
        assertPlaced(activity.freeFragment.getResultImage(), first, sizes);

        activity.findViewById(R.id.compose_free_bar_layout_frame).performClick();
        List<View> icons = ComposePhotoesActivity2Test.viewsTagged(activity.freeFrameSelectorView, TPhotoFreeFrameLayoutInfo.class);
        // Four icons match the four three-photo layouts that
        // offersTheFreeLayoutsWithOneEntryPerPhoto expects; each icon's tag is the layout it
        // applies.
        assertEquals(4, icons.size());
        icons.get(1).performClick();
        assertPlaced(activity.freeFragment.getResultImage(), (TPhotoFreeFrameLayoutInfo) icons.get(1).getTag(), sizes);

        // The test expects the top-left corner to show the background. After the last style is
        // picked, the corner must take the top-left pixel of that style's icon asset and must
        // differ from before.
        int before = activity.freeFragment.getResultImage().getPixel(0, 0);
        activity.findViewById(R.id.compose_fre_bar_layout_bg).performClick();
        icons = ComposePhotoesActivity2Test.viewsTagged(activity.freeBgSelectorView, TPhotoFreeComposeStyleInfo.class);
        icons.get(icons.size() - 1).performClick();
        String background = ((TPhotoFreeComposeStyleInfo) icons.get(icons.size() - 1).getTag()).icon;
        int after = BitmapFactory.decodeStream(activity.getAssets().open(background)).getPixel(0, 0);
        assertNotEquals(before, after);
        assertEquals(after, activity.freeFragment.getResultImage().getPixel(0, 0));

        assertSavedSharedAndNext(activity, activity.freeFragment.getResultImage());
    }

    @Test
    public void linkModeJoinsThePhotosAndModuleModeComesBack() throws Exception {
        int[][] sizes = {{40, 30}, {30, 50}, {60, 60}};
        ComposePhotoesActivity2 activity = openIn(R.id.bottom_bar_layout_long, sizes);
        assertNotNull(activity.linkFragement.getView());
        Bitmap joined = activity.linkFragement.getResultImage();
        // each photo scaled to 60 px wide: 45, 100 and 60 px tall
        int[] bandCentres = {22, 95, 175};
        for (int i = 0; i < 3; i++) {
            assertEquals(COLORS[i], joined.getPixel(30, bandCentres[i]));
        }

        // Back from sharing the link collage, the other modes still have the photos.
        activity.findViewById(R.id.img_share).performClick();
        // The test idles 300 ms before looking for the started share activity; pausing and
        // resuming then imitate coming back from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        activity.findViewById(R.id.bottom_bar_layout_free).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        // After coming back, the free mode must still place all three photos by its first layout.
        assertPlaced(activity.freeFragment.getResultImage(), new TComposeFreeStyleManager().itemsOfPhotoNumber(3).get(0), sizes);

        activity.findViewById(R.id.bottom_bar_layout_module).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        // Back in module mode, the link fragment field is null and the operation area holds only
        // the module view. Each frame's centre shows its photo, in order.
        assertNull(activity.linkFragement);
        assertOnlyFragmentShown(activity, activity.moduleFragment);
        Bitmap module = activity.moduleFragment.getResultImage();
        for (int i = 0; i < 3; i++) {
            RectF frame = activity.moduleFragment.frameRect(i);
            assertEquals(COLORS[i], module.getPixel((int) frame.centerX(), (int) frame.centerY()));
        }

        activity.findViewById(R.id.bottom_bar_layout_long).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        activity.findViewById(R.id.compose_link_bar_layout_frame).performClick();
        List<View> icons = ComposePhotoesActivity2Test.viewsTagged(activity.linkStyleSelectorView, TPhotoLinkComposeInfo.class);
        // Picks the third link style. The result's corner must be that style's borderColor, and
        // its centre must be the middle, green photo.
        icons.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOnlyFragmentShown(activity, activity.linkFragement);
        Bitmap styled = activity.linkFragement.getResultImage();
        assertEquals(((TPhotoLinkComposeInfo) icons.get(2).getTag()).borderColor, styled.getPixel(0, 0));
        assertEquals(COLORS[1], styled.getPixel(styled.getWidth() / 2, styled.getHeight() / 2));

        assertSavedSharedAndNext(activity, styled);
    }

    @Test
    public void offersTheFreeLayoutsWithOneEntryPerPhoto() throws Exception {
        // The counts are indexed by photo count: none for 0 or 10, 2 layouts for one photo, 4 for
        // two and for three, 5 for four, and 1 each for five to nine.
        int[] layoutsPerCount = {0, 2, 4, 4, 5, 1, 1, 1, 1, 1, 0};
        for (int count = 0; count < layoutsPerCount.length; count++) {
            List<TPhotoFreeFrameLayoutInfo> layouts = new TComposeFreeStyleManager().itemsOfPhotoNumber(count);
            assertEquals(layoutsPerCount[count], layouts.size());
            for (TPhotoFreeFrameLayoutInfo layout : layouts) {
                assertEquals(count, layout.layoutInfoes.size());
            }
        }
    }

    @Test
    public void linkResultIsAsWideAsTheWidestPhotoWithTheStyleBorder() throws Exception {
        ComposePhotoesActivity2 activity = openIn(R.id.bottom_bar_layout_long, new int[][] {{80, 20}, {20, 40}});
        activity.onComposeLinkFrameSelected(activity.getComposeManager().getLinkComposeInfoByResId(3));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap result = activity.linkFragement.getResultImage();
        // a 6 px border around and between the photos, each scaled to 80 px wide
        assertEquals(80 + 2 * 6, result.getWidth());
        assertEquals(6 + 20 + 6 + 160 + 6, result.getHeight());
    }

    /** Writes photos of the given sizes in red, green and blue, opens the collage and switches to a mode. */
    static ComposePhotoesActivity2 openIn(int modeButton, int[][] sizes) throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < sizes.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            Bitmap photo = Bitmap.createBitmap(sizes[i][0], sizes[i][1], Bitmap.Config.ARGB_8888);
            photo.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ids.add(Uri.fromFile(file).toString());
        }
        ComposePhotoesActivity2 activity = ComposePhotoesActivity2Test.open(ids);
        activity.findViewById(modeButton).performClick();
        // Idles 30 ms of main-looper time so the switch completes before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        // Leaving module mode must drop the module fragment and leave the mask view outside the
        // layout container.
        assertNull(activity.moduleFragment);
        assertEquals(-1, activity.layout_container.indexOfChild(activity.maskView));
        return activity;
    }

    /**
     * Each photo shows its colour just inside its turned corners and not just beyond its turned
     * right edge, at its layout entry's centre, scale and turn.
     */
    static void assertPlaced(Bitmap result, TPhotoFreeFrameLayoutInfo layout, int[][] sizes) {
        // Layout positions and scales are in units of a canvas 306 wide, stretched to the result:
        // a 612 px result gives 2 px per unit.
        float unit = result.getWidth() / 306f;
        for (int i = 0; i < sizes.length; i++) {
            TPhotoFreeComposeLayoutInfo entry = layout.layoutInfoes.get(i);
            // The photo's longer side is 100 units times its scale, and the shorter side follows
            // its shape. A 40 x 30 photo at scale 0.8 on a 612 px result is 160 x 120, so its
            // halves are 80 and 60.
            float longer = 100 * entry.scale * unit;
            float halfWidth = longer * sizes[i][0] / Math.max(sizes[i][0], sizes[i][1]) / 2;
            float halfHeight = longer * sizes[i][1] / Math.max(sizes[i][0], sizes[i][1]) / 2;
            // Offsets from the photo's centre: 3 px inside its bottom-right corner, 3 px inside
            // its top-left corner, and 3 px beyond its right edge at mid-height.
            float[][] points = {{halfWidth - 3, halfHeight - 3}, {3 - halfWidth, 3 - halfHeight}, {halfWidth + 3, 0}};
            for (int p = 0; p < points.length; p++) {
                double cos = Math.cos(entry.rotateRadius);
                double sin = Math.sin(entry.rotateRadius);
                // Turns each offset by rotateRadius, in radians, then adds the entry's centre in
                // pixels and rounds to the nearest pixel.
                int x = (int) Math.round(entry.position.x * unit + points[p][0] * cos - points[p][1] * sin);
                int y = (int) Math.round(entry.position.y * unit + points[p][0] * sin + points[p][1] * cos);
                // The two inside points must show the photo's colour, and the outside point must
                // not.
                assertEquals("photo " + i + " point " + p, p < 2, result.getPixel(x, y) == COLORS[i]);
            }
        }
    }

    static void assertOnlyFragmentShown(ComposePhotoesActivity2 activity, android.support.v4.app.Fragment fragment) {
        assertEquals(1, activity.layout_operation_area.getChildCount());
        assertEquals(fragment.getView(), activity.layout_operation_area.getChildAt(0));
    }

    /** Save, share and next each hand on the mode's result image. */
    static void assertSavedSharedAndNext(ComposePhotoesActivity2 activity, Bitmap expected) {
        activity.findViewById(R.id.img_save).performClick();
        // Save reports its path after "Saved to " in a toast; the decoded file must match expected
        // pixel for pixel.
        String saved = ShadowToast.getTextOfLatestToast().substring("Saved to ".length());
        assertTrue(expected.sameAs(BitmapFactory.decodeFile(saved)));

        activity.findViewById(R.id.img_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // Share passes a key in imageUrlString that ImageKeeper resolves to a uri string, and the
        // file at that uri's path must hold the image.
        String shared = ImageKeeper.getInstance().resolve(share.getStringExtra("imageUrlString"));
        assertTrue(expected.sameAs(BitmapFactory.decodeFile(Uri.parse(shared).getPath())));

        activity.findViewById(R.id.layout_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProEditMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(expected.sameAs(BitmapFactory.decodeFile(next.getStringExtra("FileName"))));
    }
}
