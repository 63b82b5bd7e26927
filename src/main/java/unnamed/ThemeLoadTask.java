/*
 * Fills the shared ThemeManager from the makeup data's themes on the calling thread. It then, on
 * the UI thread, hands the groups to the scroll view, calls showThemes with an empty group and
 * both flags false, shows the hint and ends the processing.
 */
package unnamed;

import android.app.Activity;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** Loads the engine's themes, then lists the groups and all themes, shows the hint and ends the processing. */
public class ThemeLoadTask implements Runnable {

    protected final MakeUpCaptureFragment fragment;

    public ThemeLoadTask(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ThemeManager.getInstance().load(fragment.makeUpData.getThemes());
        Activity activity = fragment.getActivity();
        // If the fragment has detached in the meantime, the themes are still loaded, but no UI
        // step runs, notifyFinish included.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.themeScroll.setGroups(ThemeManager.getInstance().getGroups());
                    fragment.showThemes("", false, false);
                    fragment.showHint();
                    fragment.notifyFinish();
                }
            });
        }
    }
}
