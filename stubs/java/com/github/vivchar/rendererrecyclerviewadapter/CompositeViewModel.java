// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): an item holding a nested list.
package com.github.vivchar.rendererrecyclerviewadapter;

import java.util.List;

/**
 * An item shown by a CompositeViewRenderer as a nested list of its own items.
 */
public interface CompositeViewModel extends ViewModel {

    List<? extends ViewModel> getItems();
}
