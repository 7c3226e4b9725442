/*
 * A TreeNode with no id, label or location and with empty data and children, exposed as one shared
 * static instance.
 */
package ui.tooling;

import java.util.Collection;

import kotlin.collections.EmptyList;

import unit.IntBounds;

public final class EmptyTreeNode extends TreeNode {
    public static final EmptyTreeNode empty;

    static {
        // The same EmptyList instance is used for both the data and the children collections.
        EmptyList emptyList = EmptyList.INSTANCE;
        empty = new EmptyTreeNode(null, null, null, androidx.compose.ui.tooling.data.a_2.a, emptyList, emptyList);
    }

    public EmptyTreeNode(Object stableId, String label, SourceLocation location, IntBounds bounds, Collection data, Collection children) {
        super(stableId, label, location, bounds, data, children);
    }
}
