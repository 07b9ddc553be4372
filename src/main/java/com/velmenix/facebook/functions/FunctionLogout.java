/*
 * Logs the current user out through the SDK's LoginManager; any exception is logged and swallowed,
 * null is always returned, and no event is dispatched.
 */
package com.velmenix.facebook.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.facebook.Utils;
import com.facebook.login.LoginManager;

public class FunctionLogout implements FREFunction
{
	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects)
	{
		try {

			Utils.log("Logout");

			LoginManager.getInstance().logOut();

		} catch (Exception e) {
			Utils.log(e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

}
