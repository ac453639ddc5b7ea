/*
 * Marquee item factory that turns each NoticeBean into a newly inflated row showing its title and
 * content.
 */
package com.quaralix.yxkc.main.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.bean.NoticeBean;
import com.zalnonix.ui.widget.marqueen.MarqueeItemFactory;

public class NoticeMarqueeAdapter extends MarqueeItemFactory<LinearLayout, NoticeBean> {

    LayoutInflater inflater;

    public NoticeMarqueeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected LinearLayout createItemView(NoticeBean bean) {
        // Inflated with no parent, so the layout root's layout_ attributes are dropped, and a
        // fresh view is made for every bean.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.item_main_notice, null);
        TextView tvTitle = ll.findViewById(R.id.tv_title);
        TextView tvContent = ll.findViewById(R.id.tv_content);
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());

        return ll;
    }
}
