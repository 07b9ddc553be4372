package com.velmenix.facebook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREObject;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.velmenix.facebook.activities.LoginActivity;
import com.velmenix.facebook.activities.LoginCallbackRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by every FREFunction.
 */
public final class Utils {

	/**
	 * PRINT_LOG only gates logcat. The LOGGING event is still sent whenever a context exists.
	 */
	public static void log(String pText) {
		if (FacebookExtension.PRINT_LOG) {
			Log.d(FacebookExtension.TAG, pText);
		}
		// using string prefix d to say that it's a debug log message
		if (FacebookExtension.context != null && pText != null) {
			FacebookExtension.context.dispatchStatusEventAsync("LOGGING", "d" + pText);
		}
	}

	public static void logError(String pText) {
		if (FacebookExtension.PRINT_LOG)
			Log.e(FacebookExtension.TAG, pText);

		// using string prefix e to say that it's an error log message
		if (FacebookExtension.context != null && pText != null) {
			FacebookExtension.context.dispatchStatusEventAsync("LOGGING", "e" + pText);
		}
	}

	public static boolean checkInitialized() {
		if (!FacebookSdk.isInitialized()) {
			logError("Facebook SDK not initialized");
			return false;
		}

		return true;
	}

	@SuppressLint("InlinedApi")
	public static AlertDialog.Builder getStyledAlertDialogBuilder(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			return new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);

		return new AlertDialog.Builder(context);
	}

	/**
	 * The callback name is used as the status event code, so an empty name sends nothing.
	 */
	public static void dispatchEvent(String event, String data) {
		if (event == null || event.length() == 0)
			return;

		if (FacebookExtension.context != null)
			FacebookExtension.context.dispatchStatusEventAsync(event, data);
	}

	/**
	 * Returns null on any failure, including a null argument.
	 */
	public static String FREObjectToString(FREObject obj) {
		String s = null;
		try {
			s = obj.getAsString();
		} catch (Exception e) {}
		return s;
	}

	/**
	 * Returns null for no profile. Null fields are left out.
	 */
	public static JSONObject ProfileToJSON(Profile profile) {
		if (profile == null)
			return null;

		JSONObject json = new JSONObject();
		try {
			json.put("id", profile.getId());
			json.put("first_name", profile.getFirstName());
			json.put("middle_name", profile.getMiddleName());
			json.put("last_name", profile.getLastName());
			json.put("name", profile.getName());
			json.put("link", profile.getLinkUri());
		} catch (JSONException e) {}
		return json;
	}

	/**
	 * Runs the runnable with "ok" at once if the current token can publish; else LoginActivity asks
	 * for publish_actions and hands the runnable its result when login ends.
	 */
	public static void getPublishPermission(LoginCallbackRunnable runnable) {
		AccessToken token = AccessToken.getCurrentAccessToken();
		if (token != null && token.getPermissions().contains("publish_actions")) {
			runnable.setResult("ok");
			runnable.run();
			return;
		}

		LoginActivity.callbackRunnable = runnable;
		Intent intent = new Intent(FacebookExtension.context.getActivity().getApplicationContext(), LoginActivity.class);
		intent.putExtra("permissions", new String[] { "publish_actions" });
		intent.putExtra("type", "publish");
		intent.putExtra("runnable", true);
		FacebookExtension.context.getActivity().startActivity(intent);
	}
}
