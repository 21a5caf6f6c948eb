/*
 * Central list of RxHttp base URLs and relative API paths for login, registration, user info,
 * market quotes, lectures, push ids and uploads. The @Domain fields let RxHttp target other bases,
 * and @DefaultDomain sets the base that relative paths join to when no other domain is chosen.
 * Every field is public and non-final, so any code can change a value at runtime.
 */
package com.melrivex.zgsc.rxhttp;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

/**
 * DESC   : Retrofit 接口管理
 */
public class Url {

    @Domain
    public static String BaseLocalExpertUrl = "http://192.168.1.157:20017/api/";
    @Domain
    public static String BasePicUrl = "http://203.0.113.10:2222/api/";

    @DefaultDomain//默认域名要设置
    public static String baseUrl = "https://portal.app.example/chinaFishery/";

    //内容组
    public static String BaseMagazineViewUrl = "https://fishery.app.example/fishery/view/view.html?id=";

    /***  这里写需要请求的后台接口 api  ***/
    //私有信息组
    //--获取下拉框
    public static String GETDICS = "sys/api/system/sysDictionary/getDics" ;
    //--提问
    public static String ADDBYIO = "ask/addByIo";
    //--我的提问
    public static String MYQALIST = "ask/myQuestionList";

    /**
     * 获取地区级联信息
     */

    public static String SELECTREGION = "sys/api/sysOrg/cascade";
    /**
     * 查询个人资料
     */
    public static String GETUSERINFO = "fishery/api/userCommon/userInfo";
    //密码找回
    public static String FORGETPWD = "user/api/system/sysUser/forgetPwd";
    /**公共配置****************************************************/
    public static String LOGIN = "sso/api/auth/login";
    public static String LOGOUT = "sso/api/auth/logout";
    /**
     * The SMS-code paths here share the sys/api/code prefix with MsgUrl.GET_VERIFICATION_CODE,
     * while the matching login and register actions sit under the sso and fishery paths.
     */
    public static String REGISTERSMS = "sys/api/code/phoneSmsRegister";//手机短信注册
    public static String REGISTER = "fishery/api/userCommon/register";//手机号码注册
    public static String WEBREGISTER = "fishery/api/userCommon/webRegister";//web手机号码注册
    public static String LOGINSMS = "sys/api/code/phoneSmsLogin";//手机短信登录
    public static String SMSLOGIN = "sso/api/auth/smsLogin";//短信登录
    public static String IMPROVEUSERINFO = "fishery/api/userCommon/put";//完善用户信息
    //邀请码
    public static String sendInviteCode = "fishery/api/invitedActivity/inputPromoCode";

    /**
     * 行情接口
     */
    //时事行情首页统计接口
    public static String GET_MAKET_CONDITIONS = "fishery/api/marketList/page";
    /**
     * GET_MAKET_CONDITIONS2 and GET_MAKET_CONDITIONS_LIST hold the same path, so both name one
     * endpoint.
     */
    public static String GET_MAKET_CONDITIONS2 = "fishery/api/marketFirstPage/page";
    //商圈每条行情明细统计
    public static String GET_MAKET_CONDITIONS_ITEM = "fishery/api/marketInformation/page";
    //明细接口
    public static String GET_MAKET_CONDITIONS_DETAIL = "fishery/api/marketInformation/get/";
    //查询首页数据
    public static String GET_MAKET_CONDITIONS_LIST = "fishery/api/marketFirstPage/page" ;
    //推送设备id上报服务端
    public static String SEND_DEVICEID_URL = "fishery/api/phoneSerialNumber/add";
    //推送jpush极光id到服务器
    public static String SEND_JPUSH_ID = "fishery/api/msgSend/jpush/add";
    //展会的审核状态查询
    public static String InviteStatus = "fishery/api/invitedActivity/auth" ;
    //上传文件接口
    public static String UPLOADS_FILE = "file/api/uploads";

    //查询班课信息的总喜欢数/总收藏数
    public static String LECTUREINFORMATION_LIKES_ALL = "fishery/api/lectureInformation/likes/all/";
    //查询所有公开的班课信息列表，带分页(最新排序)
    public static String LECTUREINFORMATION_ALL = "fishery/api/lectureInformation/all";

    //    提交用户对班课的喜欢映射
    public static String LECTUREINFORMATION_PUT_TOTAL_UPDATE = "fishery/api/lectureInformation/likes/put";
    //查询班课信息列表，带分页(根据前端给定参数查询)
    public static String LECTUREINFORMATION_PAGE = "fishery/api/lectureInformation/page";
    //获取渔业通率费
    public static String GET_FISHERY_RATE = "fishery/api/lecturePrice/rate";

    //查询用户喜欢的班课信息的列表，带分页
    public static String GET_MINE_LIKES = "fishery/api/lectureInformation/mine/likes/all";
}
