/*
 * Player control strip with a play button, time labels, a seek bar and a download icon. Fields are
 * bound after inflation and the view listens to its own seek bar; setUrl sets the download icon's
 * visibility from the URL and shows the strip for a non-empty one.
 */
package com.business.shake.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PlayView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    
    @Bind(R.id.play_button)
    ImageView mPlayButton;
    @Bind(R.id.play_time)
    TextView mPlayTime;
    @Bind(R.id.play_total_time)
    TextView mPlayTotalTime;
    @Bind(R.id.play_seek_bar)
    SeekBar mPlaySeekBar;
    @Bind(R.id.play_down_load)
    ImageView mDownLoadView;
    
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());
    
    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Needs the bind above; mPlaySeekBar is null before it.
        mPlaySeekBar.setOnSeekBarChangeListener(this);
    }
    
    public void reset() {
    }
    
    public void setUrl (String url) {
        // An empty or null URL hides the download icon and leaves this view's own visibility
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            setDownloadVisible(true);
        } else {
            setVisibility(VISIBLE);
            // A URL starting with "http" passes false, which shows the icon; any other non-empty
            // value hides it.
            setDownloadVisible(url.startsWith("http") ? false : true);
        }
    }
    
    public void setDownloadVisible (boolean visible) {
        // true maps to GONE and false to VISIBLE.
        mDownLoadView.setVisibility(visible ? GONE : VISIBLE);
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        
    }
    
    public void release () {
        
    }
}
