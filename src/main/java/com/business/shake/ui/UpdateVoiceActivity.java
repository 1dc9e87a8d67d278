/*
 * Edits an existing voice entry: start serializes a Voices object to JSON in the Intent, and
 * onCreate restores it, fills the title, description and picture, sets up playback in the play
 * group and fetches categories to show the current one. The user may change the name, the text,
 * the photo (picked in FileSelectActivity, then cropped in CropActivity) and, while still allowed,
 * the category. onClickNext checks the form and sends netApi.updateVoice; on success it posts a
 * VoiceUpdateEvent and closes. Network results are handled on the main thread, and failures show a
 * toast.
 */
package com.business.shake.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.dialog.CateSelectDialog;
import com.business.shake.event.VoiceUpdateEvent;
import com.business.shake.network.model.Categorys;
import com.business.shake.network.model.Voices;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.CategorysResponse;
import com.business.shake.play.VoicePlayer;
import com.business.shake.play.PlayVoice2;
import com.business.shake.play.AudioPlayer;
import com.business.shake.select.FileSelectActivity;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.JsonUtils;
import com.melvonex.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UpdateVoiceActivity extends BaseActivity implements CateSelectDialog.OnCateSelectListener {
    @Bind(R.id.voice_photo)
    ImageView mVoicePhoto;
    @Bind(R.id.voice_name)
    EditText mVoiceName;
    @Bind(R.id.voice_content)
    EditText mVoiceContent;

    /**
     * Local file of a newly picked and cropped image; it stays null when the photo is left
     * unchanged and is passed to updateVoice as it is.
     */
    private String photoPath;
    /**
     * The entry being edited, decoded from the "voices" extra; non-null whenever onCreate goes
     * past its early exits.
     */
    private Voices voices = null;

    @Bind(R.id.play_group)
    View mPlayGroup;

    @Bind(R.id.surface_view)
    SurfaceView mSurfaceView;

    @Bind(R.id.cate_id)
    TextView mCateTextView;

    private PlayVoice2 playVoice;

    /**
     * Null until a category request succeeds with a non-empty list; onClickCate uses null to
     * choose between fetching and showing the dialog.
     */
    private List<Categorys> categories;

    /**
     * The chosen category; onClickNext refuses to submit while it is null.
     */
    private Categorys category;
    /**
     * Position preselected when CateSelectDialog opens, updated from the dialog's callback.
     */
    private int categoryIndex = 0;
    /**
     * Turned off once the voice's existing category is found in the loaded list, after which taps
     * on the category row do nothing.
     */
    private boolean canSelectCategory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String v = getIntent().getStringExtra("voices");
        // A missing or unparseable extra closes the screen before setContentView, so none of the
        // view setup below runs.
        if (TextUtils.isEmpty(v)) {
            finish();
            return;
        } else {
            voices = (Voices) JsonUtils.fromJson(v, Voices.class);
            if (voices == null) {
                finish();
                return;
            }
        }
        setContentView(R.layout.updata_edit_activity_layout);
        ButterKnife.bind(this);
        // The shared VoicePlayer gets this screen's SurfaceView before PlayVoice2 is built around
        // the play group.
        VoicePlayer.getInstance().setSurfaceView(mSurfaceView);
        playVoice = new PlayVoice2(mPlayGroup, voices);
        // Voice entries show the cover image; others show the surface view instead. INVISIBLE
        // keeps the hidden view's space in the layout.
        if (voices.isVoice()) {
            mSurfaceView.setVisibility(View.INVISIBLE);
            mVoicePhoto.setVisibility(View.VISIBLE);
        } else {
            mSurfaceView.setVisibility(View.VISIBLE);
            mVoicePhoto.setVisibility(View.INVISIBLE);
        }
        fillForm();
        // true: mark the entry's current category on arrival instead of opening the selection
        // dialog.
        loadCategories(true);
    }

    private void fillForm() {
        mVoiceName.setText(voices.title);
        mVoiceContent.setText(voices.info);
        ImageLoader.loadPlaceholderImage(mVoicePhoto, TextFormatter.voiceUrl(voices.pic));
    }

    //添加图片
    @OnClick(R.id.add_photo)
    public void addPhoto() {
        // Request code 1 is reused for the crop step; onActivityResult tells the two results apart
        // by the "iscrop" extra, not by the code.
        Intent intent = new Intent(this, FileSelectActivity.class);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    //选择分类
    @OnClick(R.id.cate_group)
    public void onClickCate() {
        // The first tap before categories are loaded fetches them and opens the dialog once they
        // arrive.
        if (!canSelectCategory) return;
        if (categories == null) {
            loadCategories(false);
        } else {
            showCateDialog();
        }
    }

    private void showCateDialog() {
        CateSelectDialog dialog = new CateSelectDialog(this, categories, categoryIndex);
        dialog.setListener(this);
        dialog.show();
    }

    public void loadCategories(final boolean selectCurrent) {
        // Asks for a single page of categories (page 1, size 10); the dialog and the match below
        // see only what that page returns.
        compositeSubscription.add(
                netApi.categorysList(1, 10)
                        .doOnError(throwable -> onCategoriesError(throwable))
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onCategoriesLoaded(selectCurrent, response)));
    }

    private void onCategoriesError(Throwable t) {
        ToastUtil.show(this, "网络异常");
    }

    private void onCategoriesLoaded(boolean selectCurrent, CategorysResponse response) {
        // A null or empty list is treated as failure and categories stays null, so the next tap on
        // the row fetches again.
        if (response != null && response.categorys != null && !response.categorys.isEmpty()) {
            categories = response.categorys;
            if (!selectCurrent) {
                showCateDialog();
            } else {
                // Every category is compared without breaking out. Example: with categorys_id "3"
                // among ids 1 to 5, the label shows category 3's name, it becomes the selection
                // and the row locks; with no match, category stays null and the row stays
                // selectable.
                for (Categorys categorys : categories) {
                    if (categorys.id.equals(voices.categorys_id)) {
                        mCateTextView.setText(categorys.name);
                        category = categorys;
                        canSelectCategory = false;
                    }
                }
            }
        } else {
            ToastUtil.show(this, "网络异常");
        }
    }


    //下一步
    @OnClick(R.id.next)
    public void onClickNext() {
        // Only the name and the category are required; empty content is sent as an empty string.
        String voiceName = mVoiceName.getText().toString();
        String voiceContent = mVoiceContent.getText().toString();
        if (TextUtils.isEmpty(voiceName)) {
            ToastUtil.show(this, "请输入作品名称");
            return;
        }
        if (category == null) {
            ToastUtil.show(this, "请选择作品分类");
            return;
        }
        showLoading();
        // The id, length and voice flag come unchanged from the loaded entry; photoPath is null
        // unless a new photo was picked.
        compositeSubscription.add(
                netApi.updateVoice(
                        voices.id,
                        category.id,
                        voiceName,
                        voiceContent,
                        voices.length,
                        photoPath,
                        voices.isVoice()
                ).doOnError(throwable -> onUpdateError(throwable))
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onUpdateSuccess(response)));
    }

    private void onUpdateError(Throwable t) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    private void onUpdateSuccess(BaseResponse response) {
        dismissLoading();
        if (response != null && response.isSuccess()) {
            // Posted before finish so any subscriber to VoiceUpdateEvent learns that the entry
            // changed.
            EventBus.getDefault().post(new VoiceUpdateEvent());
            showSuccessMessage(response, "修改成功");
            finish();
        } else {
            showResponseMessage(response, "修改失败");
        }
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The shared singleton players are stopped before super.onDestroy so playback does not
        // outlive this screen.
        AudioPlayer.getInstance().stop();
        VoicePlayer.getInstance().reset();
        super.onDestroy();
    }

    public static void start(Context context, Voices voices) {
        // The Voices object travels as a JSON string, decoded again by JsonUtils.fromJson in
        // onCreate.
        context.startActivity(new Intent(context, UpdateVoiceActivity.class)
                .putExtra("voices", JsonUtils.toJson(voices)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the file pick and the crop use code 1, so only resultCode gates here; a cancelled
        // pick or crop changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // A result without iscrop and with a path is sent on to CropActivity under the same
            // code; a result with iscrop true and a path becomes photoPath and is previewed.
            String path = data.getStringExtra("file_path");
            //如果没有进行裁剪
            if (!data.getBooleanExtra("iscrop", false) && !TextUtils.isEmpty(path)) {
                Intent intent = new Intent(this, CropActivity.class);
                intent.putExtra("uri_path", path);
                startActivityForResult(intent, 1);
            } else if (!TextUtils.isEmpty(path)) {
                photoPath = path;
                // The local file is turned into a file URI string for the image loader.
                Uri uri = Uri.fromFile(new File(path));
                ImageLoader.loadPlaceholderImage(mVoicePhoto, uri.toString());
            }
        }
    }

    @Override
    public void onCategorySelected(int index, Categorys category) {
        // Called by CateSelectDialog; the index is kept so the dialog reopens on the same entry.
        this.category = category;
        this.categoryIndex = index;
        mCateTextView.setText(this.category.name);
    }
}
