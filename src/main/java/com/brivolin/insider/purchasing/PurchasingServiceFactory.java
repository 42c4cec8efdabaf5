/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivolin.insider.purchasing;

public class PurchasingServiceFactory {
}
