// Stand-in for the Facebook SDK's AccessTokenTracker (see FacebookSdk.java in this folder).
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
	private static final List<AccessTokenTracker> trackers = new ArrayList<AccessTokenTracker>();

	/** Tracks from the moment it is made. */
	public AccessTokenTracker() {
		trackers.add(this);
	}

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	static void currentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
		for (AccessTokenTracker tracker : trackers)
			tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
	}
}
