package com.brinedor.fotoproedit.activity;

import android.app.Activity;

/** The scene editor for one collage photo (a later issue: minimal form, no members yet). */
public class ProEditSceneActivity extends Activity {
}
