/*
 * Order history screen. createViewModel builds a HistoryViewModel over the layout binding, and
 * onActivityStart sets the toolbar with back and calendar icons before calling init. Tapping the
 * toolbar action shows a popup with four period options, anchored to the right icon. A choice goes
 * through HistoryMenuClickListener to onMenuItemSelected, which broadcasts it through the
 * Messenger instead of calling the view model directly.
 */
package com.quaralix.yxkc.menu.order.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.OrderHistoryBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.Arrays;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class HistoryActivity extends BaseActivity implements HistoryView {
    @Override
    protected BaseViewModel createViewModel() {
        return createHistoryViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_history;
    }

    protected HistoryViewModel createHistoryViewModel(){
        return new HistoryViewModel((OrderHistoryBinding)contentBinding,this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The third ActionBarBean argument is passed as null, and the calendar drawable is the
        // last argument.
        setActionBarBean(new ActionBarBean(getResources().getString(R.string.title_order_history), ContextCompat.getDrawable(this,R.drawable.ic_back_white),null ,ContextCompat.getDrawable(this,R.drawable.ic_calendar)));
        ((HistoryViewModel)getmViewModel()).init();
    }

    @Override
    protected void onActionClick(View v) {
        super.onActionClick(v);
        // A new popup is built on every tap, so its items and listener are set again each time.
        PopupMenuView mOptionMenuView = new PopupMenuView(getmActivity());
        mOptionMenuView.setOrientation(LinearLayout.VERTICAL);
        // List order defines what gets sent: position 0 to 3 becomes 1 to 4 in onMenuItemSelected,
        // so the third entry sends 3.
        List<OptionMenu> menuItems = Arrays.asList(
                new OptionMenu("今天"),
                new OptionMenu("昨天"),
                new OptionMenu("上月"),
                new OptionMenu("本月")
        );
        mOptionMenuView.setMenuItems(menuItems);
        mOptionMenuView.setOnMenuClickListener(HistoryMenuClickListener.create());
        // The popup is anchored to the toolbar's right icon view.
        mOptionMenuView.show(actionBarBinding.rightIcon);
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    /**
     * Static so the shared listener can call it without holding an activity. Whatever is
     * registered for that token must map the values 1 to 4 to the menu entries in list order. The
     * listener returns the true result unchanged.
     */
    static boolean onMenuItemSelected(int position, OptionMenu menuItem) {
        // sends the 1-based index of the chosen period under message token 1208
        Messenger.getDefault().send(position + 1, 1208);
        return true;
    }
}
