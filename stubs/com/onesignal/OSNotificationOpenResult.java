// Stand-in for the OneSignal SDK's OSNotificationOpenResult (see OneSignal.java in this folder).
package com.onesignal;

public class OSNotificationOpenResult {
	public OSNotification notification = new OSNotification();
}
