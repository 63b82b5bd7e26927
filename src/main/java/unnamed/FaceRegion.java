package unnamed;

import android.graphics.Rect;

/** The area of one face in the photo, in the photo's pixels. */
public class FaceRegion {

    private final Rect bounds;

    public FaceRegion(Rect bounds) {
        this.bounds = bounds;
    }

    public int getLeft() {
        return bounds.left;
    }

    public int getTop() {
        return bounds.top;
    }

    public int getWidth() {
        return bounds.width();
    }

    public int getHeight() {
        return bounds.height();
    }
}
