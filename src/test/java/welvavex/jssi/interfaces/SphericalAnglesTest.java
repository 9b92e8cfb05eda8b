package welvavex.jssi.interfaces;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SphericalAnglesTest {

    @Test
    public void comparesByHorizontalAngleFirstInBothDirections() {
        SphericalAngles a = new SphericalAngles(2.0, 1.0);
        SphericalAngles b = new SphericalAngles(1.0, 2.0);

        assertEquals(1, a.compareTo(b));
        assertEquals(-1, b.compareTo(a));
    }
}
