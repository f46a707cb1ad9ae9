package app.event;

/**
 * Wraps content that is to be handled only once.
 */
public class Event<T> {
    public final T content;
    /**
     * Starts false; EventObserver sets it to true before handing the content on.
     */
    public boolean handled = false;

    public Event(T content) {
        this.content = content;
    }
}
