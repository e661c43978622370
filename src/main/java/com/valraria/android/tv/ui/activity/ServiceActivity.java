package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.R;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.ui.base.BaseActivity;

import unnamed.ServiceActivityClickListener;

/**
 * 客服页：显示后台配置的客服联系方式（HawkAdm.getService），“复制”把它放到剪贴板，“返回”关闭页面。
 * 页面没有自己的布局：视图在代码里建。
 */
public class ServiceActivity extends BaseActivity {

    TextView mContact;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ServiceActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF000000);
        TextView title = text("联系客服", 28);
        mContact = text("", 24);
        mContact.setPadding(0, Math.round(24 * density), 0, Math.round(24 * density));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        String[] names = {"复制", "返回"};
        for (int i = 0; i < names.length; i++) {
            TextView button = text(names[i], 22);
            button.setId(i == 0 ? R.id.copy : R.id.back);
            button.setFocusable(true);
            button.setBackgroundResource(R.drawable.selector_text);
            button.setTextColor(getResources().getColorStateList(R.color.selector_text_focus_black, getTheme()));
            int pad = Math.round(16 * density);
            button.setPadding(pad * 2, pad, pad * 2, pad);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(pad, 0, pad, 0);
            button.setOnClickListener(new ServiceActivityClickListener(this, i));
            buttons.addView(button, params);
        }
        root.addView(title);
        root.addView(mContact);
        root.addView(buttons);
        return () -> root;
    }

    private TextView text(String value, int size) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void initView() {
        String service = HawkAdm.getService();
        mContact.setText(TextUtils.isEmpty(service) ? "暂无客服信息" : service);
        findViewById(TextUtils.isEmpty(service) ? R.id.back : R.id.copy).requestFocus();
        findViewById(R.id.copy).setVisibility(TextUtils.isEmpty(service) ? View.GONE : View.VISIBLE);
    }

    /** 复制：客服联系方式放到剪贴板。 */
    public static void onViewClick0(ServiceActivity activity, View view) {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("service", HawkAdm.getService()));
        Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
    }

    /** 返回。 */
    public static void onViewClick1(ServiceActivity activity, View view) {
        activity.finish();
    }
}
