package com.valraria.android.tv.ui.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部弹出对话框的基类：显示后整个面板展开，不停在半开状态。
 */
public class BaseDialog {

    public static void onDialogShown(BaseDialog owner, BottomSheetDialog dialog, DialogInterface dialogInterface) {
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
