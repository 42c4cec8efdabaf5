// Stand-in for an outside class that can't be had here; only ApplicationModule's injects list
// names it and its SdkBinder.
package com.adobe.dps.sdk;

public class ViewerSdkService {
    public static class SdkBinder {
    }
}
