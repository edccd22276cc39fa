package com.bellavio.aeon.customer.utils.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bellavio.aeon.customer.di.DataProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The birthday a member types (dd/MM/yyyy) decides whether registration may go on (18 to 100 years
 * old), is sent to the server as an ISO day and comes back from it for the profile; order and review
 * times from the server are shown by day and minute, with a dash form when there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DataProvider.setContext(context);
    }

    @After
    public void tearDown() {
        DataProvider.release();
    }

    @Test
    public void registrationAcceptsOnlyBirthdaysFrom18To100YearsAgo() {
        assertTrue(DateUtils.isPass18YearOld(context, yearsAgo(18, 0)));
        assertFalse(DateUtils.isPass18YearOld(context, yearsAgo(18, 1)));
        assertTrue(DateUtils.isPass18YearOld(context, yearsAgo(30, 0)));
        assertTrue(DateUtils.isPassMaxYearOld(context, yearsAgo(30, 0)));
        assertTrue(DateUtils.isPassMaxYearOld(context, yearsAgo(99, 0)));
        assertFalse(DateUtils.isPassMaxYearOld(context, yearsAgo(101, 0)));
        // a birthday that can't be read never lets registration through
        assertFalse(DateUtils.isPass18YearOld(context, "1995-05-20"));
        assertFalse(DateUtils.isPassMaxYearOld(context, "20.05"));
    }

    @Test
    public void typedBirthdayGoesToTheServerAsIsoDayAndComesBack() {
        // the date picker's month is 0-based, as the register form's is
        String typed = DateUtils.intToDateString(context, 1995, 4, 20);
        assertEquals("20/05/1995", typed);
        // register (step 3) and profile/mailer send the birthday in these two ways
        assertEquals("1995-05-20T00:00:00", DateUtils.getISODateSimple(DateUtils.stringToDate(context, typed)));
        assertEquals("1995-05-20T00:00:00", DateUtils.getISODateSimple(context, " " + typed + " "));
        // the profile shows what the server keeps, and a dash form when it keeps nothing
        assertEquals(typed, DateUtils.getSimpleDateFromISO(context, "1995-05-20T00:00:00"));
        assertEquals("--/--/----", DateUtils.getSimpleDateFromISO(context, null));
        assertEquals("--/--/----", DateUtils.getSimpleDateFromISO(context, "1995-05"));
    }

    @Test
    public void serverTimesShowDayAndMinuteOrNothing() {
        // order status steps and bus reviews
        assertEquals("05-03-2024 14:07", DateUtils.parseTimeOrder("2024-03-05T14:07:59"));
        assertEquals("", DateUtils.parseTimeOrder("05/03/2024 14:07"));
        // order history and gift validity
        assertEquals("05/03/2024", DateUtils.parseDateVNI("2024-03-05T23:59:59"));
        assertEquals("", DateUtils.parseDateVNI(null));
        // news and voucher history times
        assertEquals("14:07", DateUtils.formatTime("2024-03-05T14:07:59"));
        assertEquals("--:--", DateUtils.formatTime("2024-03-05"));
        assertEquals("--:--", DateUtils.formatTime(null));
    }

    /** The birthday of someone who turns {@code years} old {@code daysLater} days from today. */
    private static String yearsAgo(int years, int daysLater) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        calendar.add(Calendar.DAY_OF_MONTH, daysLater);
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }
}
