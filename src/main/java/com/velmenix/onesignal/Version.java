/*
 * Holds two package-private version strings as compile-time constants.
 */
package com.velmenix.onesignal;

final class Version {

	public static final String OneSignalSDKVersion = "3.10.1";
	public static final String BUILD = "0.2";
}
