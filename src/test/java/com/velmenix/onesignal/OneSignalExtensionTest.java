/*
 * Drives the OneSignal extension through AirHostExample. The static Utils.isInitialized and
 * isVerbose flags are reset before each test because they outlive any one host. The tests cover
 * init success and failure, refusal before init, tag storage, ids with and without a registration
 * id, delivery of a posted notification, how the settings change that delivery, and logging on and
 * off.
 */
package com.velmenix.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.velmenix.AirHostExample;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneSignalExtensionTest {
	private static final String OK = "{\"status\":\"ok\"}";
	private final AirHostExample host = new AirHostExample();

	@Before
	public void start() throws Exception {
		// These statics stay set across tests in the same JVM, so without this reset a test could
		// start already initialized or verbose.
		Utils.isInitialized = false;
		Utils.isVerbose = false;
		host.start(OneSignalExtension.class.getName());
		host.call("setVerbose", false);
	}

	/**
	 * Returns the userId from the idsAvailable event, which notificationTo needs to address this
	 * device.
	 */
	private String init() throws Exception {
		host.call("initOneSignal", "app-1", true, "onInit", "1234567890");
		host.call("idsAvailable", "onIds");
		return new JSONObject(host.event("onIds")).getString("userId");
	}

	/**
	 * For example, userId u1 gives English contents Hello, data {"level":3} and u1 as the only
	 * player id. HANDLE_NOTIFICATION is expected to carry that message and data back.
	 */
	private String notificationTo(String userId) {
		return "{\"contents\":{\"en\":\"Hello\"},\"data\":{\"level\":3},\"include_player_ids\":[\"" + userId + "\"]}";
	}

	@Test
	public void initStartsOneSignalAndAFailureGetsOnlyTheError() throws Exception {
		host.call("initOneSignal", "app-1", true, "onInit", "1234567890");
		assertEquals(OK, host.event("onInit"));

		// Resetting the flag and the events leaves the second init's output as the only thing
		// checked.
		Utils.isInitialized = false;
		host.context.events.clear();
		host.call("initOneSignal", "", true, "onInit", "");
		// The failing init must send exactly one event, its error.
		assertEquals(1, host.context.events.size());
		assertEquals("error", new JSONObject(host.event("onInit")).getString("status"));
		assertFalse(Utils.isInitialized);
	}

	@Test
	public void callsBeforeInitGetNotInitialized() throws Exception {
		host.call("getTags", "onTags");
		assertEquals("{\"status\":\"error\",\"message\":\"OneSignal not initialized\"}", host.event("onTags"));
	}

	@Test
	public void tagsAreKeptChangedAndDeleted() throws Exception {
		init();
		host.call("sendTag", "a", "1", "onSend");
		assertEquals(OK, host.event("onSend"));
		host.call("sendTags", new JSONArray(Arrays.asList("b", "c", "d")), new JSONArray(Arrays.asList("2", "3", "4")), "onSends");
		assertEquals(OK, host.event("onSends"));
		host.call("deleteTag", "a", "onDelete");
		assertEquals(OK, host.event("onDelete"));
		host.call("deleteTags", new JSONArray(Arrays.asList("b", "c")), "onDeletes");
		assertEquals(OK, host.event("onDeletes"));
		host.call("getTags", "onTags");
		// Trace: a=1 is set, then b=2, c=3 and d=4; a is deleted, then b and c, which leaves only
		// d=4.
		assertEquals("{\"d\":\"4\"}", host.event("onTags"));
	}

	@Test
	public void idsAvailableNeedsARegistrationId() throws Exception {
		init();
		JSONObject ids = new JSONObject(host.event("onIds"));
		assertEquals("ok", ids.getString("status"));
		// The first init passes 1234567890 as the project number, so a registration id is
		// expected.
		assertTrue(ids.has("registrationId"));

		// The builder path takes the app id from the manifest, which has no Google project number.
		Bundle metaData = new Bundle();
		metaData.putString("onesignal_app_id", "app-2");
		// Robolectric's package manager shadow lets the test set the app's meta-data in place, so
		// the init below with an empty app id reads app-2 from it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData = metaData;
		Utils.isInitialized = false;
		host.call("initOneSignal", "", true, "onInit", "");
		assertEquals(OK, host.event("onInit"));
		host.call("idsAvailable", "onIds");
		ids = new JSONObject(host.event("onIds"));
		assertEquals("error", ids.getString("status"));
		// Without a project number, the ids event still carries userId but has status error and no
		// registrationId.
		assertTrue(ids.has("userId"));
		assertFalse(ids.has("registrationId"));
	}

	@Test
	public void postedNotificationIsOpenedOnThisDevice() throws Exception {
		String userId = init();
		host.call("setSubscription", true);
		host.call("setEnableInAppAlertNotification", true);
		host.call("postNotification", notificationTo(userId), "onPost");
		// One recipient: the device is subscribed and is the only player id addressed.
		assertEquals(1, new JSONObject(host.event("onPost")).getInt("recipients"));
		// With the in-app alert on, the notification comes back as HANDLE_NOTIFICATION, with
		// isActive as the string "true".
		assertEquals("{\"message\":\"Hello\",\"additionalData\":{\"level\":3},\"isActive\":\"true\"}", host.event("HANDLE_NOTIFICATION"));

		// A body with empty headings and no contents must be refused.
		host.call("postNotification", "{\"headings\":{}}", "onPost");
		assertEquals("error", new JSONObject(host.event("onPost")).getString("status"));
	}

	@Test
	public void settingsChangeWhatANotificationDoes() throws Exception {
		String userId = init();
		assertNull(host.call("registerForPushNotifications"));
		host.call("setSubscription", true);
		host.call("setEnableInAppAlertNotification", false);
		host.call("postNotification", notificationTo(userId), "onPost");
		// With in-app alerts off, the post sends no HANDLE_NOTIFICATION.
		assertNull(host.event("HANDLE_NOTIFICATION"));

		host.call("setEnableNotificationsWhenActive", true);
		host.call("setSubscription", false);
		host.call("postNotification", notificationTo(userId), "onPost");
		// Once unsubscribed, the device counts as no recipient, so nothing arrives even though
		// notifications when active were just turned on.
		assertEquals(0, new JSONObject(host.event("onPost")).getInt("recipients"));
		assertNull(host.event("HANDLE_NOTIFICATION"));

		host.call("setSubscription", true);
		host.call("setEnableSound", false);
		host.call("setEnableVibrate", false);
		host.call("setVerbose", true);
		host.call("postNotification", notificationTo(userId), "onPost");
		// Events were not cleared, but neither earlier post sent HANDLE_NOTIFICATION, so a value
		// here must come from this post.
		assertTrue(host.event("HANDLE_NOTIFICATION") != null);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OneSignal");
		// With verbose on, the last OneSignal logcat line must report the sound and vibrate
		// settings that were just turned off.
		assertTrue(logs.get(logs.size() - 1).msg.endsWith("sound false, vibrate false"));
	}

	@Test
	public void setVerboseTurnsLoggingOnAndOff() throws Exception {
		init();
		host.call("setVerbose", true);
		host.call("sendTag", "a", "1", "onSend");
		assertEquals("dsendTag", host.event("LOGGING"));

		host.call("setVerbose", false);
		// Both the events and Robolectric's log are cleared, so the checks below see only the
		// second sendTag.
		host.context.events.clear();
		ShadowLog.clear();
		host.call("sendTag", "a", "2", "onSend");
		assertNull(host.event("LOGGING"));
		assertTrue(ShadowLog.getLogsForTag("OneSignal").isEmpty());
	}
}
