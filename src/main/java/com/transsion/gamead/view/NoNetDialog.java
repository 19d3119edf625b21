/*
 * A top-anchored, non-focusable, undimmed dialog shown when there is no network. Showing it starts
 * a Timer that, after one second and then once a second, checks the ConnectivityManager for an
 * active network and dismisses the dialog when one appears. dismiss cancels that timer and only
 * calls the platform dismiss while the dialog's decor view is still attached. Taps on the
 * container view go to NoNetDialogClickListener.
 */
package com.transsion.gamead.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.transsion.gamead.R;
import com.transsion.gamead.proguard.GadLog;
import com.transsion.gamead.proguard.NoNetDialogClickListener;

import java.util.Timer;
import java.util.TimerTask;

public final class NoNetDialog extends Dialog {

    public static boolean showing = false;
    /**
     * Polling timer, created on each show and cancelled and cleared on dismiss.
     */
    public Timer timer;

    public NoNetDialog(Activity context) {
        super(context);
    }

    public static NoNetDialog instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GadLog.debug("GAD_Dialog", "Create no net dialog.");
        //去除Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置Window弹出窗体的背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 去除半透明背景
        getWindow().setDimAmount(0f);
        // 背景变暗标志, 窗口不获取焦点
        getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 指定Dialog的显示位置
        getWindow().setGravity(Gravity.TOP);
        setContentView(R.layout.dialog_no_net);
        // 设置点击窗体空白处不消失
        setCanceledOnTouchOutside(false);//设置点击屏幕Dialog不消失

        // Clicks on the layout's container view are handled by NoNetDialogClickListener, which is
        // given this dialog.
        findViewById(R.id.container).setOnClickListener(new NoNetDialogClickListener(this));
    }

    @Override
    public final void show() {
        super.show();
        GadLog.debug("GAD_Dialog", "Create not net dialog timer.");
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread once per second.
                ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                // A non-null active network counts as connectivity restored, which ends the
                // dialog.
                if (connectivityManager != null
                        && connectivityManager.getActiveNetwork() != null) {
                    dismiss();
                }
            }
        };
        //延时1000ms后执行，1000ms执行一次
        timer.schedule(task, 1000L, 1000L);
    }

    @Override
    public final void dismiss() {
        GadLog.debug("GAD_Dialog", "Not net dialog dismiss callback.");

        Window window = getWindow();
        // Without a window nothing is done, neither the timer nor the dialog is touched.
        if (window == null) return;

        // Cancelling stops further polling; clearing the field makes a second dismiss skip this
        // step.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        View view = window.getDecorView();
        // The platform dismiss runs only while the decor view is attached, so repeated calls from
        // the timer and elsewhere do not dismiss twice.
        if (view != null && view.getParent() != null) {
            GadLog.debug("GAD_Dialog", "Call dismiss.");
            super.dismiss();
        }
    }
}
