package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import android.util.Base64
import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import com.google.gson.Gson
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * The SDK's purchase state in memory: the stored IAP packages ("sdk_iap_package"), a temporary
 * package, the remove-ads answer (each with the time it was read), and the purchase signature
 * check.
 */
object IapPackageCache {
    val gson = Gson()

    @Volatile
    var iapPackages: Pair<Long, ArrayList<SdkIapPackageDto>> = Pair(0L, ArrayList())

    @Volatile
    var tempPackage: SdkTempIapPackageDto? = null

    @Volatile
    var removeAdsState: Pair<Long, Boolean> = Pair(0L, false)

    /**
     * Checks a purchase's signature against the base64 X.509 [publicKey] (SHA1withRSA, as Play
     * signs purchases). An empty key, data or signature fails.
     */
    fun verifyPurchase(productId: String, publicKey: String, signedData: String, signature: String): Boolean {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(publicKey) ||
            TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)
        ) return false
        return try {
            val key: PublicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            false
        }
    }

    fun isSignatureValid(publicKey: String, purchase: Purchase): Boolean =
        purchase.products.isNotEmpty() &&
            verifyPurchase(purchase.products[0], publicKey, purchase.originalJson, purchase.signature)

    /** Whether a purchase that removes ads is stored; the answer is cached for three minutes. */
    suspend fun isRemoveAdsPurchased(): Boolean = RemoveAdsCheckLambda().check()
}
