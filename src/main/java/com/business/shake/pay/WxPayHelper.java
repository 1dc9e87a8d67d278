/*
 * Starts a WeChat payment from server-issued order fields. pay copies the fields into a PayReq,
 * registers the app id with a newly created IWXAPI and sends the request. payFromResponse unpacks
 * a ResponseData's app_response and forwards its fields to pay.
 */
package com.business.shake.pay;

import android.content.Context;

import com.business.shake.network.model.AppResponse;
import com.business.shake.network.model.ResponseData;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayHelper {
	/**
	 * Overwritten by each pay call with that request's app id; it is static, so one value is
	 * shared across the process.
	 */
	public static String appId = null;

	public static void pay(Context context, String timestamp, String appid, String partnerid, String prepayid,
			String packageSign, String noncestr, String sign) {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		appId = appid;
		PayReq payReq = new PayReq();
		payReq.appId = appid;
		payReq.partnerId = partnerid;
		payReq.prepayId = prepayid;
		payReq.packageValue = packageSign;
		payReq.nonceStr = noncestr;
		payReq.timeStamp = timestamp;
		payReq.sign = sign;

		msgApi.registerApp(appid);
		msgApi.sendReq(payReq);
	}

	public static void payFromResponse(Context context, ResponseData response) {
		AppResponse app_response = response.app_response;
		// The response's packageName field is passed as packageSign and ends up in
		// PayReq.packageValue.
		WxPayHelper.pay(context, app_response.timestamp, app_response.appid, app_response.partnerid,
				app_response.prepayid, app_response.packageName, app_response.noncestr, app_response.sign);
	}

}
