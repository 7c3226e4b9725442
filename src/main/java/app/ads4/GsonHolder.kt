package app.ads4

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.tormera.sdk.AssetStateJsonAdapter

internal object GsonHolder {
    // An ad's asset state is abstract, so it is written and read through its tagged adapter.
    @JvmField val gson: Gson = GsonBuilder().registerTypeAdapter(BaseResult::class.java, AssetStateJsonAdapter()).create()
}
