// Stand-in for the Adobe AIR runtime's FREObject (the AIR runtime is a host program that no registry serves).
package com.adobe.fre;

public class FREObject {
	final Object value;

	FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public String getAsString() throws FREWrongThreadException {
		if (!(value instanceof String))
			throw new IllegalStateException("not a String");
		return (String) value;
	}

	public boolean getAsBool() throws FREWrongThreadException {
		if (!(value instanceof Boolean))
			throw new IllegalStateException("not a Boolean");
		return (Boolean) value;
	}
}
