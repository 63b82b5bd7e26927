package unnamed;

import android.net.Uri;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

import java.io.File;

/** Writes the result like a save, then hands the file to the host's share screen. */
public class ExportRunnable extends SaveRunnable {

    public ExportRunnable(MakeUpCaptureFragment fragment) {
        super(fragment);
    }

    @Override
    protected void done(String path) {
        if (path == null) {
            super.done(null);
        } else {
            fragment.callback.onSharePhoto(Uri.fromFile(new File(path)).toString());
        }
    }
}
