/*
 * Declares an empty public class; it holds no state or behavior.
 */
package com.brivolin.insider.library;

public class HtmlLibraryView
{
}
