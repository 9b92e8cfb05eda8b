/*
 * Reacts to each new value of the selected item list. After the first value it re-selects the
 * listed features on the map, it marks the view model as no longer updating, and an empty list
 * clears the current layer.
 */
package app.editmultiple;

import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.BooleanRef;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

@DebugMetadata(
   c = "com.esri.fieldmaps.editing.editmultiple.EditMultipleViewModel$_features$1$1",
   f = "EditMultipleViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FeaturesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   // Value handed to create and read once in invokeSuspend.
   public Object features;
   // Shared with every copy made by create, so setting it to false affects all later runs.
   public final BooleanRef initialLoad;
   public final EditMultipleViewModel viewModel;

   public FeaturesCollector(BooleanRef initialLoad, EditMultipleViewModel viewModel, Continuation<? super FeaturesCollector> completion) {
      super(2, (Continuation) completion);
      this.initialLoad = initialLoad;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((FeaturesCollector) (Object) this.create((List) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each emission gets a fresh collector that carries its value; the flag and the view model
      // are passed on by reference.
      FeaturesCollector collector = new FeaturesCollector(this.initialLoad, this.viewModel, (Continuation) completion);
      collector.features = value;
      return (Continuation<Unit>) (Continuation) collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List features = (List) this.features;
      BooleanRef initialLoad = this.initialLoad;
      boolean isInitial = initialLoad.element;
      EditMultipleViewModel viewModel = this.viewModel;
      // The first emitted value does not re-select features on the map
      if (!isInitial) {
         viewModel.selectFeaturesOnMap();
      }

      initialLoad.element = false;
      viewModel.featuresUpdating = false;
      // An empty selection means no layer is being edited, so setCurrentLayer(null) restores any
      // dimmed layers.
      if (features.isEmpty()) {
         viewModel.setCurrentLayer(null);
      }

      return Unit.INSTANCE;
   }
}
