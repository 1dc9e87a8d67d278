/*
 * Wraps a CitySelectDialog as a NumberPicker.Formatter; the constructor is private, so instances
 * come from the static factories.
 */
package com.business.shake.dialog;

import com.melvonex.NumberPicker;

/**
 * Picker formatter whose labels come from the dialog's getArea.
 */
final class CityTitleFormatter implements NumberPicker.Formatter {

	private final CitySelectDialog dialog;

	private CityTitleFormatter(CitySelectDialog dialog) {
		this.dialog = dialog;
	}

	public static NumberPicker.Formatter of(CitySelectDialog dialog) {
		return new CityTitleFormatter(dialog);
	}

	private static NumberPicker.Formatter wrap(CitySelectDialog dialog) {
		return new CityTitleFormatter(dialog);
	}

	@Override
	public String format(int value) {
		// The picker value is forwarded unchanged, with no offset or bounds check in this class.
		return dialog.getArea(value);
	}
}
