package unnamed;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** Without an engine from the host, makes one for the fragment's photo, then loads the themes. */
public class DefaultLoadTask extends ThemeLoadTask {

    public DefaultLoadTask(MakeUpCaptureFragment fragment) {
        super(fragment);
    }

    @Override
    public void run() {
        MakeUpData data = new MakeUpData();
        data.setImage(fragment.bitmap);
        fragment.makeUpData = data;
        super.run();
    }
}
