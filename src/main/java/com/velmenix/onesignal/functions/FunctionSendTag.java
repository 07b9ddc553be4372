/*
 * Handles sendTag. It reads a key, a value and a callback, and once init has succeeded it sends
 * that one tag to OneSignal.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.EventUtils;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

public class FunctionSendTag implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        if (Utils.isVerbose) Utils.log("sendTag");

        String key = Utils.FREObjectToString(freObjects[0]);
        String value = Utils.FREObjectToString(freObjects[1]);
        String callback = Utils.FREObjectToString(freObjects[2]);

        if (!Utils.checkInitialized(callback)) return null;

        OneSignal.sendTag(key, value);
        // The reply is ok as soon as the request is handed to OneSignal, without waiting for the
        // server to confirm.
        Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("ok").toString());
        return null;
    }
}
