// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): the adapter.
package com.github.vivchar.rendererrecyclerviewadapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a list of ViewModel items and shows each with the renderer registered for its class.
 * View states (see ViewRenderer.createViewState) are kept per view state id when rows are
 * recycled or rebound, and the Serializable ones are saved in and restored from a Bundle.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RendererRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    private static final String KEY_VIEW_STATES = "renderer_recycler_view_adapter_view_states";

    private final List<ViewRenderer> mRenderers = new ArrayList<>();
    private final List<ViewModel> mItems = new ArrayList<>();
    private final Map<Integer, ViewState> mViewStates = new HashMap<>();
    private final Set<ViewHolder> mBoundHolders = new LinkedHashSet<>();
    private DiffCallback mDiffCallback;

    public void registerRenderer(ViewRenderer<?, ?> renderer) {
        mRenderers.add(renderer);
    }

    public void setDiffCallback(DiffCallback<? extends ViewModel> diffCallback) {
        mDiffCallback = diffCallback;
    }

    /** Replaces the items; with a diff callback only the changed rows are notified. */
    public void setItems(List<? extends ViewModel> items) {
        final List<ViewModel> oldItems = new ArrayList<>(mItems);
        final List<ViewModel> newItems = new ArrayList<>(items);
        mItems.clear();
        mItems.addAll(newItems);
        if (mDiffCallback == null) {
            notifyDataSetChanged();
            return;
        }
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                ViewModel oldItem = oldItems.get(oldPosition);
                ViewModel newItem = newItems.get(newPosition);
                return oldItem.getClass() == newItem.getClass() && mDiffCallback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return mDiffCallback.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    public ViewModel getItem(int position) {
        return mItems.get(position);
    }

    public Type getType(int position) {
        return mItems.get(position).getClass();
    }

    /** Appends the load-more item (shown by the registered LoadMoreViewBinder) unless it is there. */
    public void showLoadMore() {
        if (mItems.isEmpty() || !(mItems.get(mItems.size() - 1) instanceof LoadMoreViewModel)) {
            mItems.add(new LoadMoreViewModel());
            notifyItemInserted(mItems.size() - 1);
        }
    }

    public void hideLoadMore() {
        if (!mItems.isEmpty() && mItems.get(mItems.size() - 1) instanceof LoadMoreViewModel) {
            mItems.remove(mItems.size() - 1);
            notifyItemRemoved(mItems.size());
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = mItems.get(position).getClass();
        for (int i = 0; i < mRenderers.size(); i++) {
            if (mRenderers.get(i).getType().equals(type)) {
                return i;
            }
        }
        throw new IllegalStateException("No renderer registered for " + type.getName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewRenderer renderer = mRenderers.get(viewType);
        renderer.setContext(parent.getContext());
        return renderer.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (mBoundHolders.contains(holder)) {
            saveViewState(holder);
        }
        ViewModel model = mItems.get(position);
        ViewRenderer renderer = mRenderers.get(holder.getItemViewType());
        if (payloads.isEmpty()) {
            renderer.bindView(model, holder);
        } else {
            renderer.rebindView(model, holder, payloads);
        }
        holder.mViewStateID = renderer.createViewStateID(model);
        mBoundHolders.add(holder);
        restoreViewState(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        saveViewState(holder);
        mBoundHolders.remove(holder);
    }

    public void onSaveInstanceState(Bundle outState) {
        for (ViewHolder holder : mBoundHolders) {
            saveViewState(holder);
        }
        HashMap<Integer, ViewState> states = new HashMap<>();
        for (Map.Entry<Integer, ViewState> entry : mViewStates.entrySet()) {
            if (entry.getValue() instanceof Serializable) {
                states.put(entry.getKey(), entry.getValue());
            }
        }
        outState.putSerializable(KEY_VIEW_STATES, states);
    }

    /** Takes the states saved by onSaveInstanceState; a null bundle is ignored. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        Serializable states = savedInstanceState.getSerializable(KEY_VIEW_STATES);
        if (states instanceof Map) {
            mViewStates.putAll((Map<Integer, ViewState>) states);
            for (ViewHolder holder : mBoundHolders) {
                restoreViewState(holder);
            }
        }
    }

    private void saveViewState(ViewHolder holder) {
        if (holder.mViewStateID == ViewRenderer.NO_VIEW_STATE_ID) {
            return;
        }
        ViewState state = mRenderers.get(holder.getItemViewType()).createViewState(holder);
        if (state != null) {
            mViewStates.put(holder.mViewStateID, state);
        }
    }

    private void restoreViewState(ViewHolder holder) {
        ViewState state = holder.mViewStateID == ViewRenderer.NO_VIEW_STATE_ID ? null : mViewStates.get(holder.mViewStateID);
        if (state != null) {
            state.restore(holder);
        }
    }
}
