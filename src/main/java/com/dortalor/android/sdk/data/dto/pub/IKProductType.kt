package com.dortalor.android.sdk.data.dto.pub

/** Play product types, by the value Play Billing gives them. */
enum class IKProductType(val value: String) {
    INAPP("inapp"),
    SUBS("subs"),
}
