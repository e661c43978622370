/*
 * Presents a TV-oriented login and registration dialog. The window actually shown is an inner
 * Material AlertDialog built around the inflated layout, while this Dialog subclass holds the
 * logic. The input fields accept no typing; an on-screen RecyclerView keyboard writes into the
 * field recorded as current, and focus handling shows that keyboard for fields and a QR panel for
 * buttons. The QR panel shows a cloud scan session that is polled every two seconds on the main
 * looper, and it falls back to a local server address when the session cannot be created. Typed
 * credentials, scanned tokens and EventBus logon events all end in login(), which saves the user,
 * reports through the callback, dismisses the dialog and offers a restart.
 */
package com.valraria.android.tv.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.databinding.AdapterKeyboardActionBinding;
import com.valraria.android.tv.databinding.AdapterKeyboardIconBinding;
import com.valraria.android.tv.databinding.AdapterKeyboardTextBinding;
import com.valraria.android.tv.databinding.DialogLoginBinding;
import com.valraria.android.tv.event.ServerEvent;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.AdmUtils;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.lvdou.bean.AdmUser;
import com.valraria.android.tv.server.Server;
import com.valraria.android.tv.ui.custom.SpaceItemDecoration;
import com.orhanobut.hawk.Hawk;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogKeyListener;
import unnamed.KeyDispatcher;
import unnamed.DialogClickListener;
import unnamed.LoginDialogClickListener;
import unnamed.LoginDialogRunnable;
import unnamed.LoginFocusListener;
import unnamed.ToastUtil;
import unnamed.QrCodeGenerator;
import unnamed.DisplayUtils;
import unnamed.UmengStatisticsHelper;
import unnamed.ErrorLogger;

/**
 * Implements OnDismissListener so it can be registered on the inner AlertDialog; cleanup is driven
 * by the dismissal of that window, not of this Dialog.
 */
public class LoginDialog extends Dialog implements DialogInterface.OnDismissListener {

    /**
     * Receives the session token when login or registration succeeds, and error text on failures.
     * The success and error paths call it without a null check, so pass a non-null instance.
     */
    private final Callback callback;

    private final DialogLoginBinding binding;

    /**
     * The window that is actually displayed. show() is overridden without calling super, so window
     * settings and dismissal all act on this field.
     */
    private final AlertDialog dialog;

    private int type;

    /**
     * Holds the last parsed logon, token or registration response; each success callback
     * overwrites it.
     */
    private AdmUser admUser;

    /**
     * When false, dismissing the dialog finishes App.activity(). Set it to true through action()
     * to keep the activity running.
     */
    private boolean finish;
    /**
     * Main-looper handler shared by the start and stop of QR polling, so removeCallbacks targets
     * the same queue the runnable was posted to.
     */
    private Handler qrcodeHandler;
    private Runnable qrcodeCheckRunnable;

    /**
     * Session id sent when the scan session is created and again on every status check. It is a
     * random UUID with its four dashes removed, which leaves 32 hex characters.
     */
    private String qrcodeKey;

    // 常量和变量
    private static final int QRCODE_CHECK_INTERVAL = 2000; // 2秒检查一次
    private static final int QRCODE_EXPIRE_TIME = 300000; // 5分钟过期
    /**
     * Prompt shown above the keyboard, chosen by currentStep: 0 is the account, 1 the password and
     * 2 the captcha. The login step list only reaches index 1, so the third title appears only
     * during registration.
     */
    private static final String[] STEP_TITLES = {
        "请输入账号", "请输入密码", "请输入验证码"
    };

    /**
     * Inflates the layout and builds the AlertDialog but attaches no listeners; all wiring waits
     * for show().
     */
    public LoginDialog(FragmentActivity context, Callback callback) {
        super(context);
        this.callback = callback;

        binding = DialogLoginBinding.inflate(LayoutInflater.from(context));
        dialog = new MaterialAlertDialogBuilder(context)
                .setView(binding.getRoot())
                .create();
        // Uses the main looper so the polling runnable runs on the UI thread, where it may touch
        // views and show toasts.
        qrcodeHandler = new Handler(Looper.getMainLooper()); // 初始化扫码检查的Handler
    }

    /**
     * Refuses to build a dialog when the stored site config has mac_mode equal to 1: it reports
     * through the callback and returns null, so callers must handle a null result. A config read
     * that throws is logged and treated as the mode being off.
     */
    public static LoginDialog create(FragmentActivity context, Callback callback) {
        // 检查MAC模式是否启用，如果启用则不展示登录对话框
        boolean macMode = false;
        try {
            Adm.DataBean.SiteConfigBean siteConfig = HawkAdm.getSiteConfig();
            macMode = siteConfig != null &&
                siteConfig.getApp_config() != null &&
                siteConfig.getApp_config().getMac_mode() == 1;
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("检查MAC模式状态时出错: "), "LoginDialog");
        }
        if (macMode) {
            if (callback != null) {
                callback.error("MAC模式已启用，不允许手动登录");
            }
            return null;
        }

        return new LoginDialog(context, callback);
    }

    /**
     * Builder-style setter that returns this for chaining, e.g. create(ctx, cb).action(t,
     * true).show(). create() can return null, so check its result before chaining.
     */
    public LoginDialog action(int type, boolean finish) {
        this.type = type;
        this.finish = finish;
        return this;
    }

    @Override
    public void show() {
        initDialog();
        initEvent();
        initView();
    }

    private void initDialog() {
        // requireNonNull fails fast if the AlertDialog has no window. The width factor 1.00 gives
        // the full screen width (a 1920 px display yields 1920), and a dim amount of zero leaves
        // the screen behind undimmed.
        Window window = Objects.requireNonNull(dialog.getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics();
        params.width = (int) (metrics.widthPixels * 1.00f); // 调整对话框宽度比例
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setDimAmount(0.00f);

        // The dismiss listener and the key interceptor are set before dialog.show(), so the first
        // key press and any dismissal are already handled.
        dialog.setOnDismissListener(this);
        // Keeps the system soft keyboard from appearing or resizing the layout; text entry comes
        // only from the in-dialog keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // 设置按键拦截，处理方向键焦点移动
        setupDialogKeyInterceptor();

        dialog.show();
    }

    private void initEvent() {
        // Each button gets a listener of the same class, told apart by an index. The public static
        // methods near the end of the file take the dialog as their first argument and are the
        // public entry points into the private handlers.
        binding.btnLogin.setOnClickListener(new LoginDialogClickListener(this, 0));
        binding.btnRegisterAction.setOnClickListener(new LoginDialogClickListener(this, 1));
        binding.btnBackToLogin.setOnClickListener(new LoginDialogClickListener(this, 2));
        // 生成随机账户并填入输入框
        binding.newUserButton.setOnClickListener(new LoginDialogClickListener(this, 3));
    }

    /**
     * The button's label decides the action. With the login label it logs in; with any other
     * label, such as the register label set by switchToRegisterMode, it registers. The account
     * needs at least 5 characters and the password at least 6: 'abcde' with '123456' passes, while
     * 'abcd' with '123456' shows the toast.
     */
    private void onLoginButtonClick(View view) {
        if (!"立即登录".equals(binding.btnLogin.getText())) {
            doRegister();
            return;
        }
        String userName = binding.userText.getText().toString();
        String password = binding.passwdText.getText().toString();
        if (userName.length() >= 5 && password.length() >= 6) {
            login(ErrorLogger.join(userName, "|", password));
            return;
        }
        ToastUtil.showToast("账号/密码不能小于6位");
    }

    /**
     * Acts only while the button shows the register-entry label that switchToLoginMode sets.
     */
    private void onRegisterModeClick(View view) {
        if ("立即注册".equals(binding.btnRegisterAction.getText())) {
            switchToRegisterMode();
        }
    }

    /**
     * Fills both fields with generated values, then moves focus on. Focus goes to the captcha
     * field when its area is visible, meaning a captcha is required, and to the main button
     * otherwise.
     */
    private void onRandomAccountClick(View view) {
        String userName = generateRandomUsername();
        String password = generateRandomPassword();
        binding.userText.setText(userName);
        binding.passwdText.setText(password);
        ToastUtil.showToast("已创建随机账户，请输入验证码后按\"注册\"。");
        if (binding.captchaLayout.getVisibility() == View.VISIBLE) {
            binding.etCaptchaCode.requestFocus();
        } else {
            binding.btnLogin.requestFocus();
        }
    }

    private void initView() {
        // Must be paired with the unregister in onDismiss. Registering here lets ServerEvent LOGON
        // deliveries start a login while the dialog is open.
        EventBus.getDefault().register(this);
        // Prefills the account from the value stored under user_account, or an empty string when
        // none is stored.
        binding.userText.setText(Hawk.get("user_account", ""));
        // Starts the asynchronous scan-session request before the keyboard is built; the QR image
        // is set later, inside the request's callback.
        generateQrcodeForLogin(); // 生成登录二维码
        
        // 检查MAC模式，如果启用则隐藏注册功能
        if (isMacModeEnabled()) {
            binding.btnRegisterAction.setVisibility(View.GONE);
            binding.newUserButton.setVisibility(View.GONE);
        } else {
            binding.btnRegisterAction.setVisibility(View.VISIBLE);
            binding.newUserButton.setVisibility(View.GONE);
        }

        // 完全禁用输入框的键盘显示（输入框本身不可编辑）
        binding.userText.setShowSoftInputOnFocus(false);
        binding.passwdText.setShowSoftInputOnFocus(false);
        binding.etCaptchaCode.setShowSoftInputOnFocus(false);

        // 禁用光标显示
        binding.userText.setCursorVisible(false);
        binding.passwdText.setCursorVisible(false);
        binding.etCaptchaCode.setCursorVisible(false);

        // 将输入框设置为不可编辑（纯显示模式）
        binding.userText.setKeyListener(null);
        // With no KeyListener the fields ignore typed characters, so their text changes only
        // through setText in the keyboard handlers below.
        binding.passwdText.setKeyListener(null);
        binding.etCaptchaCode.setKeyListener(null);

        // 设置方向键导航
        setupDpadNavigationForEditText();

        // Builds the step lists that the focus and keyboard code depend on. It must run before
        // switchToLoginMode, whose resetInputHighlight iterates loginSteps and would fail on a
        // null list.
        initLoginKeyboard(); // 初始化自定义键盘

        switchToLoginMode(); // 默认显示登录
        // 延迟请求初始焦点，确保布局已稳定
        binding.btnLogin.post(new LoginDialogRunnable(this, 2));
    }

    /**
     * The registration captcha is required only when app_config.register_captcha equals 1. A
     * missing config or an exception counts as disabled.
     */
    private boolean isCaptchaEnabled() {
        try {
            Adm.DataBean.SiteConfigBean siteConfig = HawkAdm.getSiteConfig();
            if (siteConfig != null && siteConfig.getApp_config() != null) {
                return siteConfig.getApp_config().getRegister_captcha() == 1;
            }
        } catch (Exception e) {
            // 读取配置失败时视为未启用
        }
        return false;
    }

    /**
     * Same test as in create(), checked again while the view is built; a read failure is logged
     * and counts as off.
     */
    private boolean isMacModeEnabled() {
        try {
            Adm.DataBean.SiteConfigBean siteConfig = HawkAdm.getSiteConfig();
            if (siteConfig != null && siteConfig.getApp_config() != null) {
                return siteConfig.getApp_config().getMac_mode() == 1;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("检查MAC模式状态时出错: "), "LoginDialog");
        }
        return false;
    }

    /**
     * Selects loginSteps or registerSteps wherever steps are read, and picks the branches taken in
     * findNextVisibleFocus.
     */
    private boolean isLoginMode = true;
    /**
     * Index into both the active step list and STEP_TITLES; each mode switch resets it to 0.
     */
    private int currentStep = 0;
    /**
     * Both lists stay null until initLoginKeyboard runs. They share the account and password
     * fields, and registration adds the captcha field.
     */
    private List<EditText> loginSteps = null;
    private List<EditText> registerSteps = null;
    private RecyclerView keyboardViewRef;
    /**
     * Target of keyboard input. It is null while a button has focus, and then the character,
     * backspace and clear keys do nothing.
     */
    private EditText currentFocusedEditText; // 当前获得焦点的 EditText

    /**
     * 更新步骤高亮
     */
    private void updateStepHighlight() {
        // The sync runs first because focus moved by the D-pad rather than the step keys would
        // leave currentStep on the old field. A field that is not in the active list leaves
        // currentStep unchanged.
        syncStepFromFocus(); // 确保 currentStep 与实际焦点同步

        // Example: in register mode with the password focused, index 1 gets the focused
        // background, indices 0 and 2 get the rounded one, and the title becomes the password
        // prompt.
        List<EditText> steps = isLoginMode ? loginSteps : registerSteps;
        // Both step lists hold their fields in the same order, so step i also indexes
        // STEP_TITLES.
        for (int i = 0; i < steps.size(); i++) {
            EditText step = steps.get(i);
            if (i == currentStep) {
                // 高亮正在输入的区域
                step.setBackgroundResource(R.drawable.bg_edit_text_focused);
            } else {
                // 恢复正常背景
                step.setBackgroundResource(R.drawable.bg_edit_text_rounded);
            }
        }
        //更新键盘顶部的提示标题
        if (currentStep >= 0 && currentStep < STEP_TITLES.length) {
            binding.tvKeyboardTitle.setText(STEP_TITLES[currentStep]);
        }

    }

    /**
     * 初始化登录键盘
     */
    private void initLoginKeyboard() {
        // 初始化分步输入列表 (EditText)
        loginSteps = new ArrayList<>();
        // The insertion order defines the step index: account 0, password 1, and in registration
        // captcha 2.
        loginSteps.add(binding.userText);
        loginSteps.add(binding.passwdText);

        registerSteps = new ArrayList<>();
        registerSteps.add(binding.userText);
        registerSteps.add(binding.passwdText);
        registerSteps.add(binding.etCaptchaCode);

        // 准备键盘数据
        List<Object> keyList = new ArrayList<>(); // 使用 List<Object> 以支持不同类型的项 (String 用于文本按钮, Integer 用于图标资源ID)
        // 添加a-z
        for (char c = 'a'; c <= 'z'; c++) {
            // The letters take positions 0 to 25, '0' takes 26, and 1 to 9 take 27 to 35. The
            // backspace icon is 36 and the three action keys are 37 to 39, giving 40 keys. The
            // 7-column grid lays these out as five full rows plus a sixth row of five.
            keyList.add(String.valueOf(c));
        }
        keyList.add("0"); // 0放在z和1之间
        // 添加数字 1-9
        for (int i = 1; i <= 9; i++) {
            keyList.add(String.valueOf(i));
        }
        // 添加功能键图标
        keyList.add(R.drawable.ic_keyboard_back); // 退格图标资源ID
        keyList.add("下一步"); // 特殊功能键
        keyList.add("上一步"); // 特殊功能键
        keyList.add("完成");   // 特殊功能键

        // Labels that render with the action-key layout instead of the text-key layout. They must
        // match the strings added above and the ones compared in ActionKeyHolder.
        final Set<String> ACTION_KEYS = new HashSet<>(Arrays.asList("下一步", "上一步", "完成"));

        keyboardViewRef = binding.loginKeyboard;
        // Fixed size holds because the key list never changes after setup.
        keyboardViewRef.setHasFixedSize(true);

        // The span count of 7 must agree with the first argument given to the spacing decoration
        // below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),7); // 每行7列
        keyboardViewRef.setLayoutManager(gridLayoutManager);
        // 设置间距装饰器，实现水平和垂直边距
        keyboardViewRef.addItemDecoration(new SpaceItemDecoration(7, 8));

        keyboardViewRef.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            // View types are 0 for letter and digit strings, 2 for action labels, and 1 for
            // everything else, which in this list is only the backspace drawable id.
            @Override
            public int getItemViewType(int position) {
                Object item = keyList.get(position);
                if (item instanceof String) {
                    String text = (String) item;
                    if (ACTION_KEYS.contains(text)) {
                        return 2; // Action key type
                    }
                    return 0; // Text key type
                } else { // Integer (drawable resId) for icon key
                    return 1; // Icon key type
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                if (viewType == 0) { // 文本按钮 (a-z, 数字)
                    AdapterKeyboardTextBinding itemBinding = AdapterKeyboardTextBinding.inflate(inflater, parent, false);
                    return new TextKeyHolder(itemBinding);
                } else if (viewType == 2) { // 功能键按钮 (下一步, 上一步, 完成)
                    AdapterKeyboardActionBinding itemBinding = AdapterKeyboardActionBinding.inflate(inflater, parent, false);
                    return new ActionKeyHolder(itemBinding);
                } else { // viewType == 1, 图标按钮 (退格)
                    AdapterKeyboardIconBinding itemBinding = AdapterKeyboardIconBinding.inflate(inflater, parent, false);
                    return new IconKeyHolder(itemBinding);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object item = keyList.get(position);
                if (holder instanceof TextKeyHolder && item instanceof String) {
                    ((TextKeyHolder) holder).itemBinding.text.setText((String) item);
                } else if (holder instanceof ActionKeyHolder && item instanceof String) {
                    ((ActionKeyHolder) holder).itemBinding.text.setText((String) item);
                } else if (holder instanceof IconKeyHolder && item instanceof Integer) {
                    ((IconKeyHolder) holder).itemBinding.icon.setImageResource((Integer) item);
                }
            }

            @Override
            public int getItemCount() {
                return keyList.size();
            }

            // 文本按钮的 ViewHolder (处理 a-z 和数字)
            public class TextKeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                 final AdapterKeyboardTextBinding itemBinding;

                TextKeyHolder(@NonNull AdapterKeyboardTextBinding itemBinding) {
                     super(itemBinding.getRoot());
                     this.itemBinding = itemBinding;
                     // 添加点击监听器，用于处理字母和数字按键的点击事件
                     itemBinding.getRoot().setOnClickListener(this);
                 }

                 @Override
                 public void onClick(View v) {
                    // getLayoutPosition can return NO_POSITION (-1) while a layout change is in
                    // progress; the bounds check and the String check keep such clicks from
                    // inserting anything.
                    int position = getLayoutPosition();
                    // 确保点击位置有效且对应项为字符串（字母或数字）
                    if (position >= 0 && position < keyList.size() && keyList.get(position) instanceof String) {
                        String keyChar = (String) keyList.get(position);
                        insertCharToFocusedEditText(keyChar);
                    }
                 }
            }

            // 功能键按钮的 ViewHolder (处理 下一步, 上一步, 完成)
            public class ActionKeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                final AdapterKeyboardActionBinding itemBinding;

                ActionKeyHolder(@NonNull AdapterKeyboardActionBinding itemBinding) {
                    super(itemBinding.getRoot());
                    this.itemBinding = itemBinding;
                    itemBinding.getRoot().setOnClickListener(this);
                }

                @Override
                public void onClick(View v) {
                    // Compares labels rather than positions, so reordering keyList keeps each
                    // action tied to its handler.
                    int position = getLayoutPosition();
                     if (position >= 0 && position < keyList.size() && keyList.get(position) instanceof String) {
                        String action = (String) keyList.get(position);
                        if ("下一步".equals(action)) {
                            goToNextStep();
                        } else if ("上一步".equals(action)) {
                            goToPrevStep();
                        } else if ("完成".equals(action)) {
                            onWizardComplete();
                        }
                    }
                }
            }

            // 图标按钮的 ViewHolder (处理 退格)
            public class IconKeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
                final AdapterKeyboardIconBinding itemBinding;

                IconKeyHolder(@NonNull AdapterKeyboardIconBinding itemBinding) {
                    super(itemBinding.getRoot());
                    this.itemBinding = itemBinding;
                    itemBinding.getRoot().setOnClickListener(this);
                    itemBinding.getRoot().setOnLongClickListener(this);
                }

                @Override
                public void onClick(View v) {
                    // 退格键的点击事件: 删除一个字符
                    deleteCharFromFocusedEditText();
                }

                @Override
                public boolean onLongClick(View v) {
                    // 退格键的长按事件: 清空输入框
                    clearFocusedEditText();
                    return true;
                }
            }
        });

        // 为输入框设置共用的焦点处理：获得焦点时显示键盘并高亮当前步骤
        View.OnFocusChangeListener inputFocusListener = new LoginFocusListener(this, 0);

        binding.userText.setOnFocusChangeListener(inputFocusListener);

        binding.passwdText.setOnFocusChangeListener(inputFocusListener);

        binding.etCaptchaCode.setOnFocusChangeListener(inputFocusListener);

        // switchToRegisterMode replaces this listener on the captcha image whenever the captcha is
        // enabled.
        binding.imgCaptcha.setOnFocusChangeListener(new LoginFocusListener(this, 1));
        // 按钮获得焦点时显示二维码并取消输入框高亮
        View.OnFocusChangeListener btnFocusListener = new LoginFocusListener(this, 2);

        binding.btnLogin.setOnFocusChangeListener(btnFocusListener);

        binding.btnRegisterAction.setOnFocusChangeListener(btnFocusListener);

        binding.newUserButton.setOnFocusChangeListener(btnFocusListener);

        binding.btnBackToLogin.setOnFocusChangeListener(btnFocusListener);
    }


    /**
     * 初始聚焦到第一个按键
     */
    private void focusFirstKey() {
        // Posted so the request runs after the keyboard container, which has just become visible,
        // has laid out its items.
        keyboardViewRef.post(new LoginDialogRunnable(this, 5));
    }

    /**
     * Position 0 is the 'a' key. Its holder is null until it is bound, so the first attached child
     * is used instead; with no children, nothing is focused.
     */
    private void requestFirstKeyFocus() {
        RecyclerView.ViewHolder holder = keyboardViewRef.findViewHolderForAdapterPosition(0);
        if (holder != null) {
            holder.itemView.requestFocus();
        } else if (keyboardViewRef.getChildCount() > 0) {
            keyboardViewRef.getChildAt(0).requestFocus();
        }
    }

    /**
     * 显示键盘，隐藏二维码
     */
    private void showKeyboard() {
        // The two containers are swapped together, so after the swap only the keyboard is visible.
        // When the QR container is already gone, nothing changes.
        if (binding.qrcodeContainer.getVisibility() != View.GONE) {
            binding.qrcodeContainer.setVisibility(View.GONE);
            binding.keyboardContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示二维码，隐藏键盘
     */
    private void showQrcode() {
        // Mirror of showKeyboard: it acts only while the keyboard container is not gone.
        if (binding.keyboardContainer.getVisibility() != View.GONE) {
            binding.keyboardContainer.setVisibility(View.GONE);
            binding.qrcodeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清空当前输入框
     */
    private void clearFocusedEditText() {
        // Reached through the backspace long press. It is a no-op while no field is current.
        if (currentFocusedEditText == null){
            return;
        }
        currentFocusedEditText.setText("");
    }

    /**
     * 切换到下一步
     */
    private void goToNextStep() {
        // Stops at the last step: at index 1 in login mode and at index 2 in register mode. The
        // field is made current before highlighting, so syncStepFromFocus agrees with the new
        // index.
        List<EditText> steps = isLoginMode ? loginSteps : registerSteps;
        if (currentStep < steps.size() - 1) {
            currentStep++;
            EditText nextField = steps.get(currentStep);
            currentFocusedEditText = nextField; // 更新当前聚焦的输入框
            updateStepHighlight();

            // 隐藏光标并聚焦
            nextField.setCursorVisible(false);
            nextField.requestFocus();

            // 注意：这里不需要重新设置 OnFocusChangeListener，因为它在 initLoginKeyboard 中已经被设置
        }
    }

    /**
     * 切换到上一步
     */
    private void goToPrevStep() {
        List<EditText> steps = isLoginMode ? loginSteps : registerSteps;
        // A no-op at step 0; otherwise it follows the same order as goToNextStep, in reverse.
        if (currentStep > 0) {
            currentStep--;
            EditText prevField = steps.get(currentStep);
            currentFocusedEditText = prevField; // 更新当前聚焦的输入框
            updateStepHighlight();

            // 隐藏光标并聚焦
            prevField.setCursorVisible(false);
            prevField.requestFocus();

            // 注意：这里不需要重新设置 OnFocusChangeListener
        }
    }

    /**
     * 完成操作 (向导模式完成)
     */
    private void onWizardComplete() {
        // 重置所有输入框的高亮状态
        resetInputHighlight();
        // 显示二维码登录区域
        showQrcode();

        // 延迟聚焦到登录按钮，确保焦点正确设置
        binding.btnLogin.post(new LoginDialogRunnable(this, 0));
    }

    /**
     * 重置所有输入框的高亮状态
     */
    private void resetInputHighlight() {
        // Resets only the active mode's list; in login mode the captcha field is hidden anyway.
        List<EditText> steps = isLoginMode ? loginSteps : registerSteps;
        for (EditText step : steps) {
            step.setBackgroundResource(R.drawable.bg_edit_text_rounded);
        }
    }

    /**
     * Defers entirely to Dialog. The D-pad handling lives in the key listeners on the inner dialog
     * and on each field.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 直接交给父类处理
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Undoes what show() set up, the event subscription and the polling runnable. Then, unless
        // finish was set true through action(), the current activity closes together with the
        // dialog. A successful login dismisses before the restart prompt opens, so this also runs
        // on success.
        EventBus.getDefault().unregister(this);
        stopQrcodeCheck();
        if (!finish) {
            App.activity().finish();
        }
    }

    /**
     * Delivered on the main thread. For a LOGON event whose text is 'token', the name minus its
     * 'token_' prefix is the token, so the name 'token_ab12' gives login('ab12'). Otherwise the
     * name and text become account and password joined by '|'. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerEvent(ServerEvent event) {
        switch (event.getType()) {
            case LOGON:
                if (event.getText().equals("token"))
                    login(event.getName().replaceAll("token_", ""));
                else
                    login(event.getName() + "|" + event.getText());
                break;
        }
    }

    // 生成扫码登录二维码，失败时回退到局域网地址
    private void generateQrcodeForLogin() {
        // 生成唯一的会话ID
        qrcodeKey = UUID.randomUUID().toString().replace("-", "");
        
        // 调用API创建扫码会话
        new AdmUtils().createQrcodeSession(qrcodeKey, new Callback() {
            // A failed session creation falls back to a QR code for the local server address and
            // starts no polling.
            @Override
            public void error(String msg) {
                Log.e("LoginDialog", "创建扫码会话失败: " + msg);
                // 如果API失败，回退到局域网模式
                Bitmap qrcode = QrCodeGenerator.createQrCode(Server.get().getAddress(5), 200, 1);
                binding.code.setImageBitmap(qrcode);
            }

            @Override
            public void success(String msg) {
                try {
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(msg, JsonObject.class);
                    int code = json.get("code").getAsInt();
                    
                    // Only code 1 with data.qrcode_url shows the cloud code and starts polling.
                    // Any other code, or an exception from a missing field while parsing, uses the
                    // local address instead.
                    if (code == 1) {
                        String qrcodeUrl = json.get("data").getAsJsonObject().get("qrcode_url").getAsString();
                        // 显示云端二维码
                                Bitmap qrcode = QrCodeGenerator.createQrCode(qrcodeUrl, 200, 1);
                                binding.code.setImageBitmap(qrcode);
                        
                        // 开始检查扫码状态
                        startQrcodeCheck();
                        
                        ToastUtil.showToast("扫码登录二维码已生成");
                    } else {
                        Log.w("LoginDialog", "创建扫码会话失败，code=" + code + "，使用局域网模式");
                        // 回退到局域网模式
                        Bitmap qrcode = QrCodeGenerator.createQrCode(Server.get().getAddress(5), 200, 1);
                        binding.code.setImageBitmap(qrcode);
                    }
                } catch (Exception e) {
                    ErrorLogger.logErrorWithThrowable(e, new StringBuilder("解析扫码会话响应失败: "), "LoginDialog", e);
                    // 回退到局域网模式
                    Bitmap qrcode = QrCodeGenerator.createQrCode(Server.get().getAddress(5), 200, 1);
                    binding.code.setImageBitmap(qrcode);
                }
            }
        });
    }

    //启动二维码状态检查
    private void startQrcodeCheck() {
        // The runnable posts itself again after each check, giving one check every 2000 ms until
        // stopQrcodeCheck removes it from the handler.
        qrcodeCheckRunnable = new Runnable() {
            @Override
            public void run() {
                checkQrcodeStatus();
                // 继续下一次检查
                qrcodeHandler.postDelayed(this, QRCODE_CHECK_INTERVAL);
            }
        };
        qrcodeHandler.postDelayed(qrcodeCheckRunnable, QRCODE_CHECK_INTERVAL);
    }


    // 检查二维码扫描状态
    private void checkQrcodeStatus() {
        // Guards against a missing session id. Polling only starts from the session callback,
        // after the id has been assigned.
        if (qrcodeKey == null) {
            return;
        }
        
        new AdmUtils().checkQrcodeStatus(qrcodeKey, new Callback() {
            @Override
            public void error(String msg) {
                Log.e("LoginDialog", "检查扫码状态失败: " + msg);
            }

            @Override
            public void success(String msg) {
                try {
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(msg, JsonObject.class);
                    int code = json.get("code").getAsInt();
                    
                    // Code 1 carries the scan token and ends polling before the token login. Code
                    // -1 means the session expired and also ends polling. Any other code leaves
                    // the loop running for the next tick.
                    if (code == 1) {
                        // 扫码成功，获取令牌
                        JsonObject data = json.get("data").getAsJsonObject();
                        String token = data.get("token").getAsString();
                        
                        // 停止检查
                        stopQrcodeCheck();
                        
                        // 使用令牌登录
                        login(token);
                        
                        ToastUtil.showToast("扫码登录成功");
                    } else if (code == -1) {
                        // 会话过期
                        stopQrcodeCheck();
                        ToastUtil.showToast("二维码已过期，请刷新");
                        Log.w("LoginDialog", "二维码已过期");
                    }
                    // 其他状态继续检查
                } catch (Exception e) {
                    Log.e("LoginDialog", "解析扫码状态失败", e);
                }
            }
        });
    }
    
    // 停止二维码状态检查
    private void stopQrcodeCheck() {
        // When polling never started, the runnable is null and the call does nothing; onDismiss
        // relies on this.
        if (qrcodeHandler != null && qrcodeCheckRunnable != null) {
            qrcodeHandler.removeCallbacks(qrcodeCheckRunnable);
        }
    }

    /**
     * A '|' in the argument selects account-and-password logon; without one, the whole string is
     * treated as a token. Both paths treat response code 1 as success: they save the user, pass
     * the returned token to the callback, dismiss (which triggers onDismiss) and offer a restart.
     * Any other code reports the response's msg field when the response parses as JSON, and the
     * raw text otherwise.
     */
    private void login(String param) {
        // 检查param是否包含用户名密码格式
        if (param.contains("|")) {
            // 使用账号密码登录
            new AdmUtils().logon(param, new Callback() {
                @Override
                public void error(String msg) {
                    callback.error(msg);
                }

                @Override
                public void success(String msg) {
                    admUser = AdmUser.objectFromData(msg);
                    if (admUser != null && admUser.getCode() == 1) {
                        HawkUser.saveUser(admUser);
                        callback.success(admUser.getData().getUserinfo().getToken());
                        dialog.dismiss();
                        showRestartDialog();
                    } else {
                        // 解析错误信息并显示更友好的错误提示
                        String errorMsg = msg;
                        try {
                            // 尝试解析JSON错误信息
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            com.google.gson.JsonObject jsonObj = gson.fromJson(msg, com.google.gson.JsonObject.class);
                            if (jsonObj.has("msg")) {
                                errorMsg = jsonObj.get("msg").getAsString();
                            }
                        } catch (Exception e) {
                            // 如果解析失败，使用原始消息
                            errorMsg = msg;
                        }
                        callback.error(errorMsg);
                    }
                }
            });
        } else {
            // 处理token登录
            // 保存token到Hawk，确保后续API调用能使用
            com.orhanobut.hawk.Hawk.put("user_token", param);

            // 直接调用index方法验证用户（使用保存的token）
            new AdmUtils().index(new Callback() {
                @Override
                public void error(String msg) {
                    callback.error(msg);
                }

                @Override
                public void success(String msg) {
                    admUser = AdmUser.objectFromData(msg);
                    // A non-success response deletes the token stored under user_token just before
                    // the request, so a rejected token does not stay in storage.
                    if (admUser != null && admUser.getCode() == 1) {
                        // 如果用户验证成功，保存用户信息
                        HawkUser.saveUser(admUser);
                        callback.success(admUser.getData().getUserinfo().getToken());
                        dialog.dismiss();
                        showRestartDialog();
                    } else {
                        // 如果验证失败，清除保存的token
                        com.orhanobut.hawk.Hawk.delete("user_token");
                        // 解析错误信息并显示更友好的错误提示
                        String errorMsg = msg;
                        try {
                            // 尝试解析JSON错误信息
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            com.google.gson.JsonObject jsonObj = gson.fromJson(msg, com.google.gson.JsonObject.class);
                            if (jsonObj.has("msg")) {
                                errorMsg = jsonObj.get("msg").getAsString();
                            }
                        } catch (Exception e) {
                            // 如果解析失败，使用原始消息
                            errorMsg = msg;
                        }
                        callback.error(errorMsg);
                    }
                }
            });
        }
    }

    /**
     * 重启提示弹窗（使用 AlertDialog）
     */
    private void showRestartDialog() {
        // 构建一个带有 TITLE的 AlertDialog
        new AlertDialog.Builder(getContext())
            .setTitle("重启应用") // 设置弹窗标题
            .setMessage("登录成功！为了应用更好的运行，请重启应用。") // 设置弹窗内容
            .setPositiveButton("重启", new DialogClickListener(this, 4)) // 添加"重启"按钮及其点击事件
            .setNegativeButton("稍后", null) // 添加"稍后"按钮，点击后关闭弹窗
            .show(); // 显示对话框
    }

    /**
     * Ignores the dialog interface and the button index and simply restarts.
     */
    public static void onRestartConfirm(LoginDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.restartApp();
    }

    /**
     * 重启应用
     */
    private void restartApp() {
        // 获取 App 的启动 Intent
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and the
        // current activity is finished in either case. CLEAR_TOP removes the activities above an
        // existing launcher instance in the task.
        if (intent != null) {
            // 清除目标之上的 Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(intent);
        }
        App.activity().finish(); // 关闭当前 Activity
    }

    /**
     * Casts the view to EditText, so it must only receive focus events from the input fields. On
     * gaining focus the field becomes the keyboard target, the keyboard appears, highlight and
     * title update, and focus moves to the first key. Losing focus changes nothing.
     */
    private void onEditTextFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            currentFocusedEditText = (EditText) view;
            currentFocusedEditText.setCursorVisible(false);
            showKeyboard();
            updateStepHighlight();
            focusFirstKey();
        }
    }

    /**
     * Clearing the current field turns later keyboard presses into no-ops until a field gains
     * focus again.
     */
    private void onButtonFocusChange(boolean hasFocus) {
        if (hasFocus) {
            currentFocusedEditText = null;
            showQrcode();
            resetInputHighlight();
        }
    }

    /**
     * Clears the old answer before the new image is requested, so it cannot be submitted against
     * the new captcha.
     */
    private void onCaptchaRefreshClick() {
        binding.etCaptchaCode.setText("");
        loadCaptchaImage();
        ToastUtil.showToast("验证码已刷新");
        binding.etCaptchaCode.requestFocus();
    }

    /**
     * Static bridges: each takes the dialog first and forwards to a private member, giving code
     * outside this class a public way in.
     */
    public static void onLoginButtonClick(LoginDialog dialog, View view) { dialog.onLoginButtonClick(view); }

    public static void onRegisterModeClick(LoginDialog dialog, View view) { dialog.onRegisterModeClick(view); }

    public static void onLoginModeClick(LoginDialog dialog, View view) { dialog.switchToLoginMode(); }

    public static void onRandomAccountClick(LoginDialog dialog, View view) { dialog.onRandomAccountClick(view); }

    public static void onCaptchaRefreshClick(LoginDialog dialog, View view) { dialog.onCaptchaRefreshClick(); }

    /**
     * Several of these focus helpers do the same thing, requesting focus on the main button.
     */
    public static void focusLoginButtonOnWizard(LoginDialog dialog) { dialog.binding.btnLogin.requestFocus(); }

    public static void fetchCaptchaImage(LoginDialog dialog) { dialog.loadCaptchaImageFromServer(); }

    public static void focusLoginButtonOnInit(LoginDialog dialog) { dialog.binding.btnLogin.requestFocus(); }

    public static void focusLoginButtonInLoginMode(LoginDialog dialog) { dialog.binding.btnLogin.requestFocus(); }

    public static void focusLoginButtonInRegisterMode(LoginDialog dialog) { dialog.binding.btnLogin.requestFocus(); }

    public static void focusFirstKeyView(LoginDialog dialog) { dialog.requestFirstKeyFocus(); }

    public static void onEditTextFocusChange(LoginDialog dialog, View view, boolean hasFocus) { dialog.onEditTextFocusChange(view, hasFocus); }

    /**
     * Unlike onEditTextFocusChange, this changes neither the current field nor the highlight.
     */
    public static void onInputFocusShowKeyboard(LoginDialog dialog, View view, boolean hasFocus) {
        if (hasFocus) {
            dialog.showKeyboard();
            dialog.focusFirstKey();
        }
    }

    public static void onQrcodeFocusChange(LoginDialog dialog, View view, boolean hasFocus) { dialog.onButtonFocusChange(hasFocus); }

    /**
     * The hint is shown only while the captcha image holds focus.
     */
    public static void onCaptchaHintFocusChange(LoginDialog dialog, View view, boolean hasFocus) {
        dialog.binding.tvCaptchaHint.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    private void setupDialogKeyInterceptor() {
        dialog.setOnKeyListener(new DialogKeyListener(this, 1));
    }

    public static boolean onDialogKeyIntercept(LoginDialog loginDialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return loginDialog.onDialogKey(keyCode, event);
    }

    /**
     * Handles key-down events only; key-up events pass through. Center and Enter move down like
     * the down key. Left is handled only from the captcha image and right only from the captcha
     * field; elsewhere those keys fall through to default handling. Returning true consumes the
     * key.
     */
    private boolean onDialogKey(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            return false;
        }
        View next = null;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                next = findNextVisibleFocus(currentFocus, View.FOCUS_UP);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                next = findNextVisibleFocus(currentFocus, View.FOCUS_DOWN);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (currentFocus.getId() == R.id.img_captcha) {
                    next = currentFocus.focusSearch(View.FOCUS_LEFT);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (currentFocus.getId() == R.id.et_captcha_code) {
                    next = currentFocus.focusSearch(View.FOCUS_RIGHT);
                }
                break;
            default:
                break;
        }
        if (next != null) {
            getResourceName(next);
            next.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * 为输入框设置方向键导航
     */
    private void setupDpadNavigationForEditText() {
        View.OnKeyListener dpadListener = new KeyDispatcher(this, 4);
        binding.userText.setOnKeyListener(dpadListener);
        binding.passwdText.setOnKeyListener(dpadListener);
        binding.etCaptchaCode.setOnKeyListener(dpadListener);
    }

    public static boolean onEditTextDpadKey(LoginDialog loginDialog, View view, int keyCode, KeyEvent event) {
        return loginDialog.onEditTextDpadKey(view, keyCode, event);
    }

    /**
     * Mirrors onDialogKey for the input fields. Up uses a plain focusSearch and accepts only a
     * visible target, while down goes through findNextVisibleFocus. Returning false leaves the key
     * to default handling.
     */
    private boolean onEditTextDpadKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        View next;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                next = view.focusSearch(View.FOCUS_UP);
                if (next != null && next.getVisibility() == View.VISIBLE) {
                    next.requestFocus();
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                next = findNextVisibleFocus(view, View.FOCUS_DOWN);
                if (next != null) {
                    next.requestFocus();
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (view.getId() == R.id.img_captcha) {
                    next = view.focusSearch(View.FOCUS_LEFT);
                    if (next != null && next.getVisibility() == View.VISIBLE) {
                        next.requestFocus();
                        return true;
                    }
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (view.getId() == R.id.et_captcha_code) {
                    next = view.focusSearch(View.FOCUS_RIGHT);
                    if (next != null && next.getVisibility() == View.VISIBLE) {
                        next.requestFocus();
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * 查找指定方向上下一个可见的焦点控件
     */
    private View findNextVisibleFocus(View view, int direction) {
        // Special cases run before the framework search. In register mode with the captcha shown,
        // down from the password goes to the captcha field, and up from the random-account,
        // back-to-login or register-entry button goes to the captcha image. In register mode, down
        // from the captcha field always goes to the main button.
        boolean captchaVisible = binding.captchaLayout.getVisibility() == View.VISIBLE;
        if (direction == View.FOCUS_DOWN && view.getId() == R.id.passwd_text && !isLoginMode && captchaVisible) {
            return binding.etCaptchaCode;
        }
        if (direction == View.FOCUS_DOWN && view.getId() == R.id.et_captcha_code && !isLoginMode) {
            return binding.btnLogin;
        }
        int[] buttonIds = {R.id.newUserButton, R.id.btnBackToLogin, R.id.btnRegisterAction};
        if (direction == View.FOCUS_UP && !isLoginMode && captchaVisible) {
            for (int id : buttonIds) {
                if (view.getId() == id) {
                    return binding.imgCaptcha;
                }
            }
        }
        // The framework result is used only when it is visible; a hidden or missing target falls
        // through to the fixed targets below.
        View next = view.focusSearch(direction);
        if (next != null && next.getVisibility() == View.VISIBLE) {
            return next;
        }
        // The down fallback picks the first visible button in the mode's order: login then
        // register in login mode, and main, random account, back to login in register mode.
        if (direction == View.FOCUS_DOWN) {
            if (isLoginMode) {
                if (binding.btnLogin.getVisibility() == View.VISIBLE) {
                    return binding.btnLogin;
                }
                if (binding.btnRegisterAction.getVisibility() == View.VISIBLE) {
                    return binding.btnRegisterAction;
                }
            } else {
                if (binding.btnLogin.getVisibility() == View.VISIBLE) {
                    return binding.btnLogin;
                }
                if (binding.newUserButton.getVisibility() == View.VISIBLE) {
                    return binding.newUserButton;
                }
                if (binding.btnBackToLogin.getVisibility() == View.VISIBLE) {
                    return binding.btnBackToLogin;
                }
            }
        }
        // The up fallback lands on the password field, except from the captcha widgets or in
        // register mode with the captcha shown, where null is returned and the key is not
        // consumed.
        if (direction == View.FOCUS_UP && view.getId() != R.id.et_captcha_code && view.getId() != R.id.img_captcha
                && (isLoginMode || !captchaVisible)) {
            return binding.passwdText;
        }
        return null;
    }

    /**
     * Falls back to the view's class name when the id has no resource entry, for example
     * View.NO_ID.
     */
    private String getResourceName(View view) {
        try {
            return getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return view.getClass().getSimpleName();
        }
    }

    /**
     * 将字符插入到当前焦点 EditText 的光标位置
     * @param text 要插入的文本
     */
    private void insertCharToFocusedEditText(String text) {
        if (currentFocusedEditText == null) return;

        // Inserts at the selection start, or appends when that is -1. For example, 'abc' with the
        // cursor at 1 and key 'x' becomes 'axbc' with the cursor at 2. The +1 step assumes a
        // single character, which every text key supplies.
        String currentText = currentFocusedEditText.getText().toString();
        int cursorPosition = currentFocusedEditText.getSelectionStart();

        // 如果光标位置无效（例如-1），则追加到末尾
        if (cursorPosition < 0) {
            cursorPosition = currentText.length();
        }

        StringBuilder sb = new StringBuilder(currentText);
        sb.insert(cursorPosition, text);
        currentFocusedEditText.setText(sb.toString());

        // 将光标移动到插入内容之后
        if (cursorPosition + 1 <= sb.length()) { // 确保不会 setSelection 超出范围
            currentFocusedEditText.setSelection(cursorPosition + 1);
        }
        currentFocusedEditText.setCursorVisible(false);
    }

    /**
     * 删除当前焦点 EditText 中光标位置前的一个字符
     */
    private void deleteCharFromFocusedEditText() {
        if (currentFocusedEditText == null) return;

        String currentText = currentFocusedEditText.getText().toString();
        int cursorPosition = currentFocusedEditText.getSelectionStart();

        // Deletes the character before the cursor: 'abc' with the cursor at 2 becomes 'ac' with
        // the cursor at 1. A cursor at 0, or -1 with no selection, leaves the text unchanged.
        if (cursorPosition <= 0) return; // 光标在开始位置，无法删除

        StringBuilder sb = new StringBuilder(currentText);
        sb.deleteCharAt(cursorPosition - 1);
        currentFocusedEditText.setText(sb.toString());

        // 将光标移动到删除字符的位置
        currentFocusedEditText.setSelection(cursorPosition - 1);
        currentFocusedEditText.setCursorVisible(false);
    }

    /**
     * 同步currentStep与当前焦点输入框
     */
    private void syncStepFromFocus() {
        // Compares by identity, so it matches only the EditText instances stored in the step
        // lists; with no match, currentStep is kept.
        List<EditText> steps = isLoginMode ? loginSteps : registerSteps;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i) == currentFocusedEditText) { // 直接比较对象
                currentStep = i;
                return;
            }
        }
    }

    /**
     * 切换到登录模式
     */
    private void switchToLoginMode() {
        // The labels set here are the state that onLoginButtonClick and onRegisterModeClick test,
        // so changing these texts also changes which action a click takes. Explicit right and left
        // focus ids pair the two visible buttons.
        isLoginMode = true;

        // 隐藏注册模式下的图形验证码
        binding.captchaLayout.setVisibility(View.GONE);

        // 隐藏注册模式下的按钮
        binding.newUserButton.setVisibility(View.GONE);
        binding.btnBackToLogin.setVisibility(View.GONE);

        // 配置主按钮为登录，位于左侧
        binding.btnLogin.setVisibility(View.VISIBLE);
        binding.btnLogin.setText("立即登录");

        // 配置次按钮为注册，位于右侧
        binding.btnRegisterAction.setVisibility(View.VISIBLE);
        binding.btnRegisterAction.setText("立即注册");

        // 设置按钮焦点关系
        binding.btnLogin.setNextFocusRightId(R.id.btnRegisterAction);
        binding.btnRegisterAction.setNextFocusLeftId(R.id.btnLogin);

        // 重置步骤和输入框状态
        currentStep = 0;
        // Requires loginSteps to exist, which is why initLoginKeyboard runs first. Clearing the
        // current field stops keyboard input until a field is chosen again.
        resetInputHighlight();
        currentFocusedEditText = null; // 重置当前聚焦，以便第一个输入框获得焦点时能正确设置

        // 确保登录按钮获得焦点
        binding.btnLogin.post(new LoginDialogRunnable(this, 3));
    }

    /**
     * 切换到注册模式
     */
    private void switchToRegisterMode() {
        // When the site config enables the captcha, its area is shown, an image load starts, and
        // the image becomes focusable with a click listener for refresh. Otherwise the area stays
        // hidden from login mode, and register() sends an empty captcha. The main button's label
        // becomes the register text that onLoginButtonClick checks.
        isLoginMode = false;

        // 检查是否需要显示图形验证码
        if (isCaptchaEnabled()) {
            // 显示图形验证码区域并加载验证码图片
            binding.captchaLayout.setVisibility(View.VISIBLE);
            // 加载图形验证码
            loadCaptchaImage();
            // 点击验证码图片时刷新验证码
            binding.imgCaptcha.setOnClickListener(new LoginDialogClickListener(this, 4));
            binding.imgCaptcha.setFocusable(true);
            binding.imgCaptcha.setFocusableInTouchMode(true);

            // 验证码图片获得焦点时显示提示
            binding.imgCaptcha.setOnFocusChangeListener(new LoginFocusListener(this, 3));

        }

        // 隐藏注册入口按钮
        binding.btnRegisterAction.setVisibility(View.GONE);

        // 显示随机账户和"返回登录"按钮
        binding.newUserButton.setVisibility(View.VISIBLE);
        binding.btnBackToLogin.setVisibility(View.VISIBLE); // "返回登录"按钮

        // 配置主按钮为注册
        binding.btnLogin.setVisibility(View.VISIBLE);
        binding.btnLogin.setText("注册");

        // 设置按钮焦点关系：主按钮 -> 随机账户 -> 返回登录
        binding.btnLogin.setNextFocusRightId(R.id.newUserButton);
        binding.newUserButton.setNextFocusLeftId(R.id.btnLogin);
        binding.newUserButton.setNextFocusRightId(R.id.btnBackToLogin);
        binding.btnBackToLogin.setNextFocusLeftId(R.id.newUserButton);

        // 清空验证码输入框
        binding.etCaptchaCode.setText("");

        // 重置步骤和输入框状态
        currentStep = 0;
        resetInputHighlight();
        currentFocusedEditText = null; // 重置当前聚焦

        // 确保主按钮获得焦点
        binding.btnLogin.post(new LoginDialogRunnable(this, 4));


        // 显示提示信息
        ToastUtil.showToast("已切换到【注册】页面，请填写信息后点击注册");
    }

    /**
     * 生成随机账号
     */
    private String generateRandomUsername() {
        // Eight characters from 36 lowercase letters and digits, all of which the custom keyboard
        // can type. That gives 36^8, about 2.8 trillion, possible names and passes the 5-character
        // minimum.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";

        for (int i = 0; i < 8; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }

        return sb.toString();
    }

    /**
     * 生成随机密码
     */
    private String generateRandomPassword() {
        // 使用安全随机数生成8个字符，字符均可由自定义键盘输入
        SecureRandom random = new SecureRandom();
        // Same alphabet and length as the username, but drawn from SecureRandom; eight characters
        // clear the 6-character minimum.
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";

        for (int i = 0; i < 8; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }

        return sb.toString();
    }

    /**
     * 加载图形验证码 (直接加载为Bitmap)
     */

    private void loadCaptchaImage() {
        // Each call starts a separate background thread.
        new Thread(new LoginDialogRunnable(this, 1)).start();
    }

    /**
     * 从服务器加载验证码图片
     */
    private void loadCaptchaImageFromServer() {
        // Performs blocking network I/O, so it must run off the main thread, and the decoded image
        // is posted to the main looper for the view update. Nothing happens when adm_url is empty
        // or absent. Any failure, including a non-200 status or a body that does not decode,
        // leaves the current image in place.
        try {
            // 获取API地址
            String apiUrl = com.orhanobut.hawk.Hawk.get("adm_url", "");
            if (apiUrl == null || apiUrl.isEmpty()) {
                // 如果API地址不存在，直接忽略
                return;
            }

            // 确保API地址格式正确
            if (!apiUrl.endsWith("/")) {
                // A base without a trailing slash gets one, so the path is appended with exactly
                // one separator.
                apiUrl += "/";
            }

            // 构建验证码URL
            String captchaUrl = apiUrl + "api/users/captcha?app_id=" + App.getAppId() + "&t=" + System.currentTimeMillis();

            // 从服务器获取验证码图片
                java.net.URL url = new java.net.URL(captchaUrl);
                // The t timestamp makes every request URL distinct, so no cached image is reused;
                // the app id comes from App.
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
                // Ten-second connect and read limits bound how long the worker thread can wait.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Accept", "image/png");

                try {
                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    java.io.InputStream inputStream = connection.getInputStream();
                    try {
                    Bitmap captchaBitmap = BitmapFactory.decodeStream(inputStream);

                    if (captchaBitmap != null) {
                    // 在主线程中更新UI
                    new Handler(Looper.getMainLooper()).post(() -> setCaptchaBitmap(captchaBitmap));
                    }
                    } finally {
                    // Closed in finally, so the stream is released even when decoding throws; the
                    // outer finally then disconnects.
                    inputStream.close();
                    }
                }
                } finally {
                connection.disconnect();
                }
        } catch (Exception e) { // 加载失败时忽略
        }
    }

    /**
     * 设置 Bitmap 到验证码 ImageView
     */
    private void setCaptchaBitmap(Bitmap bitmap) {
        // Touches a view, so it must run on the main thread; the loader posts to it from there.
        binding.imgCaptcha.setImageBitmap(bitmap);
    }

    public static void setCaptchaBitmap(LoginDialog loginDialog, Bitmap bitmap) {
        loginDialog.setCaptchaBitmap(bitmap);
    }

    /**
     * 执行注册操作
     */
    private void doRegister() {
        // Applies the same length rule as login, account at least 5 and password at least 6. The
        // joined value goes to register, which splits it again at '|'.
        String userName = binding.userText.getText().toString();
        String password = binding.passwdText.getText().toString();

        if (userName.length() >= 5 && password.length() >= 6) {
            String text = ErrorLogger.join(userName, "|", password);
            register(text);
        } else {
            ToastUtil.showToast("账号/密码不能小于6位");
        }
    }

    private void register(String param) {
        // 判断是否显示了验证码，如果没有显示则不需要验证
        String captcha = "";
        // The captcha is required only while its area is visible; when it is hidden, an empty
        // captcha string is sent.
        if (binding.captchaLayout.getVisibility() == View.VISIBLE) {
            captcha = binding.etCaptchaCode.getText().toString().trim();
            if (captcha.isEmpty()) {
                ToastUtil.showToast("请输入图形验证码");
                return;
            }
        }

        // 从param中安全地提取用户名和密码，用于显示
        String[] parts = param.split("\\|");
        // Splits on a literal '|', escaped because split takes a regex, so 'user01|pass99' gives
        // 'user01' and 'pass99'. The values are kept only for the success dialog.
        final String finalUserName = parts.length > 0 ? parts[0] : "";
        final String finalPassword = parts.length > 1 ? parts[1] : "";

        new AdmUtils().register(param, captcha, new Callback() {
            // An error whose text contains the captcha-error phrase is handled inside the dialog:
            // the message is shown, a new image is loaded, and the field is cleared and refocused,
            // without calling the callback. Other errors go to the callback.
            @Override
            public void error(String msg) {
                // 特殊处理验证码错误，显示提示并刷新验证码
                if (msg != null && msg.contains("验证码错误")) {
                    // 尝试解析JSON错误信息
                    String errorMsg = msg;
                    try {
                        com.google.gson.JsonObject jsonObj = new com.google.gson.Gson().fromJson(msg, com.google.gson.JsonObject.class);
                        if (jsonObj.has("msg")) {
                            errorMsg = jsonObj.get("msg").getAsString();
                        }
                    } catch (Exception e) {
                        errorMsg = msg;
                    }
                    ToastUtil.showToast(errorMsg);
                    loadCaptchaImage(); // 刷新验证码
                    binding.etCaptchaCode.setText(""); // 清空验证码输入框
                    binding.etCaptchaCode.requestFocus(); // 使输入聚焦
                } else {
                    callback.error(msg);
                }
            }

            @Override
            public void success(String msg) {
                admUser = AdmUser.objectFromData(msg);
                // Success saves the user, reports the token, dismisses this dialog (running
                // onDismiss) and shows the credentials. Analytics come last, so a tracking failure
                // is only logged. A non-success response gets the same captcha handling as
                // error().
                if (admUser != null && admUser.getCode() == 1) {
                    HawkUser.saveUser(admUser);
                    callback.success(admUser.getData().getUserinfo().getToken());
                    dialog.dismiss();
                    // 显示包含账号密码和软件名的成功弹窗
                    showRegisterSuccessDialog(finalUserName, finalPassword);

                    // 统计用户注册事件
                    try {
                        String userId = String.valueOf(admUser.getData().getUserinfo().getId());
                        UmengStatisticsHelper.trackUserRegister(getContext(), userId, "normal_register");
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("统计用户注册失败: "), "LoginDialog");
                    }
                } else {
                    // 检查是否是验证码错误
                    if (msg.contains("验证码错误")) {
                        // 尝试解析JSON错误信息
                        String errorMsg = msg;
                        try {
                            com.google.gson.JsonObject jsonObj = new com.google.gson.Gson().fromJson(msg, com.google.gson.JsonObject.class);
                            if (jsonObj.has("msg")) {
                                errorMsg = jsonObj.get("msg").getAsString();
                            }
                        } catch (Exception e) {
                            errorMsg = msg;
                        }
                        ToastUtil.showToast(errorMsg);
                        loadCaptchaImage(); // 刷新验证码
                        binding.etCaptchaCode.setText(""); // 清空验证码输入框
                        binding.etCaptchaCode.requestFocus(); // 使输入聚焦
                    } else {
                        callback.error(msg);
                    }
                }
            }
        });
    }

    /**
     * 注册成功弹窗
     */

    private void showRegisterSuccessDialog(String username, String password) {
        // With a null parent the layout is inflated without root layout params. The width is then
        // set directly to 65% of the screen width, e.g. 1248 px on a 1920 px screen.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_register_success, null);

        // 设置应用名称
        TextView tvAppName = dialogView.findViewById(R.id.tvAppName);
        tvAppName.setText(DisplayUtils.getString(R.string.app_name));

        TextView tvAccount = dialogView.findViewById(R.id.tvAccount);
        TextView tvPassword = dialogView.findViewById(R.id.tvPassword);

        tvAccount.setText(username);
        tvPassword.setText(password);

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(getContext())
                .setView(dialogView)
                .create();

        // 1. 调整窗口尺寸
        android.view.WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        android.util.DisplayMetrics metrics = DisplayUtils.getDisplayMetrics();
        params.width = (int) (metrics.widthPixels * 0.65f); // 宽度为屏幕的 65%
        alertDialog.getWindow().setAttributes(params);

        // 2. 设置背景遮罩的透明度（0为完全透明，1为完全不透明）
        alertDialog.getWindow().setDimAmount(0.5f);


        TextView btnConfirm = dialogView.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            alertDialog.dismiss();
            showRestartDialog();
        });

        // Handles center and Enter on key-down itself, so confirming with a remote acts the same
        // as a click; other keys fall through.
        btnConfirm.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                        alertDialog.dismiss();
                        showRestartDialog();
                        return true;
                }
            }
            return false;
        });

        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 让对话框的圆角背景生效

        // 弹窗显示后自动聚焦到确定按钮，方便TV端直接操作
        btnConfirm.requestFocus();
    }



}
