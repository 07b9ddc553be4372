// Stand-in for the Facebook SDK (its sign-in cannot run outside an Android app build): it keeps the
// application id and whether the SDK is initialized.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	public interface InitializeCallback {
		void onInitialized();
	}

	private static String applicationId;
	private static boolean initialized;

	public static void setApplicationId(String id) {
		applicationId = id;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void sdkInitialize(Context context, InitializeCallback callback) {
		if (applicationId == null || applicationId.length() == 0)
			throw new FacebookException("An application id must be set before the SDK is initialized");
		initialized = true;
		if (callback != null)
			callback.onInitialized();
	}
}
