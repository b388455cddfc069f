/*
 * Field-free singleton reached through INSTANCE; nothing else can construct it.
 */
package com.evnovia.tour.model.event;

public final class UserBlockEvent {
    public static final UserBlockEvent INSTANCE = new UserBlockEvent();

    private UserBlockEvent() {
        super();
    }
}
