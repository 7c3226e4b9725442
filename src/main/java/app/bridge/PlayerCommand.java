/*
 * Represents a player command either by a nonzero integer code or, with code 0, by a custom action
 * string with extras. It converts to and from a Bundle using single-character keys. equals and
 * hashCode look only at code and action, which lets CommandSet deduplicate commands.
 */
package app.bridge;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class PlayerCommand implements media.BundleSerializable {
    public static final ImmutableList BASE_COMMANDS;
    public static final ImmutableList CUSTOM_COMMANDS;
    public static final String FIELD_COMMAND_CODE;
    public static final String FIELD_CUSTOM_ACTION;
    public static final String FIELD_EXTRAS;
    public final int commandCode;
    public final String customAction;
    public final Bundle extras;

    static {
        BASE_COMMANDS = ImmutableList.of(Integer.valueOf(40010));
        CUSTOM_COMMANDS = ImmutableList.of(Integer.valueOf(50000), Integer.valueOf(50001), Integer.valueOf(50002),
                Integer.valueOf(50003), Integer.valueOf(50004), Integer.valueOf(50005), Integer.valueOf(50006));
        int version = Util.SDK_INT;
        // Base 36 turns 0, 1 and 2 into the keys "0", "1" and "2".
        FIELD_COMMAND_CODE = Integer.toString(0, 36);
        FIELD_CUSTOM_ACTION = Integer.toString(1, 36);
        FIELD_EXTRAS = Integer.toString(2, 36);
    }

    public PlayerCommand(int commandCode) {
        // Code 0 is reserved for custom commands, so passing it here throws
        // IllegalArgumentException.
        Assertions.checkArgument(commandCode != 0, "commandCode shouldn't be COMMAND_CODE_CUSTOM");
        this.commandCode = commandCode;
        this.customAction = "";
        this.extras = Bundle.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PlayerCommand)) {
            return false;
        }
        PlayerCommand playerCommand = (PlayerCommand) obj;
        int otherCode = playerCommand.commandCode;
        // Extras are ignored, so two custom commands with the same action but different extras are
        // equal.
        return this.commandCode == otherCode && TextUtils.equals(this.customAction, playerCommand.customAction);
    }

    @Override
    public final int hashCode() {
        int code = this.commandCode;
        return com.google.common.base.Objects.hashCode(this.customAction, Integer.valueOf(code));
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_COMMAND_CODE, this.commandCode);
        bundle.putString(FIELD_CUSTOM_ACTION, this.customAction);
        bundle.putBundle(FIELD_EXTRAS, this.extras);
        return bundle;
    }

    public PlayerCommand(String str, Bundle bundle) {
        this.commandCode = 0;
        this.customAction = (String) Objects.requireNonNull(str);
        // A new Bundle is built from the given extras, so later changes to the caller's Bundle
        // object do not show here. A null action or null extras throw NullPointerException.
        this.extras = new Bundle((Bundle) Objects.requireNonNull(bundle));
    }

    public static PlayerCommand fromBundle(Bundle bundle) {
        int code = bundle.getInt(FIELD_COMMAND_CODE, 0);
        // A missing code key reads as 0 and takes the custom path. There the action must be
        // present, since string.getClass() throws on null, while missing extras become
        // Bundle.EMPTY. For example, a bundle holding only "0" = 5 decodes to code 5 with an empty
        // action.
        if (code != 0) {
            return new PlayerCommand(code);
        }
        String string = bundle.getString(FIELD_CUSTOM_ACTION);
        string.getClass();
        Bundle extras = bundle.getBundle(FIELD_EXTRAS);
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        return new PlayerCommand(string, extras);
    }
}
