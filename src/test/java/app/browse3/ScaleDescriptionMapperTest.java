/*
 * Checks, under Robolectric with a plain Application for its resources, how the scale description
 * mapper words a level of detail: a preset by its name, any other level by its scale, and no level
 * at all as null.
 */
package app.browse3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.levelofdetail.LevelOfDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaleDescriptionMapperTest {
    @Test
    public void chosenLevelOfDetailReadsAsItsPresetNameOrItsScale() {
        // as the map area download screen shows the level of detail picked for the area
        ScaleDescriptionMapper mapper = new ScaleDescriptionMapper(RuntimeEnvironment.getApplication());
        assertEquals("Level of detail city", mapper.apply(LevelOfDetail.Presets.CITY.getValue()));
        // 1250.9 reads as 1:1250, so the fraction is dropped rather than rounded up to 1251.
        assertEquals("1:1250", mapper.apply(new LevelOfDetail(1250.9, null)));
        assertNull(mapper.apply(null));
    }
}
