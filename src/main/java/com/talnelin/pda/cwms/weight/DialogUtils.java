/*
 * Builds the progress and inventory dialogs used by the screens. Each show method puts a layout
 * into an untitled dialog, fills its text and hooks the caller's click and dismiss listeners. It
 * then shows the dialog and returns it. The confirm button and the close icon carry the dialog as
 * their view tag, so one shared listener can tell which dialog it was fired from.
 * setDialogWindowAttr works on its own and resizes the window of an existing dialog.
 */
package com.talnelin.pda.cwms.weight;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnelin.pda.cwms.R;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    public static TextView tv_error_tip;
    public static EditText et_logistics_number;

    public static Dialog createProgressDialog(Context context) {
        // Delegates with cancellation enabled, so the back key can close the dialog.
        return createProgressDialog(context, true);
    }

    /**
     * Returns a progress dialog with a fixed loading message that is not shown yet, so the caller
     * must call show and later dismiss. Touches outside never close it, and needCancle decides
     * whether the back key can.
     */
    public static Dialog createProgressDialog(Context context, boolean needCancle) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(needCancle);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * 库存调整
     */
    public static Dialog showInventoryAdjustDialog(Context context,
                                                   String message,
                                                   String yesButtonText,
                                                   String noButtonText,
                                                   View.OnClickListener yesButtonListener,
                                                   View.OnClickListener noButtonListener,
                                                   boolean needCancle,
                                                   DialogInterface.OnDismissListener listener) {
        // Shows the adjust dialog at once: message goes into the quantity text view, the confirm
        // button takes yesButtonText and yesButtonListener, and the close icon takes
        // noButtonListener.
        final Dialog dialog = new Dialog(context, R.style.NoTittleDialogTheme);
        dialog.setContentView(R.layout.dialog_inventory_adjust);
        final ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        //提示消息
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_usableQty);
        tv_message.setText(message);
        //确认按钮
        final Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);

        btn_yes.setText(yesButtonText);
        // Tagging the views with the dialog lets the passed-in listeners reach this dialog through
        // view.getTag(), for example to dismiss it.
        btn_yes.setTag(dialog);
        img_close.setTag(dialog);

        // The dismiss listener fires however the dialog closes, including outside touches when
        // needCancle allows them.
        dialog.setOnDismissListener(listener);
        dialog.setCanceledOnTouchOutside(needCancle);

        btn_yes.setOnClickListener(yesButtonListener);

        img_close.setOnClickListener(noButtonListener);
        dialog.show();
        return dialog;
    }

    /**
     * 设置dialog的属性
     */
    public static void setDialogWindowAttr(Dialog dlg) {
        // Call only on a dialog that already has a window. The decor view gets 50 pixels of
        // padding on each side and the window fills the width, so on a 720 pixel wide screen the
        // content is about 620 pixels wide, centred and only as tall as it needs.
        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(50, 0, 50, 0);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        dlg.getWindow().setAttributes(lp);
    }

    /**
     * 库存转移
     */
    public static Dialog showInventoryTransferDialog(Context context,
                                                     String message,
                                                     String forme,
                                                     Boolean voice,
                                                     String yesButtonText,
                                                     String noButtonText,
                                                     View.OnClickListener yesButtonListener,
                                                     View.OnClickListener noButtonListener,
                                                     final View.OnClickListener commendButtonListener,
                                                     boolean needCancle,
                                                     DialogInterface.OnDismissListener listener) {
        // Shows the transfer dialog at once with two fixed spinner choices; forme goes into the
        // flag text and message into the quantity text.
        final Dialog dialog = new Dialog(context, R.style.NoTittleDialogTheme);
        //下拉列表
        final List<String> list = new ArrayList<String>();
        list.add("普通移库");
        list.add("形态移库");
        dialog.setContentView(R.layout.dialog_inventory_transfer);
        final ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        final ImageView iv_commend = (ImageView) dialog.findViewById(R.id.iv_commend);
        final TextView tv_commend = (TextView) dialog.findViewById(R.id.tv_commend);
        //提示消息
        TextView tv_forme = (TextView) dialog.findViewById(R.id.tv_normalFlag);
        tv_forme.setText(forme);
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_usableQty);
        tv_message.setText(message);
        //确认按钮
        final Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);

        btn_yes.setText(yesButtonText);
        btn_yes.setTag(dialog);
        // voice is a Boolean and is unboxed here, so passing null throws. Only true changes the
        // row's visibility, and false leaves whatever the layout declares.
        if (voice) {
            LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_forme);
            layout.setVisibility(View.VISIBLE);
        }

        //加载下拉列表
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
        // The adapter shows the two entries of list, and setDropDownViewResource styles the opened
        // list apart from the closed spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter(dialog.getContext(), android.R.layout.simple_spinner_item, list);
        /*新建一个ArrayAdapter对象，ArrayAdapter能与简单列表项和下拉列表项进行绑定。参数简单
解释：Context context上下文；int textViewResourceId列表项对应的布局（含TextView的布局），这里使用了Android内置的布局id，当然也可以传递自己的布局的id；T[] objects显示的数据*/
//第三个参数既可以是数组又可以是List集合，推荐使用集合

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        img_close.setTag(dialog);
        // The text link also gets the dialog as its tag, so commendButtonListener can reach it the
        // same way as the other listeners.
        tv_commend.setTag(dialog);

        dialog.setCanceledOnTouchOutside(needCancle);

        btn_yes.setOnClickListener(yesButtonListener);

        img_close.setOnClickListener(noButtonListener);

        tv_commend.setOnClickListener(commendButtonListener);

        dialog.setOnDismissListener(listener);
        dialog.show();
        return dialog;
    }
}
