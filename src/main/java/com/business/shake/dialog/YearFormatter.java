/*
 * Renders NumberPicker values through DateSelectDialog.formatYear, using one shared INSTANCE that
 * is reused because the formatter holds no fields.
 */
package com.business.shake.dialog;

import com.melvonex.NumberPicker;

final class YearFormatter implements NumberPicker.Formatter {

	private static final YearFormatter INSTANCE = new YearFormatter();
	
	private YearFormatter() {
		
	}
	
	public static NumberPicker.Formatter getInstance() {
		return INSTANCE;
	}

	@Override
	public String format(int value) {
	return DateSelectDialog.formatYear(value);
	}
}
