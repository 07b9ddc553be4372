/*
 * Drives the Facebook extension through AirHostExample against the in-memory SDK classes. Each
 * test starts from an initialized SDK with the user logged out and no recorded events. The tests
 * then check init, login and logout with their token and profile, Open Graph posting with its
 * publish permission, and the dialog and toast from the one call.
 */
package com.velmenix.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.velmenix.AirHostExample;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookExtensionTest {
	private static final String OK = "{\"status\":\"ok\"}";
	private final AirHostExample host = new AirHostExample();

	@Before
	public void start() throws Exception {
		host.start(FacebookExtension.class.getName());
		host.call("initFacebook", "1234567890", "onInit");
		assertEquals(OK, host.event("onInit"));
		host.call("logout");
		// Clearing here keeps the setup's onInit and logout events out of each test's assertions.
		host.context.events.clear();
	}

	@Test
	public void initAgainReportsOk() throws Exception {
		host.call("initFacebook", "1234567890", "onInit");
		assertEquals(OK, host.event("onInit"));
	}

	@Test
	public void loginGivesTokenAndProfileAndLogoutExpiresThem() throws Exception {
		assertNull(host.call("getAccessToken"));
		assertNull(host.call("getMe"));

		host.call("login", "onLogin");
		assertEquals(OK, host.event("onLogin"));
		assertNotNull(host.call("getAccessToken").getAsString());
		JSONObject me = new JSONObject(host.call("getMe").getAsString());
		// The test expects the logged-in profile's name to equal the user.name system property.
		assertEquals(System.getProperty("user.name"), me.getString("name"));

		host.call("logout");
		// Logout must send TOKEN_EXPIRED with an empty level.
		assertEquals("", host.event("TOKEN_EXPIRED"));
		assertNull(host.call("getAccessToken"));
		assertNull(host.call("getMe"));
	}

	@Test
	public void openGraphAsksPublishPermissionThenPosts() throws Exception {
		host.call("login", "onLogin");
		// AirHostExample.call starts every activity launched during the call, so a login asked for
		// by openGraph completes before this call returns.
		host.call("openGraph", "cook", "recipe", "https://example.com/recipe?id=1", "Dinner", "myapp", "onGraph");
		assertNotNull(new JSONObject(host.event("onGraph")).getString("id"));

		// Publish permission is now held, so no second login; an empty action is refused.
		String token = host.call("getAccessToken").getAsString();
		host.call("openGraph", "", "recipe", "https://example.com/recipe?id=1", "", "myapp", "onGraph");
		// An unchanged token shows that the second openGraph did not log in again.
		assertEquals(token, host.call("getAccessToken").getAsString());
		assertEquals("error", new JSONObject(host.event("onGraph")).getString("status"));
	}

	@Test
	public void oneShowsBuildDetailsAndTheConnectivityToastOnce() throws Exception {
		host.call("one");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(android.os.Build.DISPLAY, shadowOf(dialog).getMessage().toString().split("\n")[0]);
		assertEquals("Has internet connection", ShadowToast.getTextOfLatestToast());

		host.call("one");
		// The second call must show no new toast, so the total stays at 1.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
