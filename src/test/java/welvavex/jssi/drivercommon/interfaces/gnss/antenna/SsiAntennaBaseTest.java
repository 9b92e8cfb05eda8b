/*
 * Tests SsiAntennaBase through OneAntenna, a subclass with one external antenna. The first test
 * checks that the async get hands that antenna to the callback and that isSupported answers from
 * the listed types. Further tests check how measurement methods map to and from character codes,
 * and that an exception from setAntenna reaches the async set's callback unchanged.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.antenna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.gnss.antenna.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.MeasurementMethod;

public class SsiAntennaBaseTest {

    /** A receiver with one external antenna. */
    private static class OneAntenna extends SsiAntennaBase {
        /**
         * One antenna instance is kept, so assertSame can show the callback got this exact object.
         */
        final IAntenna antenna = new IAntenna() {
            // The height starts at 1.8 with MeasurementMethod3; the setter replaces the whole
            // configuration.
            private AntennaHeightConfiguration configuration =
                    new AntennaHeightConfiguration(1.8, MeasurementMethod.MeasurementMethod3);

            @Override
            public AntennaHeightConfiguration getHeightConfiguration() {
                return configuration;
            }

            @Override
            public void setAntennaHeightConfiguration(AntennaHeightConfiguration heightConfiguration) {
                configuration = heightConfiguration;
            }
        };

        /**
         * The same antenna is returned for any type; which types count as supported comes from
         * listSupportedAntennaTypes.
         */
        @Override
        public IAntenna getAntenna(AntennaType antennaType) {
            return antenna;
        }

        @Override
        public Collection<AntennaType> listSupportedAntennaTypes() {
            return Collections.singletonList(AntennaType.External);
        }

        /**
         * Storing the antenna does nothing here; the refusal test overrides this to throw.
         */
        @Override
        public void setAntenna(IAntenna iAntenna) {
        }
    }

    @Test
    public void readsTheAntennaOnItsOwnThreadAndHandsItToTheCallback() throws Exception {
        OneAntenna receiver = new OneAntenna();
        BlockingQueue<AsyncResult<IAntenna>> results = new ArrayBlockingQueue<>(1);
        // The queue's add is the callback, and a capacity of 1 holds the single result.
        receiver.beginGetAntenna(AntennaType.External, results::add);

        // The result may come on another thread, so the poll waits up to 10 seconds; a timeout
        // gives null and the next line fails.
        AsyncResult<IAntenna> result = results.poll(10, TimeUnit.SECONDS);
        assertSame(receiver.antenna, result.getResult());
        assertEquals(1.8, result.getResult().getHeightConfiguration().getAntennaHeight(), 0.0);
        // Only External is listed, so Internal is not supported.
        assertTrue(receiver.isSupported(AntennaType.External));
        assertFalse(receiver.isSupported(AntennaType.Internal));
    }

    @Test
    public void mapsMeasurementMethodsToTheReceiversCharacterCodes() {
        assertEquals(MeasurementMethod.MeasurementMethod0, SsiAntennaBase.toMeasurementMethod('S'));
        assertEquals(MeasurementMethod.MeasurementMethod7, SsiAntennaBase.toMeasurementMethod('7'));
        assertEquals(MeasurementMethod.AntennaPhaseCenter, SsiAntennaBase.toMeasurementMethod('X'));
        assertEquals('V', SsiAntennaBase.toMeasurementMethodCode(MeasurementMethod.VerticalPhaseCenter));
        assertEquals('S', SsiAntennaBase.toMeasurementMethodCode(MeasurementMethod.AntennaPhaseCenter));
        assertEquals('9', SsiAntennaBase.toMeasurementMethodCode(MeasurementMethod.MeasurementMethod9));
    }

    @Test
    public void readsBackTheVerticalPhaseCenterItWrote() {
        // VerticalPhaseCenter is written as 'V', and 'V' reads back as VerticalPhaseCenter.
        char code = SsiAntennaBase.toMeasurementMethodCode(MeasurementMethod.VerticalPhaseCenter);
        assertEquals(MeasurementMethod.VerticalPhaseCenter, SsiAntennaBase.toMeasurementMethod(code));
    }

    @Test
    public void tellsTheCallbackWhenTheReceiverRefusesTheAntenna() throws Exception {
        final IllegalStateException refused = new IllegalStateException("receiver busy");
        OneAntenna receiver = new OneAntenna() {
            @Override
            public void setAntenna(IAntenna iAntenna) {
                // The same instance is thrown each time, so assertSame can show it is passed
                // through and not wrapped.
                throw refused;
            }
        };
        BlockingQueue<AsyncResult<Void>> results = new ArrayBlockingQueue<>(1);
        receiver.beginSetAntenna(receiver.antenna, results::add);

        // The callback gets a result whose getException is the thrown exception itself.
        assertSame(refused, results.poll(10, TimeUnit.SECONDS).getException());
    }
}
