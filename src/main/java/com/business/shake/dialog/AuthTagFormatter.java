/*
 * Adapts an AuthTagDialog into a NumberPicker.Formatter, so each picker value is shown as the
 * string that the dialog's getTagName returns for that integer.
 */
package com.business.shake.dialog;

import com.melvonex.NumberPicker;

final class AuthTagFormatter implements NumberPicker.Formatter {

	private final AuthTagDialog dialog;

	private AuthTagFormatter(AuthTagDialog dialog) {
		this.dialog = dialog;
	}

	public static NumberPicker.Formatter of(AuthTagDialog dialog) {
		return new AuthTagFormatter(dialog);
	}

	private static NumberPicker.Formatter wrap(AuthTagDialog dialog) {
		return new AuthTagFormatter(dialog);
	}

	@Override
	public String format(int value) {
		return dialog.getTagName(value);
	}
}
