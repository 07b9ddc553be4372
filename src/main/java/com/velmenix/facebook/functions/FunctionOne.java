/*
 * Shows a diagnostic dialog with device build details and, on the first call of each instance
 * only, a toast saying whether a network connection is active. call passes the context's activity
 * to onCall, which uses showMessage, isOnline and showToast in that order; each step is logged
 * under TAG.
 */
package com.velmenix.facebook.functions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velmenix.facebook.Utils;

public class FunctionOne implements FREFunction {

	/**
	 * Per-instance flag; once set, later calls show only the dialog, not the connectivity toast.
	 */
	private boolean showed = false;

	public static final String TAG = "AirFacebook One";




	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {

		onCall(freContext.getActivity());

		return null;
	}

	public void onCall(Context context) {

		LogD("getButton onClick");

		LogD("Context is Null: " + (context == null));

		// The message lists display, brand, release, hardware and device, one per line;
		// showMessage swaps the line breaks for double spaces in its log.
		showMessage(context, Build.DISPLAY + "\n" + Build.BRAND + "\n" + Build.VERSION.RELEASE + "\n" + Build.HARDWARE + "\n" + Build.DEVICE);

		if (!showed) {
			if (!isOnline(context)) {
				showToast(context, "No internet connection");
			} else {
				showToast(context, "Has internet connection");
			}
			showed = true;
		}


	}

	private static void LogD(String text) {
		Log.d(TAG, text);
	}

	public void showMessage(Context context, String message) {

		LogD("showMessage " + message.replace("\n","  "));
		try {

			AlertDialog.Builder builder = Utils.getStyledAlertDialogBuilder(context);

			LogD("AlertDialog.Builder");


			builder.setMessage(message);
			LogD("builder.setMessage");

			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			LogD("builder.setPositiveButton");


			AlertDialog alert = builder.create();
			LogD("builder.create()");
			alert.show();
			LogD("alert.show()");

			LogD("showedMessage");

		} catch (Error e) {
			// Only Error subclasses are caught here; an Exception from building or showing the
			// dialog reaches the caller.
			LogD("ERROR");
			LogD(e.getMessage());
			e.printStackTrace();
		}

	}

	public static void showToast(Context context, String message) {

		LogD("showToast" + message);

		Toast.makeText(context, message, Toast.LENGTH_LONG).show();

		LogD("showedToast");
	}

	public static boolean isOnline(Context context) {

		LogD("isOnline");

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives a null NetworkInfo, reported as offline; a connection still
		// being set up counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
}
