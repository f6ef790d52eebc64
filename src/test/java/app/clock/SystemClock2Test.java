package app.clock;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SystemClock2Test {

    /** The time source gives the current time of the system, in ms since the epoch. */
    @Test
    public void givesTheSystemTime() {
        long avant = System.currentTimeMillis();
        long lu = SystemClock2.getInstance().timeMillis();
        assertTrue(avant <= lu && lu <= System.currentTimeMillis());
    }
}
