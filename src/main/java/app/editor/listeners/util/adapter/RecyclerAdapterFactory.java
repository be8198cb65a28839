/*
 * Builds a row holder from a layout id and fills it from the item and position it is given.
 */
package app.editor.listeners.util.adapter;

import android.view.ViewGroup;

import java.util.List;

/**
 * Makes and fills the rows of a RecyclerAdapter.
 */
public interface RecyclerAdapterFactory {
    Object createViewHolder(ViewGroup parent, int viewType, int layoutId);

    void bindViewHolder(Object holder, int position, Object item, List<Object> payloads);
}
