/*
 * Lists the two screen orientations that DeviceUtils reports.
 */
package com.brivolin.insider.model;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
