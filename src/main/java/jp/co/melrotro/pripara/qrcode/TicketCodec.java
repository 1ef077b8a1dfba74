/*
 * Decodes a ticket held as an ordered list of integers. The list comes either directly from the
 * caller or, through reflection, from the getters of a MyTicketsModel in the order
 * TicketFieldNames.fieldNames gives. Each accessor reads fixed positions in that list. Multi-digit
 * numbers such as userId combine base-255 digits, most significant first, using the powers of 255
 * cached in powers. decodeName turns six index pairs into characters through charMap, which every
 * constructor fills last by calling initCharMap.
 */
package jp.co.melrotro.pripara.qrcode;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.melrotro.pripara.constants.TicketFieldNames;
import jp.co.melrotro.pripara.model.MyTicketsModel;

public class TicketCodec {

    /**
     * Stored only by the model constructor; every accessor reads values instead.
     */
    MyTicketsModel ticket;
    // 255^1, 255^2, 255^3 を保持する
    long[] powers = new long[3];
    /**
     * Accessors read fixed indices up to 118, so the list needs at least 119 entries or get throws
     * IndexOutOfBoundsException.
     */
    private List<Integer> values = new ArrayList<>();

    /**
     * values stays empty, so only decodePair can be used with this form; every other accessor
     * reads values.
     */
    public TicketCodec() {
        initCharMap();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up in every accessor.
     */
    public TicketCodec(List<Integer> values) {
        this.values = values;

        // 255^1, 255^2, 255^3の数値を出す
        for (int i = 0; i < 3 ; i++) {
            // powers becomes {255, 65025, 16581375}; these values are exact in double, so the
            // casts to long lose nothing.
            powers[i] = (long) Math.pow(255, i+1);
        }

        initCharMap();
    }


    /**
     * Builds values by reflection, one entry per name in TicketFieldNames.fieldNames, in that
     * order.
     */
    public TicketCodec(MyTicketsModel ticket) {
        this.ticket = ticket;

        //TicketFieldNames#fieldNamesのフィールド名と同名のgetterメソッドを実行して数字を取り出すループ文
        for (String fieldName : TicketFieldNames.fieldNames) {
            // A field name such as stamp_rally_day becomes getStamp_rally_day: only the first
            // letter is upper-cased and the underscores stay.
            String getMethod = "get"
                    + fieldName.substring(0, 1).toUpperCase()
                    + fieldName.substring(1, fieldName.length());
            try {
                // The result is cast to Integer, so the getter must return int or Integer. A
                // missing getter or any other failure is logged and the value skipped, which moves
                // every later value down one index.
                values.add((Integer) MyTicketsModel.class.getMethod(getMethod).invoke(ticket));
            }
            catch (Exception e) {
                Log.e("test", e.getMessage(), e);
            }
        }

        // 255^1, 255^2, 255^3の数値を出す
        for (int i = 0; i < 3; i++) {
            powers[i] = (long) Math.pow(255, i + 1);
        }

        initCharMap();
    }

    /**
     * Keyed by first * 255 + second from decodePair; codes outside the filled ranges have no
     * entry.
     */
    public Map<Integer, String> charMap;

    /**
     * Filled ranges are 1–83 hiragana, 84 "?", 101–186 katakana, 201–226 A–Z, 301–326 a–z, 400–409
     * digits 0–9 and 410–417 symbols; gaps such as 85–100 are unmapped.
     */
    private void initCharMap() {
        charMap = new HashMap<>();

        charMap.put(1, "ぁ");
        charMap.put(2, "あ");
        charMap.put(3, "ぃ");
        charMap.put(4, "い");
        charMap.put(5, "ぅ");
        charMap.put(6, "う");

        charMap.put(7, "ぇ");
        charMap.put(8, "え");
        charMap.put(9, "ぉ");
        charMap.put(10, "お");

        charMap.put(11, "か");
        charMap.put(12, "が");
        charMap.put(13, "き");
        charMap.put(14, "ぎ");
        charMap.put(15, "く");
        charMap.put(16, "ぐ");
        charMap.put(17, "け");
        charMap.put(18, "げ");
        charMap.put(19, "こ");
        charMap.put(20, "ご");

        charMap.put(21, "さ");
        charMap.put(22, "ざ");
        charMap.put(23, "し");
        charMap.put(24, "じ");
        charMap.put(25, "す");
        charMap.put(26, "ず");
        charMap.put(27, "せ");
        charMap.put(28, "ぜ");
        charMap.put(29, "そ");
        charMap.put(30, "ぞ");

        charMap.put(31, "た");
        charMap.put(32, "だ");
        charMap.put(33, "ち");
        charMap.put(34, "ぢ");
        charMap.put(35, "っ");
        charMap.put(36, "つ");
        charMap.put(37, "づ");
        charMap.put(38, "て");
        charMap.put(39, "で");
        charMap.put(40, "と");
        charMap.put(41, "ど");

        charMap.put(42, "な");
        charMap.put(43, "に");
        charMap.put(44, "ぬ");
        charMap.put(45, "ね");
        charMap.put(46, "の");

        charMap.put(47, "は");
        charMap.put(48, "ば");
        charMap.put(49, "ぱ");
        charMap.put(50, "ひ");
        charMap.put(51, "び");
        charMap.put(52, "ぴ");
        charMap.put(53, "ふ");
        charMap.put(54, "ぶ");
        charMap.put(55, "ぷ");
        charMap.put(56, "へ");
        charMap.put(57, "べ");
        charMap.put(58, "ぺ");
        charMap.put(59, "ほ");
        charMap.put(60, "ぼ");
        charMap.put(61, "ぽ");

        charMap.put(62, "ま");
        charMap.put(63, "み");
        charMap.put(64, "む");
        charMap.put(65, "め");
        charMap.put(66, "も");

        charMap.put(67, "ゃ");
        charMap.put(68, "や");
        charMap.put(69, "ゅ");
        charMap.put(70, "ゆ");
        charMap.put(71, "ょ");
        charMap.put(72, "よ");

        charMap.put(73, "ら");
        charMap.put(74, "り");
        charMap.put(75, "る");
        charMap.put(76, "れ");
        charMap.put(77, "ろ");

        charMap.put(78, "ゎ");
        charMap.put(79, "わ");
        charMap.put(80, "ゐ");
        charMap.put(81, "ゑ");
        charMap.put(82, "を");
        charMap.put(83, "ん");

        charMap.put(84, "?");

        charMap.put(101, "ァ");
        charMap.put(102, "ア");
        charMap.put(103, "ィ");
        charMap.put(104, "イ");
        charMap.put(105, "ゥ");
        charMap.put(106, "ウ");

        charMap.put(107, "ェ");
        charMap.put(108, "エ");
        charMap.put(109, "ォ");
        charMap.put(110, "オ");

        charMap.put(111, "カ");
        charMap.put(112, "ガ");
        charMap.put(113, "キ");
        charMap.put(114, "ギ");
        charMap.put(115, "ク");
        charMap.put(116, "グ");
        charMap.put(117, "ケ");
        charMap.put(118, "ゲ");
        charMap.put(119, "コ");
        charMap.put(120, "ゴ");

        charMap.put(121, "サ");
        charMap.put(122, "ザ");
        charMap.put(123, "シ");
        charMap.put(124, "ジ");
        charMap.put(125, "ス");
        charMap.put(126, "ズ");
        charMap.put(127, "セ");
        charMap.put(128, "ゼ");
        charMap.put(129, "ソ");
        charMap.put(130, "ゾ");

        charMap.put(131, "タ");
        charMap.put(132, "ダ");
        charMap.put(133, "チ");
        charMap.put(134, "ヂ");
        charMap.put(135, "ッ");
        charMap.put(136, "ツ");

        charMap.put(137, "ヅ");
        charMap.put(138, "テ");
        charMap.put(139, "デ");
        charMap.put(140, "ト");
        charMap.put(141, "ド");

        charMap.put(142, "ナ");
        charMap.put(143, "ニ");
        charMap.put(144, "ヌ");
        charMap.put(145, "ネ");
        charMap.put(146, "ノ");

        charMap.put(147, "ハ");
        charMap.put(148, "バ");
        charMap.put(149, "パ");
        charMap.put(150, "ヒ");
        charMap.put(151, "ビ");
        charMap.put(152, "ピ");
        charMap.put(153, "フ");
        charMap.put(154, "ブ");
        charMap.put(155, "プ");
        charMap.put(156, "ヘ");
        charMap.put(157, "ベ");
        charMap.put(158, "ペ");
        charMap.put(159, "ホ");
        charMap.put(160, "ボ");
        charMap.put(161, "ポ");

        charMap.put(162, "マ");
        charMap.put(163, "ミ");
        charMap.put(164, "ム");
        charMap.put(165, "メ");
        charMap.put(166, "モ");

        charMap.put(167, "ャ");
        charMap.put(168, "ヤ");
        charMap.put(169, "ュ");
        charMap.put(170, "ユ");
        charMap.put(171, "ョ");
        charMap.put(172, "ヨ");

        charMap.put(173, "ラ");
        charMap.put(174, "リ");
        charMap.put(175, "ル");
        charMap.put(176, "レ");
        charMap.put(177, "ロ");

        charMap.put(178, "ヮ");
        charMap.put(179, "ワ");
        charMap.put(180, "ヰ");
        charMap.put(181, "ヱ");
        charMap.put(182, "ヲ");

        charMap.put(183, "ン");
        charMap.put(184, "ヴ");
        charMap.put(185, "ヵ");
        charMap.put(186, "ヶ");

        charMap.put(201, "A");
        charMap.put(202, "B");
        charMap.put(203, "C");
        charMap.put(204, "D");
        charMap.put(205, "E");
        charMap.put(206, "F");
        charMap.put(207, "G");
        charMap.put(208, "H");
        charMap.put(209, "I");
        charMap.put(210, "J");
        charMap.put(211, "K");
        charMap.put(212, "L");
        charMap.put(213, "M");
        charMap.put(214, "N");
        charMap.put(215, "O");
        charMap.put(216, "P");
        charMap.put(217, "Q");
        charMap.put(218, "R");
        charMap.put(219, "S");
        charMap.put(220, "T");
        charMap.put(221, "U");
        charMap.put(222, "V");
        charMap.put(223, "W");
        charMap.put(224, "X");
        charMap.put(225, "Y");
        charMap.put(226, "Z");

        charMap.put(301, "a");
        charMap.put(302, "b");
        charMap.put(303, "c");
        charMap.put(304, "d");
        charMap.put(305, "e");
        charMap.put(306, "f");
        charMap.put(307, "g");
        charMap.put(308, "h");
        charMap.put(309, "i");
        charMap.put(310, "j");
        charMap.put(311, "k");
        charMap.put(312, "l");
        charMap.put(313, "m");
        charMap.put(314, "n");
        charMap.put(315, "o");
        charMap.put(316, "p");
        charMap.put(317, "q");
        charMap.put(318, "r");
        charMap.put(319, "s");
        charMap.put(320, "t");
        charMap.put(321, "u");
        charMap.put(322, "v");
        charMap.put(323, "w");
        charMap.put(324, "x");
        charMap.put(325, "y");
        charMap.put(326, "z");

        charMap.put(400, "0");
        charMap.put(401, "1");
        charMap.put(402, "2");
        charMap.put(403, "3");
        charMap.put(404, "4");
        charMap.put(405, "5");
        charMap.put(406, "6");
        charMap.put(407, "7");
        charMap.put(408, "8");
        charMap.put(409, "9");

        charMap.put(410, "ー");
        charMap.put(411, "～");
        charMap.put(412, "♪");
        charMap.put(413, "！");
        charMap.put(414, "？");
        charMap.put(415, "★");
        charMap.put(416, "☆");

        charMap.put(417, "?");
    }

    /**
     * Six character slots sit at the index pairs 105/106 through 115/116. Empty or unmapped slots
     * add nothing, so the name can be shorter than six characters or empty.
     */
    public String decodeName() {
        String name = "";

        name += decodePair(values.get(105), values.get(106));
        name += decodePair(values.get(107), values.get(108));
        name += decodePair(values.get(109), values.get(110));
        name += decodePair(values.get(111), values.get(112));
        name += decodePair(values.get(113), values.get(114));
        name += decodePair(values.get(115), values.get(116));

        return name;
    }

    /**
     * Treats the pair as a two-digit base-255 code. For example, (1, 146) gives 1 * 255 + 146 =
     * 401, which maps to "1", and (0, 2) gives 2, which maps to "あ". A (0, 0) pair or a code with
     * no entry returns an empty string, not null.
     */
    public String decodePair(int first, int second) {
        String ch = "";
        if (!(first == 0 && second == 0)) {
            int i = first * 255 + second;
            if (charMap.containsKey(i)) {
                ch = charMap.get(i);
            }
        }
        return ch;
    }

    /**
     * Four digits at indices 16 (most significant) to 19; the digits 0, 0, 1, 2 give 255 + 2 =
     * 257. The log labels number the positions from 1.
     */
    public long userId() {

        // インデックス16～19の4桁を255進数として組み合わせてユーザーIDにする

        Log.i("test"
                , " " +
                "\n17 : " + values.get(16) +
                " \n18 : " + values.get(17) +
                " \n19 : " + values.get(18) +
                " \n20 :" + values.get(19));

        Log.i("test", "USER id : " + (powers[2] * values.get(16) +
                powers[1] * values.get(17) +
                powers[0] * values.get(18) +
                values.get(19)));

        // Multiplying by a long power makes the whole sum long; the digit at index 16 carries a
        // weight of 16,581,375.
        return powers[2] * values.get(16) +
                powers[1] * values.get(17) +
                powers[0] * values.get(18) +
                values.get(19);
    }

    /**
     * Two digits, index 117 high and 118 low; 1 and 10 give 265.
     */
    public long acquisitionLike() {
        return powers[0] * values.get(117) + values.get(118);
    }

    /**
     * The same four-digit layout as userId, read from indices 29 to 32.
     */
    public long totalLike() {
        Log.d("test", "totalLike : "
                + String.valueOf(this.values.get(29)) + ":" + String.valueOf(this.values.get(30)) + ":"
                + String.valueOf(this.values.get(31)) + ":" + String.valueOf(this.values.get(32)));

        return powers[2] * this.values.get(29) +
                powers[1] * this.values.get(30) +
                powers[0] * this.values.get(31) +
                this.values.get(32);
    }

    /**
     * This is the same value that migrateList copies to index 43.
     */
    public int currentRank() {

        Log.i("test", "現在のランク" + String.valueOf(values.get(25)));
        return values.get(25);
    }

    /**
     * Indices 0, 1 and 3 are returned as they are, without combining digits.
     */
    public int recognition1() {
        return values.get(0);
    }

    public int recognition2() {
        return values.get(1);
    }

    public int qrType() {
        return values.get(3);
    }

    /**
     * Three digits at indices 26–28, most significant first, summed in long and then cast to int;
     * the digits 0, 1, 0 give 255.
     */
    public int totalPlay() {
        return (int) (powers[1] * values.get(26) +
                        powers[0] * values.get(27) +
                        values.get(28));
    }

    /**
     * Four digits at indices 20–23 in the same order as userId, but narrowed to int.
     */
    public int makeId() {
        return (int) (powers[2] * values.get(20) +
                powers[1] * values.get(21) +
                powers[0] * values.get(22) +
                values.get(23));
    }

    /**
     * Index 2 holds the version that TicketMigration.migrateList compares with 3.
     */
    public int gameExeVer() {
        return values.get(2);
    }
}
