// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): scroll state of a nested list.
package com.github.vivchar.rendererrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

/**
 * Keeps where a nested list was scrolled to (first visible position and its offset), so a row
 * bound again shows the same part of its list.
 */
public class CompositeViewState<VH extends CompositeViewHolder> implements ViewState<VH>, Serializable {

    private int mPosition = RecyclerView.NO_POSITION;
    private int mOffset;

    public CompositeViewState(CompositeViewHolder holder) {
        RecyclerView.LayoutManager manager = holder.recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            mPosition = linear.findFirstVisibleItemPosition();
            View first = linear.findViewByPosition(mPosition);
            if (first != null) {
                OrientationHelper helper = OrientationHelper.createOrientationHelper(linear, linear.getOrientation());
                mOffset = helper.getDecoratedStart(first) - helper.getStartAfterPadding();
            }
        }
    }

    @Override
    public void restore(VH holder) {
        RecyclerView.LayoutManager manager = holder.recyclerView.getLayoutManager();
        if (mPosition != RecyclerView.NO_POSITION && manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(mPosition, mOffset);
        }
    }
}
