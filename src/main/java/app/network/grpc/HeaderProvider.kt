package app.network.grpc

/**
 * A source of extra call headers (app.grpc.ExtraHeaders holds them for HeaderClientInterceptor).
 */
interface HeaderProvider
