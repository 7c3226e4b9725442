// Stand-in for Firebase Remote Config's config container (com.google.firebase.remoteconfig.internal,
// not served): a set of key -> value configs held as a JSON object.
package com.google.firebase.remoteconfig.internal

import org.json.JSONException
import org.json.JSONObject

class ConfigContainer private constructor(val configs: JSONObject) {
    class Builder {
        private var configs = JSONObject()

        fun replaceConfigsWith(configs: Map<String, String>?): Builder {
            this.configs = JSONObject(configs.orEmpty())
            return this
        }

        @Throws(JSONException::class)
        fun build(): ConfigContainer = ConfigContainer(configs)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
