// Stand-in for the makeup engine (not rebuilt): finds the skin-coloured areas of the photo as face
// regions and draws each chosen part as a soft shape, in its theme's colour and at the chosen
// strength, into the chosen region's area of a copy of the photo. Its themes are its materials.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class MakeUpData {

    /** Where each part type sits in a face region, as centre x, centre y, radius x, radius y of the region's size; left half mirrored. */
    private static final float[][] PLACES = {
            {0.32f, 0.40f, 0.10f, 0.015f}, // EYELASH
            {0.32f, 0.43f, 0.10f, 0.012f}, // EYE_LINE
            {0.32f, 0.38f, 0.11f, 0.05f},  // EYE_SHADOW
            {0.32f, 0.42f, 0.03f, 0.03f},  // EYE_COLOR
            {0.50f, 0.78f, 0.14f, 0.05f},  // LIP
            {0.25f, 0.60f, 0.10f, 0.06f},  // BLUSH
            {0.32f, 0.30f, 0.12f, 0.03f},  // EYEBROW
    };
    /** The photo is scanned on a grid of at most this many cells a side. */
    private static final int GRID = 128;

    private Bitmap image;
    private final FaceRegionList faces = new FaceRegionList();

    public void setImage(Bitmap image) {
        this.image = image;
        faces.clear();
        findFaces();
    }

    public Bitmap getImage() {
        return image;
    }

    public void fillFaceRegions(FaceRegionList regions) {
        regions.addAll(faces);
    }

    public ArrayList<ThemeItem> getThemes() {
        ArrayList<ThemeItem> themes = new ArrayList<ThemeItem>();
        themes.add(new ThemeItem("rose", "Natural", "Rose", false, new MakeUpPart(PartType.LIP, 0xFFC2185B),
                new MakeUpPart(PartType.BLUSH, 0xFFF06292), new MakeUpPart(PartType.EYEBROW, 0xFF5D4037)));
        themes.add(new ThemeItem("peach", "Natural", "Peach", false, new MakeUpPart(PartType.LIP, 0xFFFF7043),
                new MakeUpPart(PartType.BLUSH, 0xFFFFAB91), new MakeUpPart(PartType.EYE_SHADOW, 0xFFFFCC80)));
        themes.add(new ThemeItem("smoky", "Party", "Smoky", false, new MakeUpPart(PartType.EYE_SHADOW, 0xFF424242),
                new MakeUpPart(PartType.EYE_LINE, 0xFF000000), new MakeUpPart(PartType.EYELASH, 0xFF000000),
                new MakeUpPart(PartType.LIP, 0xFF8E2430)));
        themes.add(new ThemeItem("violet", "Party", "Violet", false, new MakeUpPart(PartType.EYE_SHADOW, 0xFF7B1FA2),
                new MakeUpPart(PartType.EYE_COLOR, 0xFF0288D1), new MakeUpPart(PartType.LIP, 0xFFAD1457),
                new MakeUpPart(PartType.BLUSH, 0xFFCE93D8)));
        themes.add(new ThemeItem("bride", "More", "Bride", true));
        return themes;
    }

    /** A copy of the photo with the parts drawn into face region index; strength is their opacity, size scales them. */
    public Bitmap render(int index, List<MakeUpPart> parts, float strength, float size) {
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        if (index < 0 || index >= faces.size()) {
            return result;
        }
        FaceRegion face = faces.get(index);
        Canvas canvas = new Canvas(result);
        canvas.clipRect(face.getLeft(), face.getTop(), face.getLeft() + face.getWidth(), face.getTop() + face.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (MakeUpPart part : parts) {
            float[] place = PLACES[part.type.ordinal()];
            paint.setColor(part.color);
            paint.setAlpha((int) (Color.alpha(part.color) * Math.max(0f, Math.min(1f, strength))));
            float rx = place[2] * size * face.getWidth();
            float ry = place[3] * size * face.getHeight();
            float cy = face.getTop() + place[1] * face.getHeight();
            for (float cx : place[0] == 0.5f ? new float[] {0.5f} : new float[] {place[0], 1 - place[0]}) {
                float x = face.getLeft() + cx * face.getWidth();
                canvas.drawOval(new RectF(x - rx, cy - ry, x + rx, cy + ry), paint);
            }
        }
        return result;
    }

    /** Each connected area of skin-coloured grid cells that covers at least 1% of the grid is a face. */
    private void findFaces() {
        int step = Math.max(1, (Math.max(image.getWidth(), image.getHeight()) + GRID - 1) / GRID);
        int cols = image.getWidth() / step;
        int rows = image.getHeight() / step;
        boolean[] skin = new boolean[cols * rows];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                skin[y * cols + x] = isSkin(image.getPixel(x * step, y * step));
            }
        }
        ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) {
                continue;
            }
            skin[start] = false;
            queue.add(start);
            int left = cols, top = rows, right = 0, bottom = 0, count = 0;
            while (!queue.isEmpty()) {
                int cell = queue.poll();
                int x = cell % cols;
                int y = cell / cols;
                count++;
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x);
                bottom = Math.max(bottom, y);
                int[] next = {x > 0 ? cell - 1 : -1, x < cols - 1 ? cell + 1 : -1, y > 0 ? cell - cols : -1, y < rows - 1 ? cell + cols : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n]) {
                        skin[n] = false;
                        queue.add(n);
                    }
                }
            }
            if (count * 100 >= cols * rows) {
                faces.add(new FaceRegion(new Rect(left * step, top * step, (right + 1) * step, (bottom + 1) * step)));
            }
        }
    }

    /** The common RGB rule for skin in daylight. */
    private static boolean isSkin(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return r > 95 && g > 40 && b > 20 && r - Math.min(g, b) > 15 && r - g > 15 && r > b;
    }
}
