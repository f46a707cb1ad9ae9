/*
 * Joins ApplicationInjector and RetainedComponentBuilderEntryPoint into one abstract generated
 * component type.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements
        ApplicationInjector,
        RetainedComponentBuilderEntryPoint,
        GeneratedComponent {

}
