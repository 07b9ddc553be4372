/*
 * Holds the static helpers that every handler shares. They log to logcat and to the ActionScript
 * side, keep the initialization flag that gates most calls, and dispatch events through the static
 * context. They also convert FREObject values into Java strings, booleans, lists, Bundles and
 * JSON. The conversion helpers catch their exceptions and return partial or default results
 * instead of throwing.
 */
package com.velmenix.onesignal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utils {
	/**
	 * FunctionSetVerbose writes this flag, and each handler reads it to decide whether to log its
	 * own name.
	 */
	public static boolean isVerbose = false; // set from AS to allow log and add additional debug info
	/**
	 * Only FunctionInit sets this, and only after the OneSignal init returns without throwing.
	 * Nothing resets it, so any later init call skips the SDK entirely.
	 */
	public static boolean isInitialized = false;

	/**
	 * The event data is the text with a d in front, so "init" goes out as "dinit" under the
	 * LOGGING code. Null text sends no event.
	 */
	public static void log(String pText) {
		if (OneSignalExtension.PRINT_LOG) {
			Log.d(OneSignalExtension.TAG, pText);
		}
		// using string prefix d to say that it's a debug log message
		if (OneSignalExtension.context != null && pText != null) {
			OneSignalExtension.context.dispatchStatusEventAsync("LOGGING", "d" + pText);
		}
	}

	/**
	 * Works the same way as log, but with an e prefix, so "x" goes out as "ex".
	 */
	public static void logError(String pText) {
		if (OneSignalExtension.PRINT_LOG)
			Log.e(OneSignalExtension.TAG, pText);

		// using string prefix e to say that it's an error log message
		if (OneSignalExtension.context != null && pText != null) {
			OneSignalExtension.context.dispatchStatusEventAsync("LOGGING", "e" + pText);
		}
	}

	/**
	 * When init hasn't succeeded, this sends the error status built by EventUtils to the callback
	 * event and returns false, so the caller can just return.
	 */
	public static boolean checkInitialized(String callback) {
		if (!isInitialized) {
			String errorMessage = "OneSignal not initialized";
			dispatchEvent(callback, EventUtils.makeJsonStatus("error", errorMessage).toString());
			return false;
		}

		return true;
	}

	@SuppressLint("InlinedApi")
	public static AlertDialog.Builder getStyledAlertDialogBuilder(Context context) {
		// The Material light alert theme needs API 21, so older devices get the default builder
		// theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			return new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);

		return new AlertDialog.Builder(context);
	}

	/**
	 * Callback names double as status event codes. A null or empty name sends nothing, and so does
	 * a call made while there is no context.
	 */
	public static void dispatchEvent(String event, String data) {
		if (StringIsNullOrEmpty(event))
			return;

		if (OneSignalExtension.context != null)
			OneSignalExtension.context.dispatchStatusEventAsync(event, data);
	}

	public static boolean StringIsNullOrEmpty(final String pString) {
		return pString == null || pString.length() == 0;
	}

	/**
	 * Copies the keys of json1 and then json2, so json2 wins on a duplicate key: {a:1} and
	 * {a:2,b:3} give {a:2,b:3}. A null argument throws NullPointerException from keys().
	 */
	public static JSONObject mergeJSONObjects(JSONObject json1, JSONObject json2) {
		JSONObject merged = new JSONObject();
		try {
			JSONObject[] objs = new JSONObject[] { json1, json2 };
			for (JSONObject obj : objs) {
				Iterator<String> it = obj.keys();
				while (it.hasNext()) {
					String key = it.next();
					merged.put(key, obj.get(key));
				}
			}

		} catch (JSONException e) {
			throw new RuntimeException("JSON Exception" + e);
		}
		return merged;
	}

	/**
	 * Pairs keys[i] with values[i] by index, and a later duplicate key overwrites an earlier one.
	 * On any exception, such as a ClassCastException when an argument isn't an FREArray, it prints
	 * the trace and returns the pairs added so far.
	 */
	public static Bundle FREObjectsToBundleOfString(FREObject keys, FREObject values) {
		Bundle result = new Bundle();
		try {
			for (long i = 0; i < ((FREArray) keys).getLength(); i++) 
				result.putString(((FREArray) keys).getObjectAt(i).getAsString(),
						((FREArray) values).getObjectAt(i).getAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return result;
	}

	/**
	 * Uses the same index pairing and the same failure behaviour, but builds JSON instead of a
	 * Bundle.
	 */
	public static JSONObject FREObjectsToJSONOfString(FREObject keys, FREObject values) {
		JSONObject result = new JSONObject();
		try {
			for (long i = 0; i < ((FREArray) keys).getLength(); i++) 
				result.put(((FREArray) keys).getObjectAt(i).getAsString(),
						((FREArray) values).getObjectAt(i).getAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return result;
	}

	/**
	 * Returns the strings read before the first failure, or an empty list when the argument isn't
	 * an array.
	 */
	public static ArrayList<String> FREObjectsToArrayOfString(FREObject array) {
		ArrayList<String> result = new ArrayList<String>();
		try {
			for (long i = 0; i < ((FREArray) array).getLength(); i++) 
				result.add(((FREArray) array).getObjectAt(i).getAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return result;
	}

	/**
	 * Returns null when obj is null or isn't a string, so a missing callback argument turns into a
	 * null event name and no reply is sent.
	 */
	public static String FREObjectToString(FREObject obj) {
		String s = null;
		try {
			s = obj.getAsString();
		} catch (Exception e) {}
		return s;
	}

	/**
	 * Returns false on any failure, so a bad argument reads as false.
	 */
	public static boolean FREObjectToBoolean(FREObject obj) {
		boolean b = false;
		try {
			b = obj.getAsBool();
		} catch (Exception e) {}
		return b;
	}
}
