package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreLineOfSight;
import com.esri.arcgisruntime.internal.jni.LineOfSightTargetVisibility;
import com.esri.arcgisruntime.internal.jni.TargetVisibilityCallback;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base class for all line of sight analysis objects.
 *
 * Inherits from Analysis.
 */
public abstract class LineOfSight extends Analysis {
    private final CoreLineOfSight mCoreLineOfSight;


    /**
     * Copy-on-write lets listeners be added or removed while an event is being dispatched, without
     * a ConcurrentModificationException; each dispatch iterates a snapshot.
     */
    private final List<ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent>>
            mTargetVisibilityChangedRunners = new CopyOnWriteArrayList<>();


    /**
     * Held in a field so the callback object lives as long as this wrapper, while the core object
     * keeps calling it.
     */
    private final TargetVisibilityCallback mCoreTransactionStatusChangedCallback =
            new TargetVisibilityCallback() {
        @Override
        public void onTargetVisibilityChanged(LineOfSightTargetVisibility coreTargetVisibility) {
            // Skips building the event and converting the visibility when nobody is listening.
            if (!LineOfSight.this.mTargetVisibilityChangedRunners.isEmpty()) {
                // One event instance is shared by every listener for a single change.
                TargetVisibilityChangedEvent event = new TargetVisibilityChangedEvent(LineOfSight.this,
                        CoreConverter.convertEnum(coreTargetVisibility, com.esri.arcgisruntime.geoanalysis.LineOfSight.TargetVisibility.class));

                for (ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent>
                             runner : mTargetVisibilityChangedRunners) {
                    runner.dispatch(event);
                }
            }
        }
    };

    @Override
    public CoreLineOfSight getInternal(){
        return mCoreLineOfSight;
    }

    public LineOfSight(CoreLineOfSight coreLineOfSight){
        super(coreLineOfSight);

        mCoreLineOfSight = coreLineOfSight;
        // Registered in the constructor, so every line of sight reports visibility changes from
        // creation on, even before any listener is added.
        coreLineOfSight.setTargetVisibilityCallback(mCoreTransactionStatusChangedCallback);
    }

    /**
     *  The target visibility of the line of sight: visible, obstructed, or unknown.
     *  <p>
     *  Once calculated, this property returns one of three values:
     *  <p>
     *  - Unknown: Neither the target nor the observer are inside the scene view,
     *           or the elevation is not loaded for neither the target nor the observer.
     *  <p>
     *  - Visible: Elevation is loaded for both target and observer and there is a line of
     *           sight between them.
     *  <p>
     *  - Obstructed: Elevation is loaded for both target and observer but there is an obstacle
     *              blocking the line of sight.
     *
     */
    public TargetVisibility getTargetVisibility() {
        return CoreConverter.convertEnum(mCoreLineOfSight.getTargetVisibility(), com.esri.arcgisruntime.geoanalysis.LineOfSight.TargetVisibility.class);
    }

    /**
     * The possible visibility status for the line of sight between the observer and the target:
     * visible, obstructed, or unknown.
     */
    public enum TargetVisibility {

        /**
         * Elevation is loaded for both target and observer and there is a line of sight between them.
         */
        VISIBLE,

        /**
         * Elevation is loaded for both target and observer but there is an obstacle blocking the line
         * of sight.
         */
        OBSTRUCTED,

        /**
         * Neither the target nor the observer are inside the scene view, or the elevation is not
         * loaded for neither the target nor the observer.
         */
        UNKNOWN

    }

    /**
     * Event for when the status of the target visibility property changes. Inherits from EventObject.
     */
    public static final class TargetVisibilityChangedEvent extends EventObject {

        @Override
        public LineOfSight getSource() {
            return (LineOfSight) super.getSource();
        }

        private static final long serialVersionUID = 1L;

        private final TargetVisibility mTargetVisibility;

        public TargetVisibilityChangedEvent(LineOfSight source, TargetVisibility targetVisibility) {
            super(source);
            mTargetVisibility = targetVisibility;
        }

        public TargetVisibility getTargetVisibility() {
            return mTargetVisibility;
        }
    }

    /**
     * Listener for an event when the status of the target visibility property changes.
     */
    public interface TargetVisibilityChangedListener extends EventListener {
        void targetVisibilityChanged(TargetVisibilityChangedEvent event);
    }

    /**
     * Event when the status of the visibility property changes
     *
     * @param listener listener for a line of sight event
     */
    public void addTargetVisibilityChangedListener(TargetVisibilityChangedListener listener) {
        // No null check here, unlike the measurement listener; a null listener is stored and fails
        // only when an event is dispatched.
        mTargetVisibilityChangedRunners
                .add(new ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent>(listener) {
            @Override
            public void handle(TargetVisibilityChangedEvent event) {
                listener.targetVisibilityChanged(event);
            }
        });
    }

    /**
     * Returns whether a runner wrapping this listener was found and removed.
     */
    public boolean removeTargetVisibilityChangedListener(TargetVisibilityChangedListener listener) {
        return ListenerRunner.removeListener(mTargetVisibilityChangedRunners, listener);
    }

    /**
     * Returns the width of the line for all LineOfSight objects. For example, in GeoElementLineOfSight
     * and LocationLineOfSight.
     *
     * @return line width
     */
    public static float getLineWidth(){
        return CoreLineOfSight.getLineWidth();
    }
    /**
     * Static: the width applies to every line of sight at once, not just this instance.
     */
    public static void setLineWidth(float width){
        CoreLineOfSight.setLineWidth(width);
    }

    /**
     * The color of the line and frustum outline when the target is obstructed.
     *
     * @return global line color when obstructed
     */
    public static int getObstructedColor(){
        return CoreConverter.toColorInt(CoreLineOfSight.getObstructedColor());
    }
    /**
     * Colors are converted between the Java int form and the core form on every get and set; the
     * setting is shared by all line of sight objects.
     */
    public static void setObstructedColor(int color){
        CoreLineOfSight.setObstructedColor(CoreConverter.toCoreColor(color));
    }

    /**
     * The color of the line and frustum outline when the target is visible.
     *
     * @return global line color when visible
     */
    public static int getVisibleColor() {
        return CoreConverter.toColorInt(CoreLineOfSight.getVisibleColor());
    }

    public static void setVisibleColor(int color){
        CoreLineOfSight.setVisibleColor(CoreConverter.toCoreColor(color));
    }

}
