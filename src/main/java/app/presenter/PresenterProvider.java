/*
 * A Holder that can also hand out its Presenter through getPresenter.
 */
package app.presenter;

import presentation.Presenter;

import core.Holder;

public interface PresenterProvider extends Holder {
    Presenter getPresenter();
}
