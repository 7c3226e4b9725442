package app.ads4

/**
 * The SDK's private file storage.
 */
internal interface Storage
