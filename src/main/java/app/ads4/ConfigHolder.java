package app.ads4;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigHolder {
    public final int kind;

    public final AtomicReference value;

    /**
     * Both branches create an empty reference; kind only decides the cast in get.
     */
    public ConfigHolder(int i) {
        this.kind = i;
        if (i != 1) {
            this.value = new AtomicReference();
        } else {
            this.value = new AtomicReference();
        }
    }

    public final Object get() {
        // Kind 0 holds the manifest MetaDTO and any other kind a TrackerConfig; get returns null until
        // a value is set.
        switch (this.kind) {
            case 0:
                return (MetaDTO) this.value.get();
            default:
                return (TrackerConfig) this.value.get();
        }
    }
}
