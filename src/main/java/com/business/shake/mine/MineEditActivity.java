/*
 * Profile edit screen: it fills its form from the user held by UserManager and lets the user
 * change avatar, name, sound, birth date, address, type tag and signature through dialogs and a
 * file picker. Dialog and picker callbacks write into shared state (soundIndex, birthDate,
 * province, city, area, selectedType, headPath), and onClickNext reads that state when it submits
 * through netApi.updateUser. Network calls are added to compositeSubscription. Their errors show a
 * message and are replaced by an empty stream, and their results are handled on the main thread.
 * On success the response goes into UserManager, a UserInfoEvent is posted and the screen closes.
 */
package com.business.shake.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.BaseActivity;
import com.business.shake.dialog.AuthTagDialog;
import com.business.shake.dialog.CitySelectDialog;
import com.business.shake.dialog.DateSelectDialog;
import com.business.shake.dialog.adapter.SoundDialog;
import com.business.shake.event.UserInfoEvent;
import com.business.shake.network.model.TypeMode;
import com.business.shake.network.model.User;
import com.business.shake.network.respone.EditUserResponse;
import com.business.shake.network.respone.TypeResponse;
import com.business.shake.select.FileSelectActivity;
import com.business.shake.user.UserManager;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnTagSelectedListener so AuthTagDialog can report the chosen type tag back through
 * onTagSelected.
 */
public class MineEditActivity extends BaseActivity implements AuthTagDialog.OnTagSelectedListener {
    @Bind(R.id.sound_text)
    TextView mSoundText;
    @Bind(R.id.vip_group)
    View mVipGroup;
    @Bind(R.id.left_head)
    ImageView mUserHead;
    @Bind(R.id.user_name_text)
    EditText mUserNameEdit;
    @Bind(R.id.birth_day_text)
    TextView mBirthText;
    @Bind(R.id.address_group_text)
    TextView mAddressGroup;
    @Bind(R.id.money_value)
    TextView mMoneyView;
    @Bind(R.id.money_title)
    TextView mMoneyTitle;
    @Bind(R.id.sound_value)
    TextView mSoundValue;
    @Bind(R.id.mine_info_text)
    TextView mMineInfo;
    @Bind(R.id.single_text)
    EditText mSingleText;

    /**
     * Type tags from netApi.soundList, kept after the first successful load so later taps on
     * mine_info_group open the dialog without a new request.
     */
    List<TypeMode> types;

    /**
     * Set to user.sex's entry of soundNames when the form is filled (0 when it is neither), so an
     * unchanged sound is sent back as shown.
     */
    private int soundIndex;
    /**
     * Options shown by SoundDialog. soundIndex indexes this list, and onClickNext sends the entry
     * at that index as the sound name.
     */
    private List<String> soundNames = new ArrayList<>();

    {
        soundNames.add("男声");
        soundNames.add("女声");
    }

    /**
     * Set only when setBirthDate accepts a date. While it is null, DateSelectDialog receives null
     * and onClickNext sends null as the birth.
     */
    private Calendar birthDate;

    String province;
    String city;
    String area;

    /**
     * Formats birth dates as year-month-day, both for mBirthText and for the value sent to
     * updateUser.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_edit_activity_layout);
        ButterKnife.bind(this);

        fillUserData();
    }

    /**
     * Closes the screen when UserManager holds no user, since every field filled below reads from
     * it.
     */
    private void fillUserData() {
        final User user = UserManager.getInstance().getUser();
        if(user == null) {
            finish();
            return;
        }

        // VIP users get the price group shown and the money text replaced by a prompt when it is
        // empty or "0". Other users get the group hidden and the money shown as it is.
        if(user.isVIP()) {
            mVipGroup.setVisibility(View.VISIBLE);

            mMoneyTitle.setText("声价");
            mSoundValue.setText(user.price);
            mMoneyView.setText(user.money);

            if(TextUtils.isEmpty(user.money) || user.money.equals("0")) {
                mMoneyView.setText("上传声音后可获得声价");
            }
        } else {
            mMoneyTitle.setText("财力值");
            mVipGroup.setVisibility(View.GONE);
            mMoneyView.setText(user.money);
        }

        ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(user.headpic));

        mBirthText.setText(user.birth);

        // The address parts are kept apart so CitySelectDialog opens on them, and so updateUser
        // resends them unchanged when no new address is picked.
        this.province = user.province;
        city = user.city;
        area = user.area;

        mUserNameEdit.setText(user.username);

        mMineInfo.setText(user.types_id);
        mSingleText.setText(user.sign);

        mSoundText.setText(user.sex);
        soundIndex = Math.max(0, soundNames.indexOf(user.sex));

        updateAddressText();
    }

    /**
     * Position of the chosen tag in types, passed to AuthTagDialog so it opens on the last choice.
     * selectedType stays null until a tag is picked, and onClickNext then sends null for types_id.
     */
    private int typeIndex = 0;
    private TypeMode selectedType;

    @OnClick(R.id.mine_info_group)
    public void onClickAuth() {
        // With no cached types, the dialog is opened later from onTypeListLoaded. On error,
        // onSoundListError shows a toast and the empty stream completes without reaching
        // subscribe.
        if(types == null || types.isEmpty()) {
            showLoading();
            compositeSubscription.add(netApi.soundList()
                    .doOnError(this::onSoundListError)
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTypeListLoaded));
        } else {
            AuthTagDialog dialog = new AuthTagDialog(this, types, typeIndex);
            dialog.setListener(this);
            dialog.show();
        }
    }

    private void onSoundListError(Throwable ex) {
        dismissLoading();

        ToastUtil.show(this, "网络异常");
    }

    private void onTypeListLoaded(TypeResponse response) {
        dismissLoading();

        // A null response or type list leaves types unset, so the next tap requests the list
        // again.
        if(response == null || response.types == null) {
            showResponseMessage(response, "网络异常");
        } else {
            types = response.types;

            AuthTagDialog dialog = new AuthTagDialog(this, types, typeIndex);
            dialog.setListener(this);
            dialog.show();
        }
    }

    @Override
    public void onTagSelected(int index, TypeMode type) {
        typeIndex = index;
        selectedType = type;

        mMineInfo.setText(selectedType.name);
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @OnClick(R.id.sound_group)
    public void onClickSoundGroup() {
        SoundDialog dialog = new SoundDialog(this, soundNames, soundIndex);
        dialog.setListener(this::setSoundSelection);
        dialog.show();
    }

    /**
     * Called by SoundDialog with the chosen position and its label.
     */
    private void setSoundSelection(int index, String text) {
        soundIndex = index;
        mSoundText.setText(text);
    }

    @OnClick(R.id.birth_group)
    public void onClickBirthSelect() {
        DateSelectDialog dialog = new DateSelectDialog(this, birthDate);
        dialog.setListener(this::setBirthDate);
        dialog.show();
    }

    private String headPath;

    // Rejects dates after today; otherwise stores and shows the chosen date.
    private boolean setBirthDate(Calendar date) {
        Calendar today = Calendar.getInstance();

        // Packs each date into one int as year*10000 + month*100 + day, so a single comparison
        // orders them. Calendar.MONTH is zero-based for both dates alike. Month index 11 with day
        // 31 adds at most 1131, which stays below the 10000 step of the next year, so the year
        // decides first.
        int myDate = today.get(Calendar.YEAR) * 10000 + today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH);
        int birthDate = date.get(Calendar.YEAR) * 10000 + date.get(Calendar.MONTH) * 100 + date.get(Calendar.DAY_OF_MONTH);

        // A date after today leaves birthDate and the text unchanged. Today itself is accepted
        // because equal values are not less.
        if(myDate < birthDate) return false;

        this.birthDate = date;
        mBirthText.setText(dateFormat.format(date.getTimeInMillis()));

        return true;
    }

    @OnClick(R.id.address_group)
    public void onClickAddress() {
        CitySelectDialog dialog = new CitySelectDialog(this, province, city, area);
        dialog.setListener(this::setAddress);
        dialog.show();
    }

    /**
     * Callback from CitySelectDialog. Any part may be empty, and it is then left out of the
     * display text.
     */
    final void setAddress(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;

        updateAddressText();
    }

    private void updateAddressText() {
        // Joins the non-empty parts with single spaces. For example, a province and an area with
        // an empty city give "province area" without a double space.
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(province)) {
            if(sb.length() != 0) {
                sb.append(" ");
            }
            sb.append(province);
        }

        if(!TextUtils.isEmpty(city)) {
            if(sb.length() != 0) {
                sb.append(" ");
            }
            sb.append(city);
        }

        if(!TextUtils.isEmpty(area)) {
            if(sb.length() != 0) {
                sb.append(" ");
            }
            sb.append(area);
        }

        mAddressGroup.setText(sb.toString());
    }

    @OnClick(R.id.left_head)
    public void onClickHead() {
        // Asks FileSelectActivity for an image with request code 1. The chosen path comes back to
        // onActivityResult as the file_path extra.
        Intent intent = new Intent(this, FileSelectActivity.class);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.nav_right)
    public void onClickNext() {
        String userName = mUserNameEdit.getText().toString();
        // soundIndex comes from fillUserData or SoundDialog and selects the label sent as the
        // sound.
        String soundName = soundNames.get(soundIndex);
        String birth = birthDate != null ? dateFormat.format(birthDate.getTimeInMillis()) : null;

        String types_id = selectedType == null ? null : selectedType.name;

        // The price is read from the displayed sound value. "120" passes, while "600" or "-1"
        // stops with a toast. Text that is not an integer leaves p at 0, passes the check, and is
        // sent as typed.
        String price = mSoundValue.getText().toString();
        int p = 0;
        try {
            p = Integer.parseInt(price);
        } catch (Exception ex) {

        }

        if(p < 0 || p > 500) {
            ToastUtil.show(this, "定价范围必须是0-500，请重新输入");
            return;
        }

        String sign = mSingleText.getText().toString();

        // Loading is dismissed in onUpdateResponse or in onNetworkError.
        showLoading();

        // headPath is null unless an image was picked in onActivityResult.
        compositeSubscription.add(netApi.updateUser(userName, soundName, birth, province, city, area, sign, types_id, price, headPath)
                .doOnError(this::onNetworkError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateResponse));
    }

    private void onNetworkError(Throwable ex) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    /**
     * A non-empty error field counts as a failure and its text is shown. Otherwise the response is
     * stored as the current user.
     */
    private void onUpdateResponse(EditUserResponse response) {
        dismissLoading();

        if(response == null) {
            ToastUtil.show(this, "网络异常");
        } else if(!TextUtils.isEmpty(response.error)){
            ToastUtil.show(this, response.error);
        } else {
            UserManager.getInstance().updateUser(response);
            ToastUtil.show(this, "修改成功");

            // The UserInfoEvent goes to EventBus.getDefault().post before finish(), once UserManager already
            // holds the new data.
            EventBus.getDefault().post(new UserInfoEvent());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled results and empty paths. A picked file is kept in headPath for the
        // next submit and shown in the avatar through a file URI.
        if(resultCode == RESULT_OK) {
            String path = data.getStringExtra("file_path");
            if(!TextUtils.isEmpty(path)) {
                headPath = path;

                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                ImageLoader.loadDefaultImage(mUserHead, uri.toString());
            }
        }
    }
}
