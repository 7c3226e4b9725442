// Stand-in for the Moloco SDK's protobuf message Init (not served by any registry): the regions that an
// init response names.
package com.moloco.sdk

class Init {
    class SDKInitResponse {
        enum class Region { US, EU, ASIA, INDIA, UNRECOGNIZED }
    }
}
