package app.contract;

/**
 * Lets a view be enabled or disabled, marked as loading, or reset.
 */
public interface ViewStateListener {
    void setEnabled(boolean enabled);
    void setLoading(boolean isLoading);
    void onReset();
}
