package app.event;

import u.p.x_2;

import y.h;
import y.l.a.l;
import y.l.b.j;

/**
 * Passes each Event's content on at most once, even when several observers receive the same Event.
 */
public final class EventObserver<T> implements x_2<Event<T>> {

    public final l<T, h> onEventUnhandledContent;

    public EventObserver(l<? super T, h> onEventUnhandledContent) {
        j.e(onEventUnhandledContent, "onEventUnhandledContent");
        this.onEventUnhandledContent = (l<T, h>) onEventUnhandledContent;
    }

    @Override
    public void a(Event<T> event) {
        if (event != null) {
            // Hand the content on only the first time and mark the event as handled
            T value;
            if (event.handled) {
                value = null;
            } else {
                event.handled = true;
                value = event.content;
            }
            // Null content is never passed on, but the event still ends up marked as handled.
            if (value != null)
                onEventUnhandledContent.k(value);
        }
    }
}
