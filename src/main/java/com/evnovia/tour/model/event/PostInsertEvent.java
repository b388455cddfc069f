/*
 * Stateless singleton; the private constructor makes INSTANCE the sole object.
 */
package com.evnovia.tour.model.event;

public final class PostInsertEvent {
    public static final PostInsertEvent INSTANCE = new PostInsertEvent();

    private PostInsertEvent() {
        super();
    }
}
