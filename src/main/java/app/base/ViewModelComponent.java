/*
 * Defines the activity-retained generated component, which outlives configuration changes, and
 * adds the activity component builder entry point and RetainedLifecycleEntryPoint.
 */
package app.base;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponent implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        RetainedLifecycleEntryPoint,
        GeneratedComponent {

}
