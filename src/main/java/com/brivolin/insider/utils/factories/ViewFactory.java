/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.brivolin.insider.utils.factories;

public class ViewFactory {
}
