/*
 * Returns the current Facebook access token string to the ActionScript caller, or null when
 * Utils.checkInitialized() fails or no token is present.
 */
package com.velmenix.facebook.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.velmenix.facebook.Utils;
import com.facebook.AccessToken;

public class FunctionGetAccessToken implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {

		Utils.log("GetAccessToken");

		FREObject retVal = null;

		if (Utils.checkInitialized()) {

			String Token = null;

			// With no logged-in user this is null, so Token stays null and the caller gets null
			// rather than an empty string.
			if (AccessToken.getCurrentAccessToken() != null) {
				Token = AccessToken.getCurrentAccessToken().getToken();
			}

			if (Token != null) {
				try {
					retVal = FREObject.newObject(Token);
				} catch (FREWrongThreadException e) {
					e.printStackTrace();
				}
			}
		}
		return retVal;
	}

}
