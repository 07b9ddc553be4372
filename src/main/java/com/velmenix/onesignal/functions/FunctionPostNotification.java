/*
 * Handles postNotification. It passes a JSON string to OneSignal once init has succeeded, and it
 * reports the result to the callback event when OneSignal answers.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.EventUtils;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class FunctionPostNotification implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		if (Utils.isVerbose) Utils.log("postNotification");

        String jsonString = Utils.FREObjectToString(freObjects[0]);
        final String callback = Utils.FREObjectToString(freObjects[1]);

        if (!Utils.checkInitialized(callback)) return null;

		// The string goes to OneSignal exactly as read. A bad argument arrives as null.
		OneSignal.postNotification(jsonString, new OneSignal.PostNotificationResponseHandler() {
			@Override
			public void onSuccess(JSONObject response) {
                // On success the reply is OneSignal's raw response. On failure the response text
                // is wrapped in an error status, so the caller can tell the two apart by their
                // shape.
                Utils.dispatchEvent(callback, response.toString());
			}

			@Override
			public void onFailure(JSONObject response) {
				if (Utils.isVerbose) Utils.log("Error: " + response.toString());
                Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("error", response.toString()).toString());
			}
		});

		return null;
	}
}
