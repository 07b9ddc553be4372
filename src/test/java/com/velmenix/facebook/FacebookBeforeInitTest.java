/*
 * Checks that Facebook calls made before initFacebook are refused. getAccessToken returns null and
 * sends an error LOGGING event, login and openGraph send no callback event, and initFacebook with
 * an empty app id reports error, after which getMe still returns null.
 */
package com.velmenix.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velmenix.AirHostExample;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs in a JVM of its own, where the SDK was never initialized. */
@RunWith(RobolectricTestRunner.class)
public class FacebookBeforeInitTest {
	private final AirHostExample host = new AirHostExample();

	@Test
	public void callsBeforeInitAndInitWithoutAppIdFail() throws Exception {
		host.start(FacebookExtension.class.getName());
		assertNull(host.call("getAccessToken"));
		// The leading e is the error prefix that Utils.logError adds.
		assertEquals("eFacebook SDK not initialized", host.event("LOGGING"));
		host.call("login", "onLogin");
		host.call("openGraph", "cook", "recipe", "u", "", "myapp", "onGraph");
		assertNull(host.event("onLogin"));
		assertNull(host.event("onGraph"));

		host.call("initFacebook", "", "onInit");
		assertEquals("error", new JSONObject(host.event("onInit")).getString("status"));
		assertNull(host.call("getMe"));
	}
}
