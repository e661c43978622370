package com.valraria.android.tv.lvdou;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valraria.android.tv.R;

import unnamed.PaymentClickListener;
import unnamed.PaymentRunnable;

/**
 * Asks how to pay: WeChat, Alipay or balance. The choice goes to the callback as "wechat",
 * "alipay" or "balance", the pay types the vendor API takes.
 */
public class Payment {

    public interface Callback {
        void paymentMethod(String method);
    }

    private final Callback callback;
    private AlertDialog dialog;

    public Payment(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the choice on the activity's UI thread; may be called from any thread.
     */
    public void show(Activity activity) {
        new PaymentRunnable(this, activity, 0).run();
    }

    public static void runOnActivity(Payment payment, Activity activity) {
        activity.runOnUiThread(new PaymentRunnable(payment, activity, 1));
    }

    public static void postToActivity(Payment payment, Activity activity) {
        if (activity.isFinishing()) return;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = Utils.dpToPx(activity, 16);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(button(activity, "微信支付", new PaymentClickListener(payment, 0)));
        layout.addView(button(activity, "支付宝支付", new PaymentClickListener(payment, 1)));
        layout.addView(button(activity, "余额支付", new PaymentClickListener(payment, 2)));
        payment.dialog = new AlertDialog.Builder(activity).setTitle("选择支付方式").setView(layout).create();
        payment.dialog.show();
        layout.getChildAt(0).requestFocus();
    }

    private static TextView button(Activity activity, String text, View.OnClickListener listener) {
        TextView view = new TextView(activity);
        int pad = Utils.dpToPx(activity, 12);
        view.setText(text);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setFocusable(true);
        view.setBackgroundResource(R.drawable.selector_text);
        view.setOnClickListener(listener);
        return view;
    }

    public static void onFirstButtonClick(Payment payment, View view) {
        payment.choose("wechat");
    }

    public static void onSecondButtonClick(Payment payment, View view) {
        payment.choose("alipay");
    }

    public static void onThirdButtonClick(Payment payment, View view) {
        payment.choose("balance");
    }

    private void choose(String method) {
        if (dialog != null) dialog.dismiss();
        callback.paymentMethod(method);
    }
}
