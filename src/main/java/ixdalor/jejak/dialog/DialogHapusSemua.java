package ixdalor.jejak.dialog;

import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.RiwayatJejakKaki;

/**
 * Confirms deleting every saved track. The host must be RiwayatJejakKaki.
 */
public class DialogHapusSemua extends DialogHapusCentang {

    @Override
    protected int pesan() {
        return R.string.dialog_hapusriwayatsemuaket;
    }

    @Override
    protected void hapus(RiwayatJejakKaki riwayatJejakKaki) {
        riwayatJejakKaki.hapusSemuaLintasan();
    }
}
