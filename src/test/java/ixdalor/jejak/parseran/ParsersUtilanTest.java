/*
 * Exercises ParsersUtilan on track JSON (an array of objects with string lat and longi fields) and
 * on the distance, speed, date and address text derived from it. Building and parsing are checked
 * as a round trip: what susunStrGsonArrayLokasi returns is read back with
 * parseGsonArrListJSONLoksParcel. The geocoder runs on Robolectric, with a custom shadow only in
 * the test that needs an address.
 */
package ixdalor.jejak.parseran;

import android.location.Address;
import android.location.Geocoder;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.modelokasi.LokasiTercatat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ParsersUtilanTest {

    private final ParsersUtilan parser = new ParsersUtilan(Bantu.app());

    @Test
    public void parsingReadsPointsEvenAfterAnIntroAndRefusesOtherText() {
        // Text before the opening bracket is skipped, so a labelled list still yields both points,
        // with coordinates kept as the given strings.
        ArrayList<LokasiTercatat> titik = parser.parseGsonArrListJSONLoksParcel(
                "Track list:\n[{\"lat\":\"-6.2\",\"longi\":\"106.8\"},{\"lat\":\"1\",\"longi\":\"2\"}]");
        assertEquals(2, titik.size());
        assertEquals("-6.2", titik.get(0).latitudecatat);
        assertEquals("106.8", titik.get(0).longitudecatat);

        // Each input must throw: plain text, a lone object, reversed brackets, a non-numeric
        // latitude, a missing longitude, and an array of numbers. The input doubles as the
        // assertion message, so a failure names it.
        for (String buruk : new String[]{"hello", "{\"lat\":\"1\",\"longi\":\"2\"}", "][",
                "[{\"lat\":\"x\",\"longi\":\"2\"}]", "[{\"lat\":\"1\"}]", "[1,2]"}) {
            assertThrows(buruk, Exception.class, () -> parser.parseGsonArrListJSONLoksParcel(buruk));
        }
    }

    @Test
    public void appendingAPointGivesJsonWithThePointLast() {
        String json = parser.susunStrGsonArrayLokasi("[{\"lat\":\"1\",\"longi\":\"2\"}]",
                parser.susunObjekLokasi("3.5", "4.5"));
        ArrayList<LokasiTercatat> titik = parser.parseGsonArrListJSONLoksParcel(json);
        assertEquals(2, titik.size());
        assertEquals("1", titik.get(0).latitudecatat);
        assertEquals("3.5", titik.get(1).latitudecatat);
        assertEquals("4.5", titik.get(1).longitudecatat);
        assertEquals(1, parser.parseGsonArrListJSONLoksParcel(parser.susunStrGsonArrayLokasi("[]",
                parser.susunObjekLokasi("0", "0"))).size());
    }

    @Test
    public void distanceIsZeroBelowTwoPointsAndSumsTheLegsInKm() {
        assertEquals("0", parser.hitungJarakTempuh("[]"));
        assertEquals("0", parser.hitungJarakTempuh("[{\"lat\":\"1\",\"longi\":\"1\"}]"));
        // A step of 0.001 degree of latitude is a little over 110 metres, reported in kilometres
        // to three decimals as 0.111.
        assertEquals("0.111", parser.hitungJarakTempuh(
                "[{\"lat\":\"0\",\"longi\":\"0\"},{\"lat\":\"0.001\",\"longi\":\"0\"}]"));
        // There and back gives 0.221 rather than twice 0.111, so the legs (about 0.1106 km each)
        // are added before the total is rounded.
        assertEquals("0.221", parser.hitungJarakTempuh("[{\"lat\":\"0\",\"longi\":\"0\"},"
                + "{\"lat\":\"0.001\",\"longi\":\"0\"},{\"lat\":\"0\",\"longi\":\"0\"}]"));
    }

    @Test
    public void speedIsZeroWithoutElapsedTimeAndKmPerHourOtherwise() {
        // The arguments are start and end times in milliseconds and a distance in km. An end at or
        // before the start gives "0".
        assertEquals("0", parser.cariKecepatanTempuh("1000", "0", "1"));
        assertEquals("0", parser.cariKecepatanTempuh("1000", "1000", "1"));
        assertEquals("0", parser.cariKecepatanTempuh("5000", "1000", "1"));
        // 1 km in 1,800,000 ms (30 minutes) is 2 km/h, printed with two decimals; the next case, 1
        // km in two hours, gives 0.50.
        assertEquals("2.00", parser.cariKecepatanTempuh("1000", String.valueOf(1000 + 30 * 60 * 1000), "1"));
        assertEquals("0.50", parser.cariKecepatanTempuh("0", "7200000", "1"));
    }

    @Test
    public void dateIsDayMonthYear() {
        Calendar kalender = Calendar.getInstance();
        kalender.clear();
        // The time is set in the default time zone late in the day. clear() has already zeroed
        // seconds and milliseconds. The expected text is a zero-padded day, then month, then year,
        // separated by slashes.
        kalender.set(2021, Calendar.MARCH, 5, 23, 59);
        assertEquals("05/03/2021", parser.setelTanggal(String.valueOf(kalender.getTimeInMillis())));
    }

    @Test
    public void geocoderGivesEmptyTextWithoutAnAddress() {
        // With no custom shadow the geocoder finds no address, and the joined text is empty rather
        // than null.
        assertEquals("", parser.ambilGeocoderPengguna("-6.2", "106.8").getAlamatgabungan());
    }

    @Test
    @Config(shadows = GeocoderDuaBaris.class)
    public void geocoderJoinsTheAddressLines() {
        // The two address lines come back joined in order with a comma and a space.
        assertEquals("Jl. Merdeka 1, Jakarta", parser.ambilGeocoderPengguna("-6.2", "106.8").getAlamatgabungan());
    }

    /** The platform's geocoder answering one address of two lines. */
    @Implements(Geocoder.class)
    public static class GeocoderDuaBaris {
        /**
         * Answers the same single address for any coordinates and result limit.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address alamat = new Address(Locale.getDefault());
            alamat.setAddressLine(0, "Jl. Merdeka 1");
            alamat.setAddressLine(1, "Jakarta");
            return Collections.singletonList(alamat);
        }
    }
}
