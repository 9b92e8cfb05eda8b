/*
 * Tests SphericalAngles ordering and hashing.
 */
package welvavex.jssi.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SphericalAnglesTest {

    @Test
    public void comparesByHorizontalAngleFirstInBothDirections() {
        SphericalAngles a = new SphericalAngles(2.0, 1.0);
        SphericalAngles b = new SphericalAngles(1.0, 2.0);

        // Horizontal 2.0 beats 1.0, so compareTo gives exactly 1 even though a's second angle is
        // smaller.
        assertEquals(1, a.compareTo(b));
        assertEquals(-1, b.compareTo(a));
    }

    @Test
    public void equalAnglesAreFoundInAHashSet() {
        Set<SphericalAngles> angles = new HashSet<>();
        angles.add(new SphericalAngles(1.0, 0.5));

        // A separate but equal instance is found, which needs equals and hashCode to agree for
        // equal angles.
        assertTrue(angles.contains(new SphericalAngles(1.0, 0.5)));
    }
}
