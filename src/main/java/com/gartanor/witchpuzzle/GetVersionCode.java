/*
 * Prints a fixed version string to standard output when run.
 */
package com.gartanor.witchpuzzle;

public class GetVersionCode {
	/**
	 * Any command-line arguments are ignored.
	 */
	public static void main(String args[]) {
		System.out.println("0.8.1");
	}

}
