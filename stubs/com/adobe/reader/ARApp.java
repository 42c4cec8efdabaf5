// Stand-in for an outside class that can't be had here; only ApplicationModule's
// staticInjections list names it.
package com.adobe.reader;

public class ARApp {
}
