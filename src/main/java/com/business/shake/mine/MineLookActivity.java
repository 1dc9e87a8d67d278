/*
 * Shows a read-only profile for the user whose id comes in the launching intent's "id" extra.
 * onCreate binds the views and then loadUserInfo requests the profile. The response is delivered
 * on the main thread to onUserInfoResponse, which checks it and hands the user to showUser to fill
 * the views. A request error shows a fixed message and ends the stream empty, so no response
 * callback follows. showUser stores province, city and area in fields, and showAddress reads them,
 * so it must run after they are set.
 */
package com.business.shake.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.model.User;
import com.business.shake.network.respone.UserInfoResponse2;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MineLookActivity extends BaseActivity {

	@Bind(R.id.sound_text)
	TextView mSoundText;
	@Bind(R.id.vip_group)
	View mVipGroup;
	@Bind(R.id.left_head)
	ImageView mUserHead;
	@Bind(R.id.user_name_text)
	TextView mUserNameEdit;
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
	TextView mSingleText;
	@Bind(R.id.item_vip)
	View mVipIcon;
	@Bind(R.id.share_count)
	TextView mShareCount;

	private List<String> voiceTypes = new ArrayList<>();

	/**
	 * Filled by showUser just before showAddress joins them into one line.
	 */
	String province;
	String city;
	String area;

	public MineLookActivity () {
		voiceTypes.add("男声");
		voiceTypes.add("女声");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_look_activity_layout);
		// Binding has to follow setContentView, because the lookups search the layout that call
		// inflates.
		ButterKnife.bind(this);

		// A missing extra gives null, which is passed to the request unchanged.
		final String id = getIntent().getStringExtra("id");
		loadUserInfo(id);
	}

	private void loadUserInfo(String id) {
		// onErrorResumeNext turns any error into an empty completion. In RxJava 1, subscribe with
		// only an onNext action would otherwise throw on error. doOnError shows the message before
		// the error is swallowed.
		compositeSubscription.add(netApi.userinfo2(id).doOnError(this::onLoadError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUserInfoResponse));
	}

	private void onLoadError(Throwable e) {
		showResponseMessage(null, "网络异常");
	}

	private void onUserInfoResponse(UserInfoResponse2 userInfoResponse) {

		// Either a null response or a response without userinfo shows the fixed message; the
		// response itself is still passed along for showResponseMessage to use.
		if (userInfoResponse == null || userInfoResponse.userinfo == null) {
			showResponseMessage(userInfoResponse, "网络异常");
			return;
		}

		showUser(userInfoResponse.userinfo);
	}

	private void showUser(User loginInfo) {

		if (loginInfo == null) {
			finish();
		} else {
			// For a VIP, money "120" shows as "120NB", while empty or "0" is replaced with the
			// prompt text. Non-VIP money is formatted with no such check, so empty money shows
			// just "NB".
			if (loginInfo.isVIP()) {
				mVipGroup.setVisibility(View.VISIBLE);
				mMoneyTitle.setText("声价值");
				mSoundValue.setText(loginInfo.price);
				mMoneyView.setText(String.format("%sNB", loginInfo.money));
				if (TextUtils.isEmpty(loginInfo.money) || loginInfo.money.equals("0")) {
					mMoneyView.setText("上传声音后可获得声价");
				}
				mVipIcon.setVisibility(View.VISIBLE);
			} else {
				// 普通会员财力值
				mMoneyTitle.setText("财力值");
				mVipGroup.setVisibility(View.GONE);
				mMoneyView.setText(String.format("%sNB", loginInfo.money));
				mVipIcon.setVisibility(View.INVISIBLE);
			}
			// A null or empty contribution is shown as 0.
			mShareCount.setText(String.format("贡献值:%s", TextUtils.isEmpty(loginInfo.contribution) ? "0" : loginInfo.contribution));
			ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(loginInfo.headpic));
			mBirthText.setText(loginInfo.birth);
			province = loginInfo.province;
			city = loginInfo.city;
			area = loginInfo.area;
			mUserNameEdit.setText(loginInfo.username);
			mMineInfo.setText(loginInfo.types_id);
			mSingleText.setText(loginInfo.sign);
			mSoundText.setText(loginInfo.sex);
			// This call must come after the three address fields are assigned above.
			showAddress();
		}
	}

	@OnClick(R.id.nav_left)
	public void onClickFinish() {
		finish();
	}

	private void showAddress() {
		// Joins the non-empty parts with single spaces. For example, province "A", an empty city
		// and area "C" give "A C"; if all three are empty, the view is set to empty text.
		StringBuffer sbf = new StringBuffer();
		if (!TextUtils.isEmpty(province)) {
			if (sbf.length() != 0) {
				sbf.append(" ");
			}

			sbf.append(province);
		}

		if (!TextUtils.isEmpty(city)) {
			if (sbf.length() != 0) {
				sbf.append(" ");
			}

			sbf.append(city);
		}

		if (!TextUtils.isEmpty(area)) {
			if (sbf.length() != 0) {
				sbf.append(" ");
			}

			sbf.append(area);
		}

		mAddressGroup.setText(sbf.toString());
	}

}
