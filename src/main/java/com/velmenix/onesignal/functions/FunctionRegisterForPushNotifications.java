/*
 * Registered as registerForPushNotifications, but its call reads no arguments, calls nothing and
 * returns null.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FunctionRegisterForPushNotifications implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		return null;
	}
}
