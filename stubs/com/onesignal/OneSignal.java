// Stand-in for the OneSignal SDK: the one that registries serve never registers a device here and
// reaches its server at a fixed address. This one keeps this device's player, its tags and its
// settings in memory, and delivers the notifications posted to this device itself.
package com.onesignal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

public class OneSignal {
	public enum LOG_LEVEL { NONE, VERBOSE }

	public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

	public interface NotificationOpenedHandler {
		void notificationOpened(OSNotificationOpenResult result);
	}

	public interface GetTagsHandler {
		void tagsAvailable(JSONObject tags);
	}

	public interface IdsAvailableHandler {
		void idsAvailable(String userId, String registrationId);
	}

	public interface PostNotificationResponseHandler {
		void onSuccess(JSONObject response);

		void onFailure(JSONObject response);
	}

	public static class Builder {
		private final Context context;
		private NotificationOpenedHandler openedHandler;

		Builder(Context context) {
			this.context = context;
		}

		public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
			openedHandler = handler;
			return this;
		}

		/** Takes both ids from the app's manifest meta-data. */
		public void init() {
			Bundle meta = null;
			try {
				meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			} catch (PackageManager.NameNotFoundException e) {
			}
			if (meta == null)
				meta = new Bundle();
			OneSignal.init(context, meta.getString("onesignal_google_project_number"), meta.getString("onesignal_app_id"), openedHandler);
		}
	}

	private static Context appContext;
	private static NotificationOpenedHandler openedHandler;
	private static String userId;
	private static String registrationId;
	private static JSONObject tags = new JSONObject();
	private static boolean subscribed = true;
	private static boolean soundEnabled = true;
	private static boolean vibrateEnabled = true;
	private static OSInFocusDisplayOption inFocusDisplaying = OSInFocusDisplayOption.InAppAlert;
	private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
	private static LOG_LEVEL visualLevel = LOG_LEVEL.NONE;

	public static Builder startInit(Context context) {
		return new Builder(context);
	}

	/**
	 * Registers this device as a player of the app, with no tags yet; its user id is the same at
	 * each init of that app in this app package. It gets a registration id only with a Google
	 * project number.
	 */
	public static void init(Context context, String googleProjectNumber, String oneSignalAppId, NotificationOpenedHandler handler) {
		if (oneSignalAppId == null || oneSignalAppId.length() == 0)
			throw new IllegalArgumentException("OneSignal app id is missing");
		appContext = context;
		openedHandler = handler;
		userId = UUID.nameUUIDFromBytes((oneSignalAppId + "/" + context.getPackageName()).getBytes()).toString();
		registrationId = googleProjectNumber == null || googleProjectNumber.length() == 0 ? null : googleProjectNumber + ":" + UUID.randomUUID();
		tags = new JSONObject();
		log("registered player " + userId + " for app " + oneSignalAppId);
	}

	public static void sendTag(String key, String value) {
		try {
			tags.put(key, value);
		} catch (Exception e) {
			log("sendTag: " + e.getMessage());
		}
	}

	public static void sendTags(JSONObject keyValues) {
		for (Iterator<String> it = keyValues.keys(); it.hasNext();) {
			String key = it.next();
			sendTag(key, keyValues.optString(key));
		}
	}

	public static void getTags(GetTagsHandler handler) {
		try {
			handler.tagsAvailable(new JSONObject(tags.toString()));
		} catch (Exception e) {
			log("getTags: " + e.getMessage());
		}
	}

	public static void deleteTag(String key) {
		tags.remove(key);
	}

	public static void deleteTags(Collection<String> keys) {
		for (String key : keys)
			tags.remove(key);
	}

	public static void idsAvailable(IdsAvailableHandler handler) {
		handler.idsAvailable(userId, registrationId);
	}

	public static void setSubscription(boolean enable) {
		subscribed = enable;
	}

	public static void setInFocusDisplaying(OSInFocusDisplayOption option) {
		inFocusDisplaying = option;
	}

	public static void enableSound(boolean enable) {
		soundEnabled = enable;
	}

	public static void enableVibrate(boolean enable) {
		vibrateEnabled = enable;
	}

	public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
		logCatLevel = logCat;
		visualLevel = visual;
	}

	/**
	 * Answers with a new notification id and the number of subscribed players among
	 * include_player_ids; only this device is known here. A notification for this device is opened
	 * at once, as nobody is here to tap it, unless the in-focus option is None.
	 */
	public static void postNotification(String json, PostNotificationResponseHandler handler) {
		JSONObject response = new JSONObject();
		OSNotificationOpenResult result = new OSNotificationOpenResult();
		int recipients = 0;
		try {
			JSONObject notification = new JSONObject(json);
			JSONObject contents = notification.getJSONObject("contents");
			JSONArray players = notification.optJSONArray("include_player_ids");
			for (int i = 0; players != null && i < players.length(); i++)
				if (subscribed && players.getString(i).equals(userId))
					recipients++;
			response.put("id", UUID.randomUUID().toString());
			response.put("recipients", recipients);
			result.notification.payload.body = contents.optString(Locale.getDefault().getLanguage(), contents.optString("en"));
			result.notification.payload.additionalData = notification.optJSONObject("data");
			result.notification.isAppInFocus = appContext instanceof Activity && ((Activity) appContext).hasWindowFocus();
		} catch (Exception e) {
			handler.onFailure(new JSONObject(Collections.singletonMap("errors", String.valueOf(e.getMessage()))));
			return;
		}
		log("notification " + response + ", sound " + soundEnabled + ", vibrate " + vibrateEnabled);
		handler.onSuccess(response);
		if (recipients > 0 && inFocusDisplaying != OSInFocusDisplayOption.None && openedHandler != null)
			openedHandler.notificationOpened(result);
	}

	private static void log(String message) {
		if (logCatLevel == LOG_LEVEL.VERBOSE)
			Log.v("OneSignal", message);
	}
}
