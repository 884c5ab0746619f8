/*
 * Holds one string that starts empty, so the getter returns null only after
 * setAlamatgabungan(null) has been called.
 */
package ixdalor.jejak.modelbus;

public class MsgHasilGeocoder {

    private String alamatgabungan="";

    public String getAlamatgabungan() {
        return alamatgabungan;
    }

    public void setAlamatgabungan(String alamatgabungan) {
        this.alamatgabungan = alamatgabungan;
    }
}
