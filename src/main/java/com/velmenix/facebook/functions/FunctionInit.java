/*
 * Initializes the Facebook SDK with the caller's app ID and reports the outcome by dispatching a
 * JSON status under the caller's callback name. When the SDK is not yet ready, "ok" arrives later
 * from the SDK's init callback. Otherwise it is dispatched at once. On first init a token tracker
 * is also created, which dispatches TOKEN_EXPIRED when the login is lost or expires.
 */
package com.velmenix.facebook.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.facebook.EventUtils;
import com.velmenix.facebook.Utils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class FunctionInit implements FREFunction
{

	@Override
	public FREObject call(final FREContext freContext, FREObject[] freObjects)
	{
		String appID;
		final String callback;
		// Both arguments are required; if either read fails, null is returned and nothing is
		// dispatched, since no callback name is known yet.
		try
		{
			appID = freObjects[0].getAsString();

			callback = freObjects[1].getAsString();
		}
		catch (Exception e)
		{
			Utils.logError("FunctionInit ERROR");
			Utils.logError(e.getMessage());
			return null;
		}
		try
		{
			Utils.log("appId: " + appID);
			Utils.log("Sdk Initialized: " + FacebookSdk.isInitialized());
			if (!FacebookSdk.isInitialized())
			{
				FacebookSdk.setApplicationId(appID);
				Utils.log("set app id");
				FacebookSdk.sdkInitialize(freContext.getActivity(), new FacebookSdk.InitializeCallback() {
					@Override
					public void onInitialized() {
						Utils.log("Facebook SDK Initialized");
						// App event activation uses the same appID and runs only after the SDK
						// reports it is ready.
						AppEventsLogger.activateApp(freContext.getActivity().getApplicationContext(), appID);
						Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("ok").toString());
						if (AccessToken.getCurrentAccessToken() != null) {
							Utils.log("Token: present");
						}
					}
				});
				Utils.log("sdkInitialize");

				new AccessTokenTracker() {

					@Override
					protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

						// Only the first ten characters of each token are logged, together with
						// its expiry flag.
						Utils.log("OldAccessToken: " + (oldAccessToken == null ? "null" : (oldAccessToken.getToken().substring(0, 10) + " expired: " + oldAccessToken.isExpired())));
						Utils.log("CurrentAccessToken: " + (currentAccessToken == null ? "null" : (currentAccessToken.getToken().substring(0, 10) + " expired: " + currentAccessToken.isExpired())));

						// Example: old token present and current null, as after a logout,
						// dispatches TOKEN_EXPIRED; a fresh unexpired token replacing an old one
						// dispatches nothing.
						if ((currentAccessToken == null && oldAccessToken != null) || (currentAccessToken != null && currentAccessToken.isExpired())) {
							Utils.dispatchEvent("TOKEN_EXPIRED", "");
						}
					}
				};
			}
			else
			{
				Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("ok").toString());
			}
		}
		catch (Exception e)
		{
			Utils.log("FunctionInit ERROR");
			Utils.log(e.getMessage());
			// Any failure during setup goes to the same callback as an error status carrying the
			// exception message.
			Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("error", e.getMessage()).toString());
			e.printStackTrace();
		}
		Utils.log("FunctionInit end");
		return null;
	}
}
