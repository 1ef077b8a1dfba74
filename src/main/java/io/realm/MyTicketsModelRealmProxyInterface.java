/*
 * Declares the Realm accessor pairs for the tickets model. There are 121 realmGet$ methods
 * followed by 121 realmSet$ methods, and both lists follow the same field order. Every field is a
 * primitive int, so none can hold null, and the getters return values in the signed 32-bit range.
 * Callers read a field through its getter and write it through the setter with the same suffix. On
 * a Realm-managed object those writes change the stored row, which Realm allows only inside a
 * write transaction.
 */
package io.realm;

/**
 * An implementer must supply all 242 methods. To add a field, declare a getter in the first block
 * and a setter in the second, with the same text after the $, so the two methods refer to one
 * field.
 */
public interface MyTicketsModelRealmProxyInterface {
    /**
     * The getter block runs from here through item3_kind_id2. Each getter returns the current int
     * value of the field named after the $, with no conversion.
     */
    public int realmGet$game_exe_ver();
    public int realmGet$age();
    public int realmGet$recognition1();
    public int realmGet$recognition2();
    public int realmGet$birthday1();
    public int realmGet$birthday2();
    /**
     * no_name15 follows the same int type and pairing rules as its neighbours. Its name is used
     * here exactly as declared.
     */
    public int realmGet$no_name15();
    /**
     * The four numbered rank_up_like_point slots are separate fields. Each is read on its own, and
     * nothing in this interface adds them together or orders them.
     */
    public int realmGet$rank_up_like_point1();
    public int realmGet$rank_up_like_point2();
    public int realmGet$rank_up_like_point3();
    public int realmGet$rank_up_like_point4();
    /**
     * Here user_id is split over four int fields, while UserModelRealmProxyInterface keeps user_id
     * as a single String. Turning one form into the other is left to callers.
     */
    public int realmGet$user_id1();
    public int realmGet$user_id2();
    public int realmGet$user_id3();
    public int realmGet$user_id4();
    /**
     * The player name occupies twelve int fields rather than a String, so no text is stored
     * directly. A caller needs all twelve slots to have the whole value.
     */
    public int realmGet$player_name1();
    public int realmGet$player_name2();
    public int realmGet$player_name3();
    public int realmGet$player_name4();
    public int realmGet$player_name5();
    public int realmGet$player_name6();
    public int realmGet$player_name7();
    public int realmGet$player_name8();
    public int realmGet$player_name9();
    public int realmGet$player_name10();
    public int realmGet$player_name11();
    public int realmGet$player_name12();
    /**
     * Each avatar setting is a single int. The interface declares no range for these values, so
     * any limits must be enforced by callers or by the implementing class.
     */
    public int realmGet$avatar_hair_style();
    public int realmGet$avatar_hair_color();
    public int realmGet$avatar_hair_mesh();
    public int realmGet$avatar_hair_accent();
    public int realmGet$avatar_skin_color();
    public int realmGet$avatar_face();
    public int realmGet$avatar_face_accent();
    public int realmGet$avatar_make();
    public int realmGet$avatar_glasses();
    /**
     * The four make_id slots are independent int fields, and none of them is derived from another.
     */
    public int realmGet$make_id1();
    public int realmGet$make_id2();
    public int realmGet$make_id3();
    public int realmGet$make_id4();
    public int realmGet$my_manager();
    public int realmGet$qr_type();
    public int realmGet$idle_rank();
    /**
     * The year, month and day are kept as three separate ints rather than one date value. A caller
     * that changes the date should set all three so that they stay consistent with each other.
     */
    public int realmGet$stamp_rally_year();
    public int realmGet$stamp_rally_month();
    public int realmGet$stamp_rally_day();
    public int realmGet$stamp_rally_progress();
    public int realmGet$stamp_rally_unlock1();
    public int realmGet$stamp_rally_unlock2();
    public int realmGet$stamp_rally_unlock3();
    public int realmGet$stamp_rally_unlock4();
    /**
     * last_idle_rank is declared between unlock2 and unlock3. The setter block repeats this same
     * position.
     */
    public int realmGet$unlock1();
    public int realmGet$unlock2();
    public int realmGet$last_idle_rank();
    public int realmGet$unlock3();
    public int realmGet$unlock4();
    public int realmGet$unlock5();
    public int realmGet$unlock6();
    public int realmGet$unlock7();
    public int realmGet$unlock8();
    public int realmGet$mission_id();
    public int realmGet$mission_progress();
    public int realmGet$acquisition_like1();
    public int realmGet$acquisition_like2();
    /**
     * Each total_like slot holds one signed 32-bit value, from -2147483648 to 2147483647. The four
     * slots are separate fields with no carry between them.
     */
    public int realmGet$total_like1();
    public int realmGet$total_like2();
    public int realmGet$total_like3();
    public int realmGet$total_like4();
    /**
     * In these names, volatile is only part of the field name, not the Java keyword. It has no
     * effect on memory visibility.
     */
    public int realmGet$volatile_unlock1();
    public int realmGet$volatile_unlock2();
    public int realmGet$volatile_unlock3();
    public int realmGet$volatile_unlock4();
    public int realmGet$shuffle_id1();
    public int realmGet$shuffle_id2();
    public int realmGet$shuffle_id3();
    /**
     * shuffle_id_reference is a separate int from the three numbered shuffle_id slots. It is read
     * and written independently of them.
     */
    public int realmGet$shuffle_id_reference();
    public int realmGet$cyalume();
    public int realmGet$cyalume_count();
    /**
     * The nine no_name fields, 23 through 31, are plain ints. Their names are used here exactly as
     * declared.
     */
    public int realmGet$no_name23();
    public int realmGet$no_name24();
    public int realmGet$no_name25();
    public int realmGet$no_name26();
    public int realmGet$no_name27();
    public int realmGet$no_name28();
    public int realmGet$no_name29();
    public int realmGet$no_name30();
    public int realmGet$no_name31();
    public int realmGet$dream_theater();
    public int realmGet$dream_theater_play_count();
    public int realmGet$dream_theater_clear_count();
    public int realmGet$dream_theater_progress();
    public int realmGet$add_buy_bonus();
    public int realmGet$gacha_challenge_open_item1();
    public int realmGet$gacha_challenge_open_item2();
    public int realmGet$gacha_challenge_open_item3();
    public int realmGet$gacha_challenge_open_item4();
    public int realmGet$gacha_challenge_open_item5();
    /**
     * Each of these names pairs a mission id with a progress value, yet each accessor returns one
     * int. How the two parts share that int is not defined in this interface.
     */
    public int realmGet$gacha_challenge_mission_id_and_progress1();
    public int realmGet$gacha_challenge_mission_id_and_progress2();
    public int realmGet$gacha_challenge_mission_id_and_progress3();
    public int realmGet$gacha_challenge_mission_id_and_progress4();
    public int realmGet$gp_id();
    public int realmGet$gp_progress();
    /**
     * The three total_play slots are independent 32-bit ints, just like the total_like slots
     * above.
     */
    public int realmGet$total_play1();
    public int realmGet$total_play2();
    public int realmGet$total_play3();
    public int realmGet$kami_idle_gp_success();
    public int realmGet$kami_idle_gp_data();
    public int realmGet$kami_gacha_score();
    /**
     * The item fields come in groups. item1 and item2 each have four kind_id slots and one rank
     * field.
     */
    public int realmGet$item1_kind_id1();
    public int realmGet$item1_kind_id2();
    public int realmGet$item1_kind_id3();
    public int realmGet$item1_kind_id4();
    public int realmGet$item1_rank();
    public int realmGet$item2_kind_id1();
    public int realmGet$item2_kind_id2();
    public int realmGet$item2_kind_id3();
    public int realmGet$item2_kind_id4();
    public int realmGet$item2_rank();
    public int realmGet$item3_kind_id1();
    public int realmGet$item3_kind_id2();
    /**
     * The setter block starts here, with one setter for each getter above and in the same order.
     * Each setter replaces the stored int with value. On a managed object it must be called inside
     * a write transaction, or Realm throws IllegalStateException.
     */
    public void realmSet$game_exe_ver(int value);
    public void realmSet$age(int value);
    public void realmSet$recognition1(int value);
    public void realmSet$recognition2(int value);
    public void realmSet$birthday1(int value);
    public void realmSet$birthday2(int value);
    public void realmSet$no_name15(int value);
    public void realmSet$rank_up_like_point1(int value);
    public void realmSet$rank_up_like_point2(int value);
    public void realmSet$rank_up_like_point3(int value);
    public void realmSet$rank_up_like_point4(int value);
    public void realmSet$user_id1(int value);
    public void realmSet$user_id2(int value);
    public void realmSet$user_id3(int value);
    public void realmSet$user_id4(int value);
    public void realmSet$player_name1(int value);
    public void realmSet$player_name2(int value);
    public void realmSet$player_name3(int value);
    public void realmSet$player_name4(int value);
    public void realmSet$player_name5(int value);
    public void realmSet$player_name6(int value);
    public void realmSet$player_name7(int value);
    public void realmSet$player_name8(int value);
    public void realmSet$player_name9(int value);
    public void realmSet$player_name10(int value);
    public void realmSet$player_name11(int value);
    public void realmSet$player_name12(int value);
    public void realmSet$avatar_hair_style(int value);
    public void realmSet$avatar_hair_color(int value);
    public void realmSet$avatar_hair_mesh(int value);
    public void realmSet$avatar_hair_accent(int value);
    public void realmSet$avatar_skin_color(int value);
    public void realmSet$avatar_face(int value);
    public void realmSet$avatar_face_accent(int value);
    public void realmSet$avatar_make(int value);
    public void realmSet$avatar_glasses(int value);
    public void realmSet$make_id1(int value);
    public void realmSet$make_id2(int value);
    public void realmSet$make_id3(int value);
    public void realmSet$make_id4(int value);
    public void realmSet$my_manager(int value);
    public void realmSet$qr_type(int value);
    public void realmSet$idle_rank(int value);
    public void realmSet$stamp_rally_year(int value);
    public void realmSet$stamp_rally_month(int value);
    public void realmSet$stamp_rally_day(int value);
    public void realmSet$stamp_rally_progress(int value);
    public void realmSet$stamp_rally_unlock1(int value);
    public void realmSet$stamp_rally_unlock2(int value);
    public void realmSet$stamp_rally_unlock3(int value);
    public void realmSet$stamp_rally_unlock4(int value);
    public void realmSet$unlock1(int value);
    public void realmSet$unlock2(int value);
    /**
     * This setter mirrors the getter order, so last_idle_rank again falls between unlock2 and
     * unlock3.
     */
    public void realmSet$last_idle_rank(int value);
    public void realmSet$unlock3(int value);
    public void realmSet$unlock4(int value);
    public void realmSet$unlock5(int value);
    public void realmSet$unlock6(int value);
    public void realmSet$unlock7(int value);
    public void realmSet$unlock8(int value);
    public void realmSet$mission_id(int value);
    public void realmSet$mission_progress(int value);
    public void realmSet$acquisition_like1(int value);
    public void realmSet$acquisition_like2(int value);
    public void realmSet$total_like1(int value);
    public void realmSet$total_like2(int value);
    public void realmSet$total_like3(int value);
    public void realmSet$total_like4(int value);
    public void realmSet$volatile_unlock1(int value);
    public void realmSet$volatile_unlock2(int value);
    public void realmSet$volatile_unlock3(int value);
    public void realmSet$volatile_unlock4(int value);
    public void realmSet$shuffle_id1(int value);
    public void realmSet$shuffle_id2(int value);
    public void realmSet$shuffle_id3(int value);
    public void realmSet$shuffle_id_reference(int value);
    public void realmSet$cyalume(int value);
    public void realmSet$cyalume_count(int value);
    public void realmSet$no_name23(int value);
    public void realmSet$no_name24(int value);
    public void realmSet$no_name25(int value);
    public void realmSet$no_name26(int value);
    public void realmSet$no_name27(int value);
    public void realmSet$no_name28(int value);
    public void realmSet$no_name29(int value);
    public void realmSet$no_name30(int value);
    public void realmSet$no_name31(int value);
    public void realmSet$dream_theater(int value);
    public void realmSet$dream_theater_play_count(int value);
    public void realmSet$dream_theater_clear_count(int value);
    public void realmSet$dream_theater_progress(int value);
    public void realmSet$add_buy_bonus(int value);
    public void realmSet$gacha_challenge_open_item1(int value);
    public void realmSet$gacha_challenge_open_item2(int value);
    public void realmSet$gacha_challenge_open_item3(int value);
    public void realmSet$gacha_challenge_open_item4(int value);
    public void realmSet$gacha_challenge_open_item5(int value);
    public void realmSet$gacha_challenge_mission_id_and_progress1(int value);
    public void realmSet$gacha_challenge_mission_id_and_progress2(int value);
    public void realmSet$gacha_challenge_mission_id_and_progress3(int value);
    public void realmSet$gacha_challenge_mission_id_and_progress4(int value);
    public void realmSet$gp_id(int value);
    public void realmSet$gp_progress(int value);
    public void realmSet$total_play1(int value);
    public void realmSet$total_play2(int value);
    public void realmSet$total_play3(int value);
    public void realmSet$kami_idle_gp_success(int value);
    public void realmSet$kami_idle_gp_data(int value);
    public void realmSet$kami_gacha_score(int value);
    public void realmSet$item1_kind_id1(int value);
    public void realmSet$item1_kind_id2(int value);
    public void realmSet$item1_kind_id3(int value);
    public void realmSet$item1_kind_id4(int value);
    public void realmSet$item1_rank(int value);
    public void realmSet$item2_kind_id1(int value);
    public void realmSet$item2_kind_id2(int value);
    public void realmSet$item2_kind_id3(int value);
    public void realmSet$item2_kind_id4(int value);
    public void realmSet$item2_rank(int value);
    public void realmSet$item3_kind_id1(int value);
    public void realmSet$item3_kind_id2(int value);
}
