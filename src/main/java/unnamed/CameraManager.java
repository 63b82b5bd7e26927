package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

/** Saves the photos that the camera views take, one at a time. */
public class CameraManager {

    private static final CameraManager instance = new CameraManager();

    private boolean saving;

    public static CameraManager getInstance() {
        return instance;
    }

    public boolean canTakePhoto() {
        return !saving;
    }

    /** Writes the JPEG to path and reports the outcome; false when there is nothing to save. */
    public boolean savePhoto(byte[] data, String path, SavePhotoCallback callback) {
        if (data == null || data.length == 0 || path == null) {
            return false;
        }
        saving = true;
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            saved = true;
        } catch (IOException e) {
            saved = false;
        }
        saving = false;
        if (saved) {
            callback.onSaved();
        } else {
            callback.onSaveFailed();
        }
        return true;
    }
}
