package unnamed;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

import java.util.ArrayList;

/** A group picked in the group list opens its themes; a group of store themes opens as the store. */
public class ThemeScrollListenerImpl implements ThemeScrollListener {

    private final MakeUpCaptureFragment fragment;

    public ThemeScrollListenerImpl(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupSelected(String group) {
        ArrayList<ThemeItem> themes = ThemeManager.getInstance().getThemes(group);
        fragment.showThemes(group, themes != null && themes.get(0).store, true);
    }
}
