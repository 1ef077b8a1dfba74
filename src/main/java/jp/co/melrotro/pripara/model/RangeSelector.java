/*
 * Picks one of five RANK_IMAGES entries for a number, in bands of six.
 */
package jp.co.melrotro.pripara.model;

import jp.co.melrotro.pripara.constants.TicketFieldNames;

public class RangeSelector {
    /**
     * 1-6 gives entry 0, 7-12 entry 1, 13-18 entry 2, 19-24 entry 3, and 25 or more entry 4, so 14
     * gives RANK_IMAGES[2]; 0 and negatives fall through to entry 0.
     */
    public static int valueForIndex(int index) {
        if (index >= 1 && index <= 6) {
            return TicketFieldNames.RANK_IMAGES[0];
        } else if (index >= 7 && index <= 12) {
            return TicketFieldNames.RANK_IMAGES[1];
        } else if (index >= 13 && index <= 18) {
            return TicketFieldNames.RANK_IMAGES[2];
        } else if (index >= 19 && index <= 24) {
            return TicketFieldNames.RANK_IMAGES[3];
        } else if (index >= 25) {
            return TicketFieldNames.RANK_IMAGES[4];
        }
        return TicketFieldNames.RANK_IMAGES[0];
    }
}
