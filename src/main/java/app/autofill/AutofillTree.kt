package app.autofill

/**
 * The autofill nodes of a view's content.
 */
class AutofillTree
