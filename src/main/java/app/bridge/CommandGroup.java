package app.bridge;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

/**
 * The set of session commands that a controller may send; built by CommandSet.toCommands and
 * copied back into a CommandSet to change it.
 */
public final class CommandGroup {
    public final ImmutableSet commands;

    public CommandGroup(Collection commands) {
        this.commands = ImmutableSet.copyOf(commands);
    }
}
