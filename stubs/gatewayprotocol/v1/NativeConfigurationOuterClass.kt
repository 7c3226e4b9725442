// Stand-in for the Unity Ads SDK's gateway protobuf message NativeConfiguration (not served by any
// registry): the type that the session repository's provider resolves.
package gatewayprotocol.v1

class NativeConfigurationOuterClass {
    class NativeConfiguration
}
