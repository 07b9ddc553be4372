// Stand-in for the Adobe AIR runtime's FREWrongThreadException (the AIR runtime is a host program that no registry serves).
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
