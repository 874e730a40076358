// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): the load-more row's item.
package com.github.vivchar.rendererrecyclerviewadapter;

/**
 * The item RendererRecyclerViewAdapter.showLoadMore appends; shown by a LoadMoreViewBinder.
 */
public class LoadMoreViewModel implements ViewModel {
}
