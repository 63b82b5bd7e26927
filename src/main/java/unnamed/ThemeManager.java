/*
 * A single shared instance holds the loaded themes. Each method is synchronized on it, so a load
 * from a worker thread and reads from the UI thread do not interleave. Reads return new lists,
 * never the internal one.
 */
package unnamed;

import java.util.ArrayList;

/** The makeup themes loaded from the engine's materials, by group. */
public class ThemeManager {

    private static final ThemeManager instance = new ThemeManager();

    private final ArrayList<ThemeItem> themes = new ArrayList<ThemeItem>();

    public static ThemeManager getInstance() {
        return instance;
    }

    /**
     * Replaces the whole contents with the given items.
     */
    public synchronized void load(ArrayList<ThemeItem> items) {
        themes.clear();
        themes.addAll(items);
    }

    public synchronized ArrayList<ThemeItem> getAllThemes() {
        return new ArrayList<ThemeItem>(themes);
    }

    /** The themes of one group, or null when the group has none. */
    public synchronized ArrayList<ThemeItem> getThemes(String group) {
        ArrayList<ThemeItem> list = new ArrayList<ThemeItem>();
        for (ThemeItem item : themes) {
            if (item.group.equals(group)) {
                list.add(item);
            }
        }
        // Callers must check for null, because a group with no themes yields null rather than an
        // empty list.
        return list.isEmpty() ? null : list;
    }

    public synchronized ArrayList<String> getGroups() {
        // Groups keep the order in which they first appear among the themes.
        ArrayList<String> groups = new ArrayList<String>();
        for (ThemeItem item : themes) {
            if (!groups.contains(item.group)) {
                groups.add(item.group);
            }
        }
        return groups;
    }
}
