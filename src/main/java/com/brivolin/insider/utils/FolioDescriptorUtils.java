/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivolin.insider.utils;

public class FolioDescriptorUtils {
}
