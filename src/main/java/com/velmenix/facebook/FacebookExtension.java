/*
 * Serves as the extension's entry point: createContext builds a context and stores it in a static
 * field that Utils reads to send events, and dispose clears it.
 */
package com.velmenix.facebook;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class FacebookExtension implements FREExtension {

	public static FacebookExtensionContext context;

	public static String TAG = "AirFacebook";
	public static Boolean PRINT_LOG = true;

	public void initialize() {
	}

	public FREContext createContext(String extId) {
		// Each call replaces the stored context, so later events go only to the newest one.
		context = new FacebookExtensionContext();
		return context;
	}

	public void dispose() {
		context = null;
	}
}
