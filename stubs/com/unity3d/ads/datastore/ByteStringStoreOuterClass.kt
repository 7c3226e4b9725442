// Stand-in for the Unity Ads SDK's protobuf message ByteStringStore (not served by any registry): the type
// that its privacy DataStore holds.
package com.unity3d.ads.datastore

class ByteStringStoreOuterClass {
    class ByteStringStore
}
