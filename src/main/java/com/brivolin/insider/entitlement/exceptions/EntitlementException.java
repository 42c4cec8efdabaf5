/*
 * Checked exception carrying a message and, through the two-argument constructor, the underlying
 * cause.
 */
package com.brivolin.insider.entitlement.exceptions;

public class EntitlementException extends Exception {

    public EntitlementException(String message) {
        super(message);
    }

    public EntitlementException(String message, Throwable cause) {
        super(message, cause);
    }
}
