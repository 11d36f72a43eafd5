package io.virtualapp.home.models;

import android.graphics.drawable.Drawable;

/**
 * An app as the hide-apps list shows it.
 */
public class PInfo {
    public String appname;
    public String pname;
    public Drawable icon;
}
