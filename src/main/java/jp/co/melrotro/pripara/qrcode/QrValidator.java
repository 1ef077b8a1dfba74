/*
 * Decides whether a scanned QR payload is accepted by decoding it with TicketCodec and comparing
 * it with the stored ticket rows and the device user. The checks run in order: marker values 85
 * and 73, then game version 3 or later unless pageNum is 9, then the user id against the first
 * user row when no tickets are stored, then each stored row, and finally a QR type of 1 or 2.
 * Every failing check logs and returns false at once.
 */
package jp.co.melrotro.pripara.qrcode;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;

/**
 * QR読み込みデータ検証クラス
 */

public final class QrValidator {

    /**
     * pageNum selects the mode: 1 checks play progress against stored tickets, 7 allows export
     * without matching the user, and 9 bypasses the flag-index check.
     */
    public static boolean isValid(List<Integer> list,int pageNum) {

        // Decodes the scanned integer list once so that every check below reads the same fields.
        TicketCodec scanned = new TicketCodec(list);

        Log.e("test","spInt" + pageNum);

        Realm realm = Realm.getDefaultInstance();
        RealmResults<MyTicketsModel> results = realm.where(MyTicketsModel.class).findAll();

        // 読み込みデータのマジックナンバー確認
        if (scanned.recognition1() == 85 && scanned.recognition2() == 73) {


            // Page 9 accepts payloads from any game version. All other pages need version 3 or
            // later.
            if (pageNum == 9 || scanned.gameExeVer() >= 3) {
                // マイチケデータがなければ端末のユーザIDと照合する
                if (results.isEmpty() && pageNum != 7) {
                    // `get(0)` needs at least one user row, and `parseLong` throws on an id that
                    // is not a number.
                    String userId = realm.where(UserModel.class).findAll().get(0).getUser_id();

                    if(Long.parseLong(userId) != scanned.userId()) {
                        Log.i("test","初回読み込み：ユーザIDが一致しません。");
                        return false;
                    }
                }
                    for (MyTicketsModel model : results) {
                        Log.i("test", "myTicketsModelはありますよ");

                        TicketCodec stored = new TicketCodec(model);

                        // A stored row without the same marker values rejects the scan, even when
                        // the other rows match.
                        if(model.getRecognition1() != 85 || model.getRecognition2() != 73) {

                            Log.i("test", "マイチケデータのマジックナンバーが一致しません。");
                            return false;
                        } else {



                        if(pageNum == 7 && scanned.gameExeVer() < 3) {

                            Log.i("test","旧アプリにはデータエクスポートは出来ません。");

                            return false;


                        } else {

                            // Page 7 skips the user id match. Every other page needs the stored
                            // and scanned user ids to be equal.
                            if(pageNum == 7 || stored.userId() == scanned.userId()) {

                                if (pageNum == 1) {
                                    // On page 1 the play count must be exactly one more than the
                                    // stored count, so a stored 41 needs a scanned 42. The like
                                    // count must not drop, and the make id must not change.
                                    if ((stored.totalPlay() + 1) != (scanned.totalPlay())) {
                                        Log.e("test", "dbDecode.getTotalPlay: " + stored.totalPlay() + " decode.getTotalPlay: " + scanned.totalPlay());
                                        Log.i("test", "プレイ回数が不正です。");
                                        return false;
                                    } else if (stored.totalLike() > scanned.totalLike()) {
                                        Log.e("test", "dbDecode.getTotalLike: " + stored.totalLike() + " decode.getTotalLike: " + scanned.totalLike());
                                        Log.i("test", "いいねの値が不正です。");
                                        return false;
                                    } else if (stored.makeId() != scanned.makeId()) {
                                        Log.e("test", "make ユニークが異なる dbDecode.getMakeId :" + stored.makeId() + " decode.getMakeId :" + scanned.makeId());
                                        Log.i("test", "makeユニークIDが一致しません。");
                                        return false;
                                    }
                                }
                            } else {

                                Log.i("test","マイチケデータと読み込みデータのUserユニークIDが一致しません。");

                                return false;

                            }
                        }

                        }
                    }
                    // QRコードのタイプ確認

                    if (scanned.qrType() == 1 || scanned.qrType() == 2) {
                        Log.i("test", "QRコードは正当です。");
                        return true;
                    }

                        // Reached for any type other than 1 or 2, including 0.
                        Log.i("test", "QRコードのタイプが異なります。");
                        return false;

            } else {
                Log.i("test", "データインポート以外では旧アプリのQRコードは読み込めません。");
                return false;

            }

        } else {

            Log.i("test", "読み込みデータのマジックナンバーが一致しません。");

            return false;
        }
    }
}
