/*
 * Plain mutable holder of an int code plus six strings, with one getter and one setter per field
 * and no checks. Every value, including coordinates and averages, is carried as text, so a
 * receiver must parse strlatitude and the others itself and handle null, since each string stays
 * null until its setter is called. strjsonarraylokasi is likewise just a string here; nothing in
 * this class builds or parses JSON.
 */
package ixdalor.jejak.modelbus;

public class MsgServisAkt {


    // field field ini untuk
    // menyediakan informasi
    // perjalanan yang akan
    // di kirimkan ke UI aplikasi


    private int kodepesan;
    private String strjsonarraylokasi;
    private String strlatitude;
    private String strlongitude;
    private String strkecepatanrata;
    private String strjaraktempuhrata;

    private String pesantambahan;

    public int getKodepesan() {
        return kodepesan;
    }

    public void setKodepesan(int kodepesan) {
        this.kodepesan = kodepesan;
    }

    public String getStrjsonarraylokasi() {
        return strjsonarraylokasi;
    }

    public void setStrjsonarraylokasi(String strjsonarraylokasi) {
        this.strjsonarraylokasi = strjsonarraylokasi;
    }

    public String getStrlatitude() {
        return strlatitude;
    }

    public void setStrlatitude(String strlatitude) {
        this.strlatitude = strlatitude;
    }

    public String getStrlongitude() {
        return strlongitude;
    }

    public void setStrlongitude(String strlongitude) {
        this.strlongitude = strlongitude;
    }

    public String getStrkecepatanrata() {
        return strkecepatanrata;
    }

    public void setStrkecepatanrata(String strkecepatanrata) {
        this.strkecepatanrata = strkecepatanrata;
    }

    public String getStrjaraktempuhrata() {
        return strjaraktempuhrata;
    }

    public void setStrjaraktempuhrata(String strjaraktempuhrata) {
        this.strjaraktempuhrata = strjaraktempuhrata;
    }

    public String getPesantambahan() {
        return pesantambahan;
    }

    public void setPesantambahan(String pesantambahan) {
        this.pesantambahan = pesantambahan;
    }
}
