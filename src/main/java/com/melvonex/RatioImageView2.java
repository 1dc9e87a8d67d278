/*
 * An ImageView that, while the ratio attribute is true (its default), replaces the measured height
 * with the width-spec size scaled by ratioH over ratioW, which is 16 over 9 unless set.
 */
package com.melvonex;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RatioImageView2 extends ImageView {

  private float aspectWidth;
  private float aspectHeight;
  private boolean ratioEnabled;

  public RatioImageView2(Context context) {
    super(context);
    // A null attribute set leaves every default in force.
    readAttributes(context, null);
  }

  public RatioImageView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public RatioImageView2(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R2.Styleable.RatioImageView);
    aspectWidth = ta.getInteger(R2.Styleable.RatioImageView_ratioW, 16);
    aspectHeight = ta.getInteger(R2.Styleable.RatioImageView_ratioH, 9);
    ratioEnabled = ta.getBoolean(R2.Styleable.RatioImageView_ratio, true);
    ta.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (ratioEnabled) {
      int width = View.MeasureSpec.getSize(widthMeasureSpec);
      // Float division is used here, so a width of 320 gives 320 / 16 * 9 = 180. With a nonzero
      // width, a ratioW of 0 makes the quotient infinite, which Math.round turns into
      // Integer.MAX_VALUE.
      int height = Math.round((width / aspectWidth) * aspectHeight);
      setMeasuredDimension(width, height);
    }
  }

}
