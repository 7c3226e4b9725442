// Stand-in for the Moloco SDK (not served by any registry): its protobuf serializer.
package com.moloco.sdk.internal.services.proto

class ProtoSerializer
