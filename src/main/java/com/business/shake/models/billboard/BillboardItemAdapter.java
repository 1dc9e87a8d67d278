/*
 * Adapter for the horizontal strip inside a billboard row that lists one user's voices. Each cell
 * shows a picture, a title and an info line, and opens the voice's detail screen when tapped. The
 * owning row calls setVoices on every bind, and the adapter keeps one internal list that it clears
 * and refills rather than holding on to the caller's list.
 */
package com.business.shake.models.billboard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.network.model.Voices;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;

import java.util.ArrayList;
import java.util.List;

public class BillboardItemAdapter extends RecyclerView.Adapter {

    private List<Voices> voices;
    private Activity activity;

    public BillboardItemAdapter(Activity activity) {
        this.activity = activity;
        this.voices = new ArrayList<>();
    }

    /**
     * Clearing first means a null argument empties the strip instead of leaving the previous row's
     * voices. notifyDataSetChanged then redraws every cell.
     */
    public void setVoices(List<Voices> voices) {
        this.voices.clear();
        if (voices != null)
            this.voices.addAll(voices);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Delegates with the arguments swapped. viewType is not used because all cells share one
        // layout.
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(voices.get(position));
    }

    @Override
    public int getItemCount() {
        return voices.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_image)
        ImageView mImage;
        @Bind(R.id.item_name)
        TextView mItemName;
        @Bind(R.id.item_single)
        TextView mItemSingle;
        /**
         * Set only when bind gets a non-null voice. The click handler reads its id.
         */
        private Voices voice;

        public ViewHolder(Activity activity) {
            super(activity.getLayoutInflater().inflate(R.layout.billboard_grid_item_layout, null));
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null voice leaves the cell's previous image and texts in place.
         */
        public void bind(Voices voice) {
            if (voice != null) {
                this.voice = voice;
                ImageLoader.loadPlaceholderImage(mImage, TextFormatter.voiceUrl(voice.pic));
                mItemName.setText(voice.title);
                mItemSingle.setText(voice.info);
            }
        }

        @OnClick(R.id.item_view)
        public void onClickItem() {
            // Passes the voice id under the "id" extra to VoiceDetailActivity, using the adapter's
            // activity as both the Intent context and the launcher.
            activity.startActivity(new Intent(activity, VoiceDetailActivity.class).putExtra("id", voice.id));
        }
    }
}
