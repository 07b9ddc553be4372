// Stand-in for the Adobe AIR runtime's FREArray (the AIR runtime is a host program that no registry serves).
package com.adobe.fre;

public class FREArray extends FREObject {
	private FREArray(FREObject[] items) {
		super(items);
	}

	public static FREArray newArray(FREObject... items) {
		return new FREArray(items);
	}

	public long getLength() throws FREWrongThreadException {
		return ((FREObject[]) value).length;
	}

	public FREObject getObjectAt(long index) throws FREWrongThreadException {
		return ((FREObject[]) value)[(int) index];
	}
}
