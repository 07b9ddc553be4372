/*
 * Handles deleteTags. It turns an ActionScript array into a list of keys, and once init has
 * succeeded it asks OneSignal to delete them all.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.EventUtils;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

import java.util.ArrayList;

public class FunctionDeleteTags implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        if (Utils.isVerbose) Utils.log("deleteTags");
        
        // When the argument is bad, the list comes back partial or empty, and it is still passed
        // to OneSignal.
        ArrayList<String> array = Utils.FREObjectsToArrayOfString(freObjects[0]);
        final String callback = Utils.FREObjectToString(freObjects[1]);

        if (!Utils.checkInitialized(callback)) return null;

        OneSignal.deleteTags(array);
        // The ok reply is sent straight away, because OneSignal.deleteTags takes no result
        // handler.
        Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("ok").toString());
        return null;
    }
}
