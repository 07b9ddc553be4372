/*
 * Returns the current Facebook profile as a JSON string built by Utils.ProfileToJSON, or null when
 * the check fails or no JSON is produced.
 */
package com.velmenix.facebook.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.velmenix.facebook.Utils;
import com.facebook.Profile;

import org.json.JSONObject;

public class FunctionGetMe implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {

		Utils.log("GetMe");

		FREObject retVal = null;

		if (Utils.checkInitialized()) {

			JSONObject Me = Utils.ProfileToJSON(Profile.getCurrentProfile());

			// A null JSON result gives the caller null, not an empty string.
			if (Me != null) {
				try {
					retVal = FREObject.newObject(Me.toString());
				} catch (FREWrongThreadException e) {
					e.printStackTrace();
				}
			}
		}
		return retVal;
	}

}
