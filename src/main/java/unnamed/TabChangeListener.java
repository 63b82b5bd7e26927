package unnamed;

import com.brinedor.beautyui.secnewui.filter.CameraTabGroup;

/** Hears the tabs; returns whether the tab picked becomes the selected one. */
public interface TabChangeListener {

    boolean onTabChanged(CameraTabGroup tab);
}
