package com.melvonex.cropimage.crop;

/**
 * Receives gesture results: a view size, relative zoom about a point, drag offsets and flings.
 */
public interface TransformCallback {
    void setViewSize(int width, int height);
    void zoomAt(float scale, float centerX, float centerY);
    void translate(float dx, float dy);
    void fling(float startX, float startY, float velocityX, float velocityY);
}
