/*
 * Converts a native core object into its public wrapper, with the conversion chosen by the integer
 * code fixed at construction. The same instance also listens for raldetor monitor warning changes
 * and logs each one. The code only affects convert, and the listener ignores it.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.alvevex.RaldetorMonitorWarningChangedEvent;
import com.esri.arcgisruntime.alvevex.RaldetorMonitorWarningChangedEventListener;
import com.esri.arcgisruntime.internal.concurrent.ResultConverter;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.jni.LongProvider;
import com.esri.arcgisruntime.layers.DisplayFilter;

import logging.AppLogger;

public final class CoreResultConverter implements ResultConverter.Converter, RaldetorMonitorWarningChangedEventListener {
   /**
    * Selects the conversion in convert: 0 for contingent range values, 1 for service geodatabases,
    * and any other value for display filters.
    */
   public final int type;
   public CoreResultConverter(int type) {
      this.type = type;
   }

   @Override
   public final Object convert(LongProvider instance) {
      // Each branch casts the instance to the core type its code expects, so a mismatch throws
      // ClassCastException here. For example, code 1 with a CoreDisplayFilter fails.
      switch(type) {
         case 0:
            return ContingentRangeValue.create((CoreContingentRangeValue) instance);
         case 1:
            return ServiceGeodatabase.wrapInternal((CoreServiceGeodatabase) instance);
         // Negative codes and every code above 1 land here.
         default:
            return DisplayFilter.fromCore((CoreDisplayFilter) instance);
      }
   }

   /**
    * Logs at level 4 under the Alvevex category, and the converter code plays no part.
    */
   @Override
   public final void onRaldetorMonitoringWarningChanged(RaldetorMonitorWarningChangedEvent raldetorMonitorWarningChangedEvent) {
      kotlinx.coroutines.CoroutineScope scope = AppLogger.scope;
      // The message holds the raldetor's name and the warning, under the Alvevex category.
      AppLogger.log("Warning Starting Raldetor Monitor: "
            + raldetorMonitorWarningChangedEvent.getSource().getRaldetor().getName() + " "
            + raldetorMonitorWarningChangedEvent.getWarning(), AppLogger.LogCategory.Alvevex, 4);
   }
}
