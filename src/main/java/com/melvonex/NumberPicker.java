package com.melvonex;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wheel picker built on the platform NumberPicker. Formatter comes from the platform class; the
 * value and scroll listeners below are handed this picker rather than the platform type.
 */
public class NumberPicker extends android.widget.NumberPicker {

	private Formatter formatter;

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setFormatter(Formatter formatter) {
		this.formatter = formatter;
		super.setFormatter(formatter);
	}

	public void setOnValueChangedListener(final OnValueChangedListener listener) {
		if (listener == null) {
			super.setOnValueChangedListener(null);
			return;
		}
		super.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
				listener.onValueChange(NumberPicker.this, oldVal, newVal);
			}
		});
	}

	public void setOnScrollListener(final OnScrollListener listener) {
		if (listener == null) {
			super.setOnScrollListener(null);
			return;
		}
		super.setOnScrollListener(new android.widget.NumberPicker.OnScrollListener() {
			@Override
			public void onScrollStateChange(android.widget.NumberPicker view, int scrollState) {
				listener.onScrollStateChange(NumberPicker.this, scrollState);
			}
		});
	}

	/**
	 * Redraws the wheel, e.g. after the data behind the formatter changed. Setting the formatter
	 * again drops the cached labels, which setMaxValue and setValue keep when their value is
	 * unchanged.
	 */
	public void refresh() {
		if (formatter != null) {
			super.setFormatter(null);
			super.setFormatter(formatter);
		}
		invalidate();
	}

	public interface OnValueChangedListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}

	/**
	 * Scroll states are the platform ones: 0 idle, 1 touch scroll, 2 fling.
	 */
	public interface OnScrollListener {
		void onScrollStateChange(NumberPicker view, int scrollState);
	}
}
