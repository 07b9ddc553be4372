/*
 * Handles idsAvailable. Once init has succeeded, it asks OneSignal for the user and push
 * registration ids and sends them to the callback as a status JSON. The reply is an error status
 * when no registration id exists.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.EventUtils;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class FunctionIdsAvailable implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		if (Utils.isVerbose) Utils.log("idsAvailable");

        final String callback = Utils.FREObjectToString(freObjects[0]);
        if (!Utils.checkInitialized(callback)) return null;

		OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
			@Override
			public void idsAvailable(String userId, String registrationId) {
				JSONObject json;
				// A null registrationId is still reported, but as an error status, and the status
				// still carries userId.
				if (registrationId == null) {
					json = EventUtils.makeJsonStatus("error", "Ids not Available");
					try{
						// JSONObject.put removes the key when the value is null, so a null userId
						// simply leaves the field out. Any put failure is ignored.
						json.put("userId", userId);
					} catch (Exception e) {}
					Utils.dispatchEvent(callback, json.toString());
				} else {
					json = EventUtils.makeJsonStatus("ok");
					try{
						json.put("userId", userId);
						json.put("registrationId", registrationId);
					} catch (Exception e) {}
					Utils.dispatchEvent(callback, json.toString());
				}

				// Logs "null" for any missing id, so the log line never throws on a null.
				if (Utils.isVerbose) {
					Utils.log("idsAvailable: userId " + (userId == null ? "null" : userId) + ", registrationId " + (registrationId == null ? "null" : registrationId));
				}
			}
		});

		return null;
	}
}
