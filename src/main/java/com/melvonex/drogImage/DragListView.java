/*
 * A horizontal RecyclerView that drives DragLayoutManager and acts as its selection listener. On
 * every scroll it resizes each visible item's image according to how far the item's left edge is
 * from a centre slot. It then stores the new size in a tag, which the layout manager reads to
 * choose its snap target. On first measure it scrolls item 1 to the same slot the snap scroller
 * uses. Selections are forwarded to an optional outside listener.
 */
package com.melvonex.drogImage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melvonex.R;

public class DragListView extends RecyclerView implements SelectItemListener{
    /**
     * Makes the initial positioning happen only on the first measure.
     */
    private boolean initialScrollPending = true;
    /**
     * Fraction of the list height used as the smallest image size.
     */
    float centerScale = 0.8f;
    private SelectItemListener selectItemListener;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new DragLayoutManager(context,this,this));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateItemScales();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (initialScrollPending) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
            if (layoutManager != null) {
                // The offset equals the snap scroller's SNAP_TO_ANY slot, so item 1 starts exactly
                // where a snapped item sits.
                layoutManager.scrollToPositionWithOffset(1, getMeasuredWidth() / 2 - getMeasuredHeight() / 2);
            }
            initialScrollPending = false;
        }
    }

    private void updateItemScales() {
        LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();

            for (int j = first; j <= last; j++) {
                View child = getChildAt(j - first);
                if (child != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The left margin is removed so the position compares the item's outer edge
                    // with the slots in scaleItem.
                    int childLeft = layoutManager.getDecoratedLeft(child) - layoutParams.leftMargin;
                    scaleItem(childLeft, child);
                }
            }
        }
    }


    /**
     * With width 1080 and height 300: minSize 240, edgeDistance 90, edgeDistance1 390, and the
     * upper bound is 690. A left edge of 240 gives 270, 390 gives the full 300, 540 gives 270, and
     * anything below 90 or from 690 up stays at 240. The peak at 390 is the snap slot.
     */
    private void scaleItem(int left, View child) {
        //列表的高度,即图片的最大尺寸
        int size = getHeight();
        int minSize = (int) (size*centerScale);
        int imageSize = minSize;
        //View左边界在父亲中心限制的左边的左边宽度
        int edgeDistance = getWidth() / 2 - size*3/2;
        //View左边界在父亲中心限制的右边
        int edgeDistance1 = getWidth() / 2 - size/2;
        if(left >= edgeDistance){
            if(left < edgeDistance1){
                //靠近中心,逐渐变大
                imageSize = minSize+(left - edgeDistance)*(size-minSize)/(size);

            }else if(left < getWidth() / 2 + size /2){
                //离开中心,逐渐变小
                imageSize = size - (size-minSize)*(left - edgeDistance1)/(size);
            }
        }
        // The tagged container's first child must be an ImageView with FrameLayout params; the
        // size stored on the container is what DragLayoutManager compares.
        ViewGroup parent = (ViewGroup) child.findViewWithTag("image");
        if(parent!=null) {
            ImageView image = (ImageView) parent.getChildAt(0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            image.setLayoutParams(params);
            parent.setTag(R.id.tag,imageSize);
        }
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Called by DragLayoutManager when it snaps; does nothing without an outside listener.
     */
    @Override
    public void onItemSelected(int position) {
        if(selectItemListener!=null){
            selectItemListener.onItemSelected(position);
        }
    }

}
