// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): looks up views of a ViewBinder row.
package com.github.vivchar.rendererrecyclerviewadapter.binder;

import android.view.View;

/**
 * Finds views in a bound row by id and hands each to a provider; calls chain.
 */
public class ViewFinder {

    public interface ViewProvider<V extends View> {
        void provide(V view);
    }

    private final View mRoot;

    public ViewFinder(View root) {
        mRoot = root;
    }

    public <V extends View> ViewFinder find(int id, ViewProvider<V> provider) {
        provider.provide(mRoot.findViewById(id));
        return this;
    }
}
