/*
 * Turns each NumberPicker value into the label that CitySelectDialog.getCity returns for it. The
 * formatter holds only the dialog reference, so labels follow whatever that dialog reports when
 * format is called.
 */
package com.business.shake.dialog;

import com.melvonex.NumberPicker;

final class CityIndexFormatter implements NumberPicker.Formatter {

	private final CitySelectDialog dialog;

	private CityIndexFormatter(CitySelectDialog dialog) {
		this.dialog = dialog;
	}

	public static NumberPicker.Formatter of(CitySelectDialog dialog) {
		return new CityIndexFormatter(dialog);
	}

	private static NumberPicker.Formatter wrap(CitySelectDialog dialog) {
		return new CityIndexFormatter(dialog);
	}

	@Override
	public String format(int value) {
		
		return dialog.getCity(value);
	}
}
