/*
 * Tests how the bus scanner fragment handles scans without a camera. Scanner subclasses it and
 * replaces its presenter with one that only records the bus number it is asked to look up; it also
 * records any screen passed to goToScreen instead of opening it. Tests feed BarcodeResult objects
 * to barcodeResult and play the back end by calling onGetDriverDetailSuccess directly. Only the
 * no-driver test attaches the fragment to the Host activity, because that path shows a toast.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;
import com.bellavio.aeon.customer.ui.NonContract;
import com.bellavio.aeon.customer.ui.home.bus.scanner.detail.BusScannerDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Driver QR scan: only a non-empty code is looked up, and one lookup at a time, until the
 * scanner is reopened; the driver's screen opens only when the bus number the back end returns
 * is the scanned one (case aside); no driver is told and lets the next code through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BusScannerFragmentTest {

    private final Scanner scanner = new Scanner();

    /**
     * Wraps the text in a QR result with no raw bytes or result points, and with no source image
     * behind the BarcodeResult.
     */
    private static BarcodeResult scan(String text) {
        return new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
    }

    private static BusScannerResponse driverOf(String busNumber) {
        BusScannerResponse response = new BusScannerResponse();
        response.setBusNumber(busNumber);
        return response;
    }

    @Test
    public void onlyNonEmptyCodeIsLookedUpAndOneAtATimeUntilReopened() {
        scanner.barcodeResult(scan(""));
        // A null text is dropped the same way as an empty one.
        scanner.barcodeResult(scan(null));
        assertTrue(scanner.lookups.isEmpty());

        scanner.barcodeResult(scan("51B-003"));
        // While the first lookup is pending, both the repeat of the same code and a different code
        // are dropped.
        scanner.barcodeResult(scan("51B-003"));
        scanner.barcodeResult(scan("51B-004"));
        assertEquals(Arrays.asList("51B-003"), scanner.lookups);

        // backToScanner clears the pending lookup, so the next code is looked up again.
        scanner.backToScanner();
        scanner.barcodeResult(scan("51B-004"));
        assertEquals(Arrays.asList("51B-003", "51B-004"), scanner.lookups);
    }

    @Test
    public void driverScreenOpensOnlyForTheScannedBus() {
        scanner.barcodeResult(scan("51B-003"));
        // An answer for another bus opens nothing. The next line shows that "51b-003" still
        // matches "51B-003", so the comparison ignores case.
        scanner.onGetDriverDetailSuccess(driverOf("51B-009"));
        assertTrue(scanner.opened.isEmpty());

        scanner.onGetDriverDetailSuccess(driverOf("51b-003"));
        assertEquals(1, scanner.opened.size());
        assertTrue(scanner.opened.get(0) instanceof BusScannerDetailFragment);
    }

    @Test
    public void anotherBusInTheAnswerLetsTheNextCodeThrough() {
        scanner.barcodeResult(scan("QR-51B-003"));
        // "QR-51B-003" and the returned "51B-003" are not equal, so no screen opens, yet the
        // pending lookup is released and "51B-004" goes through.
        scanner.onGetDriverDetailSuccess(driverOf("51B-003"));
        scanner.barcodeResult(scan("51B-004"));
        assertEquals(Arrays.asList("QR-51B-003", "51B-004"), scanner.lookups);
    }

    @Test
    public void noDriverIsToldAndTheNextCodeIsLookedUp() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scanner).commitNow();

        scanner.barcodeResult(scan("51B-003"));
        // A null answer shows the no_driver toast, opens nothing, and lets the next code be looked
        // up.
        scanner.onGetDriverDetailSuccess(null);
        assertEquals(host.getString(R.string.no_driver), ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.opened.isEmpty());

        scanner.barcodeResult(scan("51B-004"));
        assertEquals(Arrays.asList("51B-003", "51B-004"), scanner.lookups);
    }

    /** The scanner with its look-ups and the screens it opens recorded. */
    public static class Scanner extends BusScannerFragment {
        final List<String> lookups = new ArrayList<>();
        final List<Fragment> opened = new ArrayList<>();
        /**
         * This presenter replaces the real lookup, so barcodeResult's calls end up in `lookups`.
         * getLanguage returns a fixed value.
         */
        private final BusScannerPresenter presenter = new BusScannerPresenter() {
            @Override
            public void getDriverDetail(String busRegisterNumber) {
                lookups.add(busRegisterNumber);
            }

            @Override
            public String getLanguage() {
                return "vi";
            }
        };

        @Override
        public BusScannerContract.Presenter getPresenter() {
            return presenter;
        }

        /**
         * Recording the fragment here keeps the driver screen from being opened in a real fragment
         * transaction.
         */
        @Override
        public <F extends Fragment> void goToScreen(F fragment) {
            opened.add(fragment);
        }
    }

    /** A bare screen host: loading and toasts go through the app's base activity. */
    public static class Host extends BaseActivity<NonContract.Presenter> {
        /**
         * Any small layout will do, since the host only has to exist and run the base activity's
         * setup.
         */
        @Override
        protected int provideLayout() {
            return R.layout.item_space_8;
        }

        @Override
        protected Class<NonContract.Presenter> providePresenter() {
            return NonContract.Presenter.class;
        }

        @Override
        protected void setupViews() { }

        @Override
        protected void beginFlow() { }
    }
}
