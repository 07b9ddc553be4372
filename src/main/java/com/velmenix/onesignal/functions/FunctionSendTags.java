/*
 * Handles sendTags. It pairs a key array with a value array into one JSON object, and once init
 * has succeeded it sends all of those tags to OneSignal.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.EventUtils;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class FunctionSendTags implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        if (Utils.isVerbose) Utils.log("sendTags");

        // Pairs are matched by index, a later duplicate key wins, and when conversion fails the
        // object holds only the pairs read so far.
        JSONObject json = Utils.FREObjectsToJSONOfString(freObjects[0], freObjects[1]);
        final String callback = Utils.FREObjectToString(freObjects[2]);

        if (!Utils.checkInitialized(callback)) return null;

        OneSignal.sendTags(json);
        // The ok reply is sent straight away, because sendTags takes no result handler here.
        Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("ok").toString());
        return null;
    }
}
