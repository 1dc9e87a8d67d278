// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory and the IWXAPI it makes: a billing stand-in.
// No WeChat client pays on this machine, so sendReq(PayReq) answers unpaid (errCode ERR_USER_CANCEL, -2), the way the
// SDK answers: it starts the app's <package>.wxapi.WXPayEntryActivity with the answer in the Intent, which that
// Activity hands to handleIntent. Only a test's own call to setPayResultForTest(true) makes it answer paid; it then
// first reports the payment to the app's server as a payment provider would (an HTTP POST of a form-encoded notice,
// with the order's prepayid and result_code SUCCESS, to the URL in the system property "shake.pay.notify"), and then
// answers errCode ERR_OK (0).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WXAPIFactory {
    private static final String TAG = "WXAPI";
    static final String EXTRA_ERR_CODE = "pay_err_code";

    private static volatile boolean payResultForTest = false;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new PayApi(context);
    }

    /** For tests only: true makes every later pay answer paid (and notify the server), false unpaid again. */
    public static void setPayResultForTest(boolean paid) {
        payResultForTest = paid;
    }

    private static final class PayApi implements IWXAPI {
        private final Context context;

        PayApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            final PayReq payReq = (PayReq) req;
            if (!payResultForTest) {
                answer(BaseResp.ErrCode.ERR_USER_CANCEL);
                return true;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    notifyServer(payReq);
                    answer(BaseResp.ErrCode.ERR_OK);
                }
            }, "wxpay-notify").start();
            return true;
        }

        private void answer(int errCode) {
            final Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(EXTRA_ERR_CODE, errCode);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
        }

        private void notifyServer(PayReq payReq) {
            String url = System.getProperty("shake.pay.notify");
            if (url == null || url.length() == 0) {
                Log.w(TAG, "no pay notify URL (shake.pay.notify) set; the server is not told of the payment");
                return;
            }
            RequestBody notice = new FormBody.Builder()
                    .add("return_code", "SUCCESS")
                    .add("result_code", "SUCCESS")
                    .add("appid", nonNull(payReq.appId))
                    .add("partnerid", nonNull(payReq.partnerId))
                    .add("prepayid", nonNull(payReq.prepayId))
                    .add("noncestr", nonNull(payReq.nonceStr))
                    .add("transaction_id", UUID.randomUUID().toString().replace("-", ""))
                    .add("time_end", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()))
                    .build();
            Request request = new Request.Builder().url(url).post(notice).build();
            try {
                Response response = new OkHttpClient().newCall(request).execute();
                Log.i(TAG, "pay notify answered " + response.code());
                response.body().close();
            } catch (Exception e) {
                Log.w(TAG, "pay notify failed", e);
            }
        }

        private static String nonNull(String value) {
            return value == null ? "" : value;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}
