package app.contract;

/**
 * Lets a view be enabled or disabled, marked as loading, or reset.
 */
public interface ViewStateListener {
    default void setEnabled(boolean enabled) {}
    void setLoading(boolean isLoading);
    void onReset();
    /**
     * Drawing ended: committed as a sticker when true, cancelled when false.
     */
    default void onDrawFinished(boolean committed) {}
    default void setDrawingActive(boolean active) {}
    default void updateToolbar() {}
    default void setClear(boolean canDraw) {}
}
