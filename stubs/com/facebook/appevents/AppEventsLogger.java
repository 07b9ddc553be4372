// Stand-in for the Facebook SDK's AppEventsLogger (see FacebookSdk.java in this folder): app events go
// to logcat only, as there is no analytics service here.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context, String applicationId) {
		Log.d("AppEventsLogger", "activateApp " + applicationId + " in " + context.getPackageName());
	}
}
