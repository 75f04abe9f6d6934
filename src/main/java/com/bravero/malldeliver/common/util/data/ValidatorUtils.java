/*
 * Static regex checks using Pattern.matches, which requires the whole input to match, not just a
 * part of it.
 */
package com.bravero.malldeliver.common.util.data;

import java.util.regex.Pattern;

public class ValidatorUtils {
    /**
     * For example, 13812345678 matches, but 12812345678 fails on its second digit; a null input
     * throws NullPointerException.
     */
    public static final String REGEX_MOBILE = "1[34578]\\d{9}$";
    public static final String REGEX_NAME = "[\\u4e00-\\u9fa5]{1,5}";

    public static boolean isMobile(String mobile) {
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean isName(String name) {
        return Pattern.matches(REGEX_NAME, name);
    }
}
