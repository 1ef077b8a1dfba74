/*
 * Holds one record of integer ranks, counters, ids, flags and avatar settings as a Realm model, so
 * the whole record can be stored in a Realm database and read back. Each value is a plain int
 * reached through three layers: the public getX/setX pair that callers use, the
 * realmGet$/realmSet$ pair declared by MyTicketsModelRealmProxyInterface, and the private field.
 * Each getX calls only its realmGet$ partner and each setX calls only its realmSet$ partner. When
 * Realm substitutes its managed proxy subclass, which overrides the realmGet$/realmSet$ methods to
 * reach the stored row, callers reach the database with no change on their side. The class keeps
 * no logic and no rules linking one field to another; any meaning shared by the numbered fields
 * lives with whoever reads and writes them.
 */
package jp.co.melrotro.pripara.model;

import io.realm.MyTicketsModelRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm needs this public class and its implicit no-argument constructor to build instances
 * itself. An instance made with new is unmanaged: its values live only in the private fields until
 * it is copied into a Realm. An instance returned by a query, createObject or copyToRealm is a
 * managed proxy: every read and write goes to the stored row, and the private fields below stay at
 * their defaults. For that reason the getters and setters must keep going through
 * realmGet$/realmSet$ and must not touch a field directly.
 */
public class MyTicketsModel extends RealmObject implements MyTicketsModelRealmProxyInterface {

    /**
     * Each private field maps to a Realm column of the same name, and Realm looks columns up by
     * name, not by declaration order, so reordering these lines is harmless. Renaming, adding or
     * removing a field, or changing its type from int, changes the stored schema; Realm opens an
     * existing file with a changed schema only after a migration or a reset. Being a primitive
     * int, no field can hold null; a new object starts at 0 in every column, whether it is managed
     * or not.
     */
    private int no_name24;
    /**
     * idle_rank and last_idle_rank are two separate columns; nothing here copies the current value
     * into the previous one, so a caller that wants both kept in step must set both, in whatever
     * order its own logic needs.
     */
    private int idle_rank;
    private int last_idle_rank;
    /**
     * The item1 group is a rank plus four kind ids, 1 to 4; item2 below has the same shape.
     * Nothing ties the rank to the ids or checks that ids are distinct, so writing the same value
     * into item1_kind_id1 and item1_kind_id2 is stored as-is.
     */
    private int item1_rank;
    private int item1_kind_id1;
    private int item1_kind_id2;
    private int item1_kind_id3;
    private int item1_kind_id4;
    private int item2_rank;
    private int item2_kind_id1;
    private int item2_kind_id2;
    private int item2_kind_id3;
    private int item2_kind_id4;
    /**
     * The item3 group is narrower than item1 and item2: two kind ids and no rank column, so code
     * that loops over the three item groups as if they were alike has no item3_rank or
     * item3_kind_id3/4 to reach.
     */
    private int item3_kind_id1;
    private int item3_kind_id2;
    /**
     * The three kami_ columns are independent ints; none of them is derived from another here, so
     * a caller that changes one value and expects another to follow must write it itself.
     */
    private int kami_gacha_score;
    private int kami_idle_gp_data;
    private int kami_idle_gp_success;
    /**
     * dream_theater_progress sits apart from the other dream_theater columns declared further
     * down; since Realm matches by name, the split in declaration order has no effect on storage.
     */
    private int dream_theater_progress;
    /**
     * avatar_make and the four make_id columns after it are stored side by side but never combined
     * here; which of the four ids is in use, if any, is decided by the caller, and a value of 0 is
     * simply the default of an unset column.
     */
    private int avatar_make;
    private int make_id1;
    private int make_id2;
    private int make_id3;
    private int make_id4;
    private int avatar_hair_color;
    /**
     * shuffle_id1 to shuffle_id3 hold three ids; shuffle_id_reference further down is a separate
     * column, and nothing here checks that it equals one of these three.
     */
    private int shuffle_id1;
    private int shuffle_id2;
    private int shuffle_id3;
    /**
     * Each of these four columns is stored and returned as one whole int with no splitting; a
     * caller that needs separate parts must extract them from the int and must rebuild the whole
     * int before writing it back, since a setter replaces every bit at once.
     */
    private int gacha_challenge_mission_id_and_progress1;
    private int gacha_challenge_mission_id_and_progress2;
    private int gacha_challenge_mission_id_and_progress3;
    private int gacha_challenge_mission_id_and_progress4;
    /**
     * Five open_item columns, numbered 1 to 5, one more than the four mission columns above;
     * nothing pairs item N with mission N, so the numbers alone do not link them.
     */
    private int gacha_challenge_open_item1;
    private int gacha_challenge_open_item2;
    private int gacha_challenge_open_item3;
    private int gacha_challenge_open_item4;
    private int gacha_challenge_open_item5;
    private int shuffle_id_reference;
    /**
     * qr_type is a plain int with no enum or range check; any value, including negative ones, is
     * stored and returned unchanged.
     */
    private int qr_type;
    /**
     * These avatar_ columns plus avatar_hair_color, avatar_make and avatar_glasses declared
     * elsewhere make up the avatar settings; they are separate ints, so changing one never resets
     * or checks another.
     */
    private int avatar_face;
    private int avatar_hair_accent;
    private int avatar_hair_mesh;
    private int avatar_hair_style;
    private int avatar_skin_color;
    /**
     * game_exe_ver is stored as an int like every other column; comparing two values with < or >
     * works only if callers keep writing them in one consistent encoding, which this class does
     * not check.
     */
    private int game_exe_ver;
    private int avatar_face_accent;
    /**
     * The four user_id columns are four separate ints; this class never joins them into one value,
     * so telling two records apart by user means comparing all four, and setting only some of them
     * leaves the others as they were, or 0 on a new object.
     */
    private int user_id1;
    private int user_id2;
    private int user_id3;
    private int user_id4;
    private int my_manager;
    /**
     * age and the two birthday columns are unrelated as far as this class goes: nothing recomputes
     * age from the birthday or checks that either is a valid value, so setAge(-1) stores -1.
     */
    private int age;
    private int birthday1;
    private int birthday2;
    /**
     * recognition1 and recognition2 are stored independently, like the other numbered pairs.
     */
    private int recognition1;
    private int recognition2;
    private int no_name31;
    /**
     * Twelve numbered int columns share the player_name prefix; this class neither builds them
     * from text nor turns them back into text, so any layout they share, and the order in which
     * they are read, is up to the caller.
     */
    private int player_name1;
    private int player_name2;
    private int player_name3;
    private int player_name4;
    private int player_name5;
    private int player_name6;
    private int player_name7;
    private int player_name8;
    private int player_name9;
    private int player_name10;
    private int player_name11;
    private int player_name12;
    /**
     * unlock1 to unlock8 are eight independent ints; no bit layout, count or range is enforced
     * here, and each setter overwrites the whole int, so a caller that treats one as a set of
     * flags must read, change and write back the full value to keep the flags it did not touch.
     */
    private int unlock1;
    private int unlock2;
    private int unlock3;
    private int unlock4;
    private int unlock5;
    private int unlock6;
    private int unlock7;
    private int unlock8;
    /**
     * The volatile_unlock columns are handled by this class exactly like unlock1 to unlock8; any
     * difference in how long their values should last is not enforced here and must be kept by the
     * callers that clear or rewrite them.
     */
    private int volatile_unlock1;
    private int volatile_unlock2;
    private int volatile_unlock3;
    private int volatile_unlock4;
    /**
     * The like columns are uneven: total_like and rank_up_like_point run 1 to 4, acquisition_like
     * only 1 and 2, so code looping over the four numbered sets has no acquisition_like3 or
     * acquisition_like4 to use.
     */
    private int total_like1;
    private int acquisition_like1;
    private int rank_up_like_point1;
    private int total_like2;
    private int acquisition_like2;
    private int rank_up_like_point2;
    private int total_like3;
    private int rank_up_like_point3;
    private int total_like4;
    private int rank_up_like_point4;
    /**
     * total_play1 to total_play3 are split by gp_id and gp_progress in declaration order only;
     * storage is unaffected. Like every counter here they are 32-bit signed ints, so a caller that
     * adds 1 to a stored Integer.MAX_VALUE gets Integer.MIN_VALUE, and this class would store that
     * wrapped value without complaint.
     */
    private int total_play1;
    private int gp_id;
    private int gp_progress;
    private int total_play2;
    private int total_play3;
    /**
     * The no_name columns carry only numbered names; they are stored and returned like all the
     * others, with the same default of 0 on a new object.
     */
    private int no_name15;
    private int no_name25;
    private int avatar_glasses;
    /**
     * Year, month and day are three separate ints with no calendar check: setStamp_rally_month(13)
     * stores 13 and getStamp_rally_month() returns 13. A caller that needs a real date must
     * validate the three values together before writing them.
     */
    private int stamp_rally_year;
    private int stamp_rally_month;
    private int stamp_rally_day;
    private int stamp_rally_progress;
    /**
     * stamp_rally_unlock1 to stamp_rally_unlock4 are independent of stamp_rally_progress;
     * advancing one never changes the others.
     */
    private int stamp_rally_unlock1;
    private int stamp_rally_unlock2;
    private int stamp_rally_unlock3;
    private int stamp_rally_unlock4;
    /**
     * cyalume and cyalume_count are separate columns; this class does not keep the count in step
     * with the other value.
     */
    private int cyalume;
    private int cyalume_count;
    /**
     * The dream_theater play and clear counts are stored independently, so nothing here stops a
     * clear count from exceeding the play count; any such rule must be kept by the code that
     * updates them.
     */
    private int dream_theater_play_count;
    private int dream_theater_clear_count;
    private int dream_theater;
    /**
     * mission_id and mission_progress form a pair only by name; setting a new id does not reset
     * the progress, so a caller that switches missions must also write the progress it wants.
     */
    private int mission_id;
    private int mission_progress;
    /**
     * add_buy_bonus is an ordinary int column with the same default, range and lack of checks as
     * the rest.
     */
    private int add_buy_bonus;
    /**
     * The remaining no_name columns close the field list; adding a field here also needs the
     * matching realmGet$/realmSet$ pair from the proxy interface, plus a getter and setter if
     * callers are to reach it.
     */
    private int no_name23;
    private int no_name26;
    private int no_name27;
    private int no_name28;
    private int no_name29;
    private int no_name30;

    /**
     * Returns the value by calling realmGet$ rather than reading the field, because on a managed
     * instance the proxy's realmGet$ reads the stored row while the field stays 0. On a managed
     * instance Realm throws IllegalStateException if this is called from a thread other than the
     * one that opened the Realm, after the Realm is closed, or after the object is deleted; on an
     * unmanaged instance it never throws. Getters are listed in alphabetical order, not field
     * order.
     */
    public int getAcquisition_like1() {
        return realmGet$acquisition_like1();
    }

    public int getAcquisition_like2() {
        return realmGet$acquisition_like2();
    }

    public int getAdd_buy_bonus() {
        return realmGet$add_buy_bonus();
    }

    /**
     * Any conversion or range check callers want on read belongs in a getX like this one, since it
     * runs for both managed and unmanaged objects.
     */
    public int getAge() {
        return realmGet$age();
    }

    public int getAvatar_face() {
        return realmGet$avatar_face();
    }

    public int getAvatar_face_accent() {
        return realmGet$avatar_face_accent();
    }

    public int getAvatar_glasses() {
        return realmGet$avatar_glasses();
    }

    public int getAvatar_hair_accent() {
        return realmGet$avatar_hair_accent();
    }

    public int getAvatar_hair_color() {
        return realmGet$avatar_hair_color();
    }

    public int getAvatar_hair_mesh() {
        return realmGet$avatar_hair_mesh();
    }

    public int getAvatar_hair_style() {
        return realmGet$avatar_hair_style();
    }

    public int getAvatar_make() {
        return realmGet$avatar_make();
    }

    public int getAvatar_skin_color() {
        return realmGet$avatar_skin_color();
    }

    /**
     * birthday1 and birthday2 are read separately; combining them into one value is left to the
     * caller.
     */
    public int getBirthday1() {
        return realmGet$birthday1();
    }

    public int getBirthday2() {
        return realmGet$birthday2();
    }

    public int getCyalume() {
        return realmGet$cyalume();
    }

    public int getCyalume_count() {
        return realmGet$cyalume_count();
    }

    public int getDream_theater() {
        return realmGet$dream_theater();
    }

    public int getDream_theater_clear_count() {
        return realmGet$dream_theater_clear_count();
    }

    public int getDream_theater_play_count() {
        return realmGet$dream_theater_play_count();
    }

    public int getDream_theater_progress() {
        return realmGet$dream_theater_progress();
    }

    /**
     * Returns the whole stored int; no part of it is extracted here.
     */
    public int getGacha_challenge_mission_id_and_progress1() {
        return realmGet$gacha_challenge_mission_id_and_progress1();
    }

    public int getGacha_challenge_mission_id_and_progress2() {
        return realmGet$gacha_challenge_mission_id_and_progress2();
    }

    public int getGacha_challenge_mission_id_and_progress3() {
        return realmGet$gacha_challenge_mission_id_and_progress3();
    }

    public int getGacha_challenge_mission_id_and_progress4() {
        return realmGet$gacha_challenge_mission_id_and_progress4();
    }

    public int getGacha_challenge_open_item1() {
        return realmGet$gacha_challenge_open_item1();
    }

    public int getGacha_challenge_open_item2() {
        return realmGet$gacha_challenge_open_item2();
    }

    public int getGacha_challenge_open_item3() {
        return realmGet$gacha_challenge_open_item3();
    }

    public int getGacha_challenge_open_item4() {
        return realmGet$gacha_challenge_open_item4();
    }

    public int getGacha_challenge_open_item5() {
        return realmGet$gacha_challenge_open_item5();
    }

    public int getGame_exe_ver() {
        return realmGet$game_exe_ver();
    }

    public int getGp_id() {
        return realmGet$gp_id();
    }

    public int getGp_progress() {
        return realmGet$gp_progress();
    }

    /**
     * idle_rank is read on its own; reading last_idle_rank as well takes a second call, and
     * between the two calls a managed object in a live Realm may see a refresh.
     */
    public int getIdle_rank() {
        return realmGet$idle_rank();
    }

    public int getItem1_kind_id1() {
        return realmGet$item1_kind_id1();
    }

    public int getItem1_kind_id2() {
        return realmGet$item1_kind_id2();
    }

    public int getItem1_kind_id3() {
        return realmGet$item1_kind_id3();
    }

    public int getItem1_kind_id4() {
        return realmGet$item1_kind_id4();
    }

    public int getItem1_rank() {
        return realmGet$item1_rank();
    }

    public int getItem2_kind_id1() {
        return realmGet$item2_kind_id1();
    }

    public int getItem2_kind_id2() {
        return realmGet$item2_kind_id2();
    }

    public int getItem2_kind_id3() {
        return realmGet$item2_kind_id3();
    }

    public int getItem2_kind_id4() {
        return realmGet$item2_kind_id4();
    }

    public int getItem2_rank() {
        return realmGet$item2_rank();
    }

    /**
     * Only two item3 getters exist, matching the two item3 columns.
     */
    public int getItem3_kind_id1() {
        return realmGet$item3_kind_id1();
    }

    public int getItem3_kind_id2() {
        return realmGet$item3_kind_id2();
    }

    public int getKami_gacha_score() {
        return realmGet$kami_gacha_score();
    }

    public int getKami_idle_gp_data() {
        return realmGet$kami_idle_gp_data();
    }

    public int getKami_idle_gp_success() {
        return realmGet$kami_idle_gp_success();
    }

    public int getLast_idle_rank() {
        return realmGet$last_idle_rank();
    }

    public int getMake_id1() {
        return realmGet$make_id1();
    }

    public int getMake_id2() {
        return realmGet$make_id2();
    }

    public int getMake_id3() {
        return realmGet$make_id3();
    }

    public int getMake_id4() {
        return realmGet$make_id4();
    }

    public int getMission_id() {
        return realmGet$mission_id();
    }

    public int getMission_progress() {
        return realmGet$mission_progress();
    }

    /**
     * Reads my_manager the same way as every other getter; no caching, so each call on a managed
     * object reads the current stored value.
     */
    public int getMy_manager() {
        return realmGet$my_manager();
    }

    /**
     * The no_name getters are sorted as strings, so getNo_name15 comes first and getNo_name24,
     * declared first among the fields, comes after getNo_name23.
     */
    public int getNo_name15() {
        return realmGet$no_name15();
    }

    public int getNo_name23() {
        return realmGet$no_name23();
    }

    public int getNo_name24() {
        return realmGet$no_name24();
    }

    public int getNo_name25() {
        return realmGet$no_name25();
    }

    public int getNo_name26() {
        return realmGet$no_name26();
    }

    public int getNo_name27() {
        return realmGet$no_name27();
    }

    public int getNo_name28() {
        return realmGet$no_name28();
    }

    public int getNo_name29() {
        return realmGet$no_name29();
    }

    public int getNo_name30() {
        return realmGet$no_name30();
    }

    public int getNo_name31() {
        return realmGet$no_name31();
    }

    /**
     * The player_name getters are sorted as text, so 10, 11 and 12 come right after 1 and before
     * 2; someone looking for getPlayer_name2 should look below getPlayer_name12.
     */
    public int getPlayer_name1() {
        return realmGet$player_name1();
    }

    public int getPlayer_name10() {
        return realmGet$player_name10();
    }

    public int getPlayer_name11() {
        return realmGet$player_name11();
    }

    public int getPlayer_name12() {
        return realmGet$player_name12();
    }

    public int getPlayer_name2() {
        return realmGet$player_name2();
    }

    public int getPlayer_name3() {
        return realmGet$player_name3();
    }

    public int getPlayer_name4() {
        return realmGet$player_name4();
    }

    public int getPlayer_name5() {
        return realmGet$player_name5();
    }

    public int getPlayer_name6() {
        return realmGet$player_name6();
    }

    public int getPlayer_name7() {
        return realmGet$player_name7();
    }

    public int getPlayer_name8() {
        return realmGet$player_name8();
    }

    public int getPlayer_name9() {
        return realmGet$player_name9();
    }

    /**
     * qr_type is returned as a raw int; no mapping to named values is done here.
     */
    public int getQr_type() {
        return realmGet$qr_type();
    }

    public int getRank_up_like_point1() {
        return realmGet$rank_up_like_point1();
    }

    public int getRank_up_like_point2() {
        return realmGet$rank_up_like_point2();
    }

    public int getRank_up_like_point3() {
        return realmGet$rank_up_like_point3();
    }

    public int getRank_up_like_point4() {
        return realmGet$rank_up_like_point4();
    }

    public int getRecognition1() {
        return realmGet$recognition1();
    }

    public int getRecognition2() {
        return realmGet$recognition2();
    }

    public int getShuffle_id1() {
        return realmGet$shuffle_id1();
    }

    public int getShuffle_id2() {
        return realmGet$shuffle_id2();
    }

    public int getShuffle_id3() {
        return realmGet$shuffle_id3();
    }

    public int getShuffle_id_reference() {
        return realmGet$shuffle_id_reference();
    }

    /**
     * Stamp rally day, month and year are read one at a time and in the order that suits the
     * caller; nothing checks that they form a valid date.
     */
    public int getStamp_rally_day() {
        return realmGet$stamp_rally_day();
    }

    public int getStamp_rally_month() {
        return realmGet$stamp_rally_month();
    }

    public int getStamp_rally_progress() {
        return realmGet$stamp_rally_progress();
    }

    public int getStamp_rally_unlock1() {
        return realmGet$stamp_rally_unlock1();
    }

    public int getStamp_rally_unlock2() {
        return realmGet$stamp_rally_unlock2();
    }

    public int getStamp_rally_unlock3() {
        return realmGet$stamp_rally_unlock3();
    }

    public int getStamp_rally_unlock4() {
        return realmGet$stamp_rally_unlock4();
    }

    public int getStamp_rally_year() {
        return realmGet$stamp_rally_year();
    }

    /**
     * The four total_like getters return independent columns; a grand total is not stored and must
     * be summed by the caller, using long arithmetic if the sum may pass Integer.MAX_VALUE.
     */
    public int getTotal_like1() {
        return realmGet$total_like1();
    }

    public int getTotal_like2() {
        return realmGet$total_like2();
    }

    public int getTotal_like3() {
        return realmGet$total_like3();
    }

    public int getTotal_like4() {
        return realmGet$total_like4();
    }

    public int getTotal_play1() {
        return realmGet$total_play1();
    }

    public int getTotal_play2() {
        return realmGet$total_play2();
    }

    public int getTotal_play3() {
        return realmGet$total_play3();
    }

    /**
     * Each unlock getter returns the whole int, so testing one bit means masking the returned
     * value in the caller.
     */
    public int getUnlock1() {
        return realmGet$unlock1();
    }

    public int getUnlock2() {
        return realmGet$unlock2();
    }

    public int getUnlock3() {
        return realmGet$unlock3();
    }

    public int getUnlock4() {
        return realmGet$unlock4();
    }

    public int getUnlock5() {
        return realmGet$unlock5();
    }

    public int getUnlock6() {
        return realmGet$unlock6();
    }

    public int getUnlock7() {
        return realmGet$unlock7();
    }

    public int getUnlock8() {
        return realmGet$unlock8();
    }

    /**
     * Returns one of the four user_id parts; equality of users needs all four getters.
     */
    public int getUser_id1() {
        return realmGet$user_id1();
    }

    public int getUser_id2() {
        return realmGet$user_id2();
    }

    public int getUser_id3() {
        return realmGet$user_id3();
    }

    public int getUser_id4() {
        return realmGet$user_id4();
    }

    /**
     * Read exactly like the unlock getters; the name prefix changes nothing in how the value is
     * fetched.
     */
    public int getVolatile_unlock1() {
        return realmGet$volatile_unlock1();
    }

    public int getVolatile_unlock2() {
        return realmGet$volatile_unlock2();
    }

    public int getVolatile_unlock3() {
        return realmGet$volatile_unlock3();
    }

    public int getVolatile_unlock4() {
        return realmGet$volatile_unlock4();
    }

    /**
     * Part of MyTicketsModelRealmProxyInterface. On an unmanaged object this body runs and returns
     * the field. On a managed object Realm's proxy subclass overrides the method to read the
     * stored row, so this body never runs. Logic added to any realmGet$ body would therefore apply
     * to unmanaged objects only and make the two kinds disagree; such logic belongs in the public
     * getter instead.
     */
    @Override
    public int realmGet$acquisition_like1() {
        return acquisition_like1;
    }

    @Override
    public int realmGet$acquisition_like2() {
        return acquisition_like2;
    }

    @Override
    public int realmGet$add_buy_bonus() {
        return add_buy_bonus;
    }

    /**
     * Like every realmGet$ here, a bare field read with no side effects; the field is 0 until set.
     */
    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public int realmGet$avatar_face() {
        return avatar_face;
    }

    @Override
    public int realmGet$avatar_face_accent() {
        return avatar_face_accent;
    }

    @Override
    public int realmGet$avatar_glasses() {
        return avatar_glasses;
    }

    @Override
    public int realmGet$avatar_hair_accent() {
        return avatar_hair_accent;
    }

    @Override
    public int realmGet$avatar_hair_color() {
        return avatar_hair_color;
    }

    @Override
    public int realmGet$avatar_hair_mesh() {
        return avatar_hair_mesh;
    }

    @Override
    public int realmGet$avatar_hair_style() {
        return avatar_hair_style;
    }

    @Override
    public int realmGet$avatar_make() {
        return avatar_make;
    }

    @Override
    public int realmGet$avatar_skin_color() {
        return avatar_skin_color;
    }

    /**
     * birthday1 is read straight from the field on an unmanaged object; the managed path never
     * touches it.
     */
    @Override
    public int realmGet$birthday1() {
        return birthday1;
    }

    @Override
    public int realmGet$birthday2() {
        return birthday2;
    }

    @Override
    public int realmGet$cyalume() {
        return cyalume;
    }

    @Override
    public int realmGet$cyalume_count() {
        return cyalume_count;
    }

    @Override
    public int realmGet$dream_theater() {
        return dream_theater;
    }

    @Override
    public int realmGet$dream_theater_clear_count() {
        return dream_theater_clear_count;
    }

    @Override
    public int realmGet$dream_theater_play_count() {
        return dream_theater_play_count;
    }

    @Override
    public int realmGet$dream_theater_progress() {
        return dream_theater_progress;
    }

    /**
     * Returns the field whole; the proxy interface requires exactly this name and an int return,
     * and Realm matches the method to the column by that name.
     */
    @Override
    public int realmGet$gacha_challenge_mission_id_and_progress1() {
        return gacha_challenge_mission_id_and_progress1;
    }

    @Override
    public int realmGet$gacha_challenge_mission_id_and_progress2() {
        return gacha_challenge_mission_id_and_progress2;
    }

    @Override
    public int realmGet$gacha_challenge_mission_id_and_progress3() {
        return gacha_challenge_mission_id_and_progress3;
    }

    @Override
    public int realmGet$gacha_challenge_mission_id_and_progress4() {
        return gacha_challenge_mission_id_and_progress4;
    }

    @Override
    public int realmGet$gacha_challenge_open_item1() {
        return gacha_challenge_open_item1;
    }

    @Override
    public int realmGet$gacha_challenge_open_item2() {
        return gacha_challenge_open_item2;
    }

    @Override
    public int realmGet$gacha_challenge_open_item3() {
        return gacha_challenge_open_item3;
    }

    @Override
    public int realmGet$gacha_challenge_open_item4() {
        return gacha_challenge_open_item4;
    }

    @Override
    public int realmGet$gacha_challenge_open_item5() {
        return gacha_challenge_open_item5;
    }

    @Override
    public int realmGet$game_exe_ver() {
        return game_exe_ver;
    }

    @Override
    public int realmGet$gp_id() {
        return gp_id;
    }

    @Override
    public int realmGet$gp_progress() {
        return gp_progress;
    }

    /**
     * The unmanaged read of idle_rank; the proxy's override is what serves managed objects.
     */
    @Override
    public int realmGet$idle_rank() {
        return idle_rank;
    }

    @Override
    public int realmGet$item1_kind_id1() {
        return item1_kind_id1;
    }

    @Override
    public int realmGet$item1_kind_id2() {
        return item1_kind_id2;
    }

    @Override
    public int realmGet$item1_kind_id3() {
        return item1_kind_id3;
    }

    @Override
    public int realmGet$item1_kind_id4() {
        return item1_kind_id4;
    }

    @Override
    public int realmGet$item1_rank() {
        return item1_rank;
    }

    @Override
    public int realmGet$item2_kind_id1() {
        return item2_kind_id1;
    }

    @Override
    public int realmGet$item2_kind_id2() {
        return item2_kind_id2;
    }

    @Override
    public int realmGet$item2_kind_id3() {
        return item2_kind_id3;
    }

    @Override
    public int realmGet$item2_kind_id4() {
        return item2_kind_id4;
    }

    @Override
    public int realmGet$item2_rank() {
        return item2_rank;
    }

    @Override
    public int realmGet$item3_kind_id1() {
        return item3_kind_id1;
    }

    @Override
    public int realmGet$item3_kind_id2() {
        return item3_kind_id2;
    }

    @Override
    public int realmGet$kami_gacha_score() {
        return kami_gacha_score;
    }

    @Override
    public int realmGet$kami_idle_gp_data() {
        return kami_idle_gp_data;
    }

    @Override
    public int realmGet$kami_idle_gp_success() {
        return kami_idle_gp_success;
    }

    @Override
    public int realmGet$last_idle_rank() {
        return last_idle_rank;
    }

    /**
     * The make_id accessors follow the same rule as all others: the field answers only while the
     * object is unmanaged.
     */
    @Override
    public int realmGet$make_id1() {
        return make_id1;
    }

    @Override
    public int realmGet$make_id2() {
        return make_id2;
    }

    @Override
    public int realmGet$make_id3() {
        return make_id3;
    }

    @Override
    public int realmGet$make_id4() {
        return make_id4;
    }

    @Override
    public int realmGet$mission_id() {
        return mission_id;
    }

    @Override
    public int realmGet$mission_progress() {
        return mission_progress;
    }

    @Override
    public int realmGet$my_manager() {
        return my_manager;
    }

    /**
     * The no_name accessors are ordered by string sort, just like their getters.
     */
    @Override
    public int realmGet$no_name15() {
        return no_name15;
    }

    @Override
    public int realmGet$no_name23() {
        return no_name23;
    }

    @Override
    public int realmGet$no_name24() {
        return no_name24;
    }

    @Override
    public int realmGet$no_name25() {
        return no_name25;
    }

    @Override
    public int realmGet$no_name26() {
        return no_name26;
    }

    @Override
    public int realmGet$no_name27() {
        return no_name27;
    }

    @Override
    public int realmGet$no_name28() {
        return no_name28;
    }

    @Override
    public int realmGet$no_name29() {
        return no_name29;
    }

    @Override
    public int realmGet$no_name30() {
        return no_name30;
    }

    @Override
    public int realmGet$no_name31() {
        return no_name31;
    }

    /**
     * The player_name accessors follow text order, 1 then 10, 11, 12, then 2 to 9.
     */
    @Override
    public int realmGet$player_name1() {
        return player_name1;
    }

    @Override
    public int realmGet$player_name10() {
        return player_name10;
    }

    @Override
    public int realmGet$player_name11() {
        return player_name11;
    }

    @Override
    public int realmGet$player_name12() {
        return player_name12;
    }

    @Override
    public int realmGet$player_name2() {
        return player_name2;
    }

    @Override
    public int realmGet$player_name3() {
        return player_name3;
    }

    @Override
    public int realmGet$player_name4() {
        return player_name4;
    }

    @Override
    public int realmGet$player_name5() {
        return player_name5;
    }

    @Override
    public int realmGet$player_name6() {
        return player_name6;
    }

    @Override
    public int realmGet$player_name7() {
        return player_name7;
    }

    @Override
    public int realmGet$player_name8() {
        return player_name8;
    }

    @Override
    public int realmGet$player_name9() {
        return player_name9;
    }

    @Override
    public int realmGet$qr_type() {
        return qr_type;
    }

    /**
     * rank_up_like_point1 is read with no reference to total_like1 or acquisition_like1; any link
     * between them lives in callers.
     */
    @Override
    public int realmGet$rank_up_like_point1() {
        return rank_up_like_point1;
    }

    @Override
    public int realmGet$rank_up_like_point2() {
        return rank_up_like_point2;
    }

    @Override
    public int realmGet$rank_up_like_point3() {
        return rank_up_like_point3;
    }

    @Override
    public int realmGet$rank_up_like_point4() {
        return rank_up_like_point4;
    }

    @Override
    public int realmGet$recognition1() {
        return recognition1;
    }

    @Override
    public int realmGet$recognition2() {
        return recognition2;
    }

    @Override
    public int realmGet$shuffle_id1() {
        return shuffle_id1;
    }

    @Override
    public int realmGet$shuffle_id2() {
        return shuffle_id2;
    }

    @Override
    public int realmGet$shuffle_id3() {
        return shuffle_id3;
    }

    @Override
    public int realmGet$shuffle_id_reference() {
        return shuffle_id_reference;
    }

    /**
     * A bare field read; the value may be any int, with no day-of-month limit applied.
     */
    @Override
    public int realmGet$stamp_rally_day() {
        return stamp_rally_day;
    }

    @Override
    public int realmGet$stamp_rally_month() {
        return stamp_rally_month;
    }

    @Override
    public int realmGet$stamp_rally_progress() {
        return stamp_rally_progress;
    }

    @Override
    public int realmGet$stamp_rally_unlock1() {
        return stamp_rally_unlock1;
    }

    @Override
    public int realmGet$stamp_rally_unlock2() {
        return stamp_rally_unlock2;
    }

    @Override
    public int realmGet$stamp_rally_unlock3() {
        return stamp_rally_unlock3;
    }

    @Override
    public int realmGet$stamp_rally_unlock4() {
        return stamp_rally_unlock4;
    }

    @Override
    public int realmGet$stamp_rally_year() {
        return stamp_rally_year;
    }

    /**
     * Returns the stored total with no adding of the acquisition columns; a bare read like the
     * rest.
     */
    @Override
    public int realmGet$total_like1() {
        return total_like1;
    }

    @Override
    public int realmGet$total_like2() {
        return total_like2;
    }

    @Override
    public int realmGet$total_like3() {
        return total_like3;
    }

    @Override
    public int realmGet$total_like4() {
        return total_like4;
    }

    @Override
    public int realmGet$total_play1() {
        return total_play1;
    }

    @Override
    public int realmGet$total_play2() {
        return total_play2;
    }

    @Override
    public int realmGet$total_play3() {
        return total_play3;
    }

    /**
     * Returns unlock1 as stored, all 32 bits.
     */
    @Override
    public int realmGet$unlock1() {
        return unlock1;
    }

    @Override
    public int realmGet$unlock2() {
        return unlock2;
    }

    @Override
    public int realmGet$unlock3() {
        return unlock3;
    }

    @Override
    public int realmGet$unlock4() {
        return unlock4;
    }

    @Override
    public int realmGet$unlock5() {
        return unlock5;
    }

    @Override
    public int realmGet$unlock6() {
        return unlock6;
    }

    @Override
    public int realmGet$unlock7() {
        return unlock7;
    }

    @Override
    public int realmGet$unlock8() {
        return unlock8;
    }

    /**
     * Returns one user_id part from the field on an unmanaged object.
     */
    @Override
    public int realmGet$user_id1() {
        return user_id1;
    }

    @Override
    public int realmGet$user_id2() {
        return user_id2;
    }

    @Override
    public int realmGet$user_id3() {
        return user_id3;
    }

    @Override
    public int realmGet$user_id4() {
        return user_id4;
    }

    /**
     * The last group of realmGet$ methods; a new column would need its own realmGet$ with the
     * exact name the proxy interface declares, or the class no longer compiles against that
     * interface.
     */
    @Override
    public int realmGet$volatile_unlock1() {
        return volatile_unlock1;
    }

    @Override
    public int realmGet$volatile_unlock2() {
        return volatile_unlock2;
    }

    @Override
    public int realmGet$volatile_unlock3() {
        return volatile_unlock3;
    }

    @Override
    public int realmGet$volatile_unlock4() {
        return volatile_unlock4;
    }

    /**
     * Part of MyTicketsModelRealmProxyInterface. On an unmanaged object this stores into the
     * field, and copyToRealm later reads it from there. On a managed object the proxy's override
     * writes the stored row instead, and Realm throws IllegalStateException unless a write
     * transaction is open on that thread. Checks or side effects added to any realmSet$ body would
     * skip managed objects, so they belong in the public setter.
     */
    @Override
    public void realmSet$acquisition_like1(int acquisition_like1) {
        this.acquisition_like1 = acquisition_like1;
    }

    @Override
    public void realmSet$acquisition_like2(int acquisition_like2) {
        this.acquisition_like2 = acquisition_like2;
    }

    @Override
    public void realmSet$add_buy_bonus(int add_buy_bonus) {
        this.add_buy_bonus = add_buy_bonus;
    }

    /**
     * Stores any int, including 0 and negative values, with no range check.
     */
    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$avatar_face(int avatar_face) {
        this.avatar_face = avatar_face;
    }

    @Override
    public void realmSet$avatar_face_accent(int avatar_face_accent) {
        this.avatar_face_accent = avatar_face_accent;
    }

    @Override
    public void realmSet$avatar_glasses(int avatar_glasses) {
        this.avatar_glasses = avatar_glasses;
    }

    @Override
    public void realmSet$avatar_hair_accent(int avatar_hair_accent) {
        this.avatar_hair_accent = avatar_hair_accent;
    }

    @Override
    public void realmSet$avatar_hair_color(int avatar_hair_color) {
        this.avatar_hair_color = avatar_hair_color;
    }

    @Override
    public void realmSet$avatar_hair_mesh(int avatar_hair_mesh) {
        this.avatar_hair_mesh = avatar_hair_mesh;
    }

    @Override
    public void realmSet$avatar_hair_style(int avatar_hair_style) {
        this.avatar_hair_style = avatar_hair_style;
    }

    @Override
    public void realmSet$avatar_make(int avatar_make) {
        this.avatar_make = avatar_make;
    }

    @Override
    public void realmSet$avatar_skin_color(int avatar_skin_color) {
        this.avatar_skin_color = avatar_skin_color;
    }

    /**
     * birthday1 is written alone; birthday2 keeps its old value until its own setter is called.
     */
    @Override
    public void realmSet$birthday1(int birthday1) {
        this.birthday1 = birthday1;
    }

    @Override
    public void realmSet$birthday2(int birthday2) {
        this.birthday2 = birthday2;
    }

    @Override
    public void realmSet$cyalume(int cyalume) {
        this.cyalume = cyalume;
    }

    @Override
    public void realmSet$cyalume_count(int cyalume_count) {
        this.cyalume_count = cyalume_count;
    }

    @Override
    public void realmSet$dream_theater(int dream_theater) {
        this.dream_theater = dream_theater;
    }

    @Override
    public void realmSet$dream_theater_clear_count(int dream_theater_clear_count) {
        this.dream_theater_clear_count = dream_theater_clear_count;
    }

    @Override
    public void realmSet$dream_theater_play_count(int dream_theater_play_count) {
        this.dream_theater_play_count = dream_theater_play_count;
    }

    @Override
    public void realmSet$dream_theater_progress(int dream_theater_progress) {
        this.dream_theater_progress = dream_theater_progress;
    }

    /**
     * Replaces all bits of the stored int; there is no partial update of one part.
     */
    @Override
    public void realmSet$gacha_challenge_mission_id_and_progress1(int gacha_challenge_mission_id_and_progress1) {
        this.gacha_challenge_mission_id_and_progress1 = gacha_challenge_mission_id_and_progress1;
    }

    @Override
    public void realmSet$gacha_challenge_mission_id_and_progress2(int gacha_challenge_mission_id_and_progress2) {
        this.gacha_challenge_mission_id_and_progress2 = gacha_challenge_mission_id_and_progress2;
    }

    @Override
    public void realmSet$gacha_challenge_mission_id_and_progress3(int gacha_challenge_mission_id_and_progress3) {
        this.gacha_challenge_mission_id_and_progress3 = gacha_challenge_mission_id_and_progress3;
    }

    @Override
    public void realmSet$gacha_challenge_mission_id_and_progress4(int gacha_challenge_mission_id_and_progress4) {
        this.gacha_challenge_mission_id_and_progress4 = gacha_challenge_mission_id_and_progress4;
    }

    @Override
    public void realmSet$gacha_challenge_open_item1(int gacha_challenge_open_item1) {
        this.gacha_challenge_open_item1 = gacha_challenge_open_item1;
    }

    @Override
    public void realmSet$gacha_challenge_open_item2(int gacha_challenge_open_item2) {
        this.gacha_challenge_open_item2 = gacha_challenge_open_item2;
    }

    @Override
    public void realmSet$gacha_challenge_open_item3(int gacha_challenge_open_item3) {
        this.gacha_challenge_open_item3 = gacha_challenge_open_item3;
    }

    @Override
    public void realmSet$gacha_challenge_open_item4(int gacha_challenge_open_item4) {
        this.gacha_challenge_open_item4 = gacha_challenge_open_item4;
    }

    @Override
    public void realmSet$gacha_challenge_open_item5(int gacha_challenge_open_item5) {
        this.gacha_challenge_open_item5 = gacha_challenge_open_item5;
    }

    @Override
    public void realmSet$game_exe_ver(int game_exe_ver) {
        this.game_exe_ver = game_exe_ver;
    }

    @Override
    public void realmSet$gp_id(int gp_id) {
        this.gp_id = gp_id;
    }

    @Override
    public void realmSet$gp_progress(int gp_progress) {
        this.gp_progress = gp_progress;
    }

    /**
     * Writing idle_rank does not move the old value into last_idle_rank; that takes a separate
     * call.
     */
    @Override
    public void realmSet$idle_rank(int idle_rank) {
        this.idle_rank = idle_rank;
    }

    @Override
    public void realmSet$item1_kind_id1(int item1_kind_id1) {
        this.item1_kind_id1 = item1_kind_id1;
    }

    @Override
    public void realmSet$item1_kind_id2(int item1_kind_id2) {
        this.item1_kind_id2 = item1_kind_id2;
    }

    @Override
    public void realmSet$item1_kind_id3(int item1_kind_id3) {
        this.item1_kind_id3 = item1_kind_id3;
    }

    @Override
    public void realmSet$item1_kind_id4(int item1_kind_id4) {
        this.item1_kind_id4 = item1_kind_id4;
    }

    @Override
    public void realmSet$item1_rank(int item1_rank) {
        this.item1_rank = item1_rank;
    }

    @Override
    public void realmSet$item2_kind_id1(int item2_kind_id1) {
        this.item2_kind_id1 = item2_kind_id1;
    }

    @Override
    public void realmSet$item2_kind_id2(int item2_kind_id2) {
        this.item2_kind_id2 = item2_kind_id2;
    }

    @Override
    public void realmSet$item2_kind_id3(int item2_kind_id3) {
        this.item2_kind_id3 = item2_kind_id3;
    }

    @Override
    public void realmSet$item2_kind_id4(int item2_kind_id4) {
        this.item2_kind_id4 = item2_kind_id4;
    }

    @Override
    public void realmSet$item2_rank(int item2_rank) {
        this.item2_rank = item2_rank;
    }

    /**
     * One of the two item3 setters; there is no item3 rank column to write.
     */
    @Override
    public void realmSet$item3_kind_id1(int item3_kind_id1) {
        this.item3_kind_id1 = item3_kind_id1;
    }

    @Override
    public void realmSet$item3_kind_id2(int item3_kind_id2) {
        this.item3_kind_id2 = item3_kind_id2;
    }

    @Override
    public void realmSet$kami_gacha_score(int kami_gacha_score) {
        this.kami_gacha_score = kami_gacha_score;
    }

    @Override
    public void realmSet$kami_idle_gp_data(int kami_idle_gp_data) {
        this.kami_idle_gp_data = kami_idle_gp_data;
    }

    @Override
    public void realmSet$kami_idle_gp_success(int kami_idle_gp_success) {
        this.kami_idle_gp_success = kami_idle_gp_success;
    }

    @Override
    public void realmSet$last_idle_rank(int last_idle_rank) {
        this.last_idle_rank = last_idle_rank;
    }

    @Override
    public void realmSet$make_id1(int make_id1) {
        this.make_id1 = make_id1;
    }

    @Override
    public void realmSet$make_id2(int make_id2) {
        this.make_id2 = make_id2;
    }

    @Override
    public void realmSet$make_id3(int make_id3) {
        this.make_id3 = make_id3;
    }

    @Override
    public void realmSet$make_id4(int make_id4) {
        this.make_id4 = make_id4;
    }

    /**
     * Setting a new mission id leaves mission_progress unchanged.
     */
    @Override
    public void realmSet$mission_id(int mission_id) {
        this.mission_id = mission_id;
    }

    @Override
    public void realmSet$mission_progress(int mission_progress) {
        this.mission_progress = mission_progress;
    }

    @Override
    public void realmSet$my_manager(int my_manager) {
        this.my_manager = my_manager;
    }

    /**
     * The no_name setters store their argument as-is, like every other realmSet$.
     */
    @Override
    public void realmSet$no_name15(int no_name15) {
        this.no_name15 = no_name15;
    }

    @Override
    public void realmSet$no_name23(int no_name23) {
        this.no_name23 = no_name23;
    }

    @Override
    public void realmSet$no_name24(int no_name24) {
        this.no_name24 = no_name24;
    }

    @Override
    public void realmSet$no_name25(int no_name25) {
        this.no_name25 = no_name25;
    }

    @Override
    public void realmSet$no_name26(int no_name26) {
        this.no_name26 = no_name26;
    }

    @Override
    public void realmSet$no_name27(int no_name27) {
        this.no_name27 = no_name27;
    }

    @Override
    public void realmSet$no_name28(int no_name28) {
        this.no_name28 = no_name28;
    }

    @Override
    public void realmSet$no_name29(int no_name29) {
        this.no_name29 = no_name29;
    }

    @Override
    public void realmSet$no_name30(int no_name30) {
        this.no_name30 = no_name30;
    }

    @Override
    public void realmSet$no_name31(int no_name31) {
        this.no_name31 = no_name31;
    }

    /**
     * Writes one of the twelve player_name columns; the other eleven are left untouched.
     */
    @Override
    public void realmSet$player_name1(int player_name1) {
        this.player_name1 = player_name1;
    }

    @Override
    public void realmSet$player_name10(int player_name10) {
        this.player_name10 = player_name10;
    }

    @Override
    public void realmSet$player_name11(int player_name11) {
        this.player_name11 = player_name11;
    }

    @Override
    public void realmSet$player_name12(int player_name12) {
        this.player_name12 = player_name12;
    }

    @Override
    public void realmSet$player_name2(int player_name2) {
        this.player_name2 = player_name2;
    }

    @Override
    public void realmSet$player_name3(int player_name3) {
        this.player_name3 = player_name3;
    }

    @Override
    public void realmSet$player_name4(int player_name4) {
        this.player_name4 = player_name4;
    }

    @Override
    public void realmSet$player_name5(int player_name5) {
        this.player_name5 = player_name5;
    }

    @Override
    public void realmSet$player_name6(int player_name6) {
        this.player_name6 = player_name6;
    }

    @Override
    public void realmSet$player_name7(int player_name7) {
        this.player_name7 = player_name7;
    }

    @Override
    public void realmSet$player_name8(int player_name8) {
        this.player_name8 = player_name8;
    }

    @Override
    public void realmSet$player_name9(int player_name9) {
        this.player_name9 = player_name9;
    }

    /**
     * Stores qr_type with no validation against any set of known values.
     */
    @Override
    public void realmSet$qr_type(int qr_type) {
        this.qr_type = qr_type;
    }

    @Override
    public void realmSet$rank_up_like_point1(int rank_up_like_point1) {
        this.rank_up_like_point1 = rank_up_like_point1;
    }

    @Override
    public void realmSet$rank_up_like_point2(int rank_up_like_point2) {
        this.rank_up_like_point2 = rank_up_like_point2;
    }

    @Override
    public void realmSet$rank_up_like_point3(int rank_up_like_point3) {
        this.rank_up_like_point3 = rank_up_like_point3;
    }

    @Override
    public void realmSet$rank_up_like_point4(int rank_up_like_point4) {
        this.rank_up_like_point4 = rank_up_like_point4;
    }

    /**
     * Stores recognition1 without touching recognition2.
     */
    @Override
    public void realmSet$recognition1(int recognition1) {
        this.recognition1 = recognition1;
    }

    @Override
    public void realmSet$recognition2(int recognition2) {
        this.recognition2 = recognition2;
    }

    @Override
    public void realmSet$shuffle_id1(int shuffle_id1) {
        this.shuffle_id1 = shuffle_id1;
    }

    @Override
    public void realmSet$shuffle_id2(int shuffle_id2) {
        this.shuffle_id2 = shuffle_id2;
    }

    @Override
    public void realmSet$shuffle_id3(int shuffle_id3) {
        this.shuffle_id3 = shuffle_id3;
    }

    @Override
    public void realmSet$shuffle_id_reference(int shuffle_id_reference) {
        this.shuffle_id_reference = shuffle_id_reference;
    }

    /**
     * Stores the day with no check against month or year, so setting day 31 and month 2 keeps both
     * values.
     */
    @Override
    public void realmSet$stamp_rally_day(int stamp_rally_day) {
        this.stamp_rally_day = stamp_rally_day;
    }

    @Override
    public void realmSet$stamp_rally_month(int stamp_rally_month) {
        this.stamp_rally_month = stamp_rally_month;
    }

    @Override
    public void realmSet$stamp_rally_progress(int stamp_rally_progress) {
        this.stamp_rally_progress = stamp_rally_progress;
    }

    @Override
    public void realmSet$stamp_rally_unlock1(int stamp_rally_unlock1) {
        this.stamp_rally_unlock1 = stamp_rally_unlock1;
    }

    @Override
    public void realmSet$stamp_rally_unlock2(int stamp_rally_unlock2) {
        this.stamp_rally_unlock2 = stamp_rally_unlock2;
    }

    @Override
    public void realmSet$stamp_rally_unlock3(int stamp_rally_unlock3) {
        this.stamp_rally_unlock3 = stamp_rally_unlock3;
    }

    @Override
    public void realmSet$stamp_rally_unlock4(int stamp_rally_unlock4) {
        this.stamp_rally_unlock4 = stamp_rally_unlock4;
    }

    /**
     * Stores the year as given; the three date columns are never checked against each other.
     */
    @Override
    public void realmSet$stamp_rally_year(int stamp_rally_year) {
        this.stamp_rally_year = stamp_rally_year;
    }

    /**
     * Stores total_like1 with no overflow guard; a value built by caller arithmetic that has
     * already wrapped past Integer.MAX_VALUE is saved wrapped.
     */
    @Override
    public void realmSet$total_like1(int total_like1) {
        this.total_like1 = total_like1;
    }

    @Override
    public void realmSet$total_like2(int total_like2) {
        this.total_like2 = total_like2;
    }

    @Override
    public void realmSet$total_like3(int total_like3) {
        this.total_like3 = total_like3;
    }

    @Override
    public void realmSet$total_like4(int total_like4) {
        this.total_like4 = total_like4;
    }

    @Override
    public void realmSet$total_play1(int total_play1) {
        this.total_play1 = total_play1;
    }

    @Override
    public void realmSet$total_play2(int total_play2) {
        this.total_play2 = total_play2;
    }

    @Override
    public void realmSet$total_play3(int total_play3) {
        this.total_play3 = total_play3;
    }

    /**
     * Overwrites all 32 bits of unlock1; a caller changing one flag must first read, then mask,
     * then write the full value.
     */
    @Override
    public void realmSet$unlock1(int unlock1) {
        this.unlock1 = unlock1;
    }

    @Override
    public void realmSet$unlock2(int unlock2) {
        this.unlock2 = unlock2;
    }

    @Override
    public void realmSet$unlock3(int unlock3) {
        this.unlock3 = unlock3;
    }

    @Override
    public void realmSet$unlock4(int unlock4) {
        this.unlock4 = unlock4;
    }

    @Override
    public void realmSet$unlock5(int unlock5) {
        this.unlock5 = unlock5;
    }

    @Override
    public void realmSet$unlock6(int unlock6) {
        this.unlock6 = unlock6;
    }

    @Override
    public void realmSet$unlock7(int unlock7) {
        this.unlock7 = unlock7;
    }

    @Override
    public void realmSet$unlock8(int unlock8) {
        this.unlock8 = unlock8;
    }

    /**
     * Writes one part of the user id; the other three parts keep their old values.
     */
    @Override
    public void realmSet$user_id1(int user_id1) {
        this.user_id1 = user_id1;
    }

    @Override
    public void realmSet$user_id2(int user_id2) {
        this.user_id2 = user_id2;
    }

    @Override
    public void realmSet$user_id3(int user_id3) {
        this.user_id3 = user_id3;
    }

    @Override
    public void realmSet$user_id4(int user_id4) {
        this.user_id4 = user_id4;
    }

    /**
     * Writes volatile_unlock1 exactly as unlock1 is written; the name carries no special handling
     * here.
     */
    @Override
    public void realmSet$volatile_unlock1(int volatile_unlock1) {
        this.volatile_unlock1 = volatile_unlock1;
    }

    @Override
    public void realmSet$volatile_unlock2(int volatile_unlock2) {
        this.volatile_unlock2 = volatile_unlock2;
    }

    @Override
    public void realmSet$volatile_unlock3(int volatile_unlock3) {
        this.volatile_unlock3 = volatile_unlock3;
    }

    @Override
    public void realmSet$volatile_unlock4(int volatile_unlock4) {
        this.volatile_unlock4 = volatile_unlock4;
    }

    /**
     * Public setter that forwards to realmSet$, so on a managed object the value goes to the
     * stored row and must be called inside a write transaction on the Realm's own thread, or Realm
     * throws IllegalStateException. On an unmanaged object it only sets the field. Setters are
     * listed alphabetically, not in field order.
     */
    public void setAcquisition_like1(int acquisition_like1) {
        realmSet$acquisition_like1(acquisition_like1);
    }

    public void setAcquisition_like2(int acquisition_like2) {
        realmSet$acquisition_like2(acquisition_like2);
    }

    public void setAdd_buy_bonus(int add_buy_bonus) {
        realmSet$add_buy_bonus(add_buy_bonus);
    }

    /**
     * Any range or consistency check callers want on write belongs in a public setter like this,
     * since it runs for both managed and unmanaged objects.
     */
    public void setAge(int age) {
        realmSet$age(age);
    }

    public void setAvatar_face(int avatar_face) {
        realmSet$avatar_face(avatar_face);
    }

    public void setAvatar_face_accent(int avatar_face_accent) {
        realmSet$avatar_face_accent(avatar_face_accent);
    }

    public void setAvatar_glasses(int avatar_glasses) {
        realmSet$avatar_glasses(avatar_glasses);
    }

    public void setAvatar_hair_accent(int avatar_hair_accent) {
        realmSet$avatar_hair_accent(avatar_hair_accent);
    }

    public void setAvatar_hair_color(int avatar_hair_color) {
        realmSet$avatar_hair_color(avatar_hair_color);
    }

    public void setAvatar_hair_mesh(int avatar_hair_mesh) {
        realmSet$avatar_hair_mesh(avatar_hair_mesh);
    }

    public void setAvatar_hair_style(int avatar_hair_style) {
        realmSet$avatar_hair_style(avatar_hair_style);
    }

    public void setAvatar_make(int avatar_make) {
        realmSet$avatar_make(avatar_make);
    }

    public void setAvatar_skin_color(int avatar_skin_color) {
        realmSet$avatar_skin_color(avatar_skin_color);
    }

    /**
     * Setting birthday1 alone does not recompute age or check the date.
     */
    public void setBirthday1(int birthday1) {
        realmSet$birthday1(birthday1);
    }

    public void setBirthday2(int birthday2) {
        realmSet$birthday2(birthday2);
    }

    public void setCyalume(int cyalume) {
        realmSet$cyalume(cyalume);
    }

    public void setCyalume_count(int cyalume_count) {
        realmSet$cyalume_count(cyalume_count);
    }

    public void setDream_theater(int dream_theater) {
        realmSet$dream_theater(dream_theater);
    }

    public void setDream_theater_clear_count(int dream_theater_clear_count) {
        realmSet$dream_theater_clear_count(dream_theater_clear_count);
    }

    public void setDream_theater_play_count(int dream_theater_play_count) {
        realmSet$dream_theater_play_count(dream_theater_play_count);
    }

    public void setDream_theater_progress(int dream_theater_progress) {
        realmSet$dream_theater_progress(dream_theater_progress);
    }

    /**
     * Writes the whole packed-looking int at once; nothing here merges it with the current value.
     */
    public void setGacha_challenge_mission_id_and_progress1(int gacha_challenge_mission_id_and_progress1) {
        realmSet$gacha_challenge_mission_id_and_progress1(gacha_challenge_mission_id_and_progress1);
    }

    public void setGacha_challenge_mission_id_and_progress2(int gacha_challenge_mission_id_and_progress2) {
        realmSet$gacha_challenge_mission_id_and_progress2(gacha_challenge_mission_id_and_progress2);
    }

    public void setGacha_challenge_mission_id_and_progress3(int gacha_challenge_mission_id_and_progress3) {
        realmSet$gacha_challenge_mission_id_and_progress3(gacha_challenge_mission_id_and_progress3);
    }

    public void setGacha_challenge_mission_id_and_progress4(int gacha_challenge_mission_id_and_progress4) {
        realmSet$gacha_challenge_mission_id_and_progress4(gacha_challenge_mission_id_and_progress4);
    }

    public void setGacha_challenge_open_item1(int gacha_challenge_open_item1) {
        realmSet$gacha_challenge_open_item1(gacha_challenge_open_item1);
    }

    public void setGacha_challenge_open_item2(int gacha_challenge_open_item2) {
        realmSet$gacha_challenge_open_item2(gacha_challenge_open_item2);
    }

    public void setGacha_challenge_open_item3(int gacha_challenge_open_item3) {
        realmSet$gacha_challenge_open_item3(gacha_challenge_open_item3);
    }

    public void setGacha_challenge_open_item4(int gacha_challenge_open_item4) {
        realmSet$gacha_challenge_open_item4(gacha_challenge_open_item4);
    }

    public void setGacha_challenge_open_item5(int gacha_challenge_open_item5) {
        realmSet$gacha_challenge_open_item5(gacha_challenge_open_item5);
    }

    public void setGame_exe_ver(int game_exe_ver) {
        realmSet$game_exe_ver(game_exe_ver);
    }

    public void setGp_id(int gp_id) {
        realmSet$gp_id(gp_id);
    }

    public void setGp_progress(int gp_progress) {
        realmSet$gp_progress(gp_progress);
    }

    /**
     * Writes only idle_rank; a caller that keeps a previous rank must call setLast_idle_rank
     * before this, reading the old value first, or the old value is lost.
     */
    public void setIdle_rank(int idle_rank) {
        realmSet$idle_rank(idle_rank);
    }

    public void setItem1_kind_id1(int item1_kind_id1) {
        realmSet$item1_kind_id1(item1_kind_id1);
    }

    public void setItem1_kind_id2(int item1_kind_id2) {
        realmSet$item1_kind_id2(item1_kind_id2);
    }

    public void setItem1_kind_id3(int item1_kind_id3) {
        realmSet$item1_kind_id3(item1_kind_id3);
    }

    public void setItem1_kind_id4(int item1_kind_id4) {
        realmSet$item1_kind_id4(item1_kind_id4);
    }

    public void setItem1_rank(int item1_rank) {
        realmSet$item1_rank(item1_rank);
    }

    public void setItem2_kind_id1(int item2_kind_id1) {
        realmSet$item2_kind_id1(item2_kind_id1);
    }

    public void setItem2_kind_id2(int item2_kind_id2) {
        realmSet$item2_kind_id2(item2_kind_id2);
    }

    public void setItem2_kind_id3(int item2_kind_id3) {
        realmSet$item2_kind_id3(item2_kind_id3);
    }

    public void setItem2_kind_id4(int item2_kind_id4) {
        realmSet$item2_kind_id4(item2_kind_id4);
    }

    public void setItem2_rank(int item2_rank) {
        realmSet$item2_rank(item2_rank);
    }

    public void setItem3_kind_id1(int item3_kind_id1) {
        realmSet$item3_kind_id1(item3_kind_id1);
    }

    public void setItem3_kind_id2(int item3_kind_id2) {
        realmSet$item3_kind_id2(item3_kind_id2);
    }

    public void setKami_gacha_score(int kami_gacha_score) {
        realmSet$kami_gacha_score(kami_gacha_score);
    }

    public void setKami_idle_gp_data(int kami_idle_gp_data) {
        realmSet$kami_idle_gp_data(kami_idle_gp_data);
    }

    public void setKami_idle_gp_success(int kami_idle_gp_success) {
        realmSet$kami_idle_gp_success(kami_idle_gp_success);
    }

    public void setLast_idle_rank(int last_idle_rank) {
        realmSet$last_idle_rank(last_idle_rank);
    }

    /**
     * The four make_id setters each write their own column; none clears the others.
     */
    public void setMake_id1(int make_id1) {
        realmSet$make_id1(make_id1);
    }

    public void setMake_id2(int make_id2) {
        realmSet$make_id2(make_id2);
    }

    public void setMake_id3(int make_id3) {
        realmSet$make_id3(make_id3);
    }

    public void setMake_id4(int make_id4) {
        realmSet$make_id4(make_id4);
    }

    /**
     * Switching mission id through this setter keeps the previous mission_progress, so callers
     * usually write both in the same transaction.
     */
    public void setMission_id(int mission_id) {
        realmSet$mission_id(mission_id);
    }

    public void setMission_progress(int mission_progress) {
        realmSet$mission_progress(mission_progress);
    }

    public void setMy_manager(int my_manager) {
        realmSet$my_manager(my_manager);
    }

    /**
     * The no_name setters follow string order, just like their getters.
     */
    public void setNo_name15(int no_name15) {
        realmSet$no_name15(no_name15);
    }

    public void setNo_name23(int no_name23) {
        realmSet$no_name23(no_name23);
    }

    public void setNo_name24(int no_name24) {
        realmSet$no_name24(no_name24);
    }

    public void setNo_name25(int no_name25) {
        realmSet$no_name25(no_name25);
    }

    public void setNo_name26(int no_name26) {
        realmSet$no_name26(no_name26);
    }

    public void setNo_name27(int no_name27) {
        realmSet$no_name27(no_name27);
    }

    public void setNo_name28(int no_name28) {
        realmSet$no_name28(no_name28);
    }

    public void setNo_name29(int no_name29) {
        realmSet$no_name29(no_name29);
    }

    public void setNo_name30(int no_name30) {
        realmSet$no_name30(no_name30);
    }

    public void setNo_name31(int no_name31) {
        realmSet$no_name31(no_name31);
    }

    /**
     * The player_name setters are sorted as text, so setPlayer_name10 to setPlayer_name12 come
     * before setPlayer_name2; each writes only its own column.
     */
    public void setPlayer_name1(int player_name1) {
        realmSet$player_name1(player_name1);
    }

    public void setPlayer_name10(int player_name10) {
        realmSet$player_name10(player_name10);
    }

    public void setPlayer_name11(int player_name11) {
        realmSet$player_name11(player_name11);
    }

    public void setPlayer_name12(int player_name12) {
        realmSet$player_name12(player_name12);
    }

    public void setPlayer_name2(int player_name2) {
        realmSet$player_name2(player_name2);
    }

    public void setPlayer_name3(int player_name3) {
        realmSet$player_name3(player_name3);
    }

    public void setPlayer_name4(int player_name4) {
        realmSet$player_name4(player_name4);
    }

    public void setPlayer_name5(int player_name5) {
        realmSet$player_name5(player_name5);
    }

    public void setPlayer_name6(int player_name6) {
        realmSet$player_name6(player_name6);
    }

    public void setPlayer_name7(int player_name7) {
        realmSet$player_name7(player_name7);
    }

    public void setPlayer_name8(int player_name8) {
        realmSet$player_name8(player_name8);
    }

    public void setPlayer_name9(int player_name9) {
        realmSet$player_name9(player_name9);
    }

    /**
     * Stores any int as qr_type; callers that branch on it must handle values they do not expect.
     */
    public void setQr_type(int qr_type) {
        realmSet$qr_type(qr_type);
    }

    public void setRank_up_like_point1(int rank_up_like_point1) {
        realmSet$rank_up_like_point1(rank_up_like_point1);
    }

    public void setRank_up_like_point2(int rank_up_like_point2) {
        realmSet$rank_up_like_point2(rank_up_like_point2);
    }

    public void setRank_up_like_point3(int rank_up_like_point3) {
        realmSet$rank_up_like_point3(rank_up_like_point3);
    }

    public void setRank_up_like_point4(int rank_up_like_point4) {
        realmSet$rank_up_like_point4(rank_up_like_point4);
    }

    public void setRecognition1(int recognition1) {
        realmSet$recognition1(recognition1);
    }

    public void setRecognition2(int recognition2) {
        realmSet$recognition2(recognition2);
    }

    public void setShuffle_id1(int shuffle_id1) {
        realmSet$shuffle_id1(shuffle_id1);
    }

    public void setShuffle_id2(int shuffle_id2) {
        realmSet$shuffle_id2(shuffle_id2);
    }

    public void setShuffle_id3(int shuffle_id3) {
        realmSet$shuffle_id3(shuffle_id3);
    }

    public void setShuffle_id_reference(int shuffle_id_reference) {
        realmSet$shuffle_id_reference(shuffle_id_reference);
    }

    /**
     * Day, month and year setters are independent; writing all three in one write transaction
     * keeps a managed object from being seen with a half-updated date by other readers.
     */
    public void setStamp_rally_day(int stamp_rally_day) {
        realmSet$stamp_rally_day(stamp_rally_day);
    }

    public void setStamp_rally_month(int stamp_rally_month) {
        realmSet$stamp_rally_month(stamp_rally_month);
    }

    public void setStamp_rally_progress(int stamp_rally_progress) {
        realmSet$stamp_rally_progress(stamp_rally_progress);
    }

    public void setStamp_rally_unlock1(int stamp_rally_unlock1) {
        realmSet$stamp_rally_unlock1(stamp_rally_unlock1);
    }

    public void setStamp_rally_unlock2(int stamp_rally_unlock2) {
        realmSet$stamp_rally_unlock2(stamp_rally_unlock2);
    }

    public void setStamp_rally_unlock3(int stamp_rally_unlock3) {
        realmSet$stamp_rally_unlock3(stamp_rally_unlock3);
    }

    public void setStamp_rally_unlock4(int stamp_rally_unlock4) {
        realmSet$stamp_rally_unlock4(stamp_rally_unlock4);
    }

    public void setStamp_rally_year(int stamp_rally_year) {
        realmSet$stamp_rally_year(stamp_rally_year);
    }

    /**
     * Stores total_like1 exactly as passed; the four total_like columns are never summed or
     * compared here.
     */
    public void setTotal_like1(int total_like1) {
        realmSet$total_like1(total_like1);
    }

    public void setTotal_like2(int total_like2) {
        realmSet$total_like2(total_like2);
    }

    public void setTotal_like3(int total_like3) {
        realmSet$total_like3(total_like3);
    }

    public void setTotal_like4(int total_like4) {
        realmSet$total_like4(total_like4);
    }

    public void setTotal_play1(int total_play1) {
        realmSet$total_play1(total_play1);
    }

    public void setTotal_play2(int total_play2) {
        realmSet$total_play2(total_play2);
    }

    public void setTotal_play3(int total_play3) {
        realmSet$total_play3(total_play3);
    }

    /**
     * Overwrites unlock1 whole; with no merge, two callers each setting a different flag from
     * stale reads can drop one another's change.
     */
    public void setUnlock1(int unlock1) {
        realmSet$unlock1(unlock1);
    }

    public void setUnlock2(int unlock2) {
        realmSet$unlock2(unlock2);
    }

    public void setUnlock3(int unlock3) {
        realmSet$unlock3(unlock3);
    }

    public void setUnlock4(int unlock4) {
        realmSet$unlock4(unlock4);
    }

    public void setUnlock5(int unlock5) {
        realmSet$unlock5(unlock5);
    }

    public void setUnlock6(int unlock6) {
        realmSet$unlock6(unlock6);
    }

    public void setUnlock7(int unlock7) {
        realmSet$unlock7(unlock7);
    }

    public void setUnlock8(int unlock8) {
        realmSet$unlock8(unlock8);
    }

    /**
     * Writes one of the four user_id parts; setting a full user id takes four calls.
     */
    public void setUser_id1(int user_id1) {
        realmSet$user_id1(user_id1);
    }

    public void setUser_id2(int user_id2) {
        realmSet$user_id2(user_id2);
    }

    public void setUser_id3(int user_id3) {
        realmSet$user_id3(user_id3);
    }

    public void setUser_id4(int user_id4) {
        realmSet$user_id4(user_id4);
    }

    /**
     * Stores volatile_unlock1 with no special lifetime; clearing it is up to callers.
     */
    public void setVolatile_unlock1(int volatile_unlock1) {
        realmSet$volatile_unlock1(volatile_unlock1);
    }

    public void setVolatile_unlock2(int volatile_unlock2) {
        realmSet$volatile_unlock2(volatile_unlock2);
    }

    public void setVolatile_unlock3(int volatile_unlock3) {
        realmSet$volatile_unlock3(volatile_unlock3);
    }

    /**
     * The last setter; like the others it passes its argument unchanged to realmSet$, so a value
     * written here is read back unchanged by getVolatile_unlock4 on the same object.
     */
    public void setVolatile_unlock4(int volatile_unlock4) {
        realmSet$volatile_unlock4(volatile_unlock4);
    }
}
