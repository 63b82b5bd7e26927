package com.brinedor.fotoproedit.activity;

import android.app.Activity;

/** The filter editor for one collage photo (a later issue: minimal form, no members yet). */
public class ProEditFilterActivity extends Activity {
}
