package com.business.shake.data;

import java.io.Serializable;

/**
 * One entry of the order menu. It travels in Intents under "mode".
 */
public class ShareRecord implements Serializable {
    public String title;
    public int width;
    public int height;
    public int duration;

    public ShareRecord(String title, int width, int height, int duration) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }
}
