package unnamed;

/** The longer side of the last photo taken, for the screens that scale it. */
public class PhotoSizeHelper {

    private static int maxPhotoSize;

    public static void setMaxPhotoSize(int size) {
        maxPhotoSize = size;
    }

}
