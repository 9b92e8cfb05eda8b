/*
 * Coroutine body that updates a point on the edit view model from a GNSS location, its metadata
 * and an attribute map. The four inputs are held as fields. create copies them into a fresh
 * instance bound to a new continuation, and invoke builds that instance and runs invokeSuspend at
 * once with Unit. The body has no suspension points, so it runs to completion in a single step and
 * returns Unit.
 */
package app.editing;

import app.location2.GnssLocation;
import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$addOrUpdateVertex$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddOrUpdateVertexContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

                public final Map<String, Object> attributes;

                public final GnssLocation handler;

                public final GNSSMetadata metadata;

                public final EditFeatureViewModel viewModel;

                public AddOrUpdateVertexContinuation(EditFeatureViewModel editFeatureViewModel, GnssLocation gnssLocation, GNSSMetadata gNSSMetadata, Map<String, ? extends Object> map, Continuation<? super AddOrUpdateVertexContinuation> continuation) {
                    // Arity 2 matches Function2: the coroutine scope and the continuation.
                    super(2, (Continuation) continuation);
                    this.viewModel = editFeatureViewModel;
                    this.handler = gnssLocation;
                    this.metadata = gNSSMetadata;
                    // The unchecked cast only widens the declared value type; the same map
                    // reference is stored.
                    this.attributes = (Map<String, Object>) map;
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    // The first argument, the scope, is ignored; only the captured fields and the
                    // new continuation carry over.
                    return (Continuation<Unit>) (Continuation) new AddOrUpdateVertexContinuation(this.viewModel, this.handler, this.metadata, this.attributes, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ((AddOrUpdateVertexContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure result, before any
                    // update is made.
                    ResultKt.throwOnFailure(obj);
                    // Passes false and null for the other optional arguments, the values their
                    // defaults would give.
                    EditFeatureViewModel.Companion.updatePoint(this.viewModel, this.handler, this.metadata, false, this.attributes, null);
                    return Unit.INSTANCE;
                }

}
