package preview

/**
 * Something that keeps the observers registered with it.
 */
interface ObserverTracker
