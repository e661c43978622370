package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.databinding.DialogCardBinding;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.Utils;

import org.json.JSONObject;

import unnamed.CardDialogClickListener;

/**
 * Card-code redemption. The code is typed on the on-screen number pad and sent to the vendor API;
 * the reply's code 1 is a success. Closing the dialog without a success reports "被关闭".
 */
public class CardDialog {

    private static final String TAG = "CardDialog";

    private final DialogCardBinding binding;
    private final Callback callback;
    private final AlertDialog dialog;
    private boolean done;

    public static CardDialog create(Activity activity, Callback callback) {
        return new CardDialog(activity, callback);
    }

    public CardDialog(Activity activity, Callback callback) {
        this.callback = callback;
        this.binding = DialogCardBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
    }

    public void show() {
        TextView[] numbers = {binding.btnNumber0, binding.btnNumber1, binding.btnNumber2, binding.btnNumber3, binding.btnNumber4, binding.btnNumber5, binding.btnNumber6, binding.btnNumber7, binding.btnNumber8, binding.btnNumber9};
        for (TextView number : numbers) number.setOnClickListener(new CardDialogClickListener(this, 1));
        binding.delete.setOnClickListener(new CardDialogClickListener(this, 0));
        binding.cardSend.setOnClickListener(new CardDialogClickListener(this, 2));
        binding.cardEditText.setShowSoftInputOnFocus(false);
        dialog.setOnDismissListener(d -> {
            if (!done && callback != null) callback.error("被关闭");
        });
        dialog.show();
        binding.btnNumber1.requestFocus();
    }

    /** Appends the digit of a number key. */
    public void numberClick(View view) {
        binding.cardEditText.append(((TextView) view).getText());
    }

    /** The delete key removes the last character. */
    public static void handleViewClick(CardDialog dialog, View view) {
        CharSequence text = dialog.binding.cardEditText.getText();
        if (text.length() > 0) dialog.binding.cardEditText.getText().delete(text.length() - 1, text.length());
    }

    /** The send key redeems the typed code. */
    public static void handleActionClick(CardDialog dialog, View view) {
        String card = dialog.binding.cardEditText.getText().toString().trim();
        if (TextUtils.isEmpty(card)) {
            dialog.binding.cardEditText.setError("请输入卡密");
            return;
        }
        dialog.binding.cardSend.setEnabled(false);
        dialog.redeem(card);
    }

    private void redeem(String card) {
        String appId = Utils.getAppId();
        String appMark = Utils.getAppMark();
        OkGo.<String>post(Utils.getApi("api/users/card"))
                .tag(TAG)
                .params("card", card)
                .params("app_id", appId)
                .params("apk_mark", appMark)
                .params("mark", HawkUser.mark())
                .params("sign", Utils.dataSign(appId + appMark))
                .headers("token", Hawk.get("user_token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        binding.cardSend.setEnabled(true);
                        String body = Utils.dataDecryption(response.body(), "", false);
                        String msg = "兑换失败";
                        try {
                            JSONObject json = new JSONObject(body);
                            msg = json.optString("msg", msg);
                            if (json.optInt("code") == 1) {
                                done = true;
                                dialog.dismiss();
                                if (callback != null) callback.success(msg);
                                return;
                            }
                        } catch (Exception ignored) {
                        }
                        if (callback != null) callback.error(msg);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        binding.cardSend.setEnabled(true);
                        Throwable e = response == null ? null : response.getException();
                        if (callback != null) callback.error(e != null && e.getMessage() != null ? e.getMessage() : "网络请求失败");
                    }
                });
    }
}
