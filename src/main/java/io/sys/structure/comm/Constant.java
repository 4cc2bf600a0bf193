package io.sys.structure.comm;

public class Constant {

    public static final String TT_KEY = "5000001"; //穿山甲 app id
    public static final String SPLASH_KEY = "887000001"; //穿山甲开屏
    public static final String BANNER_KEY = "945000001"; //穿山甲 banner
    public static final String INTERACTION_KEY = "945000002"; //穿山甲插屏
    public static final String REWARD_KEY = "945000003"; //穿山甲激励视频
    public static final String TX_BANNER_KEY = "4000000000000001"; //优量汇 banner
}
