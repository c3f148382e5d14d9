/*
 * Checks phone and ID numbers against fixed regular expressions. Each check goes through isMatch,
 * which returns false for null or empty input.
 */
package com.pelritec.cooking.util;

import java.util.regex.Pattern;

/**
 * 常用校验
 */
public class RegexUtils {

    /**
     * 11 digits: a 1, then 3-9, then nine more digits.
     */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /**
     * A 0 plus two or three digits, an optional dash or space, then 7 or 8 digits.
     */
    private static final String REGEX_TEL = "^0\\d{2,3}[- ]?\\d{7,8}$";
    /**
     * Region code of six digits not starting with 0, birth year 18xx-20xx, month 01-12, day 01-31,
     * three digits, then a digit or X/x. Only the form is checked.
     */
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$";

    /**
     * 手机号（精确）
     */
    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    /**
     * 固定电话
     */
    public static boolean isTel(CharSequence input) {
        return isMatch(REGEX_TEL, input);
    }

    /**
     * 18位身份证号
     */
    public static boolean isIDCard18(CharSequence input) {
        return isMatch(REGEX_ID_CARD18, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches needs the whole input to match, and the ^ and $ anchors repeat that.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
