package popupui.soldania;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

import java.util.List;

@vd.e_2(c = "com.esri.popupui.details.soldania.SoldaNiaResultsViewModel$geometries$2$1$1", f = "SoldaNiaResultsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GeometryGraphicsJob extends vd.i_2 implements be.p_2 {
    public Object L$0;
    public final SoldaNiaResultsViewModel this$0;

    public GeometryGraphicsJob(SoldaNiaResultsViewModel soldaNiaResultsViewModel, td.d_2<? super GeometryGraphicsJob> continuation) {
        super(2, (td.d_2) continuation);
        this.this$0 = soldaNiaResultsViewModel;
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        GeometryGraphicsJob geometryGraphicsJob = new GeometryGraphicsJob(this.this$0, (td.d_2) continuation);
        geometryGraphicsJob.L$0 = obj;
        return (td.d_2<rd.o_2>) (td.d_2) geometryGraphicsJob;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        return ((GeometryGraphicsJob) (Object) v((List) obj, (td.d_2) obj2)).y(rd.o_2.a);
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        List<Geometry> list = (List) this.L$0;
        // Clearing first makes each emission replace the previous graphics rather than add to
        // them. An empty list leaves the overlay empty.
        this.this$0.contentsOverlay.getGraphics().clear();
        ce.j_2.d(list, "it");
        SoldaNiaResultsViewModel soldaNiaResultsViewModel = this.this$0;
        // Each geometry gets the symbol matching its shape.
        for (Geometry geometry : list) {
            GraphicsOverlay contentsOverlay = soldaNiaResultsViewModel.contentsOverlay;
            // Polygons get the fill symbol and polylines the line symbol. Every other geometry,
            // such as points, gets the marker symbol.
            Graphic graphic = new Graphic(geometry, geometry instanceof Polygon ? soldaNiaResultsViewModel.fillSymbol : geometry instanceof Polyline ? soldaNiaResultsViewModel.lineSymbol : soldaNiaResultsViewModel.markerSymbol);
            contentsOverlay.getGraphics().add(graphic);
        }
        return rd.o_2.a;
    }
}
