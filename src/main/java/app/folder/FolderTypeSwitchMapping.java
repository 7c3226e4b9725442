/*
 * Builds a lookup table indexed by FolderType position, with case numbers 1 to 3 in the first
 * three slots; any other slots stay 0.
 */
package app.folder;

import com.dortalor.global.domain.model.FolderType;

public abstract class FolderTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FolderType.values().length];
        // Each write has its own try, so a NoSuchFieldError on one constant leaves that slot at 0
        // and does not stop the others.
        try {
            FolderType type = FolderType.INTERNAL_STORAGE;
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            FolderType type = FolderType.INTERNAL_STORAGE;
            mapping[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            FolderType type = FolderType.INTERNAL_STORAGE;
            mapping[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
