/*
 * Hands the AIR runtime the table of native functions for this extension.
 * FacebookExtension.createContext makes one of these and keeps it in a static field, so Utils can
 * send status events through it. Each call to getFunctions builds a new HashMap with new function
 * objects, so two maps never share an instance.
 */
package com.velmenix.facebook;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.velmenix.facebook.functions.FunctionGetAccessToken;
import com.velmenix.facebook.functions.FunctionGetMe;
import com.velmenix.facebook.functions.FunctionInit;
import com.velmenix.facebook.functions.FunctionLogin;
import com.velmenix.facebook.functions.FunctionLogout;
import com.velmenix.facebook.functions.FunctionOne;
import com.velmenix.facebook.functions.FunctionOpenGraph;

import java.util.HashMap;
import java.util.Map;

public class FacebookExtensionContext extends FREContext {

	/**
	 * Nothing is held here to release; FacebookExtension.dispose drops the static reference on its
	 * own.
	 */
	public void dispose() {
	}

	/**
	 * The map keys are the names ActionScript uses to call these functions.
	 */
	public Map<String, FREFunction> getFunctions() {
		// HashMap gives no order, and a repeated key would keep only the last function put under
		// it.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put("initFacebook", new FunctionInit());
		functions.put("getAccessToken", new FunctionGetAccessToken());
		functions.put("getMe", new FunctionGetMe());
		functions.put("login", new FunctionLogin());
		functions.put("logout", new FunctionLogout());
		functions.put("one", new FunctionOne());
		functions.put("openGraph", new FunctionOpenGraph());
		return functions;
	}
}
