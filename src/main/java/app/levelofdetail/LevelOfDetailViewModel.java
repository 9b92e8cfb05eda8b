package app.levelofdetail;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import java.util.List;

import sd.s_2;

public final class LevelOfDetailViewModel extends y0_2 {
    
    /**
     * Starts with the empty list s_2.a until items are set.
     */
    public List<LevelOfDetail2> items = s_2.a;
    public h0_2<LevelOfDetail2> selected;
}
