/*
 * Fixes the items, row layout and factory at construction and forwards row creation and binding to
 * the factory, passing each row's item by position. The count is read from the list each time, so
 * a changed list still needs a notify call.
 */
package app.editor.listeners.util.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over items with one row layout; the factory makes and fills the rows.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;
    private final int layoutId;
    private final RecyclerAdapterFactory factory;

    public RecyclerAdapter(List<?> items, int layoutId, RecyclerAdapterFactory factory) {
        this.items = items;
        this.layoutId = layoutId;
        this.factory = factory;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory returns Object, so it must hand back a RecyclerView.ViewHolder or this cast
        // throws.
        return (RecyclerView.ViewHolder) factory.createViewHolder(parent, viewType, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        factory.bindViewHolder(holder, position, items.get(position), payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This bind passes null payloads, so factories must accept null as well as a list.
        factory.bindViewHolder(holder, position, items.get(position), null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
