package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app keeps its files. */
public class StorageUtils {

    /** The app's movie folder on external storage, or in its own files when there is none. */
    public static File getVideoDirectory(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        dir.mkdirs();
        return dir;
    }
}
