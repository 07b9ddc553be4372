/*
 * Runs one Facebook login per activity instance and reports its outcome in two ways: as a status
 * event named by the callback extra, and to the static callbackRunnable. onCreate registers the
 * result callback before it starts the login, so an answer that comes back at once still reaches
 * finishLogin. onActivityResult passes SDK results on to the CallbackManager, and finishLogin
 * reports the result and closes the activity.
 */
package com.velmenix.facebook.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.velmenix.facebook.EventUtils;
import com.velmenix.facebook.Utils;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Logs in with the permissions and type ("read" or "publish") from its extras, sends the result to
 * the callback extra and, when the runnable extra is true, to the waiting callbackRunnable; then
 * finishes.
 */
public class LoginActivity extends Activity {

	/** Set by Utils.getPublishPermission before it starts this activity. */
	public static LoginCallbackRunnable callbackRunnable;

	private CallbackManager callbackManager;
	private String callback;
	private boolean runnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		callback = intent.getStringExtra("callback");
		// Only Utils.getPublishPermission sets this extra, so other logins leave the static
		// callbackRunnable alone.
		runnable = intent.getBooleanExtra("runnable", false);

		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				finishLogin(EventUtils.makeJsonStatus("ok"));
			}

			@Override
			public void onCancel() {
				finishLogin(EventUtils.makeJsonStatus("cancel"));
			}

			@Override
			public void onError(FacebookException error) {
				finishLogin(EventUtils.makeJsonStatus("error", error.getMessage()));
			}
		});

		// Any type other than "publish", including none, asks for read permissions.
		if ("publish".equals(intent.getStringExtra("type")))
			LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList(intent.getStringArrayExtra("permissions")));
		else
			LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(intent.getStringArrayExtra("permissions")));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this hand-off, the FacebookCallback registered in onCreate would not get results
		// that come back as activity results.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	private void finishLogin(JSONObject status) {
		Utils.log("Login: " + status);
		// A null or empty callback extra sends nothing, because Utils.dispatchEvent returns early
		// for it.
		Utils.dispatchEvent(callback, status.toString());
		if (runnable && callbackRunnable != null) {
			// Only the status string goes to the runnable; for example
			// {"status":"error","message":"x"} gives it "error".
			callbackRunnable.setResult(status.optString("status"));
			callbackRunnable.run();
			// Clearing the field after the run means a later login cannot run the same runnable
			// again.
			callbackRunnable = null;
		}
		finish();
	}
}
