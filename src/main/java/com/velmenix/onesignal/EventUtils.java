package com.velmenix.onesignal;

import org.json.JSONObject;

/**
 * Builds the JSON status objects sent to ActionScript callbacks.
 */
public final class EventUtils {

	public static JSONObject makeJsonStatus(String status) {
		return makeJsonStatus(status, null);
	}

	/**
	 * A null message is left out, giving {"status":…} alone.
	 */
	public static JSONObject makeJsonStatus(String status, String message) {
		JSONObject json = new JSONObject();
		try {
			json.put("status", status);
			json.put("message", message);
		} catch (Exception e) {}
		return json;
	}
}
