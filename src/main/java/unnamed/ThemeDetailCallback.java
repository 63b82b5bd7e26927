package unnamed;

/** Hears the theme that the user picks in a group's list, and the way back to the groups. */
public interface ThemeDetailCallback {

    void onThemeSelected(ThemeItem item);

    void onBack();
}
