/*
 * Turns a theme attribute into a drawable by resolving it, with references followed, to a final
 * resource id.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Drawables resolved from the current theme.
 */
public final class DrawableUtils {

    /**
     * The theme's selectable-item background (the ripple a tool button shows), or null when the
     * theme has none.
     */
    public static Drawable getDrawableFromResource(Context context) {
        TypedValue value = new TypedValue();
        // An unresolved attribute or a zero id returns null before getDrawable is asked for a
        // resource that cannot exist.
        if (!context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true) || value.resourceId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, value.resourceId);
    }
}
