package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Tells the media index that a file was added or removed. */
public class MediaScanner {

    public static void scanFile(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
    }
}
