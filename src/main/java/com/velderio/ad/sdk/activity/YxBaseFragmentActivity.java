/*
 * Same transitions and dialog handling as YxBaseActivity, but built on the androidx
 * FragmentActivity so subclasses can host fragments. Each start and finish gets a slide animation,
 * and at most one loading dialog and one confirm dialog exist per activity. Both dialogs are
 * created lazily, reused and dismissed in onDestroy.
 */
package com.velderio.ad.sdk.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.ax.g.a_2;
import com.velderio.ssp.ax.g.b;

public class YxBaseFragmentActivity extends FragmentActivity {

    /** 网络请求loading dialog */
    private b loadingDialog;
    /** 带确认取消的 dialog */
    private a_2 confirmDialog;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // This must follow the start call directly, so a plain start slides the new screen in from
        // the right.
        overridePendingTransition(R.anim.ssp_right_in, R.anim.ssp_left_out);
    }

    public void startActivity(Intent intent, int animIn, int animOut) {
        // Going to super skips the default pair, so only the caller's animations are applied.
        super.startActivity(intent);
        overridePendingTransition(animIn, animOut);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.ssp_right_in, R.anim.ssp_left_out);
    }

    public void startActivityForResult(Intent intent, int requestCode, int animIn, int animOut) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(animIn, animOut);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit pair mirrors the start pair, so the closing screen slides out to the right.
        overridePendingTransition(R.anim.ssp_left_in, R.anim.ssp_right_out);
    }

    public void onBackPressed(int animIn, int animOut) {
        super.onBackPressed();
        overridePendingTransition(animIn, animOut);
    }

    protected void onDestroy() {
        // Dismisses any dialog still showing so that it does not outlive the activity.
        super.onDestroy();
        hideConfirmDialog();
        hideLoadingDialog();
    }

    /**
     * 显示加载dialog
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 显示加载布局
     */
    public void showLoadingDialog(String message) {
        // Repeated calls reuse one instance and never show it twice, and an empty message leaves
        // out the a call.
        if (loadingDialog == null) {
            loadingDialog = new b(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        if (!TextUtils.isEmpty(message)) {
            loadingDialog.a(message);
        }
    }

    /**
     * 隐藏加载布局
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示提示板
     *
     * @param title    例如：登录提示
     * @param content  例如：是否确认登录
     * @param listener 回调
     */
    public void showConfirmDialog(String title, String content, a_2.a_3 listener) {
        showConfirmDialog(title, content, getString(R.string.ssp_cancel), getString(R.string.ssp_confirm), listener);
    }

    public void showConfirmDialog(String title, String content, String cancelTitle, String okTitle, a_2.a_3 listener) {
        // The single dialog is reused. If it is already showing, show() is skipped, but the
        // listener and the four texts are still passed on.
        if (confirmDialog == null) {
            confirmDialog = new a_2(this);
        }
        confirmDialog.a(listener);
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
        confirmDialog.a(title, content, cancelTitle, okTitle);
    }

    /**
     * 隐藏提示版
     */
    public void hideConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
