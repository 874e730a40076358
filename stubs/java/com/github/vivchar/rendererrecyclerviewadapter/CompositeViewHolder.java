// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): holder of a nested list.
package com.github.vivchar.rendererrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a nested list: subclasses set recyclerView; CompositeViewRenderer gives it its adapter.
 */
public class CompositeViewHolder extends ViewHolder {

    protected RecyclerView recyclerView;
    protected RendererRecyclerViewAdapter adapter;

    public CompositeViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RendererRecyclerViewAdapter getAdapter() {
        return adapter;
    }
}
