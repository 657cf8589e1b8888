/*
 * Plain mutable holder for one external player entry, with a getter and setter per field and no
 * checks on any value.
 */
package com.nst.supremekustomztvbox.model.pojo;

/**
 * One external player the user has added: its row id, app name, package name and extra info.
 */
public class ExternalPlayerModelClass {
    /**
     * Defaults to zero until setId is called, so an entry that is built but never given an id
     * reads as id 0.
     */
    private int id;
    private String appName;
    private String packageName;
    private String extraInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
