/*
 * Adapts LoginStateListener to the presenter by passing the boolean from isLogin straight to
 * onLoginStateChanged.
 */
package com.quaralix.yxkc.main;

final class LoginStateForwarder implements com.quaralix.yxkc.login.LoginStateListener {
    private final MainPresenter presenter;

    private LoginStateForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.quaralix.yxkc.login.LoginStateListener create(MainPresenter presenter) {
        return new LoginStateForwarder(presenter);
    }

    @Override
    public void isLogin(boolean loggedIn) {
        // Both true and false are passed on; nothing is filtered here.
        this.presenter.onLoginStateChanged(loggedIn);
    }
}
