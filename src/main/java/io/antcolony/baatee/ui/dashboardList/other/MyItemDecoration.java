/*
 * Sets the spacing around each grid item by the type of its model: category tiles, nested list
 * rows and all other items each get fixed dp margins converted to pixels. It supports only a
 * GridLayoutManager, and it expects the adapter to be a RendererRecyclerViewAdapter.
 */
package io.antcolony.baatee.ui.dashboardList.other;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter;
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

import io.antcolony.baatee.ui.dashboardList.items.category.CategoryModel;
import io.antcolony.baatee.ui.dashboardList.items.list.RecyclerViewModel;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        int pos = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no offsets set here.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }

        if (manager instanceof GridLayoutManager) {
            RendererRecyclerViewAdapter adapter = (RendererRecyclerViewAdapter) parent.getAdapter();

            ViewModel item = adapter.getItem(pos);

            if (item instanceof CategoryModel) {

                outRect.left = dpToPixels(5f);
                outRect.right = dpToPixels(5f);
                outRect.top = dpToPixels(10f);
                outRect.bottom = dpToPixels(2f);


            } else if (item instanceof RecyclerViewModel) {
                // Negative side offsets let the nested list row extend 10dp beyond its grid cell
                // on each side.
                outRect.left = dpToPixels(-10f);
                outRect.right = dpToPixels(-10f);
                outRect.top = dpToPixels(5f);
                outRect.bottom = dpToPixels(5f);


            } else {


                outRect.left = dpToPixels(35f);
                outRect.right = dpToPixels(35f);
                outRect.top = dpToPixels(5f);
                outRect.bottom = dpToPixels(5f);


            }
        } else {
            // Any other layout manager, or none at all, stops layout with this error.
            throw new UnsupportedClassVersionError("Unsupported LayoutManager");
        }
    }

    private static int dpToPixels(float dp) {
        // Uses the system display density and truncates the result, so 5dp at density 2.75 gives
        // 13.75, which is cast to 13 pixels.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
