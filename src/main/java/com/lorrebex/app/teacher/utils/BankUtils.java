package com.lorrebex.app.teacher.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：银行代码转银行名称</p>
 * Maps the bank code that the card look-up answers (e.g. "ICBC") to the bank's name.
 */
public class BankUtils {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        String[] pairs = {
                "ICBC", "中国工商银行", "ABC", "中国农业银行", "BOC", "中国银行", "CCB", "中国建设银行",
                "COMM", "交通银行", "PSBC", "中国邮政储蓄银行", "CMB", "招商银行", "CITIC", "中信银行",
                "CEB", "中国光大银行", "HXBANK", "华夏银行", "CMBC", "中国民生银行", "GDB", "广发银行",
                "SPABANK", "平安银行", "CIB", "兴业银行", "SPDB", "上海浦东发展银行", "EGBANK", "恒丰银行",
                "CZBANK", "浙商银行", "BOHAIB", "渤海银行", "BJBANK", "北京银行", "SHBANK", "上海银行",
                "NJCB", "南京银行", "NBBANK", "宁波银行", "HZCB", "杭州银行", "JSBANK", "江苏银行",
                "BJRCB", "北京农商银行", "SRCB", "上海农商银行", "GZB", "广州银行", "CQBANK", "重庆银行",
        };
        for (int i = 0; i < pairs.length; i += 2) {
            NAMES.put(pairs[i], pairs[i + 1]);
        }
    }

    /**
     * The name for a known code; an unknown code is given back as it is.
     */
    public static String getBankName(String code) {
        String name = NAMES.get(code);
        return name != null ? name : code;
    }
}
