/*
 * Lets the user pick a package and pay for it by WeChat or Alipay QR scan, by account balance, or
 * by activating a card, then closes with a result code for the caller. initView turns the body
 * extra into package items and selects one. onItemSelect stores that package's price, memo and id,
 * then fetches the pay config, which decides which pay buttons show. A scan payment requests a QR
 * code, shows it, and polls the order every 3 seconds on one scheduled executor until the server
 * reports it paid. Every success path ends in paySuccess, which runs a 5-second handler countdown
 * and finishes with RESULT_PAY_SUCCESS; onDestroy stops both the poll and the countdown.
 */
package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.databinding.ActivityMallBinding;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.AdmUtils;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.bean.AdmGroup;
import com.valraria.android.tv.ui.adapter.MallAdapter;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.custom.SpaceItemDecoration;
import com.valraria.android.tv.ui.dialog.CardDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.MallClickListener;
import unnamed.QrCodeGenerator;
import unnamed.ToastUtil;

/**
 * 套餐购买页面。
 * 支付方式：微信扫码、支付宝扫码、余额支付。
 * 扫码后轮询订单状态，支付成功后倒计时关闭页面。
 */
public class MallActivity extends BaseActivity implements MallAdapter.OnSelectListener {

    private static final String TAG = "MallActivity";

    /**
     * Callers pass REQUEST_CODE through start and check for RESULT_PAY_SUCCESS in the result; the
     * back key returns RESULT_CANCELED instead.
     */
    public static final int REQUEST_CODE = 1010;
    public static final int RESULT_PAY_SUCCESS = 1001;

    /**
     * Intent extra keys shared by start, which writes them, and initView, which reads BODY and
     * INDEX.
     */
    private static final String MONEY = "money";
    private static final String BODY = "body";
    private static final String INDEX = "index";

    private ActivityMallBinding mBinding;
    private MallAdapter mAdapter;
    private List<AdmGroup.DataBean> mItems;
    /**
     * Holds -1 until a package is selected; the QR-code and balance-pay requests send it along.
     */
    private int mCurrentGroupId = -1;
    /**
     * An empty id means there is no order yet, so each poll returns before calling the server;
     * fetchPayConfig clears it whenever the package changes.
     */
    String mCurrentOrderId = "";

    private ScheduledExecutorService mExecutor;
    private ScheduledFuture<?> mQueryTask;
    private Handler mHandler;

    /**
     * Price and memo of the selected package, captured in fetchPayConfig so every pay button
     * charges for the package currently shown.
     */
    private String mCurrentMoney = "";
    private String mCurrentMemo = "";

    /**
     * Filled from the pay-config response; doBalancePay checks the price against mBalance locally
     * before asking the server.
     */
    double mBalance = 0;
    boolean mWechatEnabled = false;
    boolean mAlipayEnabled = false;

    /**
     * Seconds left before the success page closes; paySuccess resets it to 5 and tickCountdown
     * lowers it once per second.
     */
    private int mCountdown = 5;

    public static void start(Activity activity, String money, String body, int packageIndex) {
        Intent intent = new Intent(activity, MallActivity.class);
        intent.putExtra(MONEY, money);
        intent.putExtra(BODY, body);
        intent.putExtra(INDEX, packageIndex);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public ViewBinding getBinding() {
        // The binding is stored as well as returned, because every later method reaches its views
        // through mBinding.
        return mBinding = ActivityMallBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        android.content.Intent intent = getIntent();
        String body = intent.getStringExtra(BODY);
        // A missing body becomes an empty string, so parseList is never handed null.
        if (body == null) body = "";
        int pkgIndex = intent.getIntExtra(INDEX, 0);

        mItems = MallAdapter.parseList(body);
        mAdapter = new MallAdapter(mItems, this);
        mAdapter.setSelect(pkgIndex);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.addItemDecoration(new SpaceItemDecoration(1, 6));
        mBinding.payTip.setVisibility(View.VISIBLE);

        // With no items nothing is selected and no pay config is fetched. Otherwise the index is
        // clamped to the last item: INDEX 5 with 3 packages selects item 2.
        if (!mItems.isEmpty()) {
            int idx = Math.min(pkgIndex, mItems.size() - 1);
            onItemSelect(mItems.get(idx), idx);
        }
    }

    @Override
    public void initEvent() {
        // Bound to the main looper, so the countdown ticks it posts run on the UI thread and may
        // touch views.
        mHandler = new Handler(Looper.getMainLooper());

        // Each button gets its own listener carrying a distinct number from 0 to 4.
        mBinding.back.setOnClickListener(new MallClickListener(this, 0));
        mBinding.cardActivate.setOnClickListener(new MallClickListener(this, 1));
        mBinding.btnWechat.setOnClickListener(new MallClickListener(this, 2));
        mBinding.btnAlipay.setOnClickListener(new MallClickListener(this, 3));
        mBinding.btnBalance.setOnClickListener(new MallClickListener(this, 4));

        String service = HawkAdm.getService();
        // The support line shows only when a non-empty service contact is stored; otherwise the
        // view is removed from the layout.
        if (service != null && !service.isEmpty()) {
            mBinding.service.setText("联系客服：" + service);
            mBinding.service.setVisibility(View.VISIBLE);
        } else {
            mBinding.service.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelect(AdmGroup.DataBean item, int position) {
        if (mAdapter != null) mAdapter.setSelect(position);

        mCurrentGroupId = item.getId();
        mBinding.selectedPackageName.setText(item.getName());
        mBinding.selectedPrice.setText("¥" + item.getPrice());

        // Clears any QR code left from the previous package before the new config arrives.
        showPlaceholder();
        fetchPayConfig(item.getPrice(), item.getIntro());
    }

    // ==================== 支付配置 ====================

    private void fetchPayConfig(String money, String memo) {
        mCurrentMoney = money;
        mCurrentMemo = memo;
        mCurrentOrderId = "";

        new AdmUtils().getPayConfig(new Callback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // The flags and balance change only when code is 1. A failed request or a
                    // parse error keeps the earlier values and leaves the buttons as they were.
                    if (obj.getInt("code") == 1) {
                        JSONObject data = obj.getJSONObject("data");
                        mWechatEnabled = data.optBoolean("wechat", false);
                        mAlipayEnabled = data.optBoolean("alipay", false);
                        mBalance = data.optDouble("balance", 0);
                        // The button update is posted with runOnUiThread because it changes views.
                        runOnUiThread(() -> applyPayConfig());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {}
        });
    }

    final void applyPayConfig() {
        mBinding.btnWechat.setVisibility(mWechatEnabled ? View.VISIBLE : View.GONE);
        mBinding.btnAlipay.setVisibility(mAlipayEnabled ? View.VISIBLE : View.GONE);
        boolean anyPay = mWechatEnabled || mAlipayEnabled;
        // When neither scan method is enabled, the balance button is hidden too and the no-pay tip
        // replaces the QR area. Balance pay is therefore offered only alongside at least one scan
        // method.
        if (!anyPay) {
            showNoPay();
            mBinding.btnBalance.setVisibility(View.GONE);
        } else {
            mBinding.btnBalance.setVisibility(View.VISIBLE);
        }
    }

    // ==================== 扫码支付 ====================

    private void loadQrCode(String payType) {
        showLoading();
        new AdmUtils().getPayQrCode(mCurrentMoney, payType, mCurrentMemo, mCurrentGroupId, new Callback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // On a non-1 code the server's msg is shown, or a default text when msg is
                    // absent.
                    if (obj.getInt("code") != 1) {
                        String errMsg = obj.optString("msg", "获取二维码失败");
                        runOnUiThread(() -> { ToastUtil.showToast(errMsg); showPlaceholder(); });
                        return;
                    }
                    JSONObject data = obj.getJSONObject("data");
                    String qrcode = data.optString("qrcode");
                    // Stored before the image is handled, so polling can start even when only the
                    // placeholder ends up showing.
                    mCurrentOrderId = data.optString("orderid");
                    if (qrcode.isEmpty()) {
                        runOnUiThread(() -> showPlaceholder());
                        return;
                    }
                    // 二维码可能是 base64 图片、图片地址，或需本地生成二维码的内容
                    if (qrcode.startsWith("data:image/")) {
                        Bitmap bitmap = base64ToBitmap(qrcode);
                        runOnUiThread(() -> {
                            if (bitmap != null) showQrCode(bitmap); else showPlaceholder();
                            startQueryOrder();
                        });
                    } else if (qrcode.startsWith("http") && (qrcode.contains(".png") || qrcode.contains(".jpg") || qrcode.contains(".jpeg") || qrcode.contains(".gif") || qrcode.contains("qrcode") || qrcode.contains("qr_code"))) {
                        // The download runs on its own thread so the network fetch stays off the
                        // UI thread. Only the view update comes back through runOnUiThread.
                        new Thread(() -> {
                            Bitmap bitmap = loadImageFromUrl(qrcode);
                            runOnUiThread(() -> {
                                if (bitmap != null) showQrCode(bitmap);
                                else {
                                    // If the image can't be fetched or decoded, a QR code of the
                                    // URL text is drawn instead, so the user still has something
                                    // to scan.
                                    Bitmap generated = QrCodeGenerator.createQrCode(qrcode, 200, 1);
                                    if (generated != null) showQrCode(generated); else showPlaceholder();
                                }
                                startQueryOrder();
                            });
                        }).start();
                    } else {
                        Bitmap bitmap = QrCodeGenerator.createQrCode(qrcode, 200, 1);
                        runOnUiThread(() -> {
                            showQrCode(bitmap);
                            startQueryOrder();
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showPlaceholder());
                }
            }

            @Override
            public void error(String msg) {
                runOnUiThread(() -> { ToastUtil.showToast("获取二维码失败"); showPlaceholder(); });
            }
        });
    }

    // ==================== 余额支付 ====================

    private void doBalancePay() {
        try {
            // The price is a string. An empty price, as before any package is selected, fails to
            // parse and shows the amount error. A price of 30 against a balance of 25.5 stops here
            // with 余额不足 and sends no request.
            double money = Double.parseDouble(mCurrentMoney);
            if (money > mBalance) {
                ToastUtil.showToast("余额不足");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast("金额异常");
            return;
        }

        new AdmUtils().balancePay(mCurrentMoney, mCurrentMemo, mCurrentGroupId, new Callback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("code") == 1) {
                        // Only code 1 counts as paid; any other code shows the server's msg or a
                        // default failure text.
                        runOnUiThread(MallActivity.this::paySuccess);
                    } else {
                        String msg = obj.optString("msg", "余额支付失败");
                        runOnUiThread(() -> ToastUtil.showToast(msg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtil.showToast("余额支付失败"));
                }
            }

            @Override
            public void error(String msg) {
                runOnUiThread(() -> ToastUtil.showToast("余额支付失败"));
            }
        });
    }

    // ==================== 订单轮询 ====================

    final void startQueryOrder() {
        // Cancels any earlier poll first, so switching package or pay type never leaves two polls
        // running; the single executor is reused. A QR code that comes after the page is gone
        // starts no poll, as onDestroy has shut the executor down.
        if (isDestroyed()) return;
        stopQueryOrder();
        if (mExecutor == null) mExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first query runs 3 seconds after the QR code appears and then every 3 seconds.
        mQueryTask = mExecutor.scheduleAtFixedRate(() -> queryOrderStatus(), 3, 3, TimeUnit.SECONDS);
    }

    /**
     * cancel(false) lets a query that is already running finish but stops any further runs; the
     * executor stays alive for the next poll.
     */
    final void stopQueryOrder() {
        if (mQueryTask != null) {
            mQueryTask.cancel(false);
            mQueryTask = null;
        }
    }

    /**
     * Runs on the executor thread and only sends the request; the success UI is switched back to
     * the UI thread.
     */
    private void queryOrderStatus() {
        if (mCurrentOrderId == null || mCurrentOrderId.isEmpty()) return;
        new AdmUtils().queryOrderStatus(mCurrentOrderId, new Callback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("code") == 1) {
                        JSONObject data = obj.getJSONObject("data");
                        // Only the status "paid" ends polling. Any other status, a non-1 code or
                        // an error leaves the schedule running for the next round.
                        if ("paid".equals(data.optString("status"))) {
                            runOnUiThread(() -> { stopQueryOrder(); paySuccess(); });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {}
        });
    }

    // ==================== UI 状态 ====================

    final void showPlaceholder() {
        // The QR area has four mutually exclusive states: placeholder, loading, no-pay tip and QR
        // image. Each show method makes one visible and hides the other three.
        mBinding.qrCode.setVisibility(View.GONE);
        mBinding.tvLoading.setVisibility(View.GONE);
        mBinding.noPayTip.setVisibility(View.GONE);
        mBinding.tvPlaceholder.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        mBinding.qrCode.setVisibility(View.GONE);
        mBinding.tvPlaceholder.setVisibility(View.GONE);
        mBinding.noPayTip.setVisibility(View.GONE);
        mBinding.tvLoading.setVisibility(View.VISIBLE);
    }

    private void showNoPay() {
        mBinding.qrCode.setVisibility(View.GONE);
        mBinding.tvPlaceholder.setVisibility(View.GONE);
        mBinding.tvLoading.setVisibility(View.GONE);
        mBinding.noPayTip.setVisibility(View.VISIBLE);
    }

    final void showQrCode(Bitmap bitmap) {
        mBinding.tvPlaceholder.setVisibility(View.GONE);
        mBinding.tvLoading.setVisibility(View.GONE);
        mBinding.noPayTip.setVisibility(View.GONE);
        mBinding.qrCode.setImageBitmap(bitmap);
        mBinding.qrCode.setVisibility(View.VISIBLE);
    }

    final void paySuccess() {
        // Reached from the balance-pay response, the order poll and the card dialog. Stopping the
        // poll first keeps a later query from running once the page is in its success state.
        stopQueryOrder();
        // 二维码/提示区 → 成功界面
        mBinding.qrCode.setVisibility(View.GONE);
        mBinding.tvPlaceholder.setVisibility(View.GONE);
        mBinding.tvLoading.setVisibility(View.GONE);
        mBinding.noPayTip.setVisibility(View.GONE);
        mBinding.successContainer.setVisibility(View.VISIBLE);
        // 支付方式按钮隐藏
        mBinding.btnWechat.setVisibility(View.GONE);
        mBinding.btnAlipay.setVisibility(View.GONE);
        mBinding.btnBalance.setVisibility(View.GONE);
        // 启动5秒倒计时
        mCountdown = 5;
        mBinding.tvCountdown.setText(String.format("  本页面 %d 秒后关闭  ", mCountdown));
        // The first tick is queued one second ahead; together with tickCountdown the page closes
        // about 5 seconds after payment.
        mHandler.postDelayed(this::tickCountdown, 1000);
    }

    private void tickCountdown() {
        // Starting from 5, the ticks show 4, 3, 2 and 1; the fifth tick reaches 0 and finishes the
        // page instead of posting another tick.
        mCountdown--;
        if (mCountdown <= 0) {
            finishPaySuccess();
            return;
        }
        mBinding.tvCountdown.setText(String.format("  本页面 %d 秒后关闭  ", mCountdown));
        mHandler.postDelayed(this::tickCountdown, 1000);
    }

    private void showCardDialog() {
        CardDialog dialog = CardDialog.create(this, new Callback() {
            @Override
            public void success() { paySuccess(); }
            @Override
            public void error(String msg) {}
        });
        dialog.show();
    }

    final Bitmap loadImageFromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Each timeout is 5 seconds. Any failure, including a timeout or a bad URL, returns
            // null so the caller can fall back to drawing the code itself.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty("User-Agent", "Mozilla/5.0");
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the response is not a decodable image, which the
            // caller handles the same way as a failed download.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // ==================== 返回键处理 ====================

    @Override
    public void onBackPress() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishPaySuccess() {
        if (mHandler != null) {
            // Clears any countdown tick still queued so none runs against the finished page.
            mHandler.removeCallbacksAndMessages(null);
        }
        setResult(RESULT_PAY_SUCCESS);
        finish();
    }

    final Bitmap base64ToBitmap(String base64Data) {
        try {
            // A data URI such as "data:image/png;base64,<payload>" keeps only the text after the
            // first comma; a string without a comma is decoded whole.
            int commaIdx = base64Data.indexOf(",");
            if (commaIdx > -1) base64Data = base64Data.substring(commaIdx + 1);
            byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
            // Data that is not an image yields null from decodeByteArray, and invalid base64 lands
            // in the catch, so both cases show the placeholder.
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Escape both cancel the purchase. Returning true consumes the key so the default
        // back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            onBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The poll is cancelled before shutdownNow so no query is left scheduled. The executor is
        // then nulled, and the isDestroyed check in startQueryOrder keeps a late QR response from
        // starting a new one.
        stopQueryOrder();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        super.onDestroy();
    }

    /**
     * Static entry points taking the activity and the clicked view; each forwards to one action.
     * The pay-type strings "wechat" and "alipay" are what getPayQrCode sends to the server.
     */
    public static void onBackClick(MallActivity activity, View view) { activity.onBackPress(); }

    public static void onCardActivateClick(MallActivity activity, View view) { activity.showCardDialog(); }

    public static void onWechatClick(MallActivity activity, View view) { activity.loadQrCode("wechat"); }

    public static void onAlipayClick(MallActivity activity, View view) { activity.loadQrCode("alipay"); }

    public static void onBalancePayClick(MallActivity activity, View view) { activity.doBalancePay(); }
}
