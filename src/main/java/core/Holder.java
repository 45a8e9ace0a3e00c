package core;

/**
 * Written from its one caller, app.presenter.PresenterProvider, which extends it: a holder of
 * something a screen keeps; the tree names no member of it.
 */
public interface Holder {
}
