// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): renders an item as a nested list.
package com.github.vivchar.rendererrecyclerviewadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a CompositeViewModel as a nested RecyclerView with its own adapter, which renders the
 * model's items with the child renderers registered here.
 */
public abstract class CompositeViewRenderer<M extends CompositeViewModel, VH extends CompositeViewHolder>
        extends ViewRenderer<M, VH> {

    private final List<ViewRenderer<?, ?>> mRenderers = new ArrayList<>();

    public CompositeViewRenderer(Class<M> type) {
        super(type);
    }

    public CompositeViewRenderer<M, VH> registerRenderer(ViewRenderer<?, ?> renderer) {
        mRenderers.add(renderer);
        return this;
    }

    /** Creates the holder, whose recyclerView must be set. */
    public abstract VH createCompositeViewHolder(ViewGroup parent);

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public VH createViewHolder(ViewGroup parent) {
        VH holder = createCompositeViewHolder(parent);
        holder.adapter = new RendererRecyclerViewAdapter();
        for (ViewRenderer<?, ?> renderer : mRenderers) {
            holder.adapter.registerRenderer(renderer);
        }
        holder.recyclerView.setLayoutManager(createLayoutManager());
        holder.recyclerView.setAdapter(holder.adapter);
        return holder;
    }

    @Override
    public void bindView(M model, VH holder) {
        holder.adapter.setItems(model.getItems());
    }
}
