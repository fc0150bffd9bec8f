/*
 * Builds every backend endpoint URL from one host, and turns relative image paths into absolute
 * URLs on that host. HOST feeds BASE_URL, and each endpoint constant is BASE_URL plus a fixed
 * path. All of them are fixed when the class is initialised, so setting the system property later
 * changes nothing.
 */
package com.veltano.nativegab.constant;

public class CommUrl {
    //后台地址: 系统属性 gab.backend (如 http://127.0.0.1:8080), 类加载时读取一次; 默认走https, 登录凭证不以明文传输
    private static final String HOST = System.getProperty("gab.backend", "https://backend.example");
    /**
     * Each endpoint below appends its path here, so GET_USER_INFO is HOST followed by
     * /api/member/get, while image paths from getImagUrl skip the /api/ segment.
     */
    private static final String BASE_URL = HOST + "/api/";

    /**
     * Returns the input unchanged when it starts with http in any letter case, which also covers
     * https. Otherwise it puts HOST in front with no separator added, so a relative path must
     * begin with a slash: /img/a.png becomes HOST + /img/a.png. A null image throws
     * NullPointerException at the case check.
     */
    public static String getImagUrl(String image){
        String temimage = image;
        if(!temimage.toLowerCase().startsWith("http")){
            temimage = HOST + image;
        }
        return temimage;
    }

    //微信登陆
    public static final String WX_LOGIN = BASE_URL + "member/login/wechat";

    //自动登录接口
    public static final String AUTO_LOGIN = BASE_URL + "member/automatic/login";

    //手机号登陆接口
    public static final String MOBILE_LOGIN = BASE_URL + "member/login/phone";

    //获取验证码
    public static final String GET_VALID_CODE= BASE_URL + "member/send/code";

    //退出登陆
    public static final String LOGOUT = BASE_URL + "member/logout";

    //修改用户信息
    public static final String UPDATE_USERINFO = BASE_URL + "member/update/info/app";

    //上传文件
    public static final String UPLOADFILE= BASE_URL + "upload/file";

    //上传多个文件
    public static final String UPLOADFILES= BASE_URL + "upload/files";

    //获取用户信息
    public static final String GET_USER_INFO = BASE_URL + "member/get";

    //获取实名认证个人信息
    public static final String CERTIFICATION_INFO = BASE_URL + "member/get/details";

    //提交实名认证信息
    public static final String CERTIFICATION =  BASE_URL + "member/submit/audit/app";

    //获取钱包信息
    public static final String GET_CASH_INFO =  BASE_URL + "memberWallet/get";
    //主页信息
    public static final String MAIN_INFO = BASE_URL + "index/info";

    //资讯列表
    public static final String NEWS_LIST = BASE_URL + "information/list";

    //资讯详情
    public static final String NEWS_INFO = BASE_URL + "information/get";

    //求助类型
    public static final String COLLECT_TYPE = BASE_URL + "helptype/list";

    //求助订单列表
    public static final String COLLECT_CASE_LIST = BASE_URL + "order/example/list";

    //案例详情
    public static final String CASE_INFO = BASE_URL + "order/get";

    //发布求助
    public static final String PUBLISH_COLLECT = BASE_URL + "order/submit/order/app";

    //检查是否进行过实名认证
    public static final String CHECK_ORDER = BASE_URL + "index/check";

    //我的帮助订单列表
    public static final String MY_HELP_ORDER_LIST = BASE_URL + "order/help/list";

    //求助我的订单列表
    public static final String MY_FOR__HELP_ORDER_LIST = BASE_URL + "order/seek/list";

    //提现
    public static final String CASHOUT_MONEY = BASE_URL + "memberWallet/withdrawal";

    //增加银行卡
    public static final String BANK_INFO = BASE_URL + "memberWallet/bank/info";
    //修改手机号
    public static final String CHANGE_PHONE = BASE_URL + "member/update/phone";
    //呼客信息
    public static final String COLLECT_DYNAMIC = BASE_URL + "memberWallet/dynamic/info";
}
