// Stand-in for the OneSignal SDK's OSNotificationPayload (see OneSignal.java in this folder).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
	public String body;
	public JSONObject additionalData;
}
