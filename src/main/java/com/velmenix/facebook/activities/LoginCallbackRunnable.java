package com.velmenix.facebook.activities;

/**
 * A task that waits for a login; LoginActivity sets its result ("ok", "cancel" or "error") before
 * running it.
 */
public abstract class LoginCallbackRunnable implements Runnable {

	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
