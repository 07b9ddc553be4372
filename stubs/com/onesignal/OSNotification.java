// Stand-in for the OneSignal SDK's OSNotification (see OneSignal.java in this folder).
package com.onesignal;

public class OSNotification {
	public OSNotificationPayload payload = new OSNotificationPayload();
	public boolean isAppInFocus;
}
