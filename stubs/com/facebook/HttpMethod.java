// Stand-in for the Facebook SDK's HttpMethod (see FacebookSdk.java in this folder).
package com.facebook;

public enum HttpMethod {
	GET, POST
}
