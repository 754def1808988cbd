package com.google.i18n.phonenumbers;

/**
 * Stands in for the R8 string-concatenation outlines that R8 parked in a libphonenumber class
 * (b_2; nothing of libphonenumber): each joins its parts as the "a" + b + "c" it replaced.
 */
public final class b_2 {
    private b_2() {}

    public static String k(String prefix, Object value) {
        return prefix + value;
    }

    public static String A(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String l(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String m(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }

    public static String i(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    public static StringBuilder r(String first, Object second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder q(String first, Object second) {
        return new StringBuilder(first).append(second);
    }

    public static String n(StringBuilder builder, Object value, char last) {
        return builder.append(value).append(last).toString();
    }
}
