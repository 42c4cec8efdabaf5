/*
 * The three categories whose enum names DpsLog uses as log tags.
 */
package com.brivolin.insider.debug.log;

public enum DpsLogCategory {
    AUTHENTICATION,
    JS_BRIDGE,
    OPERATION
}
