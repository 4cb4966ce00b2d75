/*
 * Mutable holder for one app entry, with no logic of its own. Callers fill it through the setters.
 * package_name, label, versionName and icon are also public fields, so the field and its accessor
 * read and write the same value. The icon is kept as a Bitmap in each entry, and the size is kept
 * as text.
 */
package com.tool.newtool158.entitys;

import android.graphics.Bitmap;

/**
 * One installed app as the app list shows it: icon, label, version, package, APK path and size,
 * and whether the user collected it.
 */
public class AppInfo {
    /**
     * Public and also reachable through getPackage_name and setPackage_name; both routes use the
     * same field.
     */
    public String package_name;
    public String label;
    public String versionName;
    public Bitmap icon;
    private int uid;
    private String classname;
    private int versionCode;
    private String sourceDir;
    /**
     * Held as a String, so it is shown exactly as whoever called setSize formatted it.
     */
    private String size;
    /**
     * False by default until setCollected changes it.
     */
    private boolean collected;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
