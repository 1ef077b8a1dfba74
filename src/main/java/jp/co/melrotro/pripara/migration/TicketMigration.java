/*
 * Upgrades a stored ticket to version 3 in two forms. migrateRealm edits the first MyTicketsModel
 * in the default Realm inside one transaction, and migrateList returns a migrated copy of a ticket
 * held as a list of integers. Both do nothing when the version value is already 3 or more.
 * Otherwise they copy the old rank into a second rank slot, reset 21 other values to zero and set
 * the version to 3. Nothing runs until the returned Completable or Single is subscribed, and each
 * subscription repeats the version check, so running the migration again changes nothing.
 */
package jp.co.melrotro.pripara.migration;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.co.melrotro.pripara.model.MyTicketsModel;

class TicketMigration {

    public Completable migrateRealm() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                // Opened for each subscription and closed in the finally block on the same thread,
                // because a Realm instance is tied to the thread that opened it.
                final Realm realm = Realm.getDefaultInstance();
                try {
                    // Only the first stored ticket is migrated; any further MyTicketsModel rows
                    // are left untouched.
                    final MyTicketsModel ticket =
                            realm.where(MyTicketsModel.class).findFirst();

                    // マイグレーションするチケット情報が無い

                    if (ticket == null) {
                        Log.d("migration", "マイグレーションする MyTicketsModel が見つかりません。");
                        // Having no ticket is not an error: the Completable simply completes.
                        emitter.onComplete();
                        return;
                    }

                    // チケットのバージョン管理値が既に３に達しているなら何もしない

                    if (ticket.getGame_exe_ver() >= 3) {
                        Log.d("migration", "既にマイグレーションされています。");
                        emitter.onComplete();
                        return;
                    }

                    // 必要な情報をコピーして、それ以外はデフォルト値にする

                    realm.beginTransaction();
                    // The old rank is saved before anything else changes; the 21 setters below
                    // then zero the remaining fields.
                    ticket.setLast_idle_rank(ticket.getIdle_rank());
                    ticket.setStamp_rally_progress(0);
                    ticket.setStamp_rally_unlock1(0);
                    ticket.setStamp_rally_unlock2(0);
                    ticket.setKami_gacha_score(0);
                    ticket.setStamp_rally_year(0);
                    ticket.setStamp_rally_month(0);
                    ticket.setStamp_rally_day(0);
                    ticket.setStamp_rally_unlock3(0);
                    ticket.setStamp_rally_unlock4(0);
                    ticket.setGacha_challenge_mission_id_and_progress1(0);
                    ticket.setGacha_challenge_mission_id_and_progress2(0);
                    ticket.setGacha_challenge_mission_id_and_progress3(0);
                    ticket.setGacha_challenge_mission_id_and_progress4(0);
                    ticket.setGacha_challenge_open_item1(0);
                    ticket.setGacha_challenge_open_item2(0);
                    ticket.setGacha_challenge_open_item3(0);
                    ticket.setGacha_challenge_open_item4(0);
                    ticket.setGacha_challenge_open_item5(0);
                    ticket.setKami_idle_gp_data(0);
                    ticket.setKami_idle_gp_success(0);
                    ticket.setNo_name15(0);
                    // The version is written in the same transaction as the resets, so the row
                    // reaches 3 only if all of them are committed together.
                    ticket.setGame_exe_ver(3);
                    // If the subscriber disposed during the edits, every change is rolled back and
                    // no completion is signalled, so the ticket stays below version 3.
                    if (emitter.isDisposed()) {
                        realm.cancelTransaction();
                        Log.d("migration", "realm transaction is canceled.");
                    } else {
                        realm.commitTransaction();
                        Log.d("migration", "realm transaction is committed.");
                        emitter.onComplete();
                    }
                } finally {
                    // A setter or the commit throwing leaves the transaction open; it is cancelled
                    // here so the partial edits are discarded before the Realm is closed.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    realm.close();
                }
            }
        });
    }

    /**
     * Reads and writes fixed positions up to index 65, so the list needs at least 66 entries;
     * otherwise get or set throws IndexOutOfBoundsException, which Single.create passes on as an
     * error.
     */
    public Single<List<Integer>> migrateList(final List<Integer> values) {
        return Single.create(new SingleOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(SingleEmitter<List<Integer>> emitter) {
                // バージョン値(インデックス2)が3未満なら、ランクを引き継いで他は初期値にマイグレーション
                if (values.get(2) >= 3) {
                    if (!emitter.isDisposed()) {
                        // The caller's own list instance is emitted, not a copy.
                        emitter.onSuccess(values);
                    }
                }

                else {
                    // Working on a copy leaves the input list unchanged, even when it is
                    // unmodifiable.
                    final List<Integer> migratedTickets = new ArrayList<>(values);

                    // Index 25, the rank that TicketCodec.currentRank reads, is copied to index
                    // 43.
                    migratedTickets.set(43, values.get(25));

                    // Indices 44–57 (14 values) and 59–65 (7 values) are zeroed; index 58 keeps
                    // its old value.
                    for (int j = 44; j <= 57; j++) {
                        migratedTickets.set(j, 0);
                    }
                    for (int j = 59; j <= 65; j++) {
                        migratedTickets.set(j, 0);
                    }

                    // Input version 2 becomes 3 here, so a second pass returns the list unchanged.
                    migratedTickets.set(2, 3);

                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(migratedTickets);
                    }
                }
            }
        });
    }
}
