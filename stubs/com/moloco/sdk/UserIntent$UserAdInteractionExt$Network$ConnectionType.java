// Stand-in for the Moloco SDK's connection-type protobuf enum (not served by any registry): only the members that
// the project's code calls.
package com.moloco.sdk;

import com.google.protobuf.Internal;

public enum UserIntent$UserAdInteractionExt$Network$ConnectionType implements Internal.EnumLite {
    ;

    @Override
    public int getNumber() {
        return ordinal();
    }
}
