package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {

    /** The path of a file in the app's external storage, or null when there is no storage. */
    public static String getFilePath(Context context, String fileName) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
