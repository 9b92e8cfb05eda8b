/*
 * Each emission passes through invoke, which builds a new copy via create carrying that emission's
 * text and then runs invokeSuspend on it. invokeSuspend compares the text with item.describeValue,
 * parses it as an int and stores it by the mode's ordinal. The row and its holder are shared by
 * every copy; only the text differs.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Runs on each valueData emission of a simulated IPS row and writes the parsed text into the
 * device field its mode shows (the ordinals describeValue reads).
 */
public final class SimulatedIpsValueUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

   public final SimulatedIpsInputItem item;
   /**
    * Set only on copies made by create; the instance handed to observeInScope keeps it null.
    */
   public Object text;
   public final MutableLiveData<String> valueLiveData;

   public SimulatedIpsValueUpdate(SimulatedIpsInputItem item, MutableLiveData<String> mutableLiveData, Continuation<? super SimulatedIpsValueUpdate> continuation) {
      super(2, (Continuation) continuation);
      this.item = item;
      this.valueLiveData = mutableLiveData;
   }

   @Override // Function2
   public final Object invoke(Object obj, Object obj2) {
      // The receiving instance's own text field is never written, because the work runs on the
      // copy.
      return ((SimulatedIpsValueUpdate) (Object) this.create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override // BaseContinuationImpl
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      SimulatedIpsValueUpdate update = new SimulatedIpsValueUpdate(this.item, this.valueLiveData, (Continuation<? super SimulatedIpsValueUpdate>) continuation);
      update.text = obj;
      return (Continuation<Unit>) (Continuation) update;
   }

   @Override // BaseContinuationImpl
   public final Object invokeSuspend(Object obj) {
      // A failed resume result is rethrown before any device field is touched.
      ResultKt.throwOnFailure(obj);
      String str = (String) this.text;
      // Text that already matches the shown value (the seeded first emission among them) writes nothing.
      if (Intrinsics.areEqual(str, this.item.describeValue())) {
         return Unit.INSTANCE;
      }
      // Empty, null or non-numeric text such as "4a" stores 0, while "7" stores 7.
      Integer parsed = str != null ? StringsKt.toIntOrNull(str) : null;
      int value = parsed != null ? parsed : 0;
      SimulatedIpsDevice device = this.item.device;
      int ordinal = this.item.mode.ordinal();
      // Ordinals other than 2, 4 and 5 write nothing, the same modes for which describeValue gives
      // null.
      if (ordinal == 2) {
         device.secondsSinceLastUpdate = value;
      } else if (ordinal == 4) {
         device.floor = value;
      } else if (ordinal == 5) {
         device.transmitterCount = value;
      }
      return Unit.INSTANCE;
   }
}
