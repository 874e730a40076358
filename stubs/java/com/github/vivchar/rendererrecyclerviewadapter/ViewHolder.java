// Stand-in for the RendererRecyclerViewAdapter library (not served by Maven Central): base view holder.
package com.github.vivchar.rendererrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder created by a ViewRenderer; remembers the view state id of the item bound to it.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    int mViewStateID = ViewRenderer.NO_VIEW_STATE_ID;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
