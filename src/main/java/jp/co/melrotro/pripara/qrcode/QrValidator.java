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
     * spInt selects the mode: 1 checks play progress against stored tickets, 7 allows export
     * without matching the user, and 9 bypasses the flag-index check.
     */
    public static boolean isValid(List<Integer> list,int spInt) {

        TicketCodec decode = new TicketCodec(list);

        Log.e("test","spInt" + spInt);

        Realm realm = Realm.getDefaultInstance();
        RealmResults<MyTicketsModel> results = realm.where(MyTicketsModel.class).findAll();

        // 読み込みデータのマジックナンバー確認
        if (decode.typeId() == 85 && decode.subTypeId() == 73) {


            if (spInt == 9 || decode.flagIndex() >= 3) {
                // マイチケデータがなければ端末のユーザIDと照合する
                if (results.isEmpty() && spInt != 7) {
                    // Assumes at least one UserModel exists whose id parses as a long; otherwise
                    // this throws.
                    String userId = realm.where(UserModel.class).findAll().get(0).getUser_id();

                    if(Long.parseLong(userId) != decode.userId()) {
                        Log.i("test","初回読み込み：ユーザIDが一致しません。");
                        return false;
                    }
                }
                    // Every stored ticket must pass; the first failure returns false.
                    for (MyTicketsModel model : results) {
                        Log.i("test", "myTicketsModelはありますよ");

                        TicketCodec decodeDB = new TicketCodec(model);

                        if(model.getRecognition1() != 85 || model.getRecognition2() != 73) {

                            Log.i("test", "マイチケデータのマジックナンバーが一致しません。");
                            return false;
                        } else {



                        if(spInt == 7 && decode.flagIndex() < 3) {

                            Log.i("test","旧アプリにはデータエクスポートは出来ません。");

                            return false;


                        } else {

                            if(spInt == 7 || decodeDB.userId() == decode.userId()) {

                                if (spInt == 1) {
                                    // In mode 1, the play count must be exactly one more than
                                    // stored, likes must not decrease, and the group count must
                                    // stay the same.
                                    if ((decodeDB.stampCount() + 1) != (decode.stampCount())) {
                                        Log.e("test", "dbDecode.getTotalPlay: " + decodeDB.stampCount() + " decode.getTotalPlay: " + decode.stampCount());
                                        Log.i("test", "プレイ回数が不正です。");
                                        return false;
                                    } else if (decodeDB.totalLike() > decode.totalLike()) {
                                        Log.e("test", "dbDecode.getTotalLike: " + decodeDB.totalLike() + " decode.getTotalLike: " + decode.totalLike());
                                        Log.i("test", "いいねの値が不正です。");
                                        return false;
                                    } else if (!(decodeDB.groupCount() == decode.groupCount())) {
                                        Log.e("test", "make ユニークが異なる dbDecode.getMakeId :" + decodeDB.groupCount() + " decode.getMakeId :" + decode.groupCount());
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

                    if (decode.thirdId() == 1 || decode.thirdId() == 2) {
                        Log.i("test", "QRコードは正当です。");
                        return true;
                    }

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
