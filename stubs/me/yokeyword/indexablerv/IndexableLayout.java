// Stand-in for the IndexableRecyclerView library's IndexableLayout (not served): a RecyclerView
// list of the adapter's items grouped under the first letter of each item's index field (pinyin
// for Chinese, by Android's ICU transliterator; '#' for the rest), header groups first, with an
// index bar on the right that jumps to a group and shows its letter in an overlay. Items that are
// not IndexableEntity are indexed by their getName(), else their toString(). No XML attributes.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
    private static Transliterator toLatin;

    private final RecyclerView recycler;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final List<SimpleHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    /** Index labels and the first row of their group. */
    private final List<String> labels = new ArrayList<>();
    private final List<Integer> labelRows = new ArrayList<>();
    private IndexableAdapter<?> adapter;

    private static final class Row {
        final IndexableAdapter<?> owner;
        final String title;
        final Object item;
        final int original;

        Row(IndexableAdapter<?> owner, String title, Object item, int original) {
            this.owner = owner;
            this.title = title;
            this.item = item;
            this.original = original;
        }
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads index-bar styling from XML attributes, while this stub passes attrs only
     * to FrameLayout and ignores them.
     */
    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new Rows());
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams((int) (24 * dp), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        overlay = new TextView(context);
        overlay.setTextSize(32);
        overlay.setTextColor(Color.WHITE);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        setOverlayStyle_MaterialDesign(0xFF1E88E5);
        addView(overlay, new LayoutParams((int) (72 * dp), (int) (72 * dp), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    /** The letter overlay: a circle of this colour. */
    public void setOverlayStyle_MaterialDesign(int color) {
        // The library's Material Design overlay is a bubble beside the index bar that follows the
        // touch. This stub shows a fixed circle centred in the layout instead, and this method
        // only sets that circle's colour.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        overlay.setBackground(circle);
    }

    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    public <T> void addHeaderAdapter(SimpleHeaderAdapter<T> header) {
        headers.add(header);
        rebuild();
    }

    void rebuild() {
        rows.clear();
        labels.clear();
        labelRows.clear();
        for (SimpleHeaderAdapter<?> h : headers) {
            if (h.datas.isEmpty()) continue;
            labels.add(h.index);
            labelRows.add(rows.size());
            rows.add(new Row(h.adapter, h.indexTitle, null, -1));
            for (int i = 0; i < h.datas.size(); i++) rows.add(new Row(h.adapter, null, h.datas.get(i), i));
        }
        if (adapter != null) {
            TreeMap<String, List<Object[]>> groups = new TreeMap<>((a, b) ->
                    a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
            List<?> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                String pinyin = pinyin(indexField(item));
                if (item instanceof IndexableEntity) ((IndexableEntity) item).setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                List<Object[]> group = groups.get(letter);
                if (group == null) groups.put(letter, group = new ArrayList<>());
                group.add(new Object[]{pinyin, item, i});
            }
            for (String letter : groups.keySet()) {
                List<Object[]> group = groups.get(letter);
                group.sort((a, b) -> ((String) a[0]).compareTo((String) b[0]));
                labels.add(letter);
                labelRows.add(rows.size());
                rows.add(new Row(adapter, letter, null, -1));
                for (Object[] e : group) rows.add(new Row(adapter, null, e[1], (Integer) e[2]));
            }
        }
        recycler.getAdapter().notifyDataSetChanged();
        indexBar.requestLayout();
        indexBar.invalidate();
    }

    private static String indexField(Object item) {
        if (item == null) return "";
        if (item instanceof IndexableEntity) return String.valueOf(((IndexableEntity) item).getFieldIndexBy());
        try {
            return String.valueOf(item.getClass().getMethod("getName").invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    /** Upper-case Latin spelling (pinyin for Han characters). */
    private static synchronized String pinyin(String text) {
        try {
            if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            return toLatin.transliterate(text).trim().toUpperCase(Locale.ROOT);
        } catch (RuntimeException e) {
            return text.trim().toUpperCase(Locale.ROOT);
        }
    }

    /**
     * Group titles here are ordinary rows that scroll away with the list. The library also pins
     * the current group's title at the top of the list as a sticky header, which this stub does
     * not do.
     */
    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).title != null ? 1 : 2;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 1 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            IndexableAdapter owner = row.owner;
            if (row.title != null) {
                owner.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
                return;
            }
            owner.onBindContentViewHolder(holder, row.item);
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener l = owner.listener();
                if (l != null) l.onItemClick(v, row.original, holder.getAdapterPosition(), row.item);
            });
        }
    }

    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float rowHeight;

        IndexBar(Context context) {
            super(context);
            float dp = getResources().getDisplayMetrics().density;
            rowHeight = 16 * dp;
            paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF666666);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int wanted = (int) (rowHeight * labels.size()) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(wanted, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float h = labels.isEmpty() ? 0 : Math.min(rowHeight, getHeight() / (float) labels.size());
            for (int i = 0; i < labels.size(); i++) {
                canvas.drawText(labels.get(i), getWidth() / 2f, h * i + h * 0.75f, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (labels.isEmpty()) return false;
            float h = Math.min(rowHeight, getHeight() / (float) labels.size());
            int i = Math.max(0, Math.min(labels.size() - 1, (int) (event.getY() / h)));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    overlay.setText(labels.get(i));
                    overlay.setVisibility(VISIBLE);
                    RecyclerView.LayoutManager lm = recycler.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) lm).scrollToPositionWithOffset(labelRows.get(i), 0);
                    } else {
                        recycler.scrollToPosition(labelRows.get(i));
                    }
                    return true;
                default:
                    overlay.setVisibility(GONE);
                    return true;
            }
        }
    }
}
