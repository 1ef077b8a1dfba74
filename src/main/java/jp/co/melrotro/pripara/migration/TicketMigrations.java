package jp.co.melrotro.pripara.migration;

import io.a.a_2;
import io.a.d.f;
import io.a.k;
import io.a.o;

import java.util.List;

/**
 * Entry points that defer creating TicketMigration until subscription.
 */
public final class TicketMigrations {
    public static a_2 migrateRealm() {
        // Starting from an already completed Completable means the migration only runs once
        // something subscribes.
        return a_2.a().b(new TicketMigration().migrateRealm());
    }

    public static k<List<Integer>> migrateList(List<Integer> list) {
        // The list is wrapped and flat-mapped so migrateList runs per subscription and its result
        // is what comes out.
        return k.a(list).a(new f<List<Integer>, o<List<Integer>>>() {
            @Override
            public o<List<Integer>> a(List<Integer> values) {
                return new TicketMigration().migrateList(values);
            }
        });
    }
}
