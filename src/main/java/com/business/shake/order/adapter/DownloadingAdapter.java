/*
 * Lists download tasks that are under way, showing each task's voice icon, description and user,
 * plus a percentage that changes as the download advances. On binding, each ViewHolder registers
 * itself with the DownloadManager singleton as a progress listener, keyed by the voice id. A
 * manager callback arrives through onProgressUpdate, which posts a ProgressRunnable to the
 * adapter's Handler. When that runnable runs, it calls updateProgress to write the text. A tap on
 * a row opens VoiceDetailActivity with the voice id.
 */
package com.business.shake.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.download.DownloadInfo;
import com.business.shake.download.DownloadManager;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class DownloadingAdapter extends BaseItemAdapter<DownloadInfo, DownloadingAdapter.ViewHolder> {

    private Activity activity;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the adapter.
     */
    private Handler handler = new Handler();

    public DownloadingAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindTask(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder implements DownloadManager.OnProgressListener {

        @Bind(R.id.item_title)
        TextView mTitle;

        @Bind(R.id.item_image)
        public ImageView mItemImage;

        @Bind(R.id.item_user)
        TextView mUser;

        @Bind(R.id.download_progress)
        TextView mDownLoadProgress;

        private DownloadInfo task;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        public void bindTask(DownloadInfo task) {
            // updateProgress compares against this field, so updates for any voice other than the
            // one bound last are ignored.
            this.task = task;
            ImageLoader.loadPlaceholderImage(mItemImage, TextFormatter.voiceUrl(this.task.voice.getIcon()));
            mTitle.setText(this.task.voice.getInfo());
            mUser.setText(this.task.voice.getUserName());
            // register this holder for progress updates of the task
            DownloadManager.getInstance().addProgressListener(this.task.voice.getId(), this);
        }


        @Override
        public int getLayoutId() {
            return R.layout.order_download_ing_item_layout;
        }

        @OnClick(R.id.item_view)
        public void onClickItemView() {
            // Reads task when the click happens, so the id is that of the task most recently bound
            // to this row.
            activity.startActivity(new Intent(activity, VoiceDetailActivity.class).putExtra("id", task.voice.getId()));
        }

        final void updateProgress(DownloadInfo task) {
            // Shows the task passed in only when it belongs to the bound voice. For example,
            // progress 42 shows "42%".
            if (!this.task.voice.getId().equals(task.voice.getId())) {
                return;
            }
            mDownLoadProgress.setText(task.progress + "%");
        }

        /**
         * The posted runnable holds both this holder and the reported task. The id check in
         * updateProgress therefore runs on the handler's thread against whatever task is bound at
         * that moment, not the one bound when the callback fired.
         */
        @Override
        public void onProgressUpdate(final DownloadInfo task) {
            // update the view on the handler's thread
            handler.post(ProgressRunnable.of(this, task));
        }



    }

}
