/*
 * Holds app-wide integer codes and preference key strings. The page ids read by WebActivity (YHXY
 * through XYGZJX, plus ZBDC, SYSM and SYBZ) cover 1 to 13, each value once. Other codes reuse some
 * of those numbers; for example, USUALLY_ADDRESS and YHXY are both 1. An integer is therefore only
 * unambiguous within its own group.
 */
package com.norrolio.l4_clean.util;

public class Constants {
    public static final int MAIN = 0;
    //设置-使用帮助
    public static final int HELP = 3;
    /*设置-使用帮助-手机不能开锁？,遇到这种情况如何处理？*/
    public static final int HELP_LOCK = 25;
    //设置-使用帮助-如何使用充电宝？
    public static final int HELP_TOOL = 26;
    //设置-使用帮助-报警指示灯不亮？
    public static final int HELP_WARNING = 27;
    //用户信息-拍照
    public static final int USER_INFO_HEAD = 5;
    //常用地址
    public static final int USUALLY_ADDRESS = 1;
    public static final int USUALLY_ADDRESS_CHANGE = 9;
    //搜索地址
    public static final int SEARCH = 2;
    //客户端登录
    public static final String P_User_Id = "userId";
    //App是否第一次使用
    public static final String P_ISFIRSTLOAD = "asfaagdse";
    //接受推播
    public static final String PUSH = "isReceivePush";
    //计时器所用时间
    public static final String USE_TIME = "useTime";
    //JoinActivity: recharge after a low balance
    public static final int JOIN_LESS = 7;
    //客户端登录token
    public static final String USER_TOKEN = "userToken";
    //客户端登录密钥
    public static final String USER_SECRET = "userSecret";
    /**
     * Page ids for WebActivity, each selecting one entry of the Web response; they are distinct
     * but not in numeric order, and the set continues with ZBDC, SYSM and SYBZ further down.
     */
    public static final int YHXY = 1;
    public static final int HZSJ = 12;
    public static final int CZSM = 10;
    public static final int CZXY = 3;
    public static final int FWTK = 4;
    public static final int GYWM = 11;
    public static final int YJSM = 2;
    public static final int TKSM = 6;
    public static final int YHQSYSM = 7;                  //领券说明
    public static final int XYGZJX = 8;
    public static final int JOIN_1 = 49;
    public static final int JOIN_2 = 50;
    public static final int JOIN_3 = 51;
    /*扫码开锁*/
    public static final int SCAN_LOCK = 33;
    /*手动开锁*/
    public static final int MANUAL_LOCK = 34;
    /**
     * Remaining WebActivity page ids; ZBDC shares the value 9 with USUALLY_ADDRESS_CHANGE.
     */
    public static final int ZBDC = 9;
    public static final int SYSM = 13;
    public static final int SYBZ = 5;
    /**
     * Unlike every other field here, this one is not final, so it can be reassigned at run time.
     */
    public static String URL = "http://api.example/Apis/";
}
