package popup.details;

import static org.junit.Assert.assertEquals;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.junit.Test;

/** The find-measure prompt's check: an entry is accepted only inside the route's measure range, both ends included. */
public class RangeValidatorTest {

    private static DecimalFormat measureFormat() {
        // as FindMeasureAction formats and parses the measures it prompts for
        DecimalFormat format = new DecimalFormat();
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(3);
        format.setRoundingMode(RoundingMode.DOWN);
        format.setGroupingUsed(false);
        return format;
    }

    @Test
    public void onlyMeasuresInsideTheRouteRangeAreAccepted() {
        RangeValidator validator = new RangeValidator(measureFormat(), 0.0, 10.0);

        assertEquals(Boolean.TRUE, validator.invoke("0"));
        assertEquals(Boolean.TRUE, validator.invoke("10"));
        assertEquals(Boolean.FALSE, validator.invoke("10.5"));
        assertEquals(Boolean.FALSE, validator.invoke("-1"));
        assertEquals(Boolean.FALSE, validator.invoke("north"));
    }
}
