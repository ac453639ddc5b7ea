/*
 * RecyclerView adapter base that places an optional header row before the data rows and an
 * optional footer row after them. Row types come from position: 0 is the header when one is set,
 * the last row is the footer when one is set, and the rest map to the data list shifted by the
 * header. Header and footer views can be given directly or as layout ids that are inflated when
 * the adapter is attached. Subclasses create and bind only the content rows through onCreate and
 * onBind, and the base wires the optional item click listener.
 */
package com.quaralix.yxkc.base.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：BaseListAdapter<br>
 * 类描述：自定义RecyclerView适配器的基类封装，具体的请使用子类
 */
public abstract class BaseListAdapter<Data> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Data> items;//存放数据源
    private OnItemClickListener<Data> onItemClickListener;//点击事件
    private View headerView;//头布局
    private View footerView;//脚布局
    /**
     * Layout id for the header; 0 means none and skips inflation at attach time.
     */
    private int headerResId;//头布局id
    private int footerResId;//脚布局id
    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_FOOTER = 2;
    public static final int ITEM_TYPE_CONTENT=3;

    public BaseListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {//当绑定到recyclerview时
        super.onAttachedToRecyclerView(recyclerView);

        // A non-zero resource id replaces any header or footer view set earlier, so the id setters
        // must be called before the adapter is attached.
        if (headerResId != 0) inflateHeader(headerResId, recyclerView.getContext(), recyclerView);//加载头布局
        if (footerResId != 0) inflateFooter(footerResId, recyclerView.getContext(), recyclerView);//加载脚布局

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();//拿到布局管理器
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            //重新GridLayout里的监听类
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer span every column; content rows take one. Example: with 3
                    // columns a header takes 3 spans, and each content row takes 1.
                    return (getItemViewType(position) == ITEM_TYPE_HEADER
                            || getItemViewType(position) == ITEM_TYPE_FOOTER) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {//当holder连接到窗口时
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();//获取holder的布局参数
        // In a staggered grid the header and footer are marked full span so that each takes a
        // whole line.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {//瀑布流布局
            //设置瀑布流是否占满一行
            ((StaggeredGridLayoutManager.LayoutParams) lp)
                    .setFullSpan(getItemViewType(holder.getLayoutPosition()) == ITEM_TYPE_HEADER
                            || getItemViewType(holder.getLayoutPosition()) == ITEM_TYPE_FOOTER);
        }
    }

    public class Holder extends RecyclerView.ViewHolder{

        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 创建holder
     * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new Holder(headerView);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            return new Holder(footerView);
        }
        // Content rows are created by the subclass; header and footer rows reuse the single stored
        // view.
        return onCreate(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    /**
     * 绑定holder
     * */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows have nothing to bind.
        if (getItemViewType(position) == ITEM_TYPE_HEADER || getItemViewType(position) == ITEM_TYPE_FOOTER) {
            return;
        }
        final int dataPosition = getDataPosition(holder);//数据对应该holder的索引
        // dataPosition is already shifted past the header, so it indexes the data list directly.
        final Data item = items.get(dataPosition);
        onBind(holder, dataPosition, item);
        if (onItemClickListener != null) {
            // The listener receives the index and item captured at bind time; rows are rebound
            // after each notifyDataSetChanged, which refreshes them.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, dataPosition, item);
                }
            });
        }
    }

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, Data data);

    @Override
    public int getItemCount() {//列表项总数(含头脚布局)
        // Data rows plus one each for header and footer; an empty list yields 0 rows, hiding
        // header and footer too. Example: 5 items with both gives 7.
        return items.size() > 0 ? (headerView == null ? (footerView == null ? items.size() : items.size() + 1)
                : (footerView == null ? items.size() + 1 : items.size() + 2)) : 0;
    }

    /**
     * 得到holder对应的数据源的索引
     * */
    protected int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // With a header, layout position 1 maps to item 0; without one, positions match indexes.
        return headerView != null ? position - 1 : position;
    }

    /**
     * 获取holder的类型
     * */
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (footerView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_CONTENT;
    }

    public void setHeaderView(View headerView) {//添加头布局
        this.headerView = headerView;
    }
    public void setHeaderView(int headerResId) {//添加头布局
        this.headerResId = headerResId;
    }
    public void setFooterView(View footerView) {//添加脚布局
        this.footerView = footerView;
    }
    public void setFooterView(int footerResId) {//添加脚布局
        this.footerResId = footerResId;
    }

    private void inflateHeader(int resId, Context context, ViewGroup parent) {//加载头布局
       headerView = LayoutInflater.from(context).inflate(resId, parent, false);
    }
    private void inflateFooter(int resId, Context context, ViewGroup parent) {//加载脚布局
        footerView = LayoutInflater.from(context).inflate(resId, parent, false);
    }

    /*
     * Data Operations
     */
    public void setData(List<Data> data) {
        // The input is copied into the adapter's own list, so later changes to the caller's list
        // do not show here.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public List<Data> getData() {//获取数据源
        return items;
    }

    public void removeItem(int position) {//移除数据项
        // Logs the position and list size before removal, then the size after it.
        Log.i("BAIDUMAPFORTEST","removeItem: "+position +items.size());
        // Indexes the data list, not adapter positions, so the header offset is not applied here.
        items.remove(position);
        Log.i("BAIDUMAPFORTEST","removeItem: "+items.size());
        notifyDataSetChanged();
    }

    public void removeItem(Data data) {
        // The item must be in the list; when absent, indexOf returns -1, which remove rejects.
        removeItem(items.indexOf(data));
    }

    public void addItem(Data data) {//添加数据项
        items.add(data);
        notifyDataSetChanged();
    }

    /*
     * Listeners
     */
    public interface OnItemClickListener<Data> {
        void onItemClick(View v, int position, Data data);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


}
