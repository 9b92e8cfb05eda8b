package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagator;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Contains information necessary to propagate a value along the graph of a propagation trace.
 */
public final class UtilityPropagator {
    /**
     * There is no wrapper cache here. Each createFromInternal call builds a new wrapper, so two
     * wrappers can share one internal propagator.
     */
    private final CoreUtilityPropagator mCoreUtilityPropagator;
    /**
     * This field and the three below are filled lazily by their getters. A null result is not
     * remembered, so the lookup repeats on the next call.
     */
    private UtilityAttributeComparisonOperator mUtilityAttributeComparisonOperator;
    private Object mValue;
    private SoldaNiaAttribute mSoldaNiaAttribute;
    private SoldaNiaAttribute mSubstituteSoldaNiaAttribute;

    private static CoreUtilityPropagator
    toInternalPropagator(
            SoldaNiaAttribute networkAttribute,
            UtilityPropagatorFunctionType functionType,
            UtilityAttributeComparisonOperator comparisonOperator,
            Object value) {

        // All checks run before any internal object is built. A bad argument therefore throws
        // without allocating anything.
        ArgumentChecks.checkNotNull(networkAttribute, "networkAttribute");
        ArgumentChecks.checkNotNull(functionType, "propagatorFunctionType");
        ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
        // The value must be non-null, and then also non-empty, before it is converted to an
        // internal element.
        ArgumentChecks.checkNotNull(value, "value");
        ArgumentChecks.checkNotNull(value, "value");

        // convert to internal representation
        return new CoreUtilityPropagator(
                networkAttribute.getInternal(), CoreConverter.convert(functionType),
                CoreConverter.toCore(comparisonOperator), ElementFactory.toElement(value));
    }

    /**
     * Constructor
     *
     * @param networkAttribute Utility Network Attribute
     * @param functionType     Propagator Function that contains the logic to be applied to the result of the propagation.
     * @param operator         Comparison operator used to evaluate the result of the propagation.
     * @param value            Value to compare the result of the propagation with.
     */
    public UtilityPropagator(
            SoldaNiaAttribute networkAttribute,
            UtilityPropagatorFunctionType functionType,
            UtilityAttributeComparisonOperator operator,
            Object value) {
        // Validation lives in the static helper because this(...) must be the constructor's first
        // statement.
        this(toInternalPropagator(networkAttribute, functionType, operator, value));
    }

    /**
     * Constructor
     *
     * @param networkAttribute       Utility Network Attribute
     * @param functionType           Propagator Function that contains the logic to be applied to the result of the propagation.
     * @param operator               Comparison operator used to evaluate the result of the propagation.
     * @param value                  Value to compare the result of the propagation with.
     * @param substitutionAttributes substitution network attribute
     */
    public UtilityPropagator(
            SoldaNiaAttribute networkAttribute,
            UtilityPropagatorFunctionType functionType,
            UtilityAttributeComparisonOperator operator,
            Object value,
            SoldaNiaAttribute substitutionAttributes) {
        // Same arrangement as the four-argument constructor, with the added substitution
        // attribute.
        this(toInternalPropagatorWithSubstitution(networkAttribute, functionType, operator, value, substitutionAttributes));
    }

    private UtilityPropagator(CoreUtilityPropagator propagator) {
        mCoreUtilityPropagator = propagator;
    }



    private static CoreUtilityPropagator
    toInternalPropagatorWithSubstitution(
            SoldaNiaAttribute networkAttribute,
            UtilityPropagatorFunctionType functionType,
            UtilityAttributeComparisonOperator comparisonOperator,
            Object value,
            SoldaNiaAttribute substitutionAttributes) {

        ArgumentChecks.checkNotNull(networkAttribute, "networkAttribute");
        ArgumentChecks.checkNotNull(functionType, "propagatorFunctionType");
        ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
        ArgumentChecks.checkNotNull(value, "value");
        ArgumentChecks.checkNotNull(value, "value");
        // The substitution attribute is mandatory in this overload. Use the four-argument
        // constructor when there is none.
        ArgumentChecks.checkNotNull(substitutionAttributes, "substitutionAttribute");

        // convert to internal representation
        return new CoreUtilityPropagator(
                networkAttribute.getInternal(), CoreConverter.convert(functionType),
                CoreConverter.toCore(comparisonOperator), ElementFactory.toElement(value), substitutionAttributes.getInternal());
    }


    /**
     * Creates a UtilityPropagator wrapper for the internal object.
     *
     * @param propagator internal instance to be wrapped
     * @return wrapper for the internal object, or null if the internal object is null
     */
    public static UtilityPropagator createFromInternal(CoreUtilityPropagator propagator) {
        final UtilityPropagator utilityPropagator;
        // Always a fresh wrapper. Its lazy fields start empty, even if another wrapper of the same
        // internal object has filled its own.
        if (propagator != null) {
            utilityPropagator = new UtilityPropagator(propagator);
        } else {
            utilityPropagator = null;
        }
        return utilityPropagator;
    }

    /**
     * Gets comparison operator
     *
     * @return comparison operator used to evaluate the result of the propagation
     */
    public UtilityAttributeComparisonOperator getComparisonOperator() {
        if (mUtilityAttributeComparisonOperator == null) {
            mUtilityAttributeComparisonOperator =
                    CoreConverter.fromCore(mCoreUtilityPropagator.getComparisonOperator());
        }
        return mUtilityAttributeComparisonOperator;
    }

    /**
     * Gets core UtilityPropagator
     *
     * @return internal instance
     */
    public CoreUtilityPropagator getInternal() {
        return mCoreUtilityPropagator;
    }

    /**
     * Utility Network Attribute
     *
     * @return the network attribute of the propagator
     */
    public SoldaNiaAttribute getNetworkAttribute() {
        if (mSoldaNiaAttribute == null) {
            mSoldaNiaAttribute =
                    SoldaNiaAttribute.createFromInternal(mCoreUtilityPropagator.getNetworkAttribute());
        }
        return mSoldaNiaAttribute;
    }

    /**
     * Gets propagator function type
     *
     * @return propagator Function that contains the logic to be applied to the result of the propagation
     */
    public UtilityPropagatorFunctionType getPropagatorFunctionType() {
        // Not cached, so the value is converted again on every call.
        return CoreConverter.convert(mCoreUtilityPropagator.getPropagatorFunctionType());
    }

    /**
     * Gets substitution network attribute
     *
     * @return the substitution network attribute, or null if there is none
     */
    public SoldaNiaAttribute getSubstitutionNetworkAttribute() {
        // When the internal propagator has no substitution attribute, this stays null and the
        // lookup repeats on each call.
        if (mSubstituteSoldaNiaAttribute == null) {
            mSubstituteSoldaNiaAttribute = SoldaNiaAttribute.createFromInternal(mCoreUtilityPropagator.getSubstitutionNetworkAttribute());
        }
        return mSubstituteSoldaNiaAttribute;
    }

    /**
     * Gets value
     *
     * @return value to compare the result of the propagation with
     */
    public Object getValue() {
        if (mValue == null) {
            // the internal element is disposed of after the value has been extracted from it
            CoreElement coreValue = mCoreUtilityPropagator.getValue();
            // A null internal value makes getValue return null.
            if (coreValue != null) {
                // The conversion must finish before dispose, because the element has to be alive
                // while it is read.
                mValue = ElementFactory.convert(coreValue);
                coreValue.dispose();
            }
        }
        return mValue;
    }
}
