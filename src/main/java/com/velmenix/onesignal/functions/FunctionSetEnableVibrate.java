/*
 * Passes a boolean argument to OneSignal.enableVibrate. If the argument can't be read as a
 * boolean, the setting stays unchanged.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

public class FunctionSetEnableVibrate implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		if (Utils.isVerbose) Utils.log("setEnableVibrate");

		try {
			boolean value = freObjects[0].getAsBool();
			OneSignal.enableVibrate(value);
		} catch (Exception e) { }

        return null;
	}
}
