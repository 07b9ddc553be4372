package com.velmenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Does the AIR runtime's part for one extension, under Robolectric: builds the app's activity,
 * loads the extension class by name, makes its context and function map, then makes each call of
 * the calls file (one JSON array a line: ["callName", arg, ...]) and prints what it returned, each
 * status event in order, and any dialog or toast shown.
 *
 * mvn -q test -Dtest=AirHostExample -Dextension=CLASS -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	public FREContext context;
	private Map<String, FREFunction> functions;
	private AlertDialog lastDialog;
	private int toastCount;

	@Test
	public void run() throws Exception {
		start(System.getProperty("extension"));
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.trim().isEmpty())
				continue;
			JSONArray call = new JSONArray(line);
			Object[] args = new Object[call.length() - 1];
			for (int i = 0; i < args.length; i++)
				args[i] = call.get(i + 1);
			System.out.println("> " + line);
			FREObject result = call(call.getString(0), args);
			System.out.println("  return: " + (result == null ? "null" : result.getAsString()));
			for (String[] event : context.events)
				System.out.println("  event " + event[0] + ": " + event[1]);
			context.events.clear();
			if (ShadowAlertDialog.getLatestAlertDialog() != lastDialog) {
				lastDialog = ShadowAlertDialog.getLatestAlertDialog();
				System.out.println("  dialog: " + shadowOf(lastDialog).getMessage().toString().replace("\n", " | "));
			}
			if (ShadowToast.shownToastCount() != toastCount) {
				toastCount = ShadowToast.shownToastCount();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
	}

	/** Builds the app's activity, loads the extension and makes its context and functions. */
	public void start(String extensionClass) throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
		FREExtension extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
		functions = context.getFunctions();
	}

	/**
	 * Calls a function with arguments made from Strings, Booleans and JSONArrays, runs the main
	 * looper and starts each activity that was started, as Android would.
	 */
	public FREObject call(String name, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
			objects[i] = toFREObject(args[i]);
		FREObject result = functions.get(name).call(context, objects);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started;
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result;
	}

	/** The last status event sent under this code, or null. */
	public String event(String code) {
		String level = null;
		for (String[] event : context.events)
			if (event[0].equals(code))
				level = event[1];
		return level;
	}

	private static FREObject toFREObject(Object value) throws Exception {
		if (value instanceof String)
			return FREObject.newObject((String) value);
		if (value instanceof Boolean)
			return FREObject.newObject((Boolean) value);
		if (!(value instanceof JSONArray))
			return null;
		JSONArray array = (JSONArray) value;
		FREObject[] items = new FREObject[array.length()];
		for (int i = 0; i < items.length; i++)
			items[i] = toFREObject(array.get(i));
		return FREArray.newArray(items);
	}
}
