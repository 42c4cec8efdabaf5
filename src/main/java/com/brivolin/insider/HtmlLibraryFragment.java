/*
 * An empty class that declares no fields or methods, only Java's implicit constructor.
 */
package com.brivolin.insider;

public class HtmlLibraryFragment {
}
