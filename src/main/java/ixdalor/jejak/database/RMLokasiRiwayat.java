package ixdalor.jejak.database;

import io.realm.RealmObject;

/**
 * RealmObject untuk membuat tabel dari lokasi riwayat jejak
 */
public class RMLokasiRiwayat extends RealmObject{
    //Setter Getter isinya
    private String tetap_judulintasan; //nama lintasan
    /**
     * Route points are held as one JSON string in a single field, not as separate Realm objects.
     */
    private String tetap_jsonlokasi; //isi lokasi
    /**
     * Speed, distance and save time are stored as text, so any sorting or arithmetic on them needs
     * parsing first.
     */
    private String tetap_kecepatanrata; //kecepatan rata rata
    private String tetap_jaraktempuh; //jarak tempuh/menempuh perjalanan
    private String tetap_waktusimpan; //waktu simpan
    /**
     * Realm persists this flag like the other fields, so renaming any field changes the stored
     * schema.
     */
    private boolean isHapusStat; //status hapus

    public boolean isHapusStat() { //ambil status hapus
        return isHapusStat;
    }
    public void setIsHapusStat(boolean isHapusStat) {
        this.isHapusStat = isHapusStat;
    }

    public String getTetap_judulintasan() { //ambil judul lintasan dari database
        return tetap_judulintasan;
    }
    public void setTetap_judulintasan(String tetap_judulintasan) { //isi judul lintasan ke database
        this.tetap_judulintasan = tetap_judulintasan;
    }

    public String getTetap_jsonlokasi() { //ambil json lokasi dari database
        return tetap_jsonlokasi;
    }
    public void setTetap_jsonlokasi(String tetap_jsonlokasi) { //simpan json lokasi ke database
        this.tetap_jsonlokasi = tetap_jsonlokasi;
    }

    public String getTetap_kecepatanrata() { //ambil kecepatan rata rata
        return tetap_kecepatanrata;
    }
    public void setTetap_kecepatanrata(String tetap_kecepatanrata) { //simpan kecepatan rata2
        this.tetap_kecepatanrata = tetap_kecepatanrata;
    }

    public String getTetap_jaraktempuh() { //ambil jarak tempuh
        return tetap_jaraktempuh;
    }
    public void setTetap_jaraktempuh(String tetap_jaraktempuh) { //simpan jarak tempuh
        this.tetap_jaraktempuh = tetap_jaraktempuh;
    }

    public String getTetap_waktusimpan() { //ambil waktu simpan
        return tetap_waktusimpan;
    }
    public void setTetap_waktusimpan(String tetap_waktusimpan) { //simpan waktu simpan
        this.tetap_waktusimpan = tetap_waktusimpan;
    }
}
