package unnamed;

/** Which parts the user keeps on: the eye switch covers eyelash, eye line, eye shadow and eye colour. */
public class PartSettings {

    public boolean eyeEnabled = true;
    public boolean lipEnabled = true;
    public boolean blushEnabled = true;
    public boolean browEnabled = true;
}
