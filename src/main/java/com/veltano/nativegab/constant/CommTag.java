/*
 * String constants used across the app: a WeChat app id, the preference key for the first-launch
 * flag, and keys for fundraising totals, registration and helper counts, and customer-contact
 * entries.
 */
package com.veltano.nativegab.constant;

public class CommTag {
    //微信
    public static final String WXAPPID="YOUR_WX_APP_ID";
    //是否第一次进入APP
    public static final String FRISTENTERAPP="fristEnterApp";
    //筹够
    public static final String ALL_COLLECDT_MONEY = "sum_fundraising_money";
    //注册人数
    public static final String REGISTER_COUNT_TYPE = "register_count";
    //已帮筹人数
    public static final String HELP_PERSON_COUNT_TYPE = "help_people_count";
    //最高成功筹款成功数
    public static final String HIGHEST_MONEY_TYPE = "max_fundraising_money";
    //客服热线
    public static final String PHONE_SERVICE = "phone_service";
    //微信客户
    public static final String CUSTOM_SERVICE = "consulting";
    //电话联系客户
    public static final String CONTACT_TYPE = "contact_phone";
}
