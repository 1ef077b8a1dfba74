/*
 * Registers one lazily built Realm configuration as the default, so that
 * `Realm.getDefaultInstance()` elsewhere opens the named database at schema version 1. `initRealm`
 * must run before any code calls `getDefaultInstance`. When an existing file is at version 0, the
 * migration renames the placeholder columns of MyTicketsModel to descriptive names.
 */
package jp.co.melrotro.pripara.qrcode;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Realm初期設定クラス
 */
public class RealmSetup {
    /**
     * Stays null until the first `getConfiguration` call. After that it is cached, so repeated
     * `initRealm` calls reuse the same object.
     */
    private static RealmConfiguration configuration = null;

    /*
    * Realmを初期化してデフォルト設定を登録する
     */
    public static void initRealm(Context context) {
        // Realm requires `init` before a configuration builder is created, so this line must come
        // before `getConfiguration`.
        Realm.init(context);
        Realm.setDefaultConfiguration(getConfiguration());
    }

    /**
     * Synchronized so that two threads calling it for the first time cannot both build a
     * configuration.
     */
    private static synchronized RealmConfiguration getConfiguration() {
        if (configuration == null) {
            configuration = new RealmConfiguration.Builder()
                    .name("pripara.realm")
                    .schemaVersion(1)
                    .migration(new SchemaMigration())
                    .build();
        }
        return configuration;
    }

    /**
     * Realm calls this only when the file's stored schema version is lower than the configured
     * version 1.
     */
    private static final class SchemaMigration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // Works on the dynamic schema, which addresses classes and fields by string name
            // rather than through the model classes.
            RealmSchema schema = realm.getSchema();

            // Each rename keeps the column's stored data and only changes its name, so existing
            // tickets survive the upgrade.
            if (oldVersion == 0) {
                schema.get("MyTicketsModel")
                        .renameField("no_name1","last_idle_rank")
                        .renameField("no_name2","stamp_rally_progress")
                        .renameField("no_name3","stamp_rally_unlock1")
                        .renameField("no_name4","stamp_rally_unlock2")
                        .renameField("no_name5","kami_gacha_score")
                        .renameField("no_name6","stamp_rally_year")
                        .renameField("no_name7","stamp_rally_month")
                        .renameField("no_name8","stamp_rally_day")
                        .renameField("no_name9","stamp_rally_unlock3")
                        .renameField("no_name10","stamp_rally_unlock4")
                        .renameField("no_name11","gacha_challenge_mission_id_and_progress1")
                        .renameField("no_name12","gacha_challenge_mission_id_and_progress2")
                        .renameField("no_name13","gacha_challenge_mission_id_and_progress3")
                        .renameField("no_name14","gacha_challenge_mission_id_and_progress4")
                        .renameField("no_name16","gacha_challenge_open_item1")
                        .renameField("no_name17","gacha_challenge_open_item2")
                        .renameField("no_name18","gacha_challenge_open_item3")
                        .renameField("no_name19","gacha_challenge_open_item4")
                        .renameField("no_name20","gacha_challenge_open_item5")
                        .renameField("no_name21","kami_idle_gp_data")
                        .renameField("no_name22","kami_idle_gp_success");

                // `oldVersion` is a local parameter, so raising it affects only later checks
                // within this method.
                oldVersion++;
            }

        }
    }
}
