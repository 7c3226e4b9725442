/*
 * Declares a class whose only constructor is private, so it cannot be instantiated from outside.
 */
package app.util.internal

class NoInstanceHolder private constructor()
