/*
 * Draws comments as a right-to-left scrolling stream onto the canvas, requesting a new frame after
 * each draw while running. Each onDraw moves placed items 3 px left, queues new ones behind the
 * previous item, inflates and lays out their views outside the hierarchy, and recycles items past
 * -200 px to the list's end so the stream loops.
 */
package com.business.shake.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.business.shake.network.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class DanView extends View {
    List<DanItem> items = new ArrayList<>();
    private boolean running = true;
    private int itemHeight;
    private Paint paint = null;

    public DanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40, context.getResources().getDisplayMetrics());
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15, getResources().getDisplayMetrics()));
        paint.setColor(Color.WHITE);
    }

    public void setData(List<Comment> comments) {
        items.clear();
        if (comments != null && !comments.isEmpty()) {
            for (Comment comment : comments) {
                DanItem item = new DanItem();
                item.content = comment.info;
                if (comment.users != null) {
                    item.headPic = comment.users.headpic;
                }
                items.add(item);
            }
        }

        invalidate();
    }

    public void start() {
        running = true;

        invalidate();
    }

    public void stop() {
        running = false;

        invalidate();
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }

        if (items.isEmpty()) {
            return;
        }

        // For an unplaced first item this yields width + 150, e.g. 1230 on a 1080 px view, so it
        // starts offscreen.
        int lastPosX = getWidth() + 50;
        List<DanItem> endItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).posX == Integer.MIN_VALUE) {
                DanItem item = items.get(i);
                // A new item goes 100 px right of the previous item or of the right edge,
                // whichever is farther, so items keep a gap.
                if (lastPosX <= getWidth()) {
                    lastPosX = getWidth();
                }
                lastPosX += 100;
                item.posX = lastPosX;
            } else {
                items.get(i).posX = items.get(i).posX - 3;
            }
            lastPosX = items.get(i).posX;
            // An item still beyond the right edge ends the pass; later items stay unplaced and
            // unprocessed until this one scrolls in.
            if (lastPosX > getWidth() + 10) {
                break;
            }
            if (items.get(i).posY == Integer.MIN_VALUE) {
                // Example: height 600 px and itemHeight 120 px give top in [0, 480) and posY in
                // [120, 600).
                int top = (int) (Math.random() * (getHeight() - itemHeight));
                items.get(i).posY = top + itemHeight;
            }

            if (items.get(i).view == null) {
                items.get(i).inflate(getContext());
                // The view is never attached to a parent, so it must be laid out by hand at its
                // measured size before draw.
                items.get(i).view.layout(0, 0, items.get(i).view.getMeasuredWidth(),
                        items.get(i).view.getMeasuredHeight());
            }
            canvas.save();
            canvas.translate(lastPosX, items.get(i).posY);
            items.get(i).view.draw(canvas);
            canvas.restore();

            // Cleared coordinates make the recycled item re-enter from the right later; its
            // inflated view is kept.
            if (lastPosX < -200) {
                endItems.add(items.get(i));
                items.get(i).posY = Integer.MIN_VALUE;
                items.get(i).posX = Integer.MIN_VALUE;
            }
        }
        items.removeAll(endItems);
        items.addAll(endItems);

        if (running && !items.isEmpty()) {
            invalidate();
        }
    }
}
