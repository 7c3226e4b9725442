package app.fragment.inject;

/**
 * What a holder of the sliding player panel's fragment is seen as (app.player.SlidingPanelCallback).
 * Its callers call no members on it, so it declares none.
 */
public interface PanelListener {
}
