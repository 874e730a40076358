// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): a renderer built from a layout and a bind function.
package com.github.vivchar.rendererrecyclerviewadapter.binder;

import android.view.ViewGroup;

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder;
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer;

import java.util.Collections;
import java.util.List;

/**
 * Inflates the layout for each row and binds items of the given class through a ViewFinder.
 */
public class ViewBinder<M extends ViewModel> extends ViewRenderer<M, ViewHolder> {

    public interface Binder<M> {
        void bindView(M model, ViewFinder finder, List<Object> payloads);
    }

    private final int mLayoutID;
    private final Binder<M> mBinder;

    public ViewBinder(int layoutID, Class<M> type, Binder<M> binder) {
        super(type);
        mLayoutID = layoutID;
        mBinder = binder;
    }

    @Override
    public void bindView(M model, ViewHolder holder) {
        mBinder.bindView(model, new ViewFinder(holder.itemView), Collections.emptyList());
    }

    @Override
    public void rebindView(M model, ViewHolder holder, List<Object> payloads) {
        mBinder.bindView(model, new ViewFinder(holder.itemView), payloads);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(inflate(mLayoutID, parent));
    }
}
