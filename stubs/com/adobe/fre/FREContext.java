// Stand-in for the Adobe AIR runtime's FREContext (the AIR runtime is a host program that no registry serves).
// The host hands in the activity with setActivity and reads the status events from events.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;

	/** Status events in the order they were sent, each as {code, level}. */
	public final List<String[]> events = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		events.add(new String[] { code, level });
	}
}
