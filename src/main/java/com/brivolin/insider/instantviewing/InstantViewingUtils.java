/*
 * An empty class that declares no fields or methods, only the implicit constructor.
 */
package com.brivolin.insider.instantviewing;

public class InstantViewingUtils {
}
