package app.scanmusic;

/**
 * A selectable row: a string resource for its label, and whether it is marked.
 */
public interface ScanOption {
    int getContentRes();

    boolean isSelected();
}
