package io.sys.structure.service.util.comm;

public class Constant {

    public static final String TX_KEY = "1100000001"; //优量汇 app id
    public static final String TX_SPLASH_KEY = "8000000000000001"; //优量汇开屏
}
