package unnamed;

/** Hears the theme group that the user picks in the group list. */
public interface ThemeScrollListener {

    void onGroupSelected(String group);
}
