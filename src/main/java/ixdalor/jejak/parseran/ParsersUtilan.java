package ixdalor.jejak.parseran;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ixdalor.jejak.modelbus.MsgHasilGeocoder;
import ixdalor.jejak.modelokasi.LokasiTercatat;

import io.realm.RealmConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pengurai JSON lokasi, penghitung jarak dan kecepatan, geocoder dan tanggal. Jarak dalam
 * kilometer, kecepatan dalam kilometer per jam; angka ditulis dengan titik desimal.
 */
public class ParsersUtilan {

    private Context mContext;
    private Gson mGson = new Gson();

    public ParsersUtilan() {}

    public ParsersUtilan(Context context) {
        mContext = context;
    }

    //konfigurasi realm yang dipakai semua halaman dan servis
    public static RealmConfiguration getRealmConfigs(Context context) {
        return new RealmConfiguration.Builder(context).build();
    }

    /**
     * Teks di luar kurung siku pertama dan terakhir dilewati, sehingga teks bagikan (kalimat awal
     * lalu daftar) bisa ditempel kembali. Titik tanpa lat/longi angka membuat parsing gagal.
     */
    public ArrayList<LokasiTercatat> parseGsonArrListJSONLoksParcel(String jsonarray) {
        int awal = jsonarray.indexOf('[');
        int akhir = jsonarray.lastIndexOf(']');
        if (awal < 0 || akhir < awal) {
            throw new IllegalArgumentException("bukan array JSON lokasi");
        }
        ArrayList<LokasiTercatat> arraylokasi = mGson.fromJson(jsonarray.substring(awal, akhir + 1),
                new TypeToken<ArrayList<LokasiTercatat>>() {}.getType());
        for (LokasiTercatat lokasi : arraylokasi) {
            Double.valueOf(lokasi.latitudecatat);
            Double.valueOf(lokasi.longitudecatat);
        }
        return arraylokasi;
    }

    public LokasiTercatat susunObjekLokasi(String latitude, String longitude) {
        LokasiTercatat lokasiTercatat = new LokasiTercatat();
        lokasiTercatat.setLatitudecatat(latitude);
        lokasiTercatat.setLongitudecatat(longitude);
        return lokasiTercatat;
    }

    //tambahkan titik ke array json, return teks json
    public String susunStrGsonArrayLokasi(String jsonarray, LokasiTercatat lokasiTercatat) {
        ArrayList<LokasiTercatat> arraylokasi = parseGsonArrListJSONLoksParcel(jsonarray);
        arraylokasi.add(lokasiTercatat);
        return mGson.toJson(arraylokasi);
    }

    //jarak sepanjang titik berurutan dalam kilometer
    public String hitungJarakTempuh(String jsonarray) {
        ArrayList<LokasiTercatat> arraylokasi = parseGsonArrListJSONLoksParcel(jsonarray);
        if (arraylokasi.size() < 2) {
            return "0";
        }
        double jarakmeter = 0;
        float[] hasil = new float[1];
        for (int i = 1; i < arraylokasi.size(); i++) {
            LokasiTercatat dari = arraylokasi.get(i - 1);
            LokasiTercatat ke = arraylokasi.get(i);
            Location.distanceBetween(Double.valueOf(dari.latitudecatat), Double.valueOf(dari.longitudecatat),
                    Double.valueOf(ke.latitudecatat), Double.valueOf(ke.longitudecatat), hasil);
            jarakmeter += hasil[0];
        }
        return String.format(Locale.US, "%.3f", jarakmeter / 1000);
    }

    //kecepatan rata rata km/jam dari waktu mulai sampai sekarang (milidetik)
    public String cariKecepatanTempuh(String waktumulai, String waktusekarang, String jarak) {
        long sekarang = Long.valueOf(waktusekarang);
        long lamams = sekarang - Long.valueOf(waktumulai);
        if (sekarang == 0 || lamams <= 0) {
            return "0";
        }
        double jam = lamams / 3600000.0;
        return String.format(Locale.US, "%.2f", Double.valueOf(jarak) / jam);
    }

    //alamat dari koordinat, kosong kalau tidak ada atau gagal
    public MsgHasilGeocoder ambilGeocoderPengguna(String latitude, String longitude) {
        MsgHasilGeocoder msgHasilGeocoder = new MsgHasilGeocoder();
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> alamats = geocoder.getFromLocation(Double.valueOf(latitude), Double.valueOf(longitude), 1);
            if (alamats != null && alamats.size() > 0) {
                Address alamat = alamats.get(0);
                StringBuilder gabungan = new StringBuilder();
                for (int i = 0; i <= alamat.getMaxAddressLineIndex(); i++) {
                    if (i > 0) {
                        gabungan.append(", ");
                    }
                    gabungan.append(alamat.getAddressLine(i));
                }
                msgHasilGeocoder.setAlamatgabungan(gabungan.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgHasilGeocoder;
    }

    //teks koordinat untuk dibagikan, bentuk json yang bisa dibaca lagi
    public String susunStringJsonLokasi(ArrayList<LokasiTercatat> arraylokasi) {
        return mGson.toJson(arraylokasi);
    }

    //milidetik ke tanggal hari/bulan/tahun
    public String setelTanggal(String waktums) {
        SimpleDateFormat formattanggal = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return formattanggal.format(new Date(Long.valueOf(waktums)));
    }
}
