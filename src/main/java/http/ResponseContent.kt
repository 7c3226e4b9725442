package http

/** The content of an HTTP response, handed to a BodyConverter. */
interface ResponseContent
