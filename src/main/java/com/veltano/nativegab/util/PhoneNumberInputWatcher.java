/*
 * Watches a phone-number field, reformats the typed text into 3-4-4 groups separated by spaces,
 * and sends the result with a new cursor position to the login view. Once the view reports an
 * 11-character number it is checked with DevicesUtils.isPhoneNumber. The next button is enabled
 * whenever the number is non-empty.
 */
package com.veltano.nativegab.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.veltano.nativegab.biz.contact.inter.ILoginContact;

/**
 * 电话号码输入监听器
 */
public class PhoneNumberInputWatcher implements TextWatcher {

    private ILoginContact.View loginView;

    public PhoneNumberInputWatcher(ILoginContact.View view) {
        this.loginView = view;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }

        //去除空格
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < charSequence.length(); i++) {
            // Spaces are dropped except at raw positions 3 and 8, so a space the user typed or
            // that is already in the grouping slot is kept.
            if (i == 3 || i == 8 || charSequence.charAt(i) != ' ') {
                sb.append(charSequence.charAt(i));

                //如果是 index == 3或者8 加空格
                if (sb.length() == 4 || sb.length() == 9) {

                    //判断index=4或者9最后一个字符是不是空格,不是就加空格
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }

        // setTelNumber is called only when the text actually changed. When the formatted text
        // comes back through this watcher it equals itself, which stops the edit from repeating
        // endlessly.
        if (!sb.toString().equals(charSequence.toString())) {
            // The cursor goes after the edited character. If a space now sits at start, typing
            // moves it one further and deleting moves it one back; any other single-character
            // delete also moves it back one. The result is capped at the text length.
            int index = start + 1;

            //判断是不是原有的空格
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index --;
                }
            } else if (before == 1) {
                index --;
            }
            this.loginView.setTelNumber(sb.toString(), Math.min(index, sb.length()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Only an 11-character value is validated, so partial input shows no error while the user
        // is still typing.
        if (this.loginView.getTelNumber().length() == 11) {

            if (!DevicesUtils.isPhoneNumber(this.loginView.getTelNumber())) {
                this.loginView.showErrorMsg("手机号码不正确！");
            }
        }

        //如果填写的手机号码不为空就显示下一步按钮
        this.loginView.loginBtnStatus(!TextUtils.isEmpty(this.loginView.getTelNumber()));


    }
}
