/*
 * Holds one image reference for a wrong-book entry: a remote URL, a local file path and two flags,
 * newData and add, with plain getters and setters and no logic of its own. Which constructor is
 * used decides the starting flag values.
 */
package com.lantalix.wonderfulprinter.entity;

public class AddWrongBookImageEntity {
    private String netUrl;
    private String localPath;
    private boolean newData;
    private boolean add;

    /**
     * Defaults are an empty URL, the literal text "localPath" as the path, newData false and add
     * true.
     */
    public AddWrongBookImageEntity() {
        netUrl="";
        localPath="localPath";
        newData=false;
        add=true;
    }

    public AddWrongBookImageEntity(String netUrl, String localPath, boolean newData, boolean add) {
        this.netUrl = netUrl;
        this.localPath = localPath;
        this.newData = newData;
        this.add = add;
    }

    /**
     * Unlike the no-argument constructor, this leaves add false as well as newData.
     */
    public AddWrongBookImageEntity(String netUrl, String localPath){
        this.netUrl=netUrl;
        this.localPath=localPath;
        this.newData=false;
        this.add=false;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public boolean isAdd() {
        return add;
    }

    public boolean isNewData() {
        return newData;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setNewData(boolean newData) {
        this.newData = newData;
    }
}
