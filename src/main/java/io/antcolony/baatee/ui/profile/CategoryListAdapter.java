/*
 * RecyclerView adapter that shows property types as rows with an icon and a button, and tracks one
 * selection in static fields on MainApplication. A tap records the row's position and text, then
 * redraws the whole list. On binding, the selected position gets the blue style with white text,
 * and every other row is white with black text. Because the selection lives in application-wide
 * fields, it carries over between adapter instances.
 */
package io.antcolony.baatee.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.PropertyType;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder>
{
    private ArrayList<PropertyType> itemList;

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind uses it to look up
     * colours and drawables.
     */
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView propertyImage;
        Button propertyName;
        Context context;

        ViewHolder(View itemView)
        {
            super(itemView);
            itemView.setOnClickListener(this);
            propertyImage = itemView.findViewById(R.id.property_icon);
            propertyName = itemView.findViewById(R.id.property_name_button);
            context = itemView.getContext();
        }

        @Override
        public void onClick(View v) {
            // The blue background appears at once, and notifyDataSetChanged then rebinds every row
            // so the previously selected one loses its highlight.
            propertyName.setBackground(ContextCompat.getDrawable(context, R.drawable.button_shape_blue));
            MainApplication.mItemSelected = getAdapterPosition();
            MainApplication.selectedCategory = propertyName.getText().toString();
            notifyDataSetChanged();
        }
    }

    public CategoryListAdapter(ArrayList<PropertyType> itemList)
    {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return itemList == null ? 0 :itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){


        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        context = parent.getContext();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        ImageView propertyImage = holder.propertyImage;
        Button propertyName = holder.propertyName;
        propertyImage.setImageDrawable(itemList.get(position).getPropertyImage());
        propertyName.setText(itemList.get(position).getPropertyTypeName());

        // The call to intValue() unboxes the stored Integer. After a tap on the third row it holds
        // 2, so only position 2 is drawn blue.
        if(MainApplication.mItemSelected.intValue() == position){
            propertyName.setBackground(ContextCompat.getDrawable(context,R.drawable.button_shape_blue));
            propertyName.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            propertyName.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            propertyName.setTextColor(ContextCompat.getColor(context, R.color.black));
        }


    }
}
