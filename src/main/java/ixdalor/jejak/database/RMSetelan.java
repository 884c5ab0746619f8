/*
 * Realm-stored settings record with two values, the recording interval and the language. Both are
 * kept as strings, so any code that reads them must parse or compare them itself.
 */
package ixdalor.jejak.database;

import io.realm.RealmObject;

public class RMSetelan extends RealmObject {
    private String setelan_jedawaktucatat;
    private String setelan_bahasa;

    public String getSetelan_jedawaktucatat() {return setelan_jedawaktucatat;}
    public void setSetelan_jedawaktucatat(String setelan_interval) {this.setelan_jedawaktucatat = setelan_interval;}

    public String getSetelan_bahasa() {
        return setelan_bahasa;
    }
    public void setSetelan_bahasa(String setelan_bahasa) {
        this.setelan_bahasa = setelan_bahasa;
    }
}
