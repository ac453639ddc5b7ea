/*
 * Connects a JoinActivityDialog's join callback to JoinActivityLoader by passing the dialog and
 * the bean it reports to onJoinActivityConfirmed.
 */
package com.quaralix.yxkc.main;

import com.quaralix.yxkc.main.bean.JoinActivityBean;
import com.quaralix.yxkc.main.dialog.JoinActivityDialog;

final class JoinActivityForwarder implements JoinActivityDialog.JoinActivityCallback {
    private final JoinActivityLoader presenter;
    private final JoinActivityDialog dialog;

    private JoinActivityForwarder(JoinActivityLoader presenter, JoinActivityDialog dialog) {
        this.presenter = presenter;
        // The dialog is captured at creation because the callback carries only the bean, and the
        // presenter needs both.
        this.dialog = dialog;
    }

    public static JoinActivityDialog.JoinActivityCallback create(JoinActivityLoader presenter, JoinActivityDialog dialog) {
        return new JoinActivityForwarder(presenter, dialog);
    }

    @Override
    public void joinActivity(JoinActivityBean bean) {
        this.presenter.onJoinActivityConfirmed(this.dialog, bean);
    }
}
