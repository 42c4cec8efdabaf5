/*
 * Declares an empty public class with no members or behavior.
 */
package com.brivolin.insider.signal.collection;

public class SignalingArrayList {
}
