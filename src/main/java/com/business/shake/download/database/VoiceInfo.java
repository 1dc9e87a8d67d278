/*
 * Plain holder for one voice record. DownloadManager.toVoiceInfo fills it from a network model,
 * and the DAOs' fromCursor fill it from a table row. VoiceDownloadDao.buildValues turns it back
 * into column values.
 */
package com.business.shake.download.database;

public class VoiceInfo {

    /**
     * Text form of the table's integer primary key; both DAOs match rows on it.
     */
    private String id;

    /**
     * Filled only from the voice_name column; buildValues writes info, not this field, into that
     * column.
     */
    private String name;

    private String url;

    private String info;

    /**
     * Local file path, filled only when read from a table row.
     */
    private String path;


    private String userName;

    /**
     * Kept as text, matching the TEXT voice_length column.
     */
    private String length;

    private String userId;

    /**
     * Save time in milliseconds since the epoch, read from data_time. Unlike the other fields, it
     * is package-private.
     */
    long dataTime;

    private String userIcon;

    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
