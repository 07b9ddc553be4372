// Stand-in for the Adobe AIR runtime's FREExtension (the AIR runtime is a host program that no registry serves).
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
