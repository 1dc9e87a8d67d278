/*
 * Renders NumberPicker values through DateSelectDialog.formatMonth, using one shared INSTANCE that
 * is reused because the formatter holds no fields.
 */
package com.business.shake.dialog;

import com.melvonex.NumberPicker;

final class MonthFormatter implements NumberPicker.Formatter {

	private static final MonthFormatter INSTANCE = new MonthFormatter();
	
	private MonthFormatter() {
		
	}
	
	public static NumberPicker.Formatter getInstance() {
		return INSTANCE;
	}

	@Override
	public String format(int value) {
	return DateSelectDialog.formatMonth(value);
	}
}
