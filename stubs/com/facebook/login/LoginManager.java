// Stand-in for the Facebook SDK's LoginManager (see FacebookSdk.java in this folder). Sign-in is a plain
// stand-in: it signs in this machine's user at once, with the permissions asked for.
package com.facebook.login;

import android.app.Activity;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

public class LoginManager {
	private static final LoginManager instance = new LoginManager();
	private static final long TOKEN_LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;

	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	/**
	 * The callback manager is ignored and the callback runs at once inside the login call, unlike
	 * the Facebook SDK, which delivers results through onActivityResult.
	 */
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		logIn(permissions);
	}

	public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
		logIn(permissions);
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}

	private void logIn(Collection<String> permissions) {
		String user = System.getProperty("user.name");
		String id = String.valueOf(user.hashCode() & Integer.MAX_VALUE);
		Profile.setCurrentProfile(new Profile(id, user, null, null, user, Uri.parse("fb://profile/" + id)));
		AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString().replace("-", ""),
				permissions, new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS)));
		if (callback != null)
			callback.onSuccess(new LoginResult());
	}
}
