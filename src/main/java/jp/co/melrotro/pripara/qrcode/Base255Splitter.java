/*
 * Splits a number into four base-255 digits, most significant first, in the digit order
 * TicketCodec combines.
 */
package jp.co.melrotro.pripara.qrcode;

/**
 * 数値を255進数の4つのパーツに分けるクラス
 */
public class Base255Splitter {

    /**
     * Each digit is what remains divided by the next lower power; 65,536 gives {0, 1, 2, 1}, since
     * 65,025 + 2 * 255 + 1 = 65,536.
     */
    public static long[] splitBase255(long number) {
        long[] results = new long[4];
        long power3 = (long) Math.pow(255, 3);
        long power2 = (long) Math.pow(255, 2);
        long power1 = (long) Math.pow(255, 1);

        // ２５５の３乗/２乗/累乗　で割ってるだけ
        results[0] = Math.round(number / power3);
        results[1] = Math.round((number - (results[0] * power3)) / power2);
        results[2] = Math.round((number - (results[0] * power3) - (results[1] * power2)) / power1);
        results[3] = (int) (number - (power3 * results[0]) - (power2 * results[1]) - (results[2] * power1));

        return results;
    }
}
