/*
 * Mutable message holder carrying an int code and one optional string, set and read through plain
 * accessors with no checks; the string starts null.
 */
package ixdalor.jejak.modelbus;

public class MsgAktServis {

    private int kodepesan;
    private String strpesantambahan;

    public int getKodepesan() {
        return kodepesan;
    }

    public void setKodepesan(int kodepesan) {
        this.kodepesan = kodepesan;
    }

    public String getStrpesantambahan() {
        return strpesantambahan;
    }

    public void setStrpesantambahan(String strpesantambahan) {
        this.strpesantambahan = strpesantambahan;
    }
}
