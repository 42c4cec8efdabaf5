/*
 * Declares an empty public class; nothing in it is defined.
 */
package com.brivolin.insider.library.operation;

public class OperationFactory {
}
