/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivolin.insider.model;

public class Section {
}
