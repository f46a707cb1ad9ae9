/*
 * A shared completion handler for BackgroundFragment jobs. Kotlin passes it the cause, which is
 * null when the job finished normally, and the handler returns Unit.
 */
package app.background;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelJobCallback extends Lambda implements Function1 {

    public static final CancelJobCallback instance = new CancelJobCallback();

    public CancelJobCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Throwable cause = (Throwable) o;
        if (cause != null) cause.getMessage();
        return kotlin.Unit.INSTANCE;
    }
}
