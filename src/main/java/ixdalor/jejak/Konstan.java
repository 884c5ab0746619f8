/*
 * Holds fixed values shared across the app as static final fields, read without an instance:
 * string keys, integer request, permission, notification and menu codes, a timing interval and two
 * language tags.
 */
package ixdalor.jejak;

/**
 *
 * Kelas ini berisi Konstan atau data-data yang tetap, tunggal
 *
 */
public class Konstan {

    public static final String STATUS_SERVICE_AWAL = "statusawalservice";

    public static final String TIPEGPS = "gpssatelitipe";
    public static final String TIPENETWORK = "networksgps";

    public static final long INT_JEDAWAKTU = 10000;
    /**
     * Derived from the interval: 10000 / 10 = 1000. Dividing INT_JEDAWAKTU by this value gives 10,
     * the number STR_WAKTUAWAL holds as text, but nothing here links them, so changing the
     * interval does not update that string.
     */
    public static final long INT_PENGALIJEDAWAKTU = INT_JEDAWAKTU / 10;
    public static final String STR_WAKTUAWAL = "10";

    /**
     * The two location codes are distinct integers, so code that receives one can tell which case
     * it got by comparing against these fields.
     */
    public static final int KODE_LOKASIBARU = 567;
    public static final int KODE_LOKASIAWAL = 566;

    public static final String TAG_INTENT_REQUESTLOKASI = "kodereqs";
    public static final String TAG_INTENT_JSONLOKASIKONVERSI = "jsonlokasikonversi";
    public static final String TAG_INTENT_JSONLINTASAN = "daftarjsonlintasan";
    public static final String TAG_INTENT_NAMALINTASAN = "namalintasan";

    public static final String TAG_INTENT_KECEPATANRATA = "kecepatanrata";
    public static final String TAG_INTENT_JARAKTEMPUHRATA = "jaraktempuhrata";
    public static final String TAG_INTENT_POSISIPILIHAN = "posisipilihanpetatitik";

    /**
     * The success and failure codes differ by one and must stay distinct from each other to be
     * told apart.
     */
    public static final int KODE_IJINLOKASIOK = 800;
    public static final int KODE_IJINLOKASIGAGAL = 801;

    /**
     * Distinct integer codes, each meant to identify a single request or notification by value.
     */
    public static final int REQUEST_CODE_LOCATION = 221;
    public static final int REQUEST_CODE_PERMISILOKASI = 223;
    public static final int NOTIFIKASI_CATAT = 441;


    //id menu hapus
    public static final int ID_HAPUS1 = 71;
    public static final int ID_HAPUSEMUA = 72;

    //sementara bahasa dengan indonesia
    public static final String TAG_BAHASAINDONESIA = "id";
    public static final String TAG_BAHASAINGGRIS = "en";
}
