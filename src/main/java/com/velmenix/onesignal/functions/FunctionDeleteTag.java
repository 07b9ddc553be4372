/*
 * Handles deleteTag. It reads a tag key and a callback name, and once init has succeeded it asks
 * OneSignal to delete that tag.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.EventUtils;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

public class FunctionDeleteTag implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        if (Utils.isVerbose) Utils.log("deleteTag");

        String key = Utils.FREObjectToString(freObjects[0]);
        final String callback = Utils.FREObjectToString(freObjects[1]);

        // The error status has already gone to the callback, so there is nothing more to do here.
        if (!Utils.checkInitialized(callback)) return null;

        OneSignal.deleteTag(key);
        // The ok reply is sent right after the request, without waiting for any result from
        // OneSignal.
        Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("ok").toString());
        return null;
    }
}
