/*
 * Runtime entry point: createContext builds a new context and stores it in the static field that
 * Utils dispatches every event through, and dispose clears that field again.
 */
package com.velmenix.onesignal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class OneSignalExtension implements FREExtension {

	public static OneSignalExtensionContext context;

	public static String TAG = "AirOnesignal";
	public static Boolean PRINT_LOG = true;

	public void initialize() {
	}

	public FREContext createContext(String extId) {
		context = new OneSignalExtensionContext();
		return context;
	}

	public void dispose() {
		context = null;
	}
}
