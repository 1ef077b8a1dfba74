package jp.co.melrotro.pripara.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.melrotro.pripara.R;

/**
 * Ticket QR slot layout: the MyTicketsModel column for each slot, the slot values used before any
 * ticket exists, and the five rank images.
 */
public final class TicketFieldNames {

    /**
     * All 121 MyTicketsModel columns in QR slot order. Callers turn each name into a getter or
     * setter name ("idle_rank" gives "getIdle_rank"), so these are the Java field names.
     */
    public static final String[] fieldNames = {
            // 0-15
            "recognition1", "recognition2", "game_exe_ver", "qr_type",
            "no_name24", "item1_rank", "item1_kind_id1", "item1_kind_id2",
            "item1_kind_id3", "item1_kind_id4", "item2_rank", "item2_kind_id1",
            "item2_kind_id2", "item2_kind_id3", "item2_kind_id4", "item3_kind_id1",
            // 16-32
            "user_id1", "user_id2", "user_id3", "user_id4",
            "make_id1", "make_id2", "make_id3", "make_id4",
            "item3_kind_id2", "idle_rank", "total_play1", "total_play2", "total_play3",
            "total_like1", "total_like2", "total_like3", "total_like4",
            // 33-42
            "dream_theater_progress", "avatar_make", "avatar_hair_color", "avatar_face",
            "avatar_hair_accent", "avatar_hair_mesh", "avatar_hair_style", "avatar_skin_color",
            "avatar_face_accent", "my_manager",
            // 43-57: renamed from no_name1-14 (see RealmSetup), then no_name15
            "last_idle_rank", "stamp_rally_progress", "stamp_rally_unlock1", "stamp_rally_unlock2",
            "kami_gacha_score", "stamp_rally_year", "stamp_rally_month", "stamp_rally_day",
            "stamp_rally_unlock3", "stamp_rally_unlock4",
            "gacha_challenge_mission_id_and_progress1", "gacha_challenge_mission_id_and_progress2",
            "gacha_challenge_mission_id_and_progress3", "gacha_challenge_mission_id_and_progress4",
            "no_name15",
            // 58: shuffle key position; 59-65: renamed from no_name16-22
            "shuffle_id_reference",
            "gacha_challenge_open_item1", "gacha_challenge_open_item2", "gacha_challenge_open_item3",
            "gacha_challenge_open_item4", "gacha_challenge_open_item5",
            "kami_idle_gp_data", "kami_idle_gp_success",
            // 66-91
            "age", "birthday1", "birthday2", "no_name31",
            "unlock1", "unlock2", "unlock3", "unlock4", "unlock5", "unlock6", "unlock7", "unlock8",
            "volatile_unlock1", "volatile_unlock2", "volatile_unlock3", "volatile_unlock4",
            "rank_up_like_point1", "rank_up_like_point2", "rank_up_like_point3", "rank_up_like_point4",
            "gp_id", "gp_progress", "no_name25", "avatar_glasses", "cyalume", "cyalume_count",
            // 92-104
            "shuffle_id1", "shuffle_id2", "shuffle_id3",
            "dream_theater_play_count", "dream_theater_clear_count", "dream_theater",
            "mission_id", "mission_progress", "add_buy_bonus",
            "no_name23", "no_name26", "no_name27", "no_name28",
            // 105-118
            "player_name1", "player_name2", "player_name3", "player_name4",
            "player_name5", "player_name6", "player_name7", "player_name8",
            "player_name9", "player_name10", "player_name11", "player_name12",
            "acquisition_like1", "acquisition_like2",
            // 119-120: past the 119 slots that are copied into a ticket
            "no_name29", "no_name30"
    };

    /**
     * The 119 data slots of a QR made from the user row alone: 85 and 73, version 3, and 0
     * elsewhere. The encoder appends the two checksums.
     */
    public static final List<Integer> INITIAL_VALUES = initialValues();

    /** Rank images for ranks 1-6, 7-12, 13-18, 19-24 and 25 and above (see RangeSelector). */
    public static final int[] RANK_IMAGES = {
            R.drawable.rank_img1,
            R.drawable.rank_img2,
            R.drawable.rank_img3,
            R.drawable.rank_img4,
            R.drawable.rank_img5
    };

    /**
     * Holds only static data, so it is never instantiated.
     */
    private TicketFieldNames() {
    }

    /**
     * Built once at class load. The list is read-only, so set or add on INITIAL_VALUES throws
     * UnsupportedOperationException.
     */
    private static List<Integer> initialValues() {
        // 119 equals the data slots copied into a ticket, two fewer than the 121 entries of
        // fieldNames.
        Integer[] slots = new Integer[119];
        // A new Integer array holds nulls, so without this fill every untouched slot would read
        // null instead of 0.
        Arrays.fill(slots, 0);
        // Slots 0, 1 and 2 line up with recognition1, recognition2 and game_exe_ver in fieldNames.
        slots[0] = 85;
        slots[1] = 73;
        slots[2] = 3;
        // Arrays.asList is backed by slots, but slots is local and goes out of scope here, so the
        // list cannot change afterwards.
        return Collections.unmodifiableList(Arrays.asList(slots));
    }
}
