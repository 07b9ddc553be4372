// Stand-in for the Facebook SDK's GraphRequest (see FacebookSdk.java in this folder). There is no Graph
// server here: the one request this project sends, POST /me/NAMESPACE:ACTION, is answered in memory.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;

public class GraphRequest {
	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private final AccessToken accessToken;
	private final String graphPath;
	private final Callback callback;
	private HttpMethod httpMethod = HttpMethod.GET;
	private Bundle parameters = new Bundle();

	private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
		this.accessToken = accessToken;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
		return new GraphRequest(accessToken, graphPath, callback);
	}

	public void setHttpMethod(HttpMethod httpMethod) {
		this.httpMethod = httpMethod;
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	/** Answers on the main thread, as the SDK does. */
	public void executeAsync() {
		// The answer is built at once on the calling thread, unlike the SDK, which sends the
		// request on a background thread; only the callback waits for the main looper.
		final GraphResponse response = execute();
		new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
	}

	private GraphResponse execute() {
		String error = null;
		if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken() || accessToken.isExpired())
			error = "An active access token must be used to query information about the current user.";
		else if (!accessToken.getPermissions().contains("publish_actions"))
			error = "Requires the publish_actions permission.";
		else if (httpMethod != HttpMethod.POST || !graphPath.matches("/me/[^/:]+:[^/:]+") || parameters.isEmpty())
			error = "Unsupported " + httpMethod + " request to " + graphPath;
		if (error != null)
			return new GraphResponse(null, new FacebookRequestError(error));
		return new GraphResponse(new JSONObject(Collections.singletonMap("id", UUID.randomUUID().toString())), null);
	}
}
