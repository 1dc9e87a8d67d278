/*
 * Completes an authentication request using the phone and code passed in by AuthActivity. Tapping
 * the type group fetches the list of TypeMode choices when none is cached, stores it in types and
 * shows an AuthTagDialog. The dialog's onTagSelected callback records the chosen index and type.
 * onClickNext checks the type, price and expertise text, then submits them with authUser. On
 * success, onAuthResponse posts an AuthSuccessEvent on EventBus and closes the screen.
 */
package com.business.shake.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.dialog.AuthTagDialog;
import com.business.shake.event.AuthSuccessEvent;
import com.business.shake.network.model.TypeMode;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.TypeResponse;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AuthEditActivity extends BaseActivity implements AuthTagDialog.OnTagSelectedListener {

    @Bind(R.id.type_value)
    TextView mTypeValue;
    @Bind(R.id.auth_strong)
    EditText mStrongText;
    @Bind(R.id.price_text)
    EditText mPriceText;
    /**
     * Stays null until the first reply that carries a list. An empty list is treated like null, so
     * the next tap fetches again.
     */
    List<TypeMode> types;
    /**
     * Index of the last chosen entry; it starts at 0 and is handed to each new dialog.
     */
    private int selectedIndex = 0;
    private TypeMode selectedType;
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_edit_activity_layout);
        ButterKnife.bind(this);

        // Both extras come from AuthActivity.onClickNext and are passed unchanged to authUser.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }


    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @OnClick(R.id.my_auth_group)
    public void onClickAuth() {
        if (types == null || types.isEmpty()) {
            showLoading();
            compositeSubscription.add(netApi.soundList().doOnError(TypesErrorAction.create(this)).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribe(TypesResponseAction.create(this)));
        } else {
            AuthTagDialog dialog = new AuthTagDialog(this,types,selectedIndex);
            dialog.setListener(this);
            dialog.show();
        }


    }

    void onTypesError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this,"网络异常");
    }

    void onTypesResponse(TypeResponse response) {
        dismissLoading();
        // A null reply, or a reply without a list, shows an error and leaves the cached types
        // untouched.
        if (response == null || response.types == null) {
            showResponseMessage(response,"网络异常");
            return;
        }
        types = response.types;
        AuthTagDialog dialog = new AuthTagDialog(this,types,selectedIndex);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onTagSelected(int which, TypeMode type) {
        selectedIndex = which;
        selectedType = type;
        mTypeValue.setText(selectedType.name);
    }


    @OnClick(R.id.next)
    public void onClickNext() {

        if (selectedType == null) {
            ToastUtil.show(this,"请选择身份类别");
        } else {
            String priceText = mPriceText.getText().toString();
            int price = 0;
            try {
                // Any text that fails to parse, including an empty field, leaves price at 0, which
                // passes the range check below.
                price = Integer.parseInt(priceText);
            } catch (Exception e) {
                // input that is not a number leaves the price at 0
            }
            // Accepts 0 to 500 inclusive: "500" passes, "501" and "-1" are rejected, and "abc"
            // passes as 0.
            if (price < 0 || price > 500) {
                ToastUtil.show(this,"定价范围必须是0-500，请重新输入");
                return;
            }
            String strong = mStrongText.getText().toString();
            if (TextUtils.isEmpty(strong)) {
                ToastUtil.show(this,"请输入擅长领域");
            } else {
                showLoading();
                // The parsed number is sent back as text, so "007" is submitted as "7". Errors
                // reach onNetworkError through AuthErrorAction and are swallowed before the
                // subscriber sees them.
                compositeSubscription.add(netApi.authUser(phone,code,selectedType.name,String.valueOf(price),strong).doOnError(AuthErrorAction.create(this)).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribe(AuthResponseAction.create(this)));
            }
        }
    }

    void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this,"网络异常");
    }

    void onAuthResponse(BaseResponse response) {
        dismissLoading();
        if (response != null && response.isSuccess()) {
            showSuccessMessage(response,"提交成功");
            EventBus.getDefault().post(new AuthSuccessEvent());
            finish();
        } else {
            showResponseMessage(response,"网络异常");
        }
    }
}
