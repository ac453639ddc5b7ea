/*
 * Adapts a flyco ActionSheetDialog item click into a call to onPhotoSourceSelected on the view
 * model. It passes along the dialog it was created with, so the handler gets the dialog together
 * with the clicked position and row id.
 */
package com.quaralix.yxkc.menu.member.modify;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

final class DialogItemClickListener implements OnOperItemClickL {

    private final MemberModifyViewModel target;

    /**
     * This is the same dialog the listener is registered on, which lets the handler act on it
     * after a choice.
     */
    private final ActionSheetDialog dialog;

    private DialogItemClickListener(MemberModifyViewModel target, ActionSheetDialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    public static OnOperItemClickL create(MemberModifyViewModel target, ActionSheetDialog dialog) {
        return new DialogItemClickListener(target, dialog);
    }

    @Override
    public void onOperItemClick(AdapterView parent, View view, int position, long id) {
        target.onPhotoSourceSelected(dialog, parent, view, position, id);
    }
}
