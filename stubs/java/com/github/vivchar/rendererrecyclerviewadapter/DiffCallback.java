// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): item comparison for DiffUtil.
package com.github.vivchar.rendererrecyclerviewadapter;

/**
 * Tells RendererRecyclerViewAdapter.setItems which old and new items are the same item and
 * whether its shown content changed. Only items of the same class are compared.
 */
public abstract class DiffCallback<BM extends ViewModel> {

    public abstract boolean areItemsTheSame(BM oldItem, BM newItem);

    public abstract boolean areContentsTheSame(BM oldItem, BM newItem);
}
