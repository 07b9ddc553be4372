/*
 * Turns on the extension's own verbose logging, and OneSignal's logcat and visual log levels,
 * together from one boolean.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

public class FunctionSetVerbose implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		// This line checks the old flag, so turning verbose on doesn't log this call, and turning
		// it off does.
		if (Utils.isVerbose) Utils.log("setVerbose");

		try {
			boolean value = freObjects[0].getAsBool(); 
			Utils.isVerbose = value;

			// Both log levels become VERBOSE when the flag is true and NONE when it is false.
			OneSignal.setLogLevel(
				value ? OneSignal.LOG_LEVEL.VERBOSE : OneSignal.LOG_LEVEL.NONE,
				value ? OneSignal.LOG_LEVEL.VERBOSE : OneSignal.LOG_LEVEL.NONE);
		} catch (Exception e) { 
		}
        return null;
	}
}
