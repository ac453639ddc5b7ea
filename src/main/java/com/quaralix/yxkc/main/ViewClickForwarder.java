/*
 * View click handler that passes the clicked view to MainPresenter.onAppThemesClick.
 */
package com.quaralix.yxkc.main;

import android.view.View;

final class ViewClickForwarder implements View.OnClickListener {
    private final MainPresenter presenter;

    private ViewClickForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(MainPresenter presenter) {
        return new ViewClickForwarder(presenter);
    }

    @Override
    public void onClick(View view) {
        // One listener can serve several views, since the clicked view is passed along on each
        // click.
        this.presenter.onAppThemesClick(view);
    }
}
