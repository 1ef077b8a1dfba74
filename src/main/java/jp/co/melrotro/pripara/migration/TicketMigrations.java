/*
 * Static entry points that create a new TicketMigration for each call and defer its Realm or list
 * work until the returned stream is subscribed.
 */
package jp.co.melrotro.pripara.migration;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public final class TicketMigrations {
    /**
     * The inner Completable is built at once, but its Realm work starts only when andThen
     * subscribes to it.
     */
    public static Completable migrateRealm() {
        return Completable.complete().andThen(new TicketMigration().migrateRealm());
    }

    /**
     * flatMap creates the TicketMigration only on subscription and emits whatever its Single
     * emits.
     */
    public static Single<List<Integer>> migrateList(List<Integer> list) {
        return Single.just(list).flatMap(new Function<List<Integer>, SingleSource<List<Integer>>>() {
            @Override
            public SingleSource<List<Integer>> apply(List<Integer> values) {
                return new TicketMigration().migrateList(values);
            }
        });
    }
}
