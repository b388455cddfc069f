/*
 * Contract for delivering an event on a given channel.
 */
package app.analytics;

public interface EventSender {
    void send(Channel channel, Event event);
}
