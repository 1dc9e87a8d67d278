/*
 * Collects a new user's profile (name, birthday, address, voice type, identity tag, head image)
 * and turns it into a registered, updated account. Phone, password and code arrive as intent
 * extras; onClickNext validates the form, calls netApi.register, and on success stores the login,
 * connects to Rong, caches the user info and then calls updateUser to send the profile. The
 * registered flag keeps a second submit from registering again once the first register call has
 * succeeded. Each network call is added to compositeSubscription; its error is shown in doOnError
 * and then swallowed by onErrorResumeNext, so subscribers only ever see results.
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

import com.business.shake.base.BaseActivity;
import com.business.shake.base.CAPP;
import com.business.shake.event.LoginEvent;
import com.business.shake.dialog.AuthTagDialog;
import com.business.shake.dialog.CitySelectDialog;
import com.business.shake.dialog.DateSelectDialog;
import com.business.shake.dialog.adapter.SoundDialog;
import com.business.shake.network.model.TypeMode;
import com.business.shake.network.respone.EditUserResponse;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.network.respone.TypeResponse;
import com.business.shake.rong.RongConnector;
import com.business.shake.rong.userinfo.UserInfoStore;
import com.business.shake.select.FileSelectActivity;
import com.business.shake.user.UserManager;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RegisterEditActivity extends BaseActivity implements AuthTagDialog.OnTagSelectedListener {


    /**
     * Indexed by soundIndex; the chosen entry is sent as the sex parameter in updateUser, so entry
     * order must match what SoundDialog shows.
     */
    private List<String> soundOptions = new ArrayList<>();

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

    @Bind(R.id.item_vip)
    View mVipIcon;

    @Bind(R.id.share_count)
    TextView mShareCount;

    /**
     * Formats the birthday both for display and for the update request, so the two always agree.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Address parts chosen in CitySelectDialog; empty until chosen, and district alone is checked
     * before submitting.
     */
    String province;
    String city;
    String district;
    /**
     * Local file path of the chosen head image, set in onActivityResult; stays null when no image
     * was picked and is passed to updateUser as is.
     */
    private String headPath;

    /**
     * Identity tags, fetched lazily the first time the tag dialog is opened and reused afterwards.
     */
    List<TypeMode> types;
    private int tagIndex = 0;


    /**
     * Filled at construction so the list is ready before onCreate and initData read it.
     */
    public RegisterEditActivity(){
        soundOptions.add("男声");
        soundOptions.add("女声");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_edit_activity_layout);
        ButterKnife.bind(this);
        initData();
    }

    private String phone;
    private String password;
    private String code;
    /**
     * Becomes true once registration has succeeded, so a later submit goes straight to updateUser.
     */
    private boolean registered;

    /**
     * Resets every form field to an empty or default state; the only real input kept is the phone,
     * password and code from the intent.
     */
    private void initData() {
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        code = getIntent().getStringExtra("code");


        mVipGroup.setVisibility(View.VISIBLE);
        mMoneyTitle.setText("声价值");
        mSoundValue.setText("");
        mMoneyView.setText(String.format("%sNB", 0));

        mMoneyView.setText("上传声音后可获得声价");

        mVipIcon.setVisibility(View.VISIBLE);

        mShareCount.setText(String.format("贡献值:%s", 0));

        ImageLoader.loadDefaultImage(mUserHead, "");


        mBirthText.setText("");


        province = "";
        city = "";
        district = "";
         mUserNameEdit.setText("");
        mMineInfo.setText("");
        mSingleText.setText("");
        mSoundText.setText("男声");
        // Index 0 matches the first entry of soundOptions, which the line above shows.
        soundIndex = 0;

        // With all three address parts empty this leaves the address text blank.
        refreshAddressText();

    }




    @OnClick(R.id.mine_info_group)
    public void onClickAuth(){
        // When the tag list is not cached yet, it is fetched first and onTypesLoaded opens the
        // dialog, so this call returns without showing it.
        if(!(types != null && !types.isEmpty())){
            showLoading();
            compositeSubscription.add(netApi.soundList()
                    .doOnError(this::onLoadError)
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTypesLoaded));
            return;
        }
        AuthTagDialog dialog = new AuthTagDialog(this, types, tagIndex);
        dialog.setListener(this);
        dialog.show();
    }

    final void onLoadError(Throwable e){
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    /**
     * A null response or null type list shows a message and caches nothing, so the next tap
     * fetches again.
     */
    private void onTypesLoaded(TypeResponse response) {
        dismissLoading();
        if(response == null || response.types == null){
            showResponseMessage(response, "网络异常");
            return;
        }
        this.types = response.types;
        AuthTagDialog dialog = new AuthTagDialog(this, types, tagIndex);
        dialog.setListener(this);
        dialog.show();
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }


    @OnClick(R.id.sound_group)
    public void onClickSoundGroup(){
        SoundDialog dialog = new SoundDialog(this, soundOptions, soundIndex);
        // SoundDialog reports the chosen index and its label; both are kept so the dialog reopens
        // on the current choice.
        dialog.setListener(this::setSoundValue);
        dialog.show();
    }

    private int soundIndex;

    private void setSoundValue(int which, String soundTag) {
        this.soundIndex = which;
        mSoundText.setText(soundTag);
    }



    private Calendar birthday;

    @OnClick(R.id.birth_group)
    public void onClickBirthSelect()
    {
        // birthday is null until a date has been accepted, so the first dialog opens without a
        // preset date.
        DateSelectDialog dialog = new DateSelectDialog(this, birthday);
        dialog.setListener(this::applyBirthday);
        dialog.show();
    }

    // Rejects a date after today; otherwise stores and shows it.
    private boolean applyBirthday(Calendar selectDate) {

        Calendar today = Calendar.getInstance();
        // Packs the date into one comparable integer: year times 10000, plus zero-based month
        // times 100, plus day. Since a day is at most 31 and a month index at most 11, lower parts
        // never spill into higher ones; month index 2, day 9 adds 209.
        int todayValue = today.get(Calendar.YEAR) * 10000 + today.get(Calendar.MONTH) * 100
                + today.get(Calendar.DAY_OF_MONTH);
        int selectValue = selectDate.get(Calendar.YEAR) * 10000 + selectDate.get(Calendar.MONTH)
                * 100 + selectDate.get(Calendar.DAY_OF_MONTH);

        if (todayValue < selectValue) {
            return false;
        }

        birthday = selectDate;
        mBirthText.setText(dateFormat.format(birthday.getTimeInMillis()));
        return true;
    }


    @OnClick(R.id.address_group)
    public void onClickAddress(){
        CitySelectDialog dialog = new CitySelectDialog(this, province, city, district);
        dialog.setListener(this::setAddress);
        dialog.show();
    }

    final void setAddress(String addr1, String addr2, String addr3) {
        province = addr1;
        city = addr2;
        district = addr3;
        refreshAddressText();
    }

    /**
     * Joins the non-empty parts with single spaces in province, city, district order; province
     * "A", empty city and district "C" give "A C".
     */
    private void refreshAddressText() {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(province)) {
            if (sb.length() != 0) {
                sb.append(" ");
            }
            sb.append(province);
        }
        if (!TextUtils.isEmpty(city)) {
            if (sb.length() != 0) {
                sb.append(" ");
            }
            sb.append(city);
        }
        if (!TextUtils.isEmpty(district)) {
            if (sb.length() != 0) {
                sb.append(" ");
            }
            sb.append(district);
        }
        mAddressGroup.setText(sb.toString());
    }


    @OnClick(R.id.left_head)
    public void onClickHead(){
        Intent intent = new Intent(this, FileSelectActivity.class);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 is not checked in onActivityResult, which accepts any OK result carrying
        // a file_path.
        startActivityForResult(intent, 1);
    }



    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: name,
     * birthday, district, price 1 to 500, the field named single, and identity tag.
     */
    private void submitRegister() {

         String userName = mUserNameEdit.getText().toString();
         // A null birth counts as empty below, so a missing birthday fails the check.
         String birth = birthday != null ? dateFormat.format(birthday.getTimeInMillis()) : null;
          String single = mSingleText.getText().toString();



        if(TextUtils.isEmpty(userName)){
            ToastUtil.show(this, "请输入用户名");
            return;
        } else if(TextUtils.isEmpty(birth)){
            ToastUtil.show(this, "请选择生日");
            return;
        } else if(TextUtils.isEmpty(district)){
            ToastUtil.show(this, "请选择位置");
            return;
        }

        String moneyValue = mSoundValue.getText().toString();

        int price = 0;
        try{
            // Any parse failure, including an empty text, leaves price at 0, which the range check
            // rejects.
            price = Integer.parseInt(moneyValue);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        if(!(price > 0 && price <= 500)){
             ToastUtil.show(this, "定价范围必须是1-500，请重新输入");
            return;
        }

        if(TextUtils.isEmpty(single)){
            ToastUtil.show(this, "请输入擅长领域");
            return;
        }

          if(selectedType == null){
            ToastUtil.show(this, "请选择身份类别");
            return;
        }


        if(registered){
            updateUser();
            return;
        }

        showLoading();
        // Registers with the credentials from the intent; the profile itself is sent afterwards by
        // updateUser.
        compositeSubscription.add(netApi.register(phone, password, code)
                .doOnError(this::onRegisterError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginResponse));
    }

    private void onRegisterError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");

    }

    private void onLoginResponse(LoginResponse loginResponse) {
        dismissLoading();
        // Success needs the flag, a Rong token and a user object; if any is missing, registered
        // stays false and the next submit tries register again.
        if(loginResponse == null || !loginResponse.isSuccess() || loginResponse.rongyun_token == null ||
                loginResponse.user == null){
            showResponseMessage(loginResponse, "网络异常");
            return;
        }
        UserManager.getInstance().saveLoginResponse(loginResponse);
        // Set before updateUser, so if the update is rejected the user can resubmit without
        // registering twice.
        registered = true;

        RongConnector.connect(loginResponse.rongyun_token.token);
        EventBus.getDefault().post(new LoginEvent());


        // The same UserInfo goes to both RongIM's cache and the local UserInfoStore so the two
        // stay in step.
        RongIM.getInstance().refreshUserInfoCache(
                new UserInfo(loginResponse.user.id, loginResponse.user.username, Uri
                        .parse(TextFormatter.userImageUrl(loginResponse.user.headpic))));

        UserInfoStore.getInstance(CAPP.getAppContext()).saveUserInfo(
                new UserInfo(loginResponse.user.id, loginResponse.user.username, Uri
                        .parse(TextFormatter.userImageUrl(loginResponse.user.headpic))));

        // Sends the form data now that a session exists; loading is shown again inside updateUser.
        updateUser();





    }

    /**
     * Reads the form again rather than taking values from submitRegister; a price that fails to
     * parse is sent as "0".
     */
    private void updateUser() {
        String nickname = mUserNameEdit.getText().toString();
         String sex = soundOptions.get(soundIndex);
        String birth = birthday != null ? dateFormat.format(birthday.getTimeInMillis()) : null;
        String identity_type = selectedType == null ? null : selectedType.name;
        String moneyValue = mSoundValue.getText().toString();
        String signature = mSingleText.getText().toString();

        int price = 0;
        try{
            price = Integer.parseInt(moneyValue);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        showLoading();

        compositeSubscription.add(netApi.updateUser(nickname, sex, birth, province, city, district, signature, identity_type,
                String.valueOf(price), headPath)
                .doOnError(this::onUpdateError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateUserResponse));

    }

    /**
     * A transport failure on the update ends the activity even though registration has already
     * succeeded.
     */
    private void onUpdateError(Throwable throwable) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
        finish();
    }

    private void onUpdateUserResponse(EditUserResponse response) {
        dismissLoading();
        if(response == null){
            ToastUtil.show(this, "网络异常");
            finish();
            return;
        } else{
            // A non-empty error text keeps the activity open with the form intact; registered is
            // already true, so a resubmit only repeats the update.
            if(!TextUtils.isEmpty(response.error)){
                ToastUtil.show(this, response.error);
            } else{
                showResponseMessage(null, "注册成功");
                // The stored user is refreshed from the response before LoginEvent is posted, so
                // listeners see the new profile.
                UserManager.getInstance().updateUser(response);
                EventBus.getDefault().post(new LoginEvent());
                finish();
            }
        }


    }




    @OnClick(R.id.nav_right)
    public void onClickNext(){
        submitRegister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result with a non-empty file_path replaces headPath and the preview image; a
        // cancelled pick keeps the previous choice.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("file_path");
            if (!TextUtils.isEmpty(path)) {


                headPath = path;

                Uri uri = Uri.fromFile(new File(path));
                ImageLoader.loadDefaultImage(mUserHead, uri.toString());

            }
        }
    }

    private TypeMode selectedType;

    @Override
    public void onTagSelected(int index, TypeMode type) {
        tagIndex = index;
        this.selectedType = type;
        mMineInfo.setText(selectedType.name);

    }
}
