package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** A makeup theme: its group, its name and its parts; a store theme comes with the makeup app and has none here. */
public class ThemeItem {

    public final String id;
    public final String group;
    public final String name;
    public final boolean store;
    public final ArrayList<MakeUpPart> parts;

    public ThemeItem(String id, String group, String name, boolean store, MakeUpPart... parts) {
        this.id = id;
        this.group = group;
        this.name = name;
        this.store = store;
        this.parts = new ArrayList<MakeUpPart>(Arrays.asList(parts));
    }

    /** The colour its swatch shows: its first part's, grey for a theme without parts. */
    public int getColor() {
        return parts.isEmpty() ? 0xFF9E9E9E : parts.get(0).color;
    }
}
