// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): shows the load-more row.
package com.github.vivchar.rendererrecyclerviewadapter.binder;

import com.github.vivchar.rendererrecyclerviewadapter.LoadMoreViewModel;

/**
 * Shows the item added by RendererRecyclerViewAdapter.showLoadMore with the given layout as is.
 */
public class LoadMoreViewBinder extends ViewBinder<LoadMoreViewModel> {

    public LoadMoreViewBinder(int layoutID) {
        super(layoutID, LoadMoreViewModel.class, (model, finder, payloads) -> {
        });
    }
}
