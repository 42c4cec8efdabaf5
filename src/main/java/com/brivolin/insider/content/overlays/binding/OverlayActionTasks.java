/*
 * A holder class whose two nested static classes declare no members.
 */
package com.brivolin.insider.content.overlays.binding;

public class OverlayActionTasks {
    public static class OpenLinkActionTask {
    }
    public static class ParallelActionTask {
    }
}
