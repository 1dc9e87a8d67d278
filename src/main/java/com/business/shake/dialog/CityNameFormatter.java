/*
 * Labels NumberPicker values with CitySelectDialog.getProvince, passing the raw picker value
 * straight through as the argument and returning that string unchanged.
 */
package com.business.shake.dialog;

import com.melvonex.NumberPicker;

final class CityNameFormatter implements NumberPicker.Formatter {

	private final CitySelectDialog dialog;

	private CityNameFormatter(CitySelectDialog dialog) {
		this.dialog = dialog;
	}

	public static NumberPicker.Formatter of(CitySelectDialog dialog) {
		return new CityNameFormatter(dialog);
	}

	private static NumberPicker.Formatter wrap(CitySelectDialog dialog) {
		return new CityNameFormatter(dialog);
	}

	@Override
	public String format(int value) {
		
		return dialog.getProvince(value);
	}
}
