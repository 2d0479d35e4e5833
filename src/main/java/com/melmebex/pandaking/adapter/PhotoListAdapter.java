package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;

import java.util.ArrayList;

/**
 * Horizontal strip of the local pictures picked for a new post. Each picture has a delete button;
 * taps are reported through PhotoListener with the picture's position.
 */
public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.ViewHolder> {

    public interface PhotoListener {
        void deleteListener(int position);

        void previewListener(int position);
    }

    private Context context;
    /**
     * The caller's list of file paths, kept by reference.
     */
    private ArrayList<String> paths;
    private PhotoListener photoListener;

    public PhotoListAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setPhotoListener(PhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    /**
     * Takes the path out of the caller's list too, since both share it.
     */
    public void removeData(int position) {
        paths.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, paths.size() - position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(context).load(paths.get(position)).placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(holder.photoImage);
        // The position is read when tapped, so rows shifted by a removal report their new place.
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoListener != null) {
                    photoListener.deleteListener(holder.getAdapterPosition());
                }
            }
        });
        holder.photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoListener != null) {
                    photoListener.previewListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.photo_image)
        ImageView photoImage;
        @Bind(R.id.delete_image)
        ImageView deleteImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
