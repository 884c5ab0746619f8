package ixdalor.jejak.database;

import io.realm.RealmObject;

/**
 * RealmObject untuk tabel kontak penting (nama dan nomor telepon)
 */
public class RMKontakPenting extends RealmObject {
    private boolean isHapus; //status hapus (dicentang untuk dihapus)
    private String namakontak; //nama kontak
    private String nomorkontak; //nomor telepon kontak

    public boolean isHapus() { //ambil status hapus
        return isHapus;
    }
    public void setIsHapus(boolean isHapus) { //simpan status hapus
        this.isHapus = isHapus;
    }

    public String getNamakontak() { //ambil nama kontak
        return namakontak;
    }
    public void setNamakontak(String namakontak) { //simpan nama kontak
        this.namakontak = namakontak;
    }

    public String getNomorkontak() { //ambil nomor kontak
        return nomorkontak;
    }
    public void setNomorkontak(String nomorkontak) { //simpan nomor kontak
        this.nomorkontak = nomorkontak;
    }
}
