/*
 * Looks up each view of a VoiceDetailActivity by resource id, casts it to the type of its field
 * and stores it in that field. Some views also get click listeners that call the matching handler
 * method on the activity. bind must run before the activity reads any of these fields, and unbind
 * sets the same fields back to null so the activity no longer holds the views. Every lookup goes
 * through findRequiredView, so a layout that lacks any of these ids makes bind fail instead of
 * leaving a field null. Each description string only names the field or method for that failure
 * message.
 */
package com.business.shake.detail;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.business.shake.ui.widgets.DanView2;
import com.leqtech.musicCustomer.R;

/**
 * The type parameter accepts VoiceDetailActivity or any subclass, and the fields are written
 * directly on that target, so they must stay non-private in the activity.
 */
public class VoiceDetailActivity$$ViewBinder<T extends VoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is either cast into a field, given a
    // listener, or both, before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.music_image, "field 'mMusicImage'");
    target.mMusicImage = finder.castView(view, R.id.music_image, "field 'mMusicImage'");
    view = finder.findRequiredView(source, R.id.detail_care_text, "field 'mDetailCare'");
    target.mDetailCare = finder.castView(view, R.id.detail_care_text, "field 'mDetailCare'");
    // user_head fills a field and also gets a listener, so its description names both; the cast
    // result goes to the field while the listener is attached to the uncast view.
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClickUserHead'");
    target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, so a fast double tap calls onClickUserHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserHead();
      }
    });
    view = finder.findRequiredView(source, R.id.user_title, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_title, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_type, "field 'mUserType'");
    target.mUserType = finder.castView(view, R.id.user_type, "field 'mUserType'");
    view = finder.findRequiredView(source, R.id.music_logo, "field 'mUserLogo'");
    target.mUserLogo = finder.castView(view, R.id.music_logo, "field 'mUserLogo'");
    view = finder.findRequiredView(source, R.id.music_content, "field 'mMusicContent'");
    target.mMusicContent = finder.castView(view, R.id.music_content, "field 'mMusicContent'");
    view = finder.findRequiredView(source, R.id.look_more, "field 'mLookMore' and method 'onClickLookMore'");
    // Fields declared as plain View take the looked-up view directly, because no cast is needed.
    target.mLookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLookMore();
      }
    });
    view = finder.findRequiredView(source, R.id.music_content_group, "field 'mMusicContentGroup'");
    target.mMusicContentGroup = view;
    view = finder.findRequiredView(source, R.id.order_list, "field 'mOrderListView'");
    target.mOrderListView = finder.castView(view, R.id.order_list, "field 'mOrderListView'");
    view = finder.findRequiredView(source, R.id.answer_group, "field 'mAnswerGroup'");
    target.mAnswerGroup = view;
    view = finder.findRequiredView(source, R.id.voice_group_list, "field 'mVoiceGrid'");
    target.mVoiceGrid = finder.castView(view, R.id.voice_group_list, "field 'mVoiceGrid'");
    view = finder.findRequiredView(source, R.id.evaluate_group, "field 'mEvaluateView'");
    target.mEvaluateView = view;
    view = finder.findRequiredView(source, R.id.bottom_group, "field 'mBottomView'");
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.content_bottom, "field 'mBottomEdit'");
    target.mBottomEdit = finder.castView(view, R.id.content_bottom, "field 'mBottomEdit'");
    view = finder.findRequiredView(source, R.id.dan_hide, "field 'mDanhide'");
    target.mDanhide = view;
    view = finder.findRequiredView(source, R.id.dan_show, "field 'mDanShow'");
    target.mDanShow = view;
    view = finder.findRequiredView(source, R.id.shequ_group_list, "field 'mPDList'");
    target.mPDList = finder.castView(view, R.id.shequ_group_list, "field 'mPDList'");
    view = finder.findRequiredView(source, R.id.shequ, "field 'mPDView'");
    target.mPDView = view;
    view = finder.findRequiredView(source, R.id.music_name, "field 'mMusicName'");
    target.mMusicName = finder.castView(view, R.id.music_name, "field 'mMusicName'");
    view = finder.findRequiredView(source, R.id.music_count, "field 'mMusicText'");
    target.mMusicText = finder.castView(view, R.id.music_count, "field 'mMusicText'");
    // play_button and big_play_button both forward to onClickPlay, so either view toggles playback
    // through the same logic.
    view = finder.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'onClickPlay'");
    target.mPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.play_progress, "field 'mPlayProgress'");
    target.mPlayProgress = finder.castView(view, R.id.play_progress, "field 'mPlayProgress'");
    view = finder.findRequiredView(source, R.id.play_time, "field 'mPlayTime'");
    target.mPlayTime = finder.castView(view, R.id.play_time, "field 'mPlayTime'");
    // surfaceView is the one field without the m prefix; its description string must match that
    // name.
    view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surface_view, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.care_image, "field 'mCareImage'");
    target.mCareImage = view;
    view = finder.findRequiredView(source, R.id.big_play_button, "field 'mBigPlay' and method 'onClickPlay'");
    target.mBigPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.dan_view, "field 'mDanView'");
    target.mDanView = finder.castView(view, R.id.dan_view, "field 'mDanView'");
    // danmu is stored as mDanButton and also clicks through to onClickDanMu, which reads and flips
    // this view's selected state.
    view = finder.findRequiredView(source, R.id.danmu, "field 'mDanButton' and method 'onClickDanMu'");
    target.mDanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDanMu();
      }
    });
    // From share through dan_group the views only get listeners and are not stored in fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.share, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_care, "method 'onClickCare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCare();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_coll, "method 'onClickColl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickColl();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_answer, "method 'onClickAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_eval, "method 'onClickEval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEval();
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "method 'onClickBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuy();
      }
    });
    view = finder.findRequiredView(source, R.id.send_comment, "method 'onClickSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSend();
      }
    });
    view = finder.findRequiredView(source, R.id.gif_button, "method 'onClickGif'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGif();
      }
    });
    // dan_group is a separate id from dan_hide and dan_show; its click handler toggles which of
    // those two stored views is visible.
    view = finder.findRequiredView(source, R.id.dan_group, "method 'onClickDanHide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDanHide();
      }
    });
  }

  /**
   * Clears every field that bind assigned, and only those. The click listeners stay attached to
   * the views and still hold the target, so clicks after unbind would still reach the activity's
   * handlers.
   */
  @Override
  public void unbind(T target) {
    target.mMusicImage = null;
    target.mDetailCare = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mUserType = null;
    target.mUserLogo = null;
    target.mMusicContent = null;
    target.mLookMore = null;
    target.mMusicContentGroup = null;
    target.mOrderListView = null;
    target.mAnswerGroup = null;
    target.mVoiceGrid = null;
    target.mEvaluateView = null;
    target.mBottomView = null;
    target.mBottomEdit = null;
    target.mDanhide = null;
    target.mDanShow = null;
    target.mPDList = null;
    target.mPDView = null;
    target.mMusicName = null;
    target.mMusicText = null;
    target.mPlayButton = null;
    target.mPlayProgress = null;
    target.mPlayTime = null;
    target.surfaceView = null;
    target.mCareImage = null;
    target.mBigPlay = null;
    target.mDanView = null;
    target.mDanButton = null;
  }
}
