/*
 * Makes the toast package's ToastMessage usable under the app.toast name.
 */
package app.toast

typealias ToastMessage = toast.ToastMessage
