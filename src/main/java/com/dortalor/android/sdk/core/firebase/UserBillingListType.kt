package com.dortalor.android.sdk.core.firebase

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail

/**
 * The list type of the "purchase_user_ignore" config: the orders whose billing is ignored.
 */
class UserBillingListType : TypeToken<ArrayList<UserBillingDetail>>()
