/*
 * Realm record for the state of a tracking session that is still running: its working name, the
 * pending location log, the latest coordinates, average speed, distance, start time and current
 * time, plus two booleans. Every measurement is stored as a string, so the code that writes a
 * value and the code that reads it must agree on the format, and numbers must be parsed before any
 * arithmetic.
 */
package ixdalor.jejak.database;

import io.realm.RealmObject;

public class RMStatusServis extends RealmObject {
    private String sementara_namalintasan; //nama sementara
    /**
     * Holds the location log gathered during the session, which may or may not be saved to history
     * later.
     */
    private String sementara_catatanlokasi; //catatan lokasi yang mungkin akan disimpan
    /**
     * Latitude and longitude are strings, not doubles, and must be converted before being used as
     * coordinates.
     */
    private String sementara_latitude; //nilai latitude sementara
    private String sementara_longitude; //nilai longitude sementara
    private String sementara_kecepatanrata; //kecepatan rata sementara
    private String sementara_jarak; //jarak sementara
    /**
     * The start time and the current time are stored separately, so elapsed time has to be worked
     * out by the reader.
     */
    private String sementara_waktumulai; //waktu mulai
    private String sementara_waktusekarang; //waktu sementara
    /**
     * The tracking flag and the service flag are independent columns, and the setters do not keep
     * them in step, so one can be true while the other is false.
     */
    private boolean status_lacak; //status melakukan pelacakan
    private boolean status_service; //status layanan servis

    public boolean isStatus_service() {
        return status_service;
    }
    public void setStatus_service(boolean status_service) {
        this.status_service = status_service;
    }

    public boolean isStatus_lacak() {
        return status_lacak;
    }
    public void setStatus_lacak(boolean status_lacak) {
        this.status_lacak = status_lacak;
    }

    public String getSementara_namalintasan() {
        return sementara_namalintasan;
    }
    public void setSementara_namalintasan(String sementara_namalintasan) {this.sementara_namalintasan = sementara_namalintasan;}

    public String getSementara_catatanlokasi() {
        return sementara_catatanlokasi;
    }
    public void setSementara_catatanlokasi(String sementara_catatanlokasi) {this.sementara_catatanlokasi = sementara_catatanlokasi;}

    public String getSementara_latitude() {
        return sementara_latitude;
    }
    public void setSementara_latitude(String sementara_latitude) {
        this.sementara_latitude = sementara_latitude;
    }

    public String getSementara_longitude() {
        return sementara_longitude;
    }
    public void setSementara_longitude(String sementara_longitude) {
        this.sementara_longitude = sementara_longitude;
    }

    public String getSementara_kecepatanrata() {
        return sementara_kecepatanrata;
    }
    public void setSementara_kecepatanrata(String sementara_kecepatanrata) {
        this.sementara_kecepatanrata = sementara_kecepatanrata;
    }

    public String getSementara_jarak() {
        return sementara_jarak;
    }
    public void setSementara_jarak(String sementara_jarak) {
        this.sementara_jarak = sementara_jarak;
    }

    public String getSementara_waktumulai() {return sementara_waktumulai;}
    public void setSementara_waktumulai(String sementara_waktumulai) {this.sementara_waktumulai = sementara_waktumulai;}

    public String getSementara_waktusekarang() {
        return sementara_waktusekarang;
    }
    public void setSementara_waktusekarang(String sementara_waktusekarang) {
        this.sementara_waktusekarang = sementara_waktusekarang;
    }
}
