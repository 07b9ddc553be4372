/*
 * Handles getTags. Once init has succeeded, it asks OneSignal for the user's tags and later
 * forwards them to the callback event.
 */
package com.velmenix.onesignal.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.onesignal.Utils;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class FunctionGetTags implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        if (Utils.isVerbose) Utils.log("getTags");

        final String callback = Utils.FREObjectToString(freObjects[0]);

        if (!Utils.checkInitialized(callback)) return null;

        // The call returns null at once, and the reply arrives later through the handler below.
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                // Sends the tag JSON as it is, without the status wrapper that the other handlers
                // use.
                Utils.dispatchEvent(callback, tags.toString());
            }
        });

        return null;
    }
}
