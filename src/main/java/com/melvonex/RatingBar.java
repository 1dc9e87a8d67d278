/*
 * Draws five star slots in a row, each as wide as the view is tall and spaced 6 dp apart. It
 * paints a dim layer of all five, then the whole-star part of the rating at full opacity, then one
 * extra slot for the fraction. setDrawables must run first, since onDraw draws nothing while the
 * first drawable is null.
 */
package com.melvonex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class RatingBar extends View {

  private static final int STAR_COUNT = 5;
  private float rating = 2;
  private int starSpacing;
  private Drawable filledStarDrawable, emptyStarDrawable;

  public RatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    starSpacing = dpToPx(context, 6f);

  }

  /**
   * Adding 0.5 before the int cast rounds to the nearest pixel; 6 dp at density 1.75 gives 10.5 +
   * 0.5 = 11.
   */
  public static int dpToPx(Context ctx, float dp) {
    float scale = ctx.getResources().getDisplayMetrics().density;
    int pixels = (int) (dp * scale + 0.5f);
    return pixels;
  }

  public void setDrawables(int unfilledDrawableId, int filledDrawableId) {
    filledStarDrawable = getResources().getDrawable(filledDrawableId);
    emptyStarDrawable = getResources().getDrawable(unfilledDrawableId);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int height = emptyStarDrawable == null ? 0 : emptyStarDrawable.getIntrinsicHeight();
    // A missing drawable, or one shorter than 30 pixels, still yields a 30-pixel row, while the
    // width from the parent's spec is kept.
    height = Math.max(height, 30);

    setMeasuredDimension(getMeasuredWidth(), height);
  }

  /**
   * Set the current rating
   */
  public void setRating(float rating) {
    this.rating = rating;
    postInvalidate();
  }

  // Rounds the rating to the nearest half star without changing it
  public double getRating() {
    // Fractions strictly between 0.2 and 0.8 give a half, so 3.5 stays 3.5. Above 0.8 rounds up,
    // so 3.9 gives 4. Anything else drops the fraction, so 3.1 gives 3.
    if (rating > (int) rating + 0.2F && rating < (int) rating + 0.8F) {
      return (int) rating + 0.5;
    } else if (rating > (int) rating + 0.8F) {
      return (int) rating + 1;
    } else {
      return (int) rating;
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (emptyStarDrawable == null) {
      return;
    }

    emptyStarDrawable.setAlpha(80);
    int starSize = getHeight();
    for (int i = 0; i < STAR_COUNT; i++) {
      // Slot i starts at i*(height+spacing) and is height wide; with height 30 and spacing 12,
      // slot 2 covers 84 to 114.
      emptyStarDrawable.setBounds(
          starSize * i + starSpacing * i,
          0,
          starSize * (i + 1) + starSpacing * i,
          getHeight());
      emptyStarDrawable.draw(canvas);
    }
    emptyStarDrawable.setAlpha(255);
    for (int i = 0; i < (int) rating; i++) {
      emptyStarDrawable.setBounds(
          starSize * i + starSpacing * i,
          0,
          starSize * (i + 1) + starSpacing * i,
          getHeight());
      emptyStarDrawable.draw(canvas);
    }
    filledStarDrawable.setAlpha(255);
    // A middle fraction draws the second drawable in the next slot at its intrinsic width. A
    // fraction above 0.8 fills that slot with the first drawable, matching getRating's rounding.
    if (rating > (int) rating + 0.2F && rating < (int) rating + 0.8F) {
      filledStarDrawable.setBounds(
          starSize * (int) rating + starSpacing * (int) rating,
          0,
          starSize * (int) rating
              + starSpacing * (int) rating
              + filledStarDrawable.getIntrinsicWidth(),
          getHeight());
      filledStarDrawable.draw(canvas);
    } else if (rating > (int) rating + 0.8F) {
      emptyStarDrawable.setBounds(
          starSize * (int) rating + starSpacing * (int) rating,
          0,
          starSize * ((int) rating + 1) + starSpacing * (int) rating,
          getHeight());
      emptyStarDrawable.draw(canvas);
    }
  }
}
