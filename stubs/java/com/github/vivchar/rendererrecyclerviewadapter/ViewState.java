// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): saved state of a row.
package com.github.vivchar.rendererrecyclerviewadapter;

/**
 * State taken from a holder by ViewRenderer.createViewState and given back to the holder that
 * next shows an item with the same view state id. States that are Serializable survive
 * RendererRecyclerViewAdapter.onSaveInstanceState.
 */
public interface ViewState<VH extends ViewHolder> {

    void restore(VH holder);
}
