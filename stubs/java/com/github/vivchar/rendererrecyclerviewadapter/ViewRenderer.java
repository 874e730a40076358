// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): creates and binds rows of one model class.
package com.github.vivchar.rendererrecyclerviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows items of one model class. The adapter hands it the context of the list it renders into
 * before the first createViewHolder call.
 */
public abstract class ViewRenderer<M extends ViewModel, VH extends ViewHolder> {

    /** Returned by createViewStateID when the renderer keeps no state for its items. */
    public static final int NO_VIEW_STATE_ID = Integer.MIN_VALUE;

    private final Class<M> mType;
    private Context mContext;

    public ViewRenderer(Class<M> type) {
        mType = type;
    }

    public Class<M> getType() {
        return mType;
    }

    public Context getContext() {
        return mContext;
    }

    void setContext(Context context) {
        mContext = context;
    }

    protected View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    public abstract void bindView(M model, VH holder);

    /** Called instead of bindView when the item changed with payloads; binds fully by default. */
    public void rebindView(M model, VH holder, List<Object> payloads) {
        bindView(model, holder);
    }

    public abstract VH createViewHolder(ViewGroup parent);

    /** The key the item's view state is kept under; NO_VIEW_STATE_ID keeps none. */
    public int createViewStateID(M model) {
        return NO_VIEW_STATE_ID;
    }

    /** The state to keep when the holder is recycled or the list is saved; null keeps none. */
    public ViewState createViewState(VH holder) {
        return null;
    }
}
