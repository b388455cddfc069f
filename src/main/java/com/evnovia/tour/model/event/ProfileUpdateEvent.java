/*
 * Fieldless class with the default constructor; instances compare by identity only.
 */
package com.evnovia.tour.model.event;

public final class ProfileUpdateEvent {
}
