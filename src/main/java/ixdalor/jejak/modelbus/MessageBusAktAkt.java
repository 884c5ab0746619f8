package ixdalor.jejak.modelbus;

/**
 * Bus message between activities: kode names the request and pesantambahan carries optional extra
 * text.
 */
public class MessageBusAktAkt {


    // field field kode pesan
    // menentukan pesan yang di request
    // dari mana dan akan di gunakan
    // fungsi apa...

    private int kode;
    private String pesantambahan;

    public int getKode() {
        return kode;
    }

    public void setKode(int kode) {
        this.kode = kode;
    }

    public String getPesantambahan() {
        return pesantambahan;
    }

    public void setPesantambahan(String pesantambahan) {
        this.pesantambahan = pesantambahan;
    }
}
