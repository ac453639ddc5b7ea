/*
 * Wraps the user's adapter so that its rows sit one position below an added header row, and
 * forwards each change through dataObserver with that offset. During a touch, each move resizes
 * the header TextView, and its height is the only pull state kept. On release that height is
 * compared with refreshHeight to decide whether a refresh starts. When scrolling stops, the last
 * visible position decides whether a load-more starts. The flags loadingData, noMore and
 * refreshing gate both paths, and refreshComplete, noMoreLoading and reset set or clear them.
 */
package com.zalnonix.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView with pull-to-refresh and load-more. The set adapter is wrapped with a refresh
 * header as the first row and a load-more footer as the last row. Pulling down at the top past
 * the threshold and releasing calls onRefresh; scrolling to the last row calls onLoadMore. The
 * caller ends either with refreshComplete, marks the end of the data with noMoreLoading, and
 * clears that mark with reset.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * These view types mark the added rows, so the inner adapter must not use 10000 or 10001
     * itself, or its rows would get the header or footer view.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /**
     * A finger move of 2 pixels grows the header by 1, so the header trails the finger.
     */
    private static final float DRAG_RATE = 2f;

    private final TextView refreshHeader;
    private final TextView footerView;
    /**
     * This is 60dp in pixels, and it serves three roles: the header's height while refreshing, the
     * distance a pull must pass, and the footer's height. At density 3, for example, it is 180.
     */
    private final int refreshHeight;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set from a release past the threshold until refreshComplete; while set, it blocks further
     * pulls and any load-more.
     */
    private boolean refreshing;
    /**
     * Set when onLoadMore is called and cleared by refreshComplete or noMoreLoading, so each
     * scroll stop starts at most one load.
     */
    private boolean loadingData;
    private boolean noMore;
    /**
     * -1 means no touch is tracked; the next event then seeds it with its raw Y.
     */
    private float lastY = -1;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;

    /**
     * Each position is shifted by one for the header row; an inner insert at 0, for example,
     * becomes an insert at wrapped position 1.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        refreshHeader = newRow(context, "下拉刷新");
        // The header starts at height 0, so it takes no space until it is pulled.
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView = newRow(context, "正在加载...");
        footerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        // The footer keeps a fixed height but stays hidden until a load-more or noMoreLoading
        // shows it.
        footerView.setVisibility(GONE);
    }

    private static TextView newRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        return row;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling also hides the footer at once; onScrollStateChanged then starts no more loads.
        if (!enabled) {
            footerView.setVisibility(GONE);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // The observer is detached from the old inner adapter, so its changes stop reaching
            // the view once it is replaced.
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        // A null adapter leaves no wrapper, and onScrollStateChanged checks for that before
        // starting a load.
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
    }

    /**
     * Ends a refresh or a load-more.
     */
    public void refreshComplete() {
        // Both refresh and load state are cleared, so one call ends whichever one was running.
        refreshing = false;
        setHeaderHeight(0);
        loadingData = false;
        // With noMore set, the footer stays visible so its end text remains on screen.
        if (!noMore) {
            footerView.setVisibility(GONE);
        }
    }

    /**
     * No more pages: the footer says so and load-more stops until reset.
     */
    public void noMoreLoading() {
        loadingData = false;
        // noMore stops onScrollStateChanged from starting loads until reset clears it.
        noMore = true;
        // With load-more disabled, the flag is still set but the footer stays hidden.
        if (loadingMoreEnabled) {
            footerView.setText("没有更多了");
            footerView.setVisibility(VISIBLE);
        }
    }

    public void reset() {
        noMore = false;
        // The loading text is restored before refreshComplete hides the footer, so the next load
        // shows it.
        footerView.setText("正在加载...");
        refreshComplete();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        // An upward drag can give a negative height; it is clamped to 0.
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
        // While refreshing, the header keeps its refreshing text. Otherwise the label flips once
        // the height passes refreshHeight: at 180, a height of 181 shows the release text.
        if (!refreshing) {
            refreshHeader.setText(height > refreshHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    private boolean isOnTop() {
        // The header view has a parent only while RecyclerView keeps it attached, which is taken
        // to mean the list shows its first row.
        return refreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A move may arrive without a DOWN seen here, so the first event seeds lastY.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                int current = refreshHeader.getLayoutParams().height;
                // Upward moves resize the header only while it is open, so an ordinary scroll at
                // the top is left to RecyclerView.
                if (pullRefreshEnabled && !refreshing && isOnTop() && (deltaY > 0 || current > 0)) {
                    // For example, with current 0 and a finger moving 50 pixels down, the height
                    // becomes Math.round(25.0), which is 25.
                    int height = current + Math.round(deltaY / DRAG_RATE);
                    setHeaderHeight(height);
                    if (height > 0) {
                        // Returning without calling super keeps the list from scrolling while the
                        // header takes the drag.
                        return false;
                    }
                }
                break;
            default:
                // Every action other than DOWN and MOVE ends tracking and settles the header.
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && isOnTop()) {
                    // Released past the threshold, the header snaps to refreshHeight and onRefresh
                    // is called once; refreshing blocks another refresh until refreshComplete.
                    if (refreshHeader.getLayoutParams().height > refreshHeight) {
                        refreshing = true;
                        refreshHeader.setText("正在刷新...");
                        setHeaderHeight(refreshHeight);
                        if (loadingListener != null) {
                            loadingListener.onRefresh();
                        }
                    } else {
                        // A pull short of the threshold collapses the header.
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only once scrolling stops, and never while a load, a refresh or the end
        // mark is active, or while no wrapper is set.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || !loadingMoreEnabled
                || noMore || refreshing || wrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // This stays -1 for any other layout manager, so no load starts for it.
        int lastVisible = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each staggered span reports its own last visible position, and the largest one
            // counts.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        // An empty inner adapter never loads. Otherwise the last inner row must be visible: 10
        // items give a wrapped count of 12, so position 10 or the footer at 11 triggers.
        if (wrapAdapter.adapter.getItemCount() > 0 && lastVisible >= wrapAdapter.getItemCount() - 2) {
            loadingData = true;
            footerView.setText("正在加载...");
            footerView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            // The count is always two more than the inner count, so an empty list still has the
            // header at 0 and the footer at 1.
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // The header offset is removed before asking the inner adapter, so its positions run
            // from 0.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
                // An anonymous holder wraps the shared header or footer view; these rows need no
                // binding.
                return new ViewHolder(viewType == TYPE_REFRESH_HEADER ? refreshHeader : footerView) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer rows are skipped, and every other row is bound at its inner
            // position.
            if (position > 0 && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
