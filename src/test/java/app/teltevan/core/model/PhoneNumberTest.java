package app.teltevan.core.model;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void formatsForTheDeviceCountryAndKeepsTheRawValueWithoutOne() {
        Locale.setDefault(Locale.US);
        assertEquals("(212) 555-1234", new PhoneNumber("2125551234", true).formatted());

        Locale.setDefault(new Locale("en"));
        assertEquals("2125551234", new PhoneNumber("2125551234", true).formatted());
    }
}
