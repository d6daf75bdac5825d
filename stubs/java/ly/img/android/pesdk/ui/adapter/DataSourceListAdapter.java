/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/** Makes a view for each item of its data in a list view, and follows the data's changes. */
public class DataSourceListAdapter implements DataSourceArrayList.Listener {
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    /** Shows one item in the view made from the item's layout. */
    public abstract static class DataSourceViewHolder {
        public final View itemView;

        public DataSourceViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public abstract void bind(AbstractItem item, boolean selected);
    }

    private List<? extends AbstractItem> data = new ArrayList<>();
    private OnItemClickListener<? extends AbstractItem> onItemClickListener;
    private AbstractItem selection;
    private ViewGroup listView;
    private final IdentityHashMap<AbstractItem, DataSourceViewHolder> holders = new IdentityHashMap<>();

    public List<? extends AbstractItem> getData() {
        return data;
    }

    public void setData(List<? extends AbstractItem> data) {
        if (this.data instanceof DataSourceArrayList) ((DataSourceArrayList<?>) this.data).removeListener(this);
        this.data = data;
        if (data instanceof DataSourceArrayList) ((DataSourceArrayList<?>) data).addListener(this);
        onListChanged();
    }

    public OnItemClickListener<? extends AbstractItem> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<? extends AbstractItem> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelection(@Nullable AbstractItem item) {
        selection = item;
        for (AbstractItem shown : holders.keySet()) invalidateItem(shown);
    }

    /** Shows the item's current state again. */
    public void invalidateItem(AbstractItem item) {
        DataSourceViewHolder holder = holders.get(item);
        if (holder != null) holder.bind(item, item == selection);
    }

    public void attachTo(ViewGroup listView) {
        this.listView = listView;
        onListChanged();
    }

    @Override
    public void onListChanged() {
        if (listView == null) return;
        listView.removeAllViews();
        holders.clear();
        for (AbstractItem item : data) {
            View view = LayoutInflater.from(listView.getContext()).inflate(item.getLayout(), listView, false);
            DataSourceViewHolder holder;
            try {
                holder = item.getViewHolderClass().getConstructor(View.class).newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            holders.put(item, holder);
            holder.bind(item, item == selection);
            view.setOnClickListener(v -> onClick(item));
            listView.addView(view);
        }
    }

    @SuppressWarnings("unchecked")
    private void onClick(AbstractItem item) {
        if (item.isSelectable()) setSelection(item);
        if (onItemClickListener != null) ((OnItemClickListener<AbstractItem>) onItemClickListener).onItemClick(item);
    }
}
