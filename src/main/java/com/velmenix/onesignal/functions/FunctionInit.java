/*
 * Handles initOneSignal. It reads the OneSignal app id, an auto-register flag, a callback name and
 * a project number, then starts the SDK with the activity from the context. It registers a handler
 * that turns each opened notification into a HANDLE_NOTIFICATION event. The callback receives an
 * ok status or the exception message, and the outcome sets the Utils.isInitialized flag that the
 * other handlers check.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.EventUtils;
import com.velmenix.onesignal.Utils;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class FunctionInit implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
    	if (Utils.isVerbose) Utils.log("init");

        String oneSignalId = Utils.FREObjectToString(freObjects[0]);
        // pAutoRegister is read here, but nothing below uses it.
        boolean pAutoRegister = Utils.FREObjectToBoolean(freObjects[1]);
        String callback = Utils.FREObjectToString(freObjects[2]);
        String GoogleProjectNumber = Utils.FREObjectToString(freObjects[3]);

        // After the first success, later calls skip the SDK and just reply ok.
        if (!Utils.isInitialized) {
            try {
                // If either id is missing it uses the builder without ids. If both are present it
                // passes them to init explicitly.
                if (Utils.StringIsNullOrEmpty(oneSignalId) || Utils.StringIsNullOrEmpty(GoogleProjectNumber))
                    OneSignal.startInit(freContext.getActivity())
                        .setNotificationOpenedHandler(new NotificationOpenedHandler())
                        .init();
                else
                    OneSignal.init(freContext.getActivity(), GoogleProjectNumber, oneSignalId, new NotificationOpenedHandler());
                // This is set only after init returns, so an init that throws leaves the flag
                // false and a later call tries again.
                Utils.isInitialized = true;
            } catch (Exception e) {
                Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("error", e.getMessage()).toString());
                return null;
            }
        }

        Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("ok").toString());

		return null;
    }

    /**
     * Builds JSON from the notification body, its additional data, and the string "true" or
     * "false" for whether the app was in focus.
     */
    private class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            try {
                JSONObject json = new JSONObject();
                json.put("message", result.notification.payload.body);
                json.put("additionalData", result.notification.payload.additionalData);
                json.put("isActive", result.notification.isAppInFocus ? "true" : "false");
                Utils.dispatchEvent("HANDLE_NOTIFICATION", json.toString());
            } catch (Throwable t) {
                Utils.log("Error from NotificationOpenedHandler");
                t.printStackTrace();
            }
        }
    }

}
