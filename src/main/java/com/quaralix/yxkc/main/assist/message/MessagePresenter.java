/*
 * Loads the message list and handles taps on it. init hooks item clicks on the adapter and fetches
 * messages, setting content state 0 first and state 2 on error, then handing the returned list to
 * the view. A tap shows a message's content text; tapping visible content opens its link, marks an
 * unread message read on the server and locally, and hides the text.
 */
package com.quaralix.yxkc.main.assist.message;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quaralix.yxkc.api.ApiService.ApiServiceProvider;
import com.quaralix.yxkc.main.bean.NoticeBean;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;

import java.util.List;

public class MessagePresenter extends BaseViewModel<BaseListBinding, MessageView> {

    public MessagePresenter(BaseListBinding baseListBinding, MessageView view) {
        super(baseListBinding, view);
    }

    @Override
    protected void init() {
        // Clicks are wired only if the adapter already exists; otherwise messages still load but
        // taps do nothing.
        if (getmView().getAdapter() != null){
            getmView().getAdapter().setOnItemHolderClickListener((vh,position,data)->{
                // The listener hands over the item view, so its parent RecyclerView is asked for
                // the matching ViewHolder to reach the item's binding.
                onItemClicked(((RecyclerView) vh.getParent()).getChildViewHolder(vh), position, data);
            });
        }
        loadMessages();
    }

    // First tap expands the content; a tap on expanded content opens its link, marks it read and collapses it
    final void onItemClicked(RecyclerView.ViewHolder holder, int position, NoticeBean data) {
        LogUtils2.i(position + data.toString());
        if (((MessageAdapter.MessageHolder) holder).binding.contentText.getVisibility()!=View.VISIBLE) {
            ((MessageAdapter.MessageHolder) holder).binding.contentText.setVisibility(View.VISIBLE);
        } else {
            // A null, empty or "#" URL means there is no link to open.
            if (!TextUtils.isEmpty(data.getUrl())&&!data.getUrl().equals("#")) {
                WebViewActivity.loadUrl(getmView().getmActivity(), data.getUrl(), data.getTitle());
            }
            // Only unread items (flag 0) send the update request; read items skip the network
            // call.
            if (data.getRead_flag()==0){
                add(ApiServiceProvider.getInstance().updateMessage(data.getId()), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(HttpResponse httpResponse) {
                        LogUtils2.i(httpResponse.toString());
                        // Marks the item at the tapped position read in the adapter data and
                        // redraws the list so the read state shows.
                        MessagePresenter.this.getmView().getAdapter().getData().get(position).setRead_flag(1);
                        MessagePresenter.this.getmView().getAdapter().notifyDataSetChanged();
                    }
                });
            }
            ((MessageAdapter.MessageHolder) holder).binding.contentText.setVisibility(View.GONE);
        }
    }

    void loadMessages() {
        getmView().showContent(0);
        add(ApiServiceProvider.getInstance().checkMessage(), new BaseSubscriber<HttpResponse<List<NoticeBean>>, BaseView>(getmView(), false, true) {
            @Override
            protected void onSuccess(HttpResponse<List<NoticeBean>> httpResponse) {
                LogUtils2.i(httpResponse.toString());
                MessagePresenter.this.getmView().setRecyclerData(httpResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // State 2 is set after the base error handling; MessageActivity.errorRefresh calls
                // loadMessages again.
                MessagePresenter.this.getmView().showContent(2);
            }
        });
    }
}
