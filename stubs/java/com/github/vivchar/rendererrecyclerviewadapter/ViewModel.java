// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): marks a list item.
package com.github.vivchar.rendererrecyclerviewadapter;

/**
 * An item of a RendererRecyclerViewAdapter; the item's class picks the renderer that shows it.
 */
public interface ViewModel {
}
