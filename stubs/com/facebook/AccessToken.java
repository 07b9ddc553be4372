// Stand-in for the Facebook SDK's AccessToken (see FacebookSdk.java in this folder).
package com.facebook;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
	private static AccessToken current;

	private final String token;
	private final Set<String> permissions;
	private final Date expires;

	public AccessToken(String token, Collection<String> permissions, Date expires) {
		this.token = token;
		// Null permissions throw here, unlike the SDK, which treats null as none and keeps an
		// unmodifiable set.
		this.permissions = new HashSet<String>(permissions);
		this.expires = expires;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/** Every change reaches each AccessTokenTracker. */
	public static void setCurrentAccessToken(AccessToken accessToken) {
		AccessToken old = current;
		current = accessToken;
		AccessTokenTracker.currentAccessTokenChanged(old, accessToken);
	}

	public String getToken() {
		return token;
	}

	public Set<String> getPermissions() {
		return permissions;
	}

	public boolean isExpired() {
		return new Date().after(expires);
	}
}
