/*
 * Posts an Open Graph action for the current user and reports the result by dispatching JSON under
 * the caller's callback name. The path and parameters are built first. Then
 * Utils.getPublishPermission is asked for publish rights. Only its "ok" result sends the
 * asynchronous POST; any other result dispatches an error status.
 */
package com.velmenix.facebook.functions;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.facebook.EventUtils;
import com.velmenix.facebook.Utils;
import com.velmenix.facebook.activities.LoginCallbackRunnable;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import org.json.JSONObject;

public class FunctionOpenGraph implements FREFunction
{
	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {

		// All six arguments are read before the initialization check, in the order action, object
		// type, url, message, namespace, callback.
		String action = Utils.FREObjectToString(freObjects[0]);
		final String object = Utils.FREObjectToString(freObjects[1]);
		String url = Utils.FREObjectToString(freObjects[2]);
		String mess = Utils.FREObjectToString(freObjects[3]);
		String namespace = Utils.FREObjectToString(freObjects[4]);
		final String callback = Utils.FREObjectToString(freObjects[5]);

		if (Utils.checkInitialized()) {

			// Example: namespace "game" and action "win" give the path /me/game:win.
			final String apiMethod = "/me/"+namespace+":"+action;


				// The object type is appended to the url, which is then stored under a key named
				// by that type; e.g. object "level" stores the url plus "&type=level" under the
				// key "level".
				url += "&type="+object;
				final Bundle params = new Bundle();
				params.putString("fb:explicitly_shared", "true");
				params.putString(object, url);

				// The message is sent only when non-empty.
				if (mess != null && mess.length() > 0) {
					params.putString("message", mess);
				}

			Utils.getPublishPermission(new LoginCallbackRunnable() {
				@Override
				public void run()
				{
					if (getResult().compareTo("ok") == 0)
					{
						Utils.log("Permissions OK, SendGraphRequest");

						GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), apiMethod, new GraphRequest.Callback() {
							@Override
							public void onCompleted(GraphResponse graphResponse) {

								JSONObject json;

								FacebookRequestError error = graphResponse.getError();
								if (error != null)
								{

									Utils.log("GraphRequest Error");

									// On a Graph error the callback gets an error status with the
									// SDK's message instead of the response body.
									json = EventUtils.makeJsonStatus("error", error.getErrorMessage());
								}
								else
								{

									Utils.log("GraphRequest Success");

									json = graphResponse.getJSONObject();
								}

								Utils.dispatchEvent(callback, json.toString());
							}
						});
						request.setHttpMethod(HttpMethod.POST);
						request.setParameters(params);


						request.executeAsync();
					}
					else
					{
						Utils.log("Permissions ERROR");

						Utils.dispatchEvent(callback, EventUtils.makeJsonStatus("error").toString());
					}
				}
			});

		}

		return null;
	}
}
