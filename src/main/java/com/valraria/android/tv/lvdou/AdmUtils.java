package com.valraria.android.tv.lvdou;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.bean.AdmUser;

/**
 * Calls to the vendor API (user, QR login, mall and payment). Every request carries app_id,
 * apk_mark, mark, sign and the stored token; a reply is decoded by Utils.dataDecryption and handed
 * to success as it is, so the caller reads code/msg/data itself. error gets a network failure, and
 * for register also the msg of a refused registration.
 */
public class AdmUtils {

    private static final String TAG = "AdmUtils";

    public void logon(String param, Callback callback) {
        String[] parts = param.split("\\|", 2);
        execute(OkGo.<String>post(Utils.getApi("api/users/login"))
                .params("username", parts[0])
                .params("password", parts.length > 1 ? parts[1] : ""), callback);
    }

    public void register(String param, String captcha, Callback callback) {
        String[] parts = param.split("\\|", 2);
        execute(OkGo.<String>post(Utils.getApi("api/users/register"))
                .params("username", parts[0])
                .params("password", parts.length > 1 ? parts[1] : "")
                .params("captcha", captcha == null ? "" : captcha), new Callback() {
            @Override
            public void success(String result) {
                AdmUser reply = AdmUser.objectFromData(result);
                if (reply != null && reply.getCode() != 1) callback.error(reply.getMsg());
                else callback.success(result);
            }

            @Override
            public void error(String msg) {
                callback.error(msg);
            }
        });
    }

    /**
     * Registers this device by its id (MAC mode); with login set the reply carries the user and
     * token like a normal login.
     */
    public void autoRegister(Callback callback, boolean login) {
        execute(OkGo.<String>post(Utils.getApi("api/users/autoRegister"))
                .params("device_id", Utils.getUnifiedDeviceId())
                .params("login", login ? "1" : "0"), callback);
    }

    /**
     * The app config of the admin backend: site_config (with the site config address), home_config,
     * notice_list, service and custom_config.
     */
    public void getConfig(Callback callback) {
        execute(OkGo.<String>get(Utils.getApi("api/app/config")), callback);
    }

    public void index(Callback callback) {
        execute(OkGo.<String>get(Utils.getApi("api/users/index")), callback);
    }

    public void logout(Callback callback) {
        execute(OkGo.<String>post(Utils.getApi("api/users/logout")), callback);
    }

    public void createQrcodeSession(String key, Callback callback) {
        execute(OkGo.<String>post(Utils.getApi("api/qrcode/createSession"))
                .params("key", key), callback);
    }

    public void checkQrcodeStatus(String key, Callback callback) {
        execute(OkGo.<String>get(Utils.getApi("api/qrcode/checkStatus"))
                .params("key", key), callback);
    }

    public void getMall(Callback callback) {
        execute(OkGo.<String>get(Utils.getApi("api/mall/getList")), callback);
    }

    public void getPayConfig(Callback callback) {
        execute(OkGo.<String>get(Utils.getApi("api/pay/getConfig")), callback);
    }

    public void getPayQrCode(String money, String payType, String memo, int groupId, Callback callback) {
        execute(OkGo.<String>post(Utils.getApi("api/pay/getQrCode"))
                .params("money", money)
                .params("type", payType)
                .params("memo", memo)
                .params("group_id", String.valueOf(groupId)), callback);
    }

    public void queryOrderStatus(String orderId, Callback callback) {
        execute(OkGo.<String>get(Utils.getApi("api/pay/queryOrderStatus"))
                .params("orderid", orderId), callback);
    }

    public void balancePay(String money, String memo, int groupId, Callback callback) {
        execute(OkGo.<String>post(Utils.getApi("api/pay/balancePay"))
                .params("money", money)
                .params("memo", memo)
                .params("group_id", String.valueOf(groupId)), callback);
    }

    private void execute(Request<String, ?> request, Callback callback) {
        String appId = Utils.getAppId();
        String appMark = Utils.getAppMark();
        request.tag(TAG)
                .params("app_id", appId)
                .params("apk_mark", appMark)
                .params("mark", HawkUser.mark())
                .params("sign", Utils.dataSign(appId + appMark))
                .headers("token", Hawk.get("user_token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.success(Utils.dataDecryption(response.body(), "", false));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Throwable e = response == null ? null : response.getException();
                        String msg = e != null && e.getMessage() != null ? e.getMessage() : "网络请求失败";
                        Log.e(TAG, "请求失败: " + msg);
                        callback.error(msg);
                    }
                });
    }
}
