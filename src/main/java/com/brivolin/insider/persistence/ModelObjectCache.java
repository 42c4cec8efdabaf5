/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.brivolin.insider.persistence;

public class ModelObjectCache {
}
