package presentation;

/**
 * Written from its one caller, app.presenter.PresenterProvider, which hands one out: a screen's
 * presenter; the tree names no member of it.
 */
public interface Presenter {
}
