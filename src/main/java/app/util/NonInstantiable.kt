/*
 * Private-constructor class; code outside it cannot create instances.
 */
package app.util

class NonInstantiable private constructor()
