/*
 * Builds the table that maps each name the ActionScript side calls to the FREFunction that handles
 * it. Each call to getFunctions creates fresh handler instances. The handlers share state only
 * through the static fields in Utils, and they reply by sending status events through the context
 * that OneSignalExtension keeps.
 */
package com.velmenix.onesignal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.velmenix.onesignal.functions.FunctionDeleteTag;
import com.velmenix.onesignal.functions.FunctionDeleteTags;
import com.velmenix.onesignal.functions.FunctionGetTags;
import com.velmenix.onesignal.functions.FunctionIdsAvailable;
import com.velmenix.onesignal.functions.FunctionInit;
import com.velmenix.onesignal.functions.FunctionPostNotification;
import com.velmenix.onesignal.functions.FunctionRegisterForPushNotifications;
import com.velmenix.onesignal.functions.FunctionSendTag;
import com.velmenix.onesignal.functions.FunctionSendTags;
import com.velmenix.onesignal.functions.FunctionSetEnableInAppAlertNotification;
import com.velmenix.onesignal.functions.FunctionSetEnableNotificationsWhenActive;
import com.velmenix.onesignal.functions.FunctionSetEnableSound;
import com.velmenix.onesignal.functions.FunctionSetEnableVibrate;
import com.velmenix.onesignal.functions.FunctionSetSubscription;
import com.velmenix.onesignal.functions.FunctionSetVerbose;

import java.util.HashMap;
import java.util.Map;

public class OneSignalExtensionContext extends FREContext {

	/**
	 * There is nothing to release here, because OneSignalExtension.dispose clears the static
	 * context reference instead.
	 */
	public void dispose() {
	
    }

	public Map<String, FREFunction> getFunctions() {
		// Keys are the strings the calling side passes to reach each handler, so renaming a key
		// breaks that call on the other side.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		// This call must succeed first, because the tag, idsAvailable and postNotification
		// handlers check Utils.isInitialized and send an error status to their callback when it is
		// false.
		functions.put("initOneSignal", new FunctionInit());

		functions.put("registerForPushNotifications", new FunctionRegisterForPushNotifications());

		functions.put("sendTag", new FunctionSendTag());
		functions.put("sendTags", new FunctionSendTags());
		functions.put("getTags", new FunctionGetTags());
		functions.put("deleteTag", new FunctionDeleteTag());
		functions.put("deleteTags", new FunctionDeleteTags());
		
		functions.put("idsAvailable", new FunctionIdsAvailable());

		// These four setters, setSubscription and setVerbose skip the initialization check and
		// send nothing back. An argument that can't be read as a boolean is silently ignored.
		functions.put("setEnableInAppAlertNotification", new FunctionSetEnableInAppAlertNotification());
		functions.put("setEnableNotificationsWhenActive", new FunctionSetEnableNotificationsWhenActive());
		functions.put("setEnableSound", new FunctionSetEnableSound());
		functions.put("setEnableVibrate", new FunctionSetEnableVibrate());

		functions.put("setSubscription", new FunctionSetSubscription());
		functions.put("postNotification", new FunctionPostNotification());

		functions.put("setVerbose", new FunctionSetVerbose());
		return functions;
	}
}
