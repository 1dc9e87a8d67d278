package com.melvonex.text;

import java.util.ArrayList;

/**
 * Splits text into runs of one character class. ASCII runs are LATIN, everything else is UNKNOWN;
 * no conversion table is bundled, so no token is CONVERTED and converted stays null.
 */
public class TextSegmenter {

	public static final int LATIN = 1;
	public static final int CONVERTED = 2;
	public static final int UNKNOWN = 3;

	private static final TextSegmenter instance = new TextSegmenter();

	public static TextSegmenter getInstance() {
		return instance;
	}

	/**
	 * A null or empty string gives an empty list.
	 */
	public ArrayList<SegmentToken> segment(String input) {
		ArrayList<SegmentToken> tokens = new ArrayList<>();
		if (input == null || input.length() == 0) {
			return tokens;
		}
		int start = 0;
		int type = typeOf(input.charAt(0));
		for (int i = 1; i < input.length(); i++) {
			int t = typeOf(input.charAt(i));
			if (t != type) {
				tokens.add(new SegmentToken(type, input.substring(start, i)));
				start = i;
				type = t;
			}
		}
		tokens.add(new SegmentToken(type, input.substring(start)));
		return tokens;
	}

	private static int typeOf(char c) {
		return c < 128 ? LATIN : UNKNOWN;
	}

	public static class SegmentToken {
		public int type;
		public String text;
		public String converted;

		public SegmentToken(int type, String text) {
			this.type = type;
			this.text = text;
		}
	}
}
