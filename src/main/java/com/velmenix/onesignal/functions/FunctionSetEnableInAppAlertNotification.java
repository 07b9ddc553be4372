/*
 * A true argument selects InAppAlert and false turns in-focus display off.
 * setEnableNotificationsWhenActive writes the same setting, so whichever of the two is called last
 * wins.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

public class FunctionSetEnableInAppAlertNotification implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		if (Utils.isVerbose) Utils.log("setEnableInAppAlertNotification");

		try {
			boolean value = freObjects[0].getAsBool();
			OneSignal.setInFocusDisplaying(value ? 
				OneSignal.OSInFocusDisplayOption.InAppAlert : 
				OneSignal.OSInFocusDisplayOption.None);
		} catch (Exception e) { }

        return null;
	}
}
