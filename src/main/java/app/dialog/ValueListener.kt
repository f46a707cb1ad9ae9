/*
 * Lets code in this package name BaseDialogFragment.ValueListener without its outer class.
 */
package app.dialog

typealias ValueListener = BaseDialogFragment.ValueListener
