package unnamed;

/** Hears that a part was turned on or off in the part selector. */
public interface PartSettingListener {

    void onPartSettingChanged();
}
