package com.valraria.android.tv.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.AdmUtils;
import com.valraria.android.tv.lvdou.Payment;
import com.valraria.android.tv.lvdou.bean.AdmGroup;
import com.valraria.android.tv.ui.activity.MallActivity;
import com.valraria.android.tv.ui.adapter.MallAdapter;

import org.json.JSONObject;

import java.util.List;

import unnamed.DispatchAdapter;
import unnamed.ToastUtil;

/**
 * 会员套餐对话框：选套餐后选支付方式。余额支付直接下单；微信、支付宝转到商城页扫码支付。
 */
public class MallDialog implements MallAdapter.OnClickListener {

    private final Activity activity;
    private final String body;
    private final AlertDialog dialog;

    public static MallDialog create(Activity activity, String body) {
        return new MallDialog(activity, body);
    }

    public MallDialog(Activity activity, String body) {
        this.activity = activity;
        this.body = body == null ? "" : body;
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new MallAdapter(this, this.body));
        this.dialog = new MaterialAlertDialogBuilder(activity).setTitle("开通会员").setView(recycler).create();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onItemClick(AdmGroup.DataBean item) {
        new Payment(new DispatchAdapter(this, item, 1)).show(activity);
    }

    public static void onPaymentMethodSelected(MallDialog dialog, AdmGroup.DataBean item, String method) {
        dialog.dialog.dismiss();
        if ("balance".equals(method)) {
            dialog.balancePay(item);
        } else {
            List<AdmGroup.DataBean> items = MallAdapter.parseList(dialog.body);
            int index = 0;
            for (int i = 0; i < items.size(); i++) if (items.get(i).getId() == item.getId()) index = i;
            MallActivity.start(dialog.activity, item.getPrice(), dialog.body, index);
        }
    }

    private void balancePay(AdmGroup.DataBean item) {
        new AdmUtils().balancePay(item.getPrice(), item.getIntro(), item.getId(), new Callback() {
            @Override
            public void success(String json) {
                String msg;
                try {
                    JSONObject obj = new JSONObject(json);
                    msg = obj.getInt("code") == 1 ? "支付成功" : obj.optString("msg", "余额支付失败");
                } catch (Exception e) {
                    msg = "余额支付失败";
                }
                String text = msg;
                activity.runOnUiThread(() -> ToastUtil.showToast(text));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> ToastUtil.showToast("余额支付失败"));
            }
        });
    }
}
