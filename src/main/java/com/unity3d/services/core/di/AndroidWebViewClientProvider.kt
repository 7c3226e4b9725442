/*
 * Creates the AndroidWebViewClient with three asset lookups, all resolved from the registry: a
 * WebView cache asset loader, an ad asset loader and a cached-asset getter.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset

internal class AndroidWebViewClientProvider(private val registry: ServicesRegistry) : () -> AndroidWebViewClient {
    override fun invoke(): AndroidWebViewClient {
        // Each call builds a new client instance.
        return AndroidWebViewClient(
            registry.resolveService<GetWebViewCacheAssetLoader>(ServiceKey("", GetWebViewCacheAssetLoader::class)), registry.resolveService<GetAdAssetLoader>(ServiceKey("", GetAdAssetLoader::class)), registry.resolveService<GetCachedAsset>(ServiceKey("", GetCachedAsset::class))
        )
    }
}
