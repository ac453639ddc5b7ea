/*
 * View model for the order menu. Two ReplyCommands each wrap an Action0 that calls back into this
 * object to open either the history screen or the reservation screen from the view's activity. The
 * layout can only reach the commands after init, because init sets this object as the binding's
 * viewModel.
 */
package com.quaralix.yxkc.menu.order;

import com.quaralix.yxkc.binding.ActivityMyOrderBinding;
import com.quaralix.yxkc.menu.order.history.HistoryActivity;
import com.quaralix.yxkc.menu.order.reservation.ReservationActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

public class MyOrderViewModel extends BaseViewModel<ActivityMyOrderBinding,MyOrderView>{

    /**
     * The actions only store this reference and call it on click, so handing it out in a field
     * initializer triggers no early calls.
     */
    public ReplyCommand openHistoryCommand = new ReplyCommand<>(OpenHistoryAction.create(this));
    public ReplyCommand openReservationCommand = new ReplyCommand<>(OpenReservationAction.create(this));

    public MyOrderViewModel(ActivityMyOrderBinding mBinding, MyOrderView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
    }

    final void openHistory(){
        HistoryActivity.start(getmView().getmActivity());
    }

    final void openReservation(){
        ReservationActivity.start(getmView().getmActivity());
    }

}
