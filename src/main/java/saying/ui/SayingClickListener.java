package saying.ui;

import com.evnovia.tour.model.Saying;

/**
 * Event handler bound to a saying list item.
 */
public interface SayingClickListener {
    /**
     * Receives the saying bound to the item that fired the event.
     */
    void onSayingClick(Saying saying);
}
