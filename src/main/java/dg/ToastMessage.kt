/*
 * Lets code in this package name toast.ToastMessage as ToastMessage.
 */
package dg

typealias ToastMessage = toast.ToastMessage
