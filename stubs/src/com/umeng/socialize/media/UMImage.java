// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMImage: an image to share, by URL or drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, int imageRes) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
