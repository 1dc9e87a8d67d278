/*
 * Wraps one shared Gson instance, built with a fixed date pattern, to convert between JSON and
 * objects. The conversion methods return null instead of throwing on empty input or a failed
 * conversion. The two tree-parsing helpers share a JsonParser and, unlike the conversion methods,
 * let parse and type errors propagate to the caller.
 */
package com.melvonex;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.lang.reflect.Type;

public class JsonUtils {

	private static Gson gson = null;

	static {
		// Every conversion below uses this single instance, and the pattern applies to Date fields
		// both when writing and when reading.
		if (gson == null) {
			// "HH" is the 24-hour field, so no AM/PM marker is needed.
			gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
		}
	}

	private static JsonParser jsonParser = new JsonParser();


	/**
	 * Returns null whenever Gson throws, for example on malformed JSON or an I/O error from the
	 * reader.
	 */
	public static <T> T fromJson(Reader json, Type typeOfT) {
		try {
			return gson.fromJson(json, typeOfT);
		} catch (Exception e) {
			return null;
		}
	}

	public static <T> T fromJson(String json, Type typeOfT) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			return gson.fromJson(json, typeOfT);
		} catch (Exception e) {
			return null;
		}
	}

	public static String toJson(Object obj) {
		if (obj == null) {
			return null;
		}
		try {
			return gson.toJson(obj);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 自定义JsonObject解析
	 */
	public static JsonObject parseJsonObject(
			final String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		// Malformed text throws from parse, and valid JSON that is not an object throws from
		// getAsJsonObject; neither is caught here.
		return jsonParser.parse(jsonString).getAsJsonObject();
	}

	/**
	 * 自定义JsonArray解析
	 */
	public static com.google.gson.JsonArray parseJsonElement(
			final String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		// Same as above, except that any top-level value other than an array throws.
		return jsonParser.parse(jsonString).getAsJsonArray();
	}

}
