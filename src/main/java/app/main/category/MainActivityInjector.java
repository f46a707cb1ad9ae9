/*
 * Injection method the activity's Hilt component provides for MainActivity.
 */
package app.main.category;

import com.velnonor.logomaker.screens.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
