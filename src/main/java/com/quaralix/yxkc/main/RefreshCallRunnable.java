package com.quaralix.yxkc.main;

final class RefreshCallRunnable implements e.c.a_2 {
    private final MainPresenter presenter;

    private RefreshCallRunnable(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static e.c.a_2 create(MainPresenter presenter) {
        return new RefreshCallRunnable(presenter);
    }

    @Override
    public void call() {
        // Carries no value, and each call only triggers onUserStateRefreshed on the stored
        // presenter.
        this.presenter.onUserStateRefreshed();
    }
}
