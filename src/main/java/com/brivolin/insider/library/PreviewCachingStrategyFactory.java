/*
 * Declares an empty public class; nothing in it can be called.
 */
package com.brivolin.insider.library;

public class PreviewCachingStrategyFactory
{
}
