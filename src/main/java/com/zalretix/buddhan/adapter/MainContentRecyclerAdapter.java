/*
 * Binds a list of MainItem objects to card views showing a title, a description and a drawable
 * thumbnail. Text sizes are fixed when each view holder is created, from the stored
 * ARTICLE_TEXT_SIZE, so a change made in SettingActivity reaches only holders created later. The
 * thumbnail is found by resource name each time a row is bound.
 */
package com.zalretix.buddhan.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalretix.buddhan.R;
import com.zalretix.buddhan.model.MainItem;

import java.util.List;

public class MainContentRecyclerAdapter extends RecyclerView.Adapter<MainContentRecyclerAdapter.CustomViewHolder> {
    private List<MainItem> mainItemList;
    private Context mContext;

    public MainContentRecyclerAdapter(Context context, List<MainItem> mainItemList) {
        this.mainItemList = mainItemList;
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cardview_item, viewGroup, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        SharedPreferences settings = mContext.getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE);
        int fontSize = settings.getInt("ARTICLE_TEXT_SIZE", 5);
        // The stored value 5 is the baseline: e.g. a stored 8 gives an offset of 3, so the title
        // is 21 sp and the description 17 sp; a stored 0 gives 13 sp and 9 sp.
        changeFontSize(fontSize - 5, view);
        return viewHolder;
    }

    /**
     * The offset, in sp, is added to base sizes of 18 for the title and 14
     * for the description.
     */
    public void changeFontSize(int sizeOffset, View view) {
        TextView titleView = view.findViewById(R.id.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 + sizeOffset);
        TextView descriptionView = view.findViewById(R.id.description);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + sizeOffset);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {

        final MainItem mainItem = mainItemList.get(position);
        customViewHolder.title.setText(mainItem.getTitle());
        customViewHolder.description.setText(mainItem.getDescription());
        try {
            // MainItem.getImage() holds a drawable name that is resolved in this package on each
            // bind; a failure in the lookup or in setting the image is caught, and the row keeps
            // its text.
            int resID = mContext.getResources().getIdentifier(
                    mainItem.getImage(), "drawable",
                    mContext.getPackageName());
            customViewHolder.thumbnail.setImageResource(resID);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (null != mainItemList ? mainItemList.size() : 0);
    }

    /**
     * Caches the three child views once per card so binding does not repeat the lookups.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        protected TextView description;
        protected ImageView thumbnail;

        public CustomViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.description = view.findViewById(R.id.description);
            this.thumbnail = view.findViewById(R.id.thumbnail);
        }

    }
}
