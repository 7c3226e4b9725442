package app.autofill

/**
 * What links a view to the platform's autofill service.
 */
internal interface AutofillDelegate
