/*
 * Replays positions from a GPX document as a simulated location provider. start moves to the IO
 * dispatcher and reads the content at sourceUri through the ContentResolver with an XML pull
 * parser. It collects trkpt, rtept and wpt points, keeps the first non-empty group in that order,
 * and gives them to a lazily built GpxSimulatedLocationDataSource that it then starts.
 * parseTrackPoint shares lastFixTime across calls to give each point the milliseconds since the
 * previous timed point. The status flow goes Enabled, then Connected, then Disabled if nothing
 * usable was found; stop sets Disconnected.
 */
package app.location2;

import android.content.ContentResolver;
import android.net.Uri;

import app.editing.CoroutineLauncher;
import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.auth.AuthSettings;

// 模拟 gps 数据源提供者
// Provider for simulated GPS (GPX file)
public final class GpxSimulatedLocationProvider implements LocationProvider {

    /**
     * Passed to the data source when the lazy initializer creates it.
     */
    public final CoroutineScope coroutineScope;
    public final Uri sourceUri;
    public final ContentResolver contentResolver;

    /**
     * Time of the last timed point parsed. start clears it, so the first timed point of each run
     * gets a delta of 0.
     */
    public LocalDateTime lastFixTime;

    /**
     * Each public flow below refers to the same object as its mutable partner, not a read-only
     * view.
     */
    public final MutableStateFlow mutableDataFlow;
    public final MutableStateFlow dataFlow;
    public final MutableStateFlow mutableErrorFlow;
    public final MutableStateFlow errorFlow;
    public final MutableStateFlow mutableStatus;
    public final MutableStateFlow status;

    // 使用了lazy,只有第一次调用时才执行
    public final kotlin.Lazy provider;
    /**
     * The first getValue creates the source and also forces provider, whose listener is attached
     * to it. stop reads this too, so calling stop before a successful start creates the source.
     */
    public final kotlin.Lazy dataSource;

    // constructor
    public GpxSimulatedLocationProvider(String str, Uri uri, ContentResolver contentResolver, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // Neither value is checked here. A null contentResolver throws inside start's try block,
        // which ends in NotStarted.
        this.sourceUri = uri;
        this.contentResolver = contentResolver;
        this.coroutineScope = coroutineScope;
        this.mutableDataFlow = StateFlowKt.MutableStateFlow(null);
        this.dataFlow = this.mutableDataFlow;
        this.mutableErrorFlow = StateFlowKt.MutableStateFlow(null);
        this.errorFlow = this.mutableErrorFlow;
        this.mutableStatus = StateFlowKt.MutableStateFlow(LocationProvider.ProviderState.Enabled);
        this.status = this.mutableStatus;
        this.provider = kotlin.LazyKt.lazy(new ProviderInitializer(str, this));
        this.dataSource = kotlin.LazyKt.lazy(new LocationDataSourceInit());
    }

    // 创建一个 LocationChangedHandler
    public static final class ProviderInitializer extends Lambda implements Function0 {
        public final String name;
        public final GpxSimulatedLocationProvider owner;
        
        public ProviderInitializer(String str, GpxSimulatedLocationProvider gpxSimulatedLocationProvider) {
            super(0);
            this.name = str;
            this.owner = gpxSimulatedLocationProvider;
        }

        @Override
        public final Object invoke() {
            // The result is cast to LocationDataSource.LocationChangedListener in
            // LocationDataSourceInit, so it must implement that interface.
            return new LocationChangedHandler(this.name, this.owner);
        }
    }

    // 创建一个 LocationProvider 数据源
    private final class LocationDataSourceInit extends Lambda implements Function0 {
        public LocationDataSourceInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LocationDataSource gpxSimulatedLocationDataSource = new GpxSimulatedLocationDataSource(coroutineScope);
            // The listener is attached before the source is returned, so it is in place before
            // start calls startAsync.
            gpxSimulatedLocationDataSource.addLocationChangedListener((LocationDataSource.LocationChangedListener) provider.getValue());
            return gpxSimulatedLocationDataSource;
        }
    }

    // 解析 gpx 文件中的路径点
    public final GpxPoint parseTrackPoint(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // Reads the lat and lon attributes of the current start tag; if either is missing, the
        // method returns null. A value Double cannot parse throws NumberFormatException, which
        // reaches start's catch and empties the whole result.
        int attributeCount = xmlPullParser.getAttributeCount();
        Double longitude = null;
        Double latitude = null;
        for (int attrIdx = 0; attrIdx < attributeCount; attrIdx++) {
            String attributeName = xmlPullParser.getAttributeName(attrIdx);
            if (Intrinsics.areEqual(attributeName, "lat")) {
                String attributeValue = xmlPullParser.getAttributeValue(attrIdx);
                Intrinsics.checkNotNullExpressionValue(attributeValue, "parser.getAttributeValue(attrIdx)");
                latitude = Double.valueOf(Double.parseDouble(attributeValue));
            } else if (Intrinsics.areEqual(attributeName, "lon")) {
                String attributeValue = xmlPullParser.getAttributeValue(attrIdx);
                Intrinsics.checkNotNullExpressionValue(attributeValue, "parser.getAttributeValue(attrIdx)");
                longitude = Double.valueOf(Double.parseDouble(attributeValue));
            }
        }
        // Skips text and whitespace up to the first child start tag, the element's end tag, or the
        // end of the document.
        int eventType = xmlPullParser.next();
        while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_TAG && eventType != XmlPullParser.END_DOCUMENT) {
            eventType = xmlPullParser.next();
        }
        double elevation = 0.0d;
        // Only an ele that is the first child is read. For <trkpt lat="1" lon="2"><ele>5</ele>,
        // the result is Point(x=2, y=1, z=5).
        if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("ele")) {
            xmlPullParser.next();
            // A null text counts as blank, which leaves the elevation at 0.
            String text = xmlPullParser.getText() != null ? xmlPullParser.getText() : "";
            Intrinsics.checkNotNullExpressionValue(text, "parser.text");
            if (!StringsKt.isBlank(text)) {
                String elevationText = xmlPullParser.getText();
                Intrinsics.checkNotNullExpressionValue(elevationText, "parser.text");
                elevation = Double.parseDouble(elevationText);
            }
            // 跳到下一个开始标签或文档结束
            while (xmlPullParser.getEventType() != XmlPullParser.END_DOCUMENT && xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                xmlPullParser.next();
            }
            eventType = xmlPullParser.getEventType();
        }

        Long timeDelta;
        // A point with no time directly after ele (or as its first child) gets a null delta.
        if (eventType != XmlPullParser.START_TAG || !xmlPullParser.getName().equals("time")) {
            timeDelta = null;
        }
        else {
            xmlPullParser.next();
            // ISO_ZONED_DATE_TIME requires an offset, and LocalDateTime then drops it. A time
            // without an offset throws, and that failure empties start's result as well.
            LocalDateTime parse = LocalDateTime.parse(xmlPullParser.getText(), DateTimeFormatter.ISO_ZONED_DATE_TIME);
            LocalDateTime localDateTime = this.lastFixTime;
            if (localDateTime != null) {
                // Example: a previous time of 10:00:00Z and this time of 10:00:05Z give 5000.
                timeDelta = Long.valueOf(Duration.between(localDateTime, parse).toMillis());
            }
            else {
                timeDelta = null;
            }
            // The first timed point after a reset gets 0 rather than null.
            if (this.lastFixTime == null) {
                timeDelta = Long.valueOf(0L);
            }
            // This is advanced for any element parsed, not only points; start restores it for
            // elements that are not points.
            this.lastFixTime = parse;
        }

        if (latitude != null) {
            latitude.doubleValue();
            if (longitude != null) {
                longitude.doubleValue();
                // Longitude is x and latitude is y, in WGS84.
                return new GpxPoint(new Point(longitude.doubleValue(), latitude.doubleValue(), elevation, SpatialReferences.getWgs84()), timeDelta);
            }
        }
        return null;
    }

    // implementation of Interface LocationProvider
    // 解析 gpx 文件，启动模拟数据源
    @DebugMetadata(c = "com.esri.mapping.tools.location.GpxSimulatedLocationProvider$start$2", f = "GpxSimulatedLocationProvider.kt", l = {}, m = "invokeSuspend")
    private final class StartProviderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        // constructor
        public StartProviderCoroutine(Continuation<? super StartProviderCoroutine> continuationCont) {
            super(2, (Continuation) continuationCont);
        }

        // 实现了 Function2 中定义的抽象函数
        @Override
        public final Object invoke(Object param, Object param2) {
            // Each call builds a fresh instance and runs its body once with Unit.
            return ((StartProviderCoroutine) (Object) create((CoroutineScope) param, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
        }

        // 实现了 BaseContinuationImpl 中定义的函数
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The scope argument is not used.
            return (Continuation<Unit>) (Continuation) new StartProviderCoroutine((Continuation) continuation);
        }

        // 实现了 BaseContinuationImpl 中定义的抽象函数
        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // 返回结果
            LocationProvider.StartResult start;
            GpxSimulatedLocationProvider gpxSimulatedLocationProvider = GpxSimulatedLocationProvider.this;
            // Connected is set before any reading, so observers see it while the file is parsed.
            gpxSimulatedLocationProvider.mutableStatus.setValue(LocationProvider.ProviderState.Connected);
            // Cleared so that time deltas start again from this run's first timed point.
            gpxSimulatedLocationProvider.lastFixTime = null;
            List trackPoints = new ArrayList();
            ArrayList routePoints = new ArrayList();
            ArrayList waypoints = new ArrayList();
            List list;
            // 读取GPX文件，解析路径点
            try { // 异常处理
                InputStream openInputStream = gpxSimulatedLocationProvider.contentResolver.openInputStream(gpxSimulatedLocationProvider.sourceUri);
                // If the resolver returns no stream, all lists stay empty and start ends with
                // NotStarted.
                if (openInputStream != null) {
                    try { // 解析文件流
                        XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
                        InputStreamReader inputStreamReader = new InputStreamReader(openInputStream, Charsets.UTF_8);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        try { // 通过流解析器拿到路径点
                            newPullParser.setInput(bufferedReader);
                            // parseTrackPoint moves the parser forward itself and usually stops on
                            // the next start tag. In that case the loop reads the current event
                            // instead of calling next, so that tag is not skipped.
                            for (int eventType = newPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = (AuthSettings.isStartTag(newPullParser) ? newPullParser.getEventType() : newPullParser.next())) {
                                if (AuthSettings.isStartTag(newPullParser)) {
                                    String name = newPullParser.getName();
                                    // Every start tag goes through parseTrackPoint, including gpx,
                                    // metadata and ele. The saved time lets a non-point element's
                                    // time be discarded so it does not shift the deltas.
                                    LocalDateTime savedFixTime = gpxSimulatedLocationProvider.lastFixTime;
                                    GpxPoint parseTrackPoint = gpxSimulatedLocationProvider.parseTrackPoint(newPullParser);
                                    if (!"wpt".equals(name) && !"rtept".equals(name) && !"trkpt".equals(name)) {
                                        gpxSimulatedLocationProvider.lastFixTime = savedFixTime;
                                    }
                                    // Elements that are not points, or that lack lat or lon, add
                                    // nothing.
                                    if (parseTrackPoint == null || name == null) {
                                        continue;
                                    }
                                    // A hash match is confirmed with equals; names that match
                                    // nothing fall through and are ignored.
                                    switch (name.hashCode()) {
                                        case 117947:
                                            if (name.equals("wpt")) {
                                                waypoints.add(parseTrackPoint);
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 108837799:
                                            if (name.equals("rtept")) {
                                                routePoints.add(parseTrackPoint);
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 110631025:
                                            if (name.equals("trkpt")) {
                                                trackPoints.add(parseTrackPoint);
                                                break;
                                            } else {
                                                break;
                                            }
                                    }
                                }
                            }
                        } catch (Throwable readerError) {
                            // The reader is closed with the pending error, and the error is then
                            // rethrown to the stream handler and then to the outer catch.
                            try {
                                throw readerError;
                            } catch (Throwable readerRethrow) {
                                ResultKt.closeFinally(bufferedReader, readerError);
                                throw readerRethrow;
                            }
                        }
                        // 用完文件后关闭释放资源
                        ResultKt.closeFinally(bufferedReader, (Throwable) null);
                    } catch (Throwable streamError) {
                        try {
                            throw streamError;
                        } catch (Throwable streamRethrow) {
                            ResultKt.closeFinally(openInputStream, streamError);
                            throw streamRethrow;
                        }
                    }
                    ResultKt.closeFinally(openInputStream, (Throwable) null);
                }
                // 优先使用 trkpt，其次 rtept，最后 wpt
                list = (!trackPoints.isEmpty() ? trackPoints : (!routePoints.isEmpty() ? routePoints : waypoints));
            }
            catch (Exception e) {
                // An IO, XML, number or time-format failure anywhere gives an empty list. Nothing
                // is written to the error flow here.
                list = EmptyList.INSTANCE;
            }
            if (list.isEmpty()) { // 解析完后list中没有eligible的路径点，文件为空或是异常，返回 NotStarted
                gpxSimulatedLocationProvider.mutableStatus.setValue(LocationProvider.ProviderState.Disabled);
                start = LocationProvider.StartResult.NotStarted.instance;
            } else { // 文件中点有效，set up tracking data point中的经纬，并启动
                // The source is reused across starts. Its points are replaced before startAsync,
                // so a restart plays the newly parsed list.
                GpxSimulatedLocationDataSource gpxSimulatedLocationDataSource = (GpxSimulatedLocationDataSource) gpxSimulatedLocationProvider.dataSource.getValue();
                gpxSimulatedLocationDataSource.points = list;
                ((GpxSimulatedLocationDataSource) gpxSimulatedLocationProvider.dataSource.getValue()).startAsync();
                start = LocationProvider.StartResult.Success.instance;
            }
            return start;
        }
    }

    @Override 
    public final MutableStateFlow getState() {
        return this.status;
    }

    @Override
    public final MutableStateFlow getLocation() {
        return this.dataFlow;
    }

    @Override
    public final MutableStateFlow getSatellites() {
        return this.errorFlow;
    }

    // 返回结果是一个 Object 类型用来返回状态，参数继承自 Continuation<> 用来实现挂起
    @Override 
    public final Object start(Continuation<? super LocationProvider.StartResult> continuationCont) {
        // The body is passed to CoroutineLauncher.withContext with the IO dispatcher, since
        // opening and parsing the file blocks. Each call creates a new coroutine object.
        return CoroutineLauncher.withContext(Dispatchers.getIO(), new StartProviderCoroutine((Continuation<? super GpxSimulatedLocationProvider.StartProviderCoroutine>) null), continuationCont);
    }

    @Override
    public final void stop() {
        ((GpxSimulatedLocationDataSource) this.dataSource.getValue()).stopAsync();
        this.mutableStatus.setValue(LocationProvider.ProviderState.Disconnected);
    }
}
