/*
 * Fills a RecyclerView with one row per entry of name: the icon and name at that position, the one
 * sole string on every row, and a click that views the url at that position. The name, url and
 * image arrays are matched by index, so url and image must hold at least as many entries as name.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of the other apps: icon, name and the shared sole line. A tap opens the row's url.
 */
public class AdapterApps extends RecyclerView.Adapter<AdapterApps.ViewHolder> {

    private final Context context;
    private final String[] name;
    private final String sole;
    private final String[] url;
    private final int[] image;

    public AdapterApps(Context context, String[] name, String sole, String[] url, int[] image) {
        this.context = context;
        this.name = name;
        this.sole = sole;
        this.url = url;
        this.image = image;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position is final so the click listener can use it; each bind sets a new listener, so a
        // row opens the url of the position it was last bound to.
        holder.icon.setImageResource(image[position]);
        holder.name.setText(name[position]);
        holder.sole.setText(sole);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url[position])));
            }
        });
    }

    @Override
    public int getItemCount() {
        return name.length;
    }

    /**
     * Finds the three views once per inflated row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView sole;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_app);
            name = itemView.findViewById(R.id.tv_name);
            sole = itemView.findViewById(R.id.tv_sole);
        }
    }
}
