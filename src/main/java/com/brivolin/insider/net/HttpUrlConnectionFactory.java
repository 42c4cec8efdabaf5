/*
 * Declares an empty public class holding no code.
 */
package com.brivolin.insider.net;

public class HttpUrlConnectionFactory {
}
