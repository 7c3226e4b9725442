package flow.core

/*
 * The short names some files give the kotlinx flow types. Java files name the kotlinx types
 * directly, since Java cannot read a type alias.
 */

typealias f_2<T> = kotlinx.coroutines.flow.Flow<T>

typealias g_2<T> = kotlinx.coroutines.flow.FlowCollector<T>

typealias MutableStateFlow2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
