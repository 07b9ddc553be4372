// Stand-in for the Adobe AIR runtime's FREFunction (the AIR runtime is a host program that no registry serves).
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
