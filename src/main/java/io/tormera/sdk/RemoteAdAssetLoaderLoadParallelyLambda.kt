/*
 * Suspend block run in a coroutine scope that loads one asset by the stored id through the
 * loader's adStore; the cast throws ClassCastException if adStore is not an AssetLoader.
 */
package io.tormera.sdk

import app.ads4.AssetLoader
import core.RemoteAdAssetLoader
import kotlinx.coroutines.CoroutineScope

class RemoteAdAssetLoaderLoadParallelyLambda(
    private val loader: RemoteAdAssetLoader,
    private val assetId: String,
) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return (loader.adStore as AssetLoader).load(assetId)
    }
}
