/*
 * Adapts a Kotlin callback into an androidx Observer of Event wrappers. It passes each event's
 * content to the callback at most once by setting the event's handled flag on first delivery, so
 * the same Event object seen again is ignored.
 */
package app.event;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventObserver<T> implements Observer<Event<T>> {

    public final Function1<T, Unit> onEventUnhandledContent;

    public EventObserver(Function1<? super T, Unit> onEventUnhandledContent) {
        Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
        // The unchecked cast drops the wildcard. A callback that accepts a supertype of T can take
        // any T.
        this.onEventUnhandledContent = (Function1<T, Unit>) onEventUnhandledContent;
    }

    @Override
    public void onChanged(Event<T> event) {
        // A null event is ignored without calling the callback.
        if (event != null) {
            // Hand the content on only the first time and mark the event as handled
            T value;
            // If the same Event object arrives again, it yields null and the callback is skipped.
            // Null content is never passed on, but it still marks the event as handled.
            if (event.handled) {
                value = null;
            } else {
                event.handled = true;
                value = event.content;
            }
            if (value != null)
                onEventUnhandledContent.invoke(value);
        }
    }
}
