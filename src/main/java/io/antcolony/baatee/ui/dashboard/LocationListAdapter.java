/*
 * Feeds location names into an autocomplete dropdown and filters them by name prefix, ignoring
 * case. The adapter shows whatever dataList currently holds; the inner filter snapshots the full
 * list the first time it runs and then swaps dataList for either that snapshot or the matching
 * subset. getCount, getItem and getView read dataList rather than the list given to the
 * ArrayAdapter super constructor.
 */
package io.antcolony.baatee.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends ArrayAdapter {
    private List<Location> dataList;
    /**
     * Copy of the unfiltered list taken on the first filtering pass; later changes to the original
     * list are not seen by the filter.
     */
    private List<Location> dataListAllItems;
    private Context mContext;
    private int itemLayout;
    private ListFilter listFilter = new ListFilter();


    public LocationListAdapter(Context context, int resource, List<Location> listItems) {
        super(context, resource, listItems);
        dataList = listItems;
        this.mContext = context;
        this.itemLayout = resource;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Location getItem(int position) {
        return dataList.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row only when no recycled view is offered; the row layout must contain a
        // TextView with id search_text.
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            convertView = vi.inflate(itemLayout, parent, false);
        }

        Location data = getItem(position);

        TextView myTextView = convertView.findViewById(R.id.search_text);
        myTextView.setText(data.getName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return listFilter;
    }


    public class ListFilter extends Filter {
        private Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();


            // performFiltering runs on a worker thread, so the lock guards the one-time snapshot.
            if (dataListAllItems == null) {
                synchronized (lock) {
                    dataListAllItems = new ArrayList<Location>(dataList);
                }
            }


            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                }
            } else {

                // Example: prefix "Ba" becomes "ba" and matches "Bay" and "bayside" but not "North
                // Bay", since only the start of each lowercased name is compared.
                String prefixString = prefix.toString().toLowerCase();


                ArrayList<Location> matchValues = new ArrayList<Location>();

                for (Location dataItem : dataListAllItems) {
                    if (dataItem.getName().toLowerCase()
                            .startsWith(prefixString)) {
                        matchValues.add(dataItem);
                    }
                }


                results.values = matchValues;
                results.count = matchValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence charSequence,
                                      FilterResults filterResults) {
            // The shown list becomes the filter result, which is the full snapshot itself when the
            // prefix is empty.
            if (filterResults.values != null) {
                dataList = (ArrayList<Location>) filterResults.values;


                notifyDataSetChanged();
            } else {

                dataList = null;

            }
            if (filterResults.count == 0) {

                notifyDataSetInvalidated();
            }

        }
    }
}
