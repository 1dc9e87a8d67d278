/*
 * Splits the input with the TextSegmenter singleton and joins each token's converted form for type
 * 2, or its raw text otherwise. It then lowercases the whole result.
 */
package com.melvonex.text;

import java.util.ArrayList;

public class TextConverter {

	public static String convert(String str) {
		ArrayList<TextSegmenter.SegmentToken> tokens = TextSegmenter.getInstance().segment(str);
		StringBuilder builder = new StringBuilder();
		if (tokens != null && tokens.size() > 0) {
			for (TextSegmenter.SegmentToken token : tokens) {
				// tokens of type 2 carry a converted form
				if (2 == token.type) {
					builder.append(token.converted);
				} else {
					builder.append(token.text);
				}
			}
		}
		// A null or empty token list yields an empty string.
		return builder.toString().toLowerCase();
	}
}
