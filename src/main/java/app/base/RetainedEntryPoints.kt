/*
 * Declares two public interfaces that extend Hilt's retained-component builder and lifecycle entry
 * points. The file-wide suppression lets Kotlin name and re-expose those otherwise inaccessible
 * nested types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package app.base

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager

/**
 * Hilt's retained-component entry points are nested in a package-private class, which Java code
 * outside Hilt cannot name; these public interfaces stand for them in the components.
 */
interface RetainedComponentBuilderEntryPoint : ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint

interface RetainedLifecycleEntryPoint : ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
