/*
 * Declares an empty public class; no members are defined.
 */
package com.brivolin.insider.placeholder;

public class SdcardBrowserActivity {
}
