/*
 * Static helpers that each inflate a layout, show it through DialogUIUtils.showCustomAlert at the
 * bottom or center of the screen, then find buttons by id and attach click listeners. Each call
 * builds a fresh dialog and keeps no state between calls. The Dialog returned by show() is
 * captured by the listener lambdas so a click can dismiss it. Most buttons forward the clicked
 * View to the caller's callback, so one callback serving several buttons must tell them apart by
 * the view's id.
 */
package com.veltano.nativegab.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.veltano.nativegab.R;
import com.veltano.nativegab.bean.MainInfoBean;
import com.veltano.nativegab.biz.callback.DialogClickListener;
import com.veltano.nativegab.constant.CommUrl;

public class DialogManager {
    /**
     * Bottom sheet with three choices; all three, cancel included, report the clicked view to
     * callBack and only then dismiss, which is the reverse of the order used by the later dialogs.
     */
    public static void updateHeaderDialog(Context context, DialogClickListener.ClickCallBack callBack) {

        View dialog_layout_view = View.inflate(context, R.layout.layout_take_photo,
                null);

        // show() must run before the listeners are set, because the lambdas below close over the
        // Dialog it returns.
        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.BOTTOM).show();

        View cancelView = dialog_layout_view.findViewById(R.id.tv_take_photo_cancel);
        View camearView = dialog_layout_view.findViewById(R.id.tv_take_photo_camear);
        View bookVIew = dialog_layout_view.findViewById(R.id.tv_take_photo_book);

        // Cancel is forwarded too, so the callback is also invoked for a plain cancel and has to
        // ignore that view id when nothing should happen.
        cancelView.setOnClickListener((v) -> {
            callBack.onDialogClick(v);
            dialog.dismiss();
        });
        camearView.setOnClickListener((v) -> {
            callBack.onDialogClick(v);
            dialog.dismiss();
        });
        bookVIew.setOnClickListener((v) -> {
            callBack.onDialogClick(v);
            dialog.dismiss();
        });
    }


    /**
     * phoneNumber is only shown in the message text; the callback receives the call button view,
     * not the number, so the caller must already know what to dial.
     */
    public static void callPhoneDialog(Context context, String phoneNumber, DialogClickListener.ClickCallBack callBack) {

        View dialog_layout_view = View.inflate(context, R.layout.dialog_call_phone,
                null);

        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.CENTER).show();

        TextView tv_phone_number = dialog_layout_view.findViewById(R.id.tv_phone_number);
        // The number is substituted into the %s slot of the fixed message, for example a hotline
        // of 400 ends up inside that sentence as "400".
        tv_phone_number.setText(String.format("请拨打%s客服热线", phoneNumber));

        View cancelTv = dialog_layout_view.findViewById(R.id.tv_cancel_call);
        View callTv = dialog_layout_view.findViewById(R.id.tv_call);

        // Cancel only closes the dialog here and never reaches callBack.
        cancelTv.setOnClickListener(v -> dialog.dismiss());
        callTv.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // screen without the dialog still showing.
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

    }

    /**
     * Contact card for a service adviser: type 1 shows the WeChat icon and copy label, and any
     * other value falls through to the phone icon and dial label. The action button never
     * dismisses the dialog; only the close icon does.
     */
    public static void wechatContactDialog(Context context, MainInfoBean.TBean.ServiceListBean bean,
                                           int type, DialogClickListener.RefuseCallBack refuseCallBack) {
        View dialog_layout_view = View.inflate(context, R.layout.dialog_copy_wechat_info,
                null);

        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.CENTER).show();
        CircleImageView headerIv = dialog_layout_view.findViewById(R.id.civ_user_header);
        // The header image path from the bean is turned into a full URL by CommUrl.getImagUrl and
        // loaded with GlideUtil's default placeholder and error image.
        GlideUtil.loadImage(context, CommUrl.getImagUrl(bean.getHeadPortrait()), headerIv);


        TextView tv_adviser_name = dialog_layout_view.findViewById(R.id.tv_adviser_name);
        tv_adviser_name.setText(bean.getName());

        TextView tv_adviser_levelTv = dialog_layout_view.findViewById(R.id.tv_adviser_level);
        tv_adviser_levelTv.setText(bean.getPosition());


        TextView tv_sevices_person_countTv = dialog_layout_view.findViewById(R.id.tv_sevices_person_count);
        // %s accepts whatever type getCount returns, so a numeric count of 12 is shown as "12"
        // inside the sentence.
        tv_sevices_person_countTv.setText(String.format("已为 %s 位患者提供筹款服务", bean.getCount()));

        ImageView iv_iconIv = dialog_layout_view.findViewById(R.id.iv_icon);
        TextView tv_numberTV = dialog_layout_view.findViewById(R.id.tv_number);
        TextView tv_actionTV = dialog_layout_view.findViewById(R.id.tv_action);

        // Only the value 1 selects the WeChat branch; 0, 2 or any other number all get the phone
        // branch, and both branches show the same contact string.
        if (type == 1) {
            //微信号
            iv_iconIv.setImageResource(R.mipmap.wechat);
            tv_numberTV.setText(bean.getContactMethod());

            tv_actionTV.setText("一键复制微信号");
        } else {
            iv_iconIv.setImageResource(R.mipmap.phone_icon);
            tv_numberTV.setText(bean.getContactMethod());

            tv_actionTV.setText("拔打电话");
        }

        // The raw contact string and the type are handed back so the caller decides whether to
        // copy or dial. With a null refuseCallBack the button does nothing, and in either case the
        // dialog stays open.
        tv_actionTV.setOnClickListener(v -> {
            if (refuseCallBack != null) {
                refuseCallBack.callBack(bean.getContactMethod(), type);
            }
        });

        View closeView = dialog_layout_view.findViewById(R.id.iv_close_dialog);

        // This close icon is the only listener in this method that dismisses the dialog.
        closeView.setOnClickListener(v -> dialog.dismiss());
    }

    //发布病例成功
    public static void publishSussceDialog(Context context, DialogClickListener.ClickCallBack callBack) {
        // Single confirm button that dismisses and then reports the view; there is no cancel path
        // in this layout.
        View dialog_layout_view = View.inflate(context, R.layout.dialog_publish_sussce,
                null);

        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.CENTER).show();

        View sureView = dialog_layout_view.findViewById(R.id.tv_sure);
        sureView.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

    }

    //实名认证成功
    public static void certificationSussceDialog(Context context, DialogClickListener.ClickCallBack callBack) {
        // Same shape as publishSussceDialog, with a different layout; the confirm button dismisses
        // and then notifies callBack.
        View dialog_layout_view = View.inflate(context, R.layout.dialog_certification_sussce,
                null);

        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.CENTER).show();

        View sureView = dialog_layout_view.findViewById(R.id.tv_sure);
        sureView.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

    }

    /**
     * Bottom share sheet with two targets; both forward their own view to callBack so the caller
     * can switch on the id, while cancel only dismisses.
     */
    public static void sharedDialog(Context context, DialogClickListener.ClickCallBack callBack) {
        View dialog_layout_view = View.inflate(context, R.layout.dialog_shared,
                null);

        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.BOTTOM).show();
        View wechatV = dialog_layout_view.findViewById(R.id.ll_shared_wechat);
        View friendsV = dialog_layout_view.findViewById(R.id.ll_shared_friends);
        View tv_cancel = dialog_layout_view.findViewById(R.id.tv_cancel);

        wechatV.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

        friendsV.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

        tv_cancel.setOnClickListener(v -> dialog.dismiss());

    }


    //分享程序
    //分享弹出框
    public static void sharedAppDialog(Context context, DialogClickListener.ClickCallBack callBack) {
        // Four share targets each dismiss and forward their view; tv_cancel is the only button
        // that closes without a callback.
        View dialog_layout_view = View.inflate(context, R.layout.dialog_app_shared,
                null);

        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.BOTTOM).show();
        View wechatV = dialog_layout_view.findViewById(R.id.ll_shared_wechat);
        View friendsV = dialog_layout_view.findViewById(R.id.ll_shared_friends);
        View qqV = dialog_layout_view.findViewById(R.id.ll_shared_qq);
        View sinaV = dialog_layout_view.findViewById(R.id.ll_shared_webo);
        View tv_cancel = dialog_layout_view.findViewById(R.id.tv_cancel);

        wechatV.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

        friendsV.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

        qqV.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

        sinaV.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

        tv_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /*
     *
     * @prarms tip：提示的消息
     * @prams  button ：按钮名称
     * */
    public static void goToCertificationDialog(Context context, String tip, String button, DialogClickListener.ClickCallBack callBack) {
        // The caller supplies both the message and the confirm button label. Both buttons dismiss
        // and forward their view, so the callback must check the id to tell cancel from confirm.
        View dialog_layout_view = View.inflate(context, R.layout.dialog_goto_certification,
                null);

        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.CENTER).show();

        TextView tv_certification_msg = dialog_layout_view.findViewById(R.id.tv_certification_msg);
        tv_certification_msg.setText(tip);


        View cancelTv = dialog_layout_view.findViewById(R.id.tv_cancel_call);
        TextView callTv = dialog_layout_view.findViewById(R.id.tv_call);

        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });
        callTv.setText(button);
        callTv.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

    }

    //收藏成功提示弹出框
    public static void goToCollectCaseDialog(Context context, DialogClickListener.ClickCallBack callBack) {
        View dialog_layout_view = View.inflate(context, R.layout.dialog_goto_collect,
                null);

        // Unlike every other dialog in this class, this one uses the showCustomAlert overload with
        // two extra false flags.
        Dialog dialog = DialogUIUtils.showCustomAlert(context, dialog_layout_view, Gravity.CENTER, false, false).show();
        View cancelTv = dialog_layout_view.findViewById(R.id.tv_cancel_call);
        View callTv = dialog_layout_view.findViewById(R.id.tv_call);
        // Both buttons dismiss and then notify, exactly as in goToCertificationDialog.
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

        callTv.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onDialogClick(v);
        });

    }
}
