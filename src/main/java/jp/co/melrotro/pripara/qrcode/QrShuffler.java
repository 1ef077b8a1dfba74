/*
 * Scrambles and restores a list of values using one of ten fixed position tables. Both directions
 * read a pointer at index 58, follow it to a key value, and use that value modulo 10 to choose the
 * table, with a remainder of 0 meaning pattern 10. shuffle works on raw bytes that still carry a
 * +1 offset and gathers out[k] = in[pattern[k] - 1]. unshuffle works on integers with the offset
 * removed and scatters them back. Given shuffle's output minus the offset, it restores the
 * original order when the chosen table leaves the pointer and key positions in place.
 */
package jp.co.melrotro.pripara.qrcode;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class QrShuffler {
    /**
     * Tag for every Log.i call in both directions, including the per-element dump in unshuffle.
     */
    private static final String LOG_TAG = "QRTest";

    /**
     * Needs at least 121 elements, the highest table entry, and returns a new list as long as the
     * chosen row while only reading the input. A value below 2 at index 58 makes the key index
     * negative, and a pointer past the list's end also makes get throw.
     */
    public static List<Byte> shuffle(List<Byte> list) {
        // Element 58 points at the byte whose value picks one of the ten patterns
        int keyPosition = (list.get(58) & 0xff) - 1;
        // The bytes still carry the +1 offset of slots 2-118, so keyPosition is the 1-based
        // position and one less is its index: a stored 95 (position 94) reads index 93, as
        // unshuffle does.
        int keyByte = list.get(keyPosition - 1);
        // The minus binds tighter than the mask, so the key loses its +1 offset and is then read
        // unsigned. A stored 38 becomes 37 and pattern 7, a stored 11 becomes 10 and pattern 10,
        // and a negative byte -55 becomes -56 & 0xff = 200, also pattern 10.
        int i = (keyByte - 1 & 0xff) % 10;
        // Mapping remainder 0 to 10 keeps patterns in 1 to 10, so subtracting one below indexes
        // rows 0 to 9.
        byte patternNumber = i == 0 ? 10 : (byte) i;
        Log.i(LOG_TAG, "shuffle pattern " + keyPosition + ": " + patternNumber);
        List<Byte> newList = new ArrayList<>();
        int[] pattern = shufflePatterns()[patternNumber - 1];
        // Gather step. With pattern 1, whose third entry is 10, output index 2 receives input
        // index 9.
        for (int aPattern : pattern) {
            newList.add(list.get(aPattern - 1));
        }
        return newList;
    }

    /**
     * Rows hold one-based source positions, and row r serves pattern r + 1. All rows are allocated
     * anew on every call. Every row begins 1, 2 and ends 120, 121, so those four positions never
     * move.
     */
    private static int[][] shufflePatterns() {
        int[][] result = new int[10][];
        result[0] = new int[]{1, 2, 10, 4, 5, 30, 7, 8, 9, 3, 90, 12, 115, 100, 15, 16, 17, 25, 19, 107, 21, 22, 23, 24, 18, 26, 27, 28, 43, 6, 31, 32, 33, 34, 85, 36, 37, 62, 39, 40, 41, 91, 29, 44, 98, 46, 47, 48, 49, 83, 51, 73, 53, 54, 71, 56, 57, 58, 59, 60, 61, 38, 63, 64, 65, 87, 67, 89, 69, 74, 55, 72, 52, 70, 75, 76, 77, 78, 79, 80, 81, 82, 50, 84, 35, 86, 66, 88, 68, 11, 42, 92, 93, 94, 95, 96, 110, 45, 99, 14, 101, 102, 103, 104, 113, 106, 20, 108, 109, 97, 111, 112, 105, 114, 13, 116, 117, 118, 119, 120, 121};
        result[1] = new int[]{1, 2, 3, 36, 5, 67, 7, 40, 9, 10, 11, 12, 13, 14, 108, 16, 17, 107, 19, 20, 21, 68, 48, 24, 57, 109, 27, 28, 29, 30, 31, 32, 33, 34, 110, 4, 37, 38, 44, 8, 41, 42, 43, 39, 104, 46, 47, 23, 49, 76, 51, 52, 53, 82, 55, 56, 25, 70, 59, 60, 61, 64, 101, 62, 65, 83, 6, 22, 97, 58, 71, 72, 73, 74, 75, 50, 77, 78, 88, 80, 81, 54, 66, 84, 85, 86, 87, 79, 89, 90, 91, 92, 93, 94, 95, 96, 69, 98, 99, 100, 63, 102, 103, 45, 105, 106, 18, 15, 26, 35, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121};
        result[2] = new int[]{1, 2, 3, 4, 5, 117, 7, 20, 69, 10, 11, 12, 13, 26, 15, 16, 17, 18, 19, 8, 78, 22, 23, 24, 25, 14, 27, 104, 29, 30, 31, 32, 33, 34, 81, 36, 53, 99, 90, 40, 51, 42, 43, 44, 72, 46, 47, 48, 49, 50, 41, 52, 37, 54, 68, 56, 57, 58, 59, 60, 61, 62, 63, 84, 65, 66, 67, 55, 9, 71, 70, 45, 73, 74, 75, 76, 100, 21, 83, 80, 35, 82, 79, 64, 85, 86, 87, 88, 89, 39, 91, 92, 93, 94, 95, 116, 97, 98, 38, 77, 101, 102, 103, 28, 111, 106, 112, 108, 109, 110, 105, 107, 113, 114, 115, 96, 6, 118, 119, 120, 121};
        result[3] = new int[]{1, 2, 3, 58, 5, 6, 54, 8, 9, 118, 11, 12, 13, 55, 15, 16, 18, 17, 19, 111, 21, 22, 23, 24, 25, 57, 27, 28, 29, 69, 31, 90, 75, 107, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 73, 47, 85, 113, 50, 51, 52, 53, 7, 14, 92, 26, 4, 59, 116, 76, 62, 63, 64, 65, 67, 66, 68, 30, 70, 71, 72, 46, 74, 33, 61, 77, 78, 79, 81, 80, 82, 83, 84, 48, 86, 87, 88, 89, 32, 91, 56, 93, 94, 95, 119, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 34, 108, 109, 110, 20, 112, 49, 114, 115, 60, 117, 10, 96, 120, 121};
        result[4] = new int[]{1, 2, 42, 4, 5, 101, 76, 12, 29, 10, 11, 8, 43, 27, 15, 16, 17, 18, 109, 20, 21, 22, 23, 24, 25, 26, 14, 28, 9, 30, 41, 32, 110, 48, 35, 36, 53, 38, 103, 40, 31, 3, 13, 44, 45, 46, 47, 34, 49, 88, 51, 52, 37, 54, 55, 56, 57, 63, 59, 60, 61, 62, 58, 64, 65, 112, 67, 119, 69, 70, 71, 72, 73, 99, 75, 7, 77, 78, 79, 80, 81, 82, 83, 84, 87, 86, 85, 50, 89, 90, 91, 92, 93, 94, 95, 96, 114, 98, 74, 100, 6, 102, 39, 104, 105, 106, 107, 108, 19, 33, 111, 66, 113, 97, 115, 116, 117, 118, 68, 120, 121};
        result[5] = new int[]{1, 2, 104, 4, 5, 6, 12, 8, 9, 73, 11, 7, 13, 14, 15, 16, 17, 18, 101, 20, 63, 22, 23, 24, 100, 74, 81, 28, 29, 43, 31, 36, 33, 34, 35, 32, 37, 49, 39, 40, 41, 42, 30, 44, 52, 103, 47, 48, 38, 50, 51, 45, 53, 54, 55, 76, 84, 117, 59, 60, 61, 115, 21, 119, 65, 89, 67, 68, 69, 70, 71, 72, 10, 26, 75, 56, 77, 78, 79, 80, 27, 83, 82, 57, 85, 86, 87, 88, 66, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 25, 19, 102, 46, 3, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 62, 116, 58, 118, 64, 120, 121};
        result[6] = new int[]{1, 2, 3, 4, 11, 6, 58, 8, 45, 28, 5, 37, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 85, 24, 25, 26, 27, 10, 29, 91, 32, 31, 33, 34, 35, 36, 12, 38, 39, 114, 41, 42, 43, 44, 9, 61, 47, 48, 63, 79, 51, 52, 53, 54, 55, 56, 68, 7, 59, 98, 46, 92, 49, 101, 119, 66, 67, 57, 69, 70, 71, 72, 73, 74, 75, 76, 89, 80, 50, 78, 81, 82, 88, 84, 23, 86, 87, 83, 77, 90, 30, 62, 93, 94, 95, 96, 97, 60, 99, 100, 64, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 40, 115, 116, 117, 118, 65, 120, 121};
        result[7] = new int[]{1, 2, 50, 51, 5, 38, 7, 8, 62, 10, 49, 12, 13, 41, 15, 16, 17, 18, 19, 64, 21, 22, 103, 24, 25, 26, 66, 28, 29, 30, 31, 32, 96, 34, 35, 85, 73, 6, 39, 40, 14, 42, 43, 44, 45, 46, 112, 48, 11, 3, 4, 52, 60, 54, 55, 56, 57, 58, 59, 53, 61, 9, 72, 20, 65, 27, 67, 68, 69, 71, 70, 63, 37, 77, 91, 76, 74, 78, 79, 80, 81, 82, 83, 84, 36, 86, 87, 90, 89, 88, 75, 92, 93, 94, 95, 33, 97, 98, 99, 100, 101, 102, 23, 104, 105, 106, 117, 108, 109, 110, 111, 47, 113, 114, 115, 116, 107, 118, 119, 120, 121};
        result[8] = new int[]{1, 2, 72, 57, 5, 6, 7, 8, 86, 10, 11, 12, 13, 14, 15, 16, 98, 18, 90, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 67, 31, 32, 85, 34, 35, 109, 37, 38, 118, 65, 49, 42, 116, 44, 55, 46, 56, 48, 41, 50, 51, 52, 53, 54, 45, 47, 4, 58, 59, 112, 61, 62, 63, 106, 40, 66, 30, 77, 69, 82, 71, 3, 73, 74, 75, 76, 68, 78, 79, 80, 81, 70, 83, 84, 33, 9, 87, 88, 89, 19, 91, 92, 93, 94, 95, 96, 102, 17, 99, 100, 101, 97, 103, 104, 105, 64, 107, 108, 36, 110, 111, 60, 117, 114, 115, 43, 113, 39, 119, 120, 121};
        result[9] = new int[]{1, 2, 19, 4, 5, 117, 7, 56, 9, 43, 11, 51, 63, 14, 15, 16, 55, 18, 3, 20, 61, 22, 23, 24, 25, 26, 27, 28, 29, 116, 31, 91, 33, 34, 35, 36, 39, 84, 37, 50, 58, 42, 10, 44, 45, 98, 47, 48, 86, 40, 12, 52, 53, 54, 17, 8, 57, 41, 59, 60, 21, 62, 13, 64, 65, 66, 67, 68, 105, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 112, 81, 82, 83, 38, 85, 49, 111, 88, 89, 90, 32, 92, 93, 94, 95, 96, 97, 46, 108, 100, 101, 102, 103, 104, 69, 106, 107, 99, 109, 110, 87, 80, 113, 114, 115, 30, 6, 118, 119, 120, 121};
        return result;
    }

    /**
     * Inverse of the table permutation: input element k is written back to position pattern[k] -
     * 1. The values come with the +1 offset already removed, so the key is read without the
     * subtraction that shuffle applies to offset bytes, and both pick the same pattern.
     */
    public static List<Integer> unshuffle(List<Integer> list) {
        int keyPosition = list.get(58);
        // A pointer of 0 or less, or one beyond the list's size, makes get throw.
        int keyValue = list.get(keyPosition - 1);
        // This is the same rule as in shuffle but applied to a plain int, so 37 gives pattern 7
        // and 30 gives 10. A negative key leaves a negative remainder, which drives the row index
        // below zero so the array access throws.
        int patternNumber = keyValue % 10 == 0 ? 10 : keyValue % 10;
        Log.i(LOG_TAG, "un shuffle pattern " + keyPosition + ": " + patternNumber);
        List<Integer> newList = new ArrayList<>();
        // The 121 zeros let set write by index, since set on a shorter list throws. Any slot that
        // no entry of the row names stays 0.
        for (int i = 0; i < 121; i++) {
            newList.add(0);
        }
        int[] pattern = shufflePatterns()[patternNumber - 1];
        int index = 0;
        // Scatter step, the inverse of shuffle's gather. With pattern 1, input index 2 returns to
        // index 9. The input needs at least as many elements as the row.
        for (int aPattern : pattern) {
            newList.set(aPattern - 1, list.get(index));
            index = index + 1;
        }
        int logIndex = 0;
        // Writes every restored value with its index, 121 lines per call since newList is fixed at
        // that size.
        for (Integer num : newList) {
            Log.i(LOG_TAG, logIndex + ": " + num);
            logIndex++;
        }
        return newList;
    }
}
