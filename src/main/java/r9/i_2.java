package r9;

import com.github.mikephil.charting.data.RadarEntry;

/**
 * Narrows f to RadarEntry entries, adding float, int and boolean accessors.
 */
public interface i_2 extends f<RadarEntry> {
    float A();

    float c();

    int g();

    float i();

    int j();

    int m();

    boolean r();
}
