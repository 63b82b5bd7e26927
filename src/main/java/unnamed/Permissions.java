package unnamed;

import android.Manifest;

/** The permissions that video recording needs. */
public class Permissions {

    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
}
