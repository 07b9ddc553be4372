/*
 * Starts LoginActivity to request read permissions for public_profile, user_friends and email,
 * passing the caller's callback id and fixed flags as intent extras. It returns null at once
 * without waiting for the login.
 */
package com.velmenix.facebook.functions;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.facebook.Utils;
import com.velmenix.facebook.activities.LoginActivity;
import com.facebook.CallbackManager;

import java.util.Arrays;
import java.util.Collection;

public class FunctionLogin implements FREFunction {


	private static final Collection<String> PERMISSIONS = Arrays.asList("public_profile", "user_friends", "email");
	CallbackManager callbackManager = null;

	@Override
	public FREObject call(FREContext freContext, final FREObject[] freObjects) {

		Utils.log("Login");


		if (Utils.checkInitialized()) {
			String callId = null;
			try
			{
				// If reading the id fails, only an error is logged and callId stays null, so the
				// activity still starts with a null callback extra.
				callId = freObjects[0].getAsString();
			}
			catch (Exception e)
			{
				Utils.logError("FunctionCall ERROR");
			}
			try {

				Intent intent = new Intent(freContext.getActivity().getApplicationContext(), LoginActivity.class);
				// The fixed permission list is copied into a String array because intent extras
				// take arrays, not collections.
				intent.putExtra("permissions", PERMISSIONS.toArray(new String[PERMISSIONS.size()]));
				intent.putExtra("type", "read");
				intent.putExtra("reauthorize", false);
				intent.putExtra("callback", callId);
				intent.putExtra("runnable", false);
				freContext.getActivity().startActivity(intent);


			} catch (Exception e) {
				Utils.log(e.getMessage());
				e.printStackTrace();
			}
		}
		return null;
	}

}
