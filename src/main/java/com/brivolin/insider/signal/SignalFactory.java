/*
 * Declares an empty public class; it holds no code.
 */
package com.brivolin.insider.signal;

public class SignalFactory {
}
