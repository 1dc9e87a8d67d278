/*
 * Callback that receives the position chosen when scrolling stops.
 */
package com.melvonex.drogImage;

/**
 * 列表停止滚动后,通知被选中(居中)的条目位置
 */

public interface SelectItemListener {
    void onItemSelected(int position);
}
