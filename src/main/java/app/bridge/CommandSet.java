/*
 * Collects PlayerCommand objects built from integer codes and wraps them in a CommandGroup.
 */
package app.bridge;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class CommandSet {
    public final HashSet commands;

    public CommandSet(int kind) {
        // Kind 1 keeps insertion order with a LinkedHashSet; any other kind uses an unordered
        // HashSet.
        if (kind != 1) {
            this.commands = new HashSet();
        } else {
            this.commands = new LinkedHashSet();
        }
    }

    public final void addCommands(ImmutableList immutableList) {
        for (int i = 0; i < immutableList.size(); i++) {
            // Duplicate codes collapse through PlayerCommand.equals, and a code of 0 throws
            // IllegalArgumentException.
            this.commands.add(new PlayerCommand(((Integer) immutableList.get(i)).intValue()));
        }
    }

    public final CommandGroup toCommands() {
        return new CommandGroup(this.commands);
    }

    public CommandSet(CommandGroup commandGroup) {
        // This copy is always a plain HashSet, so insertion order is not carried over.
        this.commands = new HashSet(commandGroup.commands);
    }
}
