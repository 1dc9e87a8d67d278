/*
 * Renders NumberPicker values through DateSelectDialog.formatDay, with one shared INSTANCE reused
 * because the formatter holds no fields.
 */
package com.business.shake.dialog;

import com.melvonex.NumberPicker;

final class DayFormatter implements NumberPicker.Formatter {

	private static final DayFormatter INSTANCE = new DayFormatter();
	
	private DayFormatter() {
		
	}
	
	public static NumberPicker.Formatter getInstance() {
		return INSTANCE;
	}

	@Override
	public String format(int value) {
	return DateSelectDialog.formatDay(value);
	}
}
