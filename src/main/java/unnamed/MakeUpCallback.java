package unnamed;

import android.graphics.Bitmap;

/** The host of the makeup screen: hands it the photo and its engine, shows its work in progress, takes its results and its exit. */
public interface MakeUpCallback {

    MakeUpData getMakeUpData();

    Bitmap getBitmap();

    void exit();

    void showProcessing(String action);

    void hideProcessing();

    /** The result was saved at path; null when it could not be saved. */
    void onMakeUpSaved(String path);

    void onSharePhoto(String photoUri);
}
