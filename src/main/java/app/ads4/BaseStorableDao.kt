package app.ads4

/**
 * The operations every stored-table DAO of the SDK offers on its rows.
 */
abstract class BaseStorableDao<T> {
    abstract suspend fun insertBatch(entities: List<T>)

    abstract suspend fun insertAll(vararg entities: T)

    abstract suspend fun deleteAll()

    abstract suspend fun insert(vararg entities: T)

    abstract suspend fun getAll(): List<T>
}
