package com.esri.arcgisruntime.mapping.popup;

import android.content.Context;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.arcgisservices.EditFieldsInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.ContingentValuesResult;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.util.NumberFormatting;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Symbol;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Manages a {@link Popup}, providing editing and validation of the attributes of its geo-element.
 * <p>
 * Problems with the user input are reported via {@link ArcGISRuntimeException} objects.
 */
public final class PopupManager {

    //region Static Fields
    private static final String PREFIX_FOR_EXPRESSION_FIELDS = "expression/";
    private static final int DPI_DIVISOR = 2;
    private static final int SYMBOL_SIZE = 192;
    //endregion

    //region Instance Fields
    private final Map<PopupField, ArcGISRuntimeException> mFieldValidationErrors = new HashMap<>();
    private final Map<String, Object> mOriginalAttributes = new HashMap<>();
    private final Map<String, Field> mFieldMap = new HashMap<>();
    private final Map<String, PopupField> mPopupFieldMap = new HashMap<>();
    private List<PopupField> mEditableFields = null;
    private List<PopupField> mDisplayFields = null;
    private final Map<String, ArcGISRuntimeException> mFieldGroupValidationErrors = new HashMap<>();
    private final Map<String, ArcGISRuntimeException> mFieldGroupValidationWarnings = new HashMap<>();
    private final Map<String, ArcGISRuntimeException> mGeoElementValidationWarnings = new HashMap<>();
    private Map<String, List<FieldGroup>> mFieldGroupsForFieldCache;

    private Context mContext;
    private final Popup mPopup;
    private final ArcGISFeature mArcGISFeature;
    private final ArcGISFeatureTable mArcGISFeatureTable;
    private PopupAttachmentManager mAttachmentManager;
    private boolean mIsEditing;
    private FeatureType mFeatureType;

    private FeatureTypeChangedListener mFeatureTypeChangedListener;
    private GeoElementValidityChangedListener mValidityChangedListener;
    private GeoElementContingencyValidationErrorsChangedListener
        mContingencyValidationErrorsChangedListener;
    private GeoElementContingencyValidationWarningsChangedListener
        mContingencyValidationWarningsChangedListener;
    private GeoElementWarningsChangedListener mGeoElementWarningsChangedListener;
    //endregion

    //region Local Enumerations

    /**
     * Error codes of the exceptions reported by this class.
     */
    public enum ErrorCode {

        /**
         * The geo-element is not valid.
         */
        INVALID_GEO_ELEMENT(11000),

        /**
         * An input value was null, for a field that cannot be null.
         */
        NULL_NOT_ALLOWED(11001),

        /**
         * An input value is outside of the acceptable range for the field.
         */
        VALUE_OUT_OF_RANGE(11002),

        /**
         * An input text value exceeds the maximum length of the field.
         */
        EXCEEDS_MAX_LENGTH(11003),

        /**
         * An input coded value has no corresponding code within the coded value domain.
         */
        ILLEGAL_DOMAIN_CODE(11007),

        /**
         * An input value falls outside a contingency constraint defined on the
         * table.
         */
        CONTINGENCY_VALIDATION_FAILURE(11008);

        private final int mValue;

        ErrorCode(int value) {
            mValue = value;
        }

        /**
         * Returns the int that represents this value.
         *
         * @return the value for this enumeration
         */
        public int getValue() {
            return mValue;
        }
    }

    /**
     * This enum represents the available update modes. The update mode affects whether applying a template to a
     * {@code GeoElement} will reset the values of its fields.
     */
    public enum FeatureTypeChangeMode {

        /**
         * Set field values to the template's prototype values.
         */
        RESET_TO_DEFAULTS,

        /**
         * Keep the existing field values.
         */
        KEEP_VALUES
    }
    //endregion

    /**
     * Gets whether the manager is currently editing.
     *
     * @param manager the manager for which to get this property.
     * @return whether a given manager is editing
     */
    public static boolean isEditingOf(PopupManager manager) {
        return manager.mIsEditing;
    }

    /**
     * Gets the manager's context.
     *
     * @param manager the manager for which to get this property.
     * @return the context for a given manager
     */
    public static Context getContextOf(PopupManager manager) {
        return manager.mContext;
    }

    /**
     * Gets a given manager's feature table
     *
     * @param manager the manager for which to get this property.
     * @return the feature table for the manager, or null if not available
     */
    public static ArcGISFeatureTable getFeatureTableOf(PopupManager manager) {
        return manager.mArcGISFeatureTable;
    }

    /**
     * Gets a given manager's feature
     *
     * @param manager the manager for which to get this property.
     * @return the feature for the manager, or null if not available
     */
    public static ArcGISFeature getFeatureOf(PopupManager manager) {
        return manager.mArcGISFeature;
    }

    /**
     * Gets a given manager's attachment manager (if it has one).
     *
     * @param manager the manager for which to get this property.
     * @return the attachment manager, or null if not available
     */
    public static PopupAttachmentManager getAttachmentManagerOf(PopupManager manager) {
        return manager.mAttachmentManager;
    }

    /**
     * Discards the saved original attribute values and ends editing of a given manager.
     *
     * @param manager the manager for which to end editing.
     */
    public static void endEditingOf(PopupManager manager) {
        manager.clearEditing();
    }

    public Field getField(PopupField field) {
        if (field == null) {
            return null;
        }
        return mFieldMap.get(field.getFieldName());
    }

    public Object getFieldValue(PopupField field) {
        Object value = null;
        if (field != null) {
            value = ElementFactory.fromInternal(mPopup.getInternal().getFieldValue(field.getInternal()));
        }
        return value;
    }

    public ArcGISRuntimeException updateValue(FeatureTemplate template, FeatureTypeChangeMode changeMode) {
        ArcGISRuntimeException exception = null;

        if (mArcGISFeatureTable != null) {
            applyTemplate(template, changeMode, true);
            validateContingencies();
            PopupField typeIdField = mPopupFieldMap.get(mArcGISFeatureTable.getTypeIdField());
            exception = getValidationError(typeIdField);
        }

        return exception;
    }

    /**
     * @param template   the template to apply
     * @param changeMode change mode to use
     * @param apply      if the template should be applied
     * @return whether applying the template using the given mode changes any field values.
     */
    private boolean applyTemplate(FeatureTemplate template, FeatureTypeChangeMode changeMode, boolean apply) {
        boolean templateFoundInFeatureTypes = false;
        boolean valuesChanged = false;
        if (mArcGISFeatureTable != null) {
            Map<String, Object> prototypeAttributes = template.getPrototypeAttributes();
            PopupField typeField = mPopupFieldMap.get(mArcGISFeatureTable.getTypeIdField());
            String fieldName = typeField.getFieldName();
            Object typeIdValue = prototypeAttributes.get(fieldName);

            List<FeatureType> featureTypes = mArcGISFeatureTable.getFeatureTypes();

            for (FeatureType featureType : featureTypes) {
                List<FeatureTemplate> templates = featureType.getTemplates();
                if (templates.contains(template)) {
                    // the feature type only changes when the template is applied
                    if (apply) {
                        mFeatureType = featureType;
                        templateFoundInFeatureTypes = true;
                    }
                    break;
                }
            }

            List<Field> fields = mArcGISFeatureTable.getFields();

            for (Field field : fields) {
                String name = field.getName();
                Object fieldPrototypeValue = prototypeAttributes.get(name);
                Object fieldValue = getAttributeValue(name);
                PopupField popupField = mPopupFieldMap.get(name);
                if (popupField != null && !name.equalsIgnoreCase(mArcGISFeatureTable.getTypeIdField())) {
                    if (changeMode == FeatureTypeChangeMode.RESET_TO_DEFAULTS) {
                        if (fieldPrototypeValue != null && !fieldPrototypeValue.equals(fieldValue)) {
                            if (apply) {
                                mPopup.getGeoElement().getAttributes().put(name, fieldPrototypeValue);
                            }
                            valuesChanged = true;
                        }
                    }
                }
            }
            if (apply) {
                mPopup.getGeoElement().getAttributes().put(fieldName, typeIdValue);
                validateContingencies();
                getValidationError(typeField);
            }
        }
        if (templateFoundInFeatureTypes) {
            if (mFeatureTypeChangedListener != null) {
                mFeatureTypeChangedListener.featureTypeChanged(new FeatureTypeChangedEvent(this));
            }
        }
        return valuesChanged;
    }

    private long getFieldTimeMillis(String fieldName) {
        long timeMillis = 0;
        fieldName = matchFieldName(fieldName, mArcGISFeatureTable.getFields());
        Object editDateObject = getAttributeValue(fieldName);
        if (editDateObject == null) {
            return timeMillis;
        }
        if (editDateObject instanceof Date) {
            timeMillis = ((Date) editDateObject).getTime();
        } else if (editDateObject instanceof Calendar) {
            timeMillis = ((Calendar) editDateObject).getTimeInMillis();
        } else {
            timeMillis = (Long) editDateObject;
        }
        return timeMillis;
    }

    private void fireGeoElementWarningsChanged(Map<String, ArcGISRuntimeException> oldWarnings) {
        if (mGeoElementWarningsChangedListener != null) {
            if (!mGeoElementValidationWarnings.keySet().equals(oldWarnings.keySet())) {
                mGeoElementWarningsChangedListener
                    .geoElementWarningsChanged(new GeoElementWarningsChangedEvent(this));
            }
        }

    }

    private boolean isFieldEditable(String field) {
        if (!StringUtils.isEmpty(field)) {
            for (PopupField editableField : getEditableFields()) {
                if (field.equals(editableField.getFieldName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clearEditing() {
        if (mIsEditing) {
            mOriginalAttributes.clear();
            mIsEditing = false;
        }
    }

    private void validateAllFields() {
        mFieldValidationErrors.clear();

        validateContingencies();

        List<PopupField> popupFields = mPopup.getPopupDefinition().getFields();

        for (PopupField popupField : popupFields) {
            Field field = getField(popupField);
            if (field != null) {
                // re-run constraint validation on all fields
                Field.Type fieldType = field.getFieldType();
                if (fieldType == Field.Type.OID
                    || fieldType == Field.Type.BLOB
                    || fieldType == Field.Type.GLOBALID
                    || fieldType == Field.Type.RASTER
                    || fieldType == Field.Type.GUID
                    || (mArcGISFeatureTable != null
                    && field.getName().equalsIgnoreCase(mArcGISFeatureTable.getObjectIdField()))) {
                    continue;
                } else {
                    getValidationError(popupField);
                }
            }
        }
    }

    public Field getField(String fieldName) {
        return mFieldMap.get(fieldName);
    }

    public Object getFieldValue(String fieldName, PopupElement textElement) {
        ArgumentChecks.checkNotNull(fieldName, "fieldName");
        ArgumentChecks.checkNotNull(textElement, "popupElement");
        return ElementFactory.fromInternal(
            mPopup.getInternal().getFieldValueFromStringAndPopupElement(fieldName, textElement.getInternal()));
    }

    private boolean isTableWithoutGeometry() {
        return mArcGISFeatureTable != null && !mArcGISFeatureTable.hasGeometry();
    }

    public ArcGISRuntimeException updateValue(Object value, PopupField popupField) {
        if (value instanceof String && StringUtils.isEmpty((String) value)) {
            value = null;
        }
        mPopup.getGeoElement().getAttributes().put(popupField.getFieldName(), value);
        validateContingencies();
        return getValidationError(popupField);
    }

    private Object getAttributeValue(String fieldName) {
        return mPopup.getGeoElement().getAttributes().get(fieldName);
    }

    private void validateContingencies() {
        if (!isContingencyAvailable()) {
            return;
        }

        List<ContingencyConstraintViolation> violationList
            = mArcGISFeatureTable.validateContingencyConstraints(mArcGISFeature);
        Map<String, ArcGISRuntimeException> errorsChanged = new HashMap<>(mFieldGroupValidationErrors);
        Map<String, ArcGISRuntimeException> warningsChanged = new HashMap<>(mFieldGroupValidationWarnings);

        mFieldGroupValidationErrors.clear();
        mFieldGroupValidationWarnings.clear();

        for (ContingencyConstraintViolation violation : violationList) {
            String fieldGroupName = violation.getFieldGroup().getName();
            ArcGISRuntimeException error = createFieldGroupError(fieldGroupName);
            if (violation.getType() == ContingencyConstraintViolationType.ERROR) {
                mFieldGroupValidationErrors.put(fieldGroupName, error);
            } else {
                mFieldGroupValidationWarnings.put(fieldGroupName, error);
            }
        }

        fireContingencyErrorsChanged(errorsChanged);
        fireContingencyWarningsChanged(warningsChanged);
    }

    private List<FieldGroup> getFieldGroupsForField(PopupField popupField) {
        List<FieldGroup> fieldGroups = null;
        if (popupField != null && isContingencyAvailable()) {
            if (mFieldGroupsForFieldCache == null) {
                buildFieldGroupCache();
            }
            fieldGroups = mFieldGroupsForFieldCache.get(popupField.getFieldName());
        }
        return fieldGroups == null ? Collections.<FieldGroup>emptyList() : fieldGroups;
    }

    private String getExpressionTitle(PopupField popupField) {
        String title = null;
        if (popupField.getFieldName().startsWith(PREFIX_FOR_EXPRESSION_FIELDS)) {
            for (PopupExpression expression : mPopup.getPopupDefinition().getExpressions()) {
                if (popupField.getFieldName().endsWith(expression.getName())) {
                    title = expression.getTitle();
                }
            }
        }
        return title;
    }

    private boolean isContingencyAvailable() {
        return mArcGISFeature != null && mArcGISFeatureTable != null &&
            mArcGISFeatureTable.getContingentValuesDefinition().getLoadStatus() == LoadStatus.LOADED;
    }

    private void fireContingencyWarningsChanged(Map<String, ArcGISRuntimeException> oldWarnings) {
        if (mContingencyValidationWarningsChangedListener != null) {
            if (!mFieldGroupValidationWarnings.keySet().equals(oldWarnings.keySet())) {
                mContingencyValidationWarningsChangedListener
                    .geoElementContingencyValidationWarningsChanged
                        (new GeoElementContingencyValidationWarningsChangedEvent(this));
            }
        }
    }

    private ArcGISRuntimeException getRangeError(Field.Type fieldType, Object valueText) {
        final boolean checkRange;
        final double lowerLimit;
        final double upperLimit;
        switch (fieldType) {
            case SHORT:
                lowerLimit = Short.MIN_VALUE;
                upperLimit = Short.MAX_VALUE;
                checkRange = true;
                break;
            case INTEGER:
                lowerLimit = Integer.MIN_VALUE;
                upperLimit = Integer.MAX_VALUE;
                checkRange = true;
                break;
            case FLOAT:
                lowerLimit = -Float.MAX_VALUE;
                upperLimit = Float.MAX_VALUE;
                checkRange = true;
                break;
            case DOUBLE:
                lowerLimit = -Double.MAX_VALUE;
                upperLimit = Double.MAX_VALUE;
                checkRange = true;
                break;
            default:
                lowerLimit = 0;
                upperLimit = 0;
                checkRange = false;
                break;
        }

        if (checkRange) {
            if (NumberFormatting.isNumeric(valueText)) {
                double number = NumberFormatting.toDouble(valueText);
                if (number < lowerLimit || number > upperLimit) {
                    String error = String.format(mContext.getString(R.string.arcgisruntime_error_out_of_range),
                        Double.toString(lowerLimit), Double.toString(upperLimit));
                    return new ArcGISRuntimeException(ErrorCode.VALUE_OUT_OF_RANGE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, error, null, null);
                }
            } else {
                return new ArcGISRuntimeException(ErrorCode.VALUE_OUT_OF_RANGE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    mContext.getString(R.string.arcgisruntime_error_field_must_be_numeric), null, null);
            }
        }
        return null;
    }

    private String formatRangeText(PopupField field, String format) {
        Field dataField = getField(field);
        Domain domain = getDomain(field);

        // retrieve the contingent range for this field if it is in a contingent field group
        ContingentRangeValue rangeValue = null;
        if (isFieldInFieldGroup(field)) {
            rangeValue = getContingentRangeValue(field);
        }

        if (domain instanceof RangeDomain) {
            RangeDomain rangeDomain = (RangeDomain) domain;
            // use the contingent range if available; otherwise, use the base field range
            Object lowerLimit = rangeValue != null ? rangeValue.getMinValue() : rangeDomain.getMinValue();
            Object upperLimit = rangeValue != null ? rangeValue.getMaxValue() : rangeDomain.getMaxValue();
            //Create strings using the correct range value based on the field type.
            if (lowerLimit != null && upperLimit != null && dataField != null) {
                if (dataField.getFieldType() == Field.Type.DATE) {
                    Calendar date1 = (Calendar) lowerLimit;
                    Calendar date2 = (Calendar) upperLimit;

                    SimpleDateFormat simpleDateFormat = null;
                    if (field.getFormat() != null && field.getFormat().getDateFormat() != null) {
                        simpleDateFormat = (SimpleDateFormat) field.getFormat().getDateFormat().getFormatter();
                    } else {
                        simpleDateFormat = (SimpleDateFormat) PopupFieldFormat.DateFormat.SHORT_DATE.getFormatter();
                    }

                    format = String.format(format,
                        simpleDateFormat.format(date1.getTime()),
                        simpleDateFormat.format(date2.getTime()));
                } else {
                    format = String.format(format, formatValue(lowerLimit, dataField),
                        formatValue(upperLimit, dataField));
                }
            } else {
                format = "";
            }
        } else {
            format = "";
        }

        return format;
    }

    private String getEditSummaryText(boolean isEdit, String editor, long currentTime, long editTime) {
        String users_edit;
        long editTimeDiff = (currentTime - editTime) / 1000;  // Determine seconds since edit time

        if (editTime == 0) {
            // Current edit time is zero (Never Edited)
            // Summary is "Created (or Edited) by Analyst"
            if (isEdit) {
                users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_by),
                    editor);
            } else {
                users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_by),
                    editor);
            }
        } else if (editTimeDiff < 60) {
            // Summary is "Edited [by Analyst] seconds ago "

            if (StringUtils.isNotEmpty(editor)) {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_by_seconds),
                        editor);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_by_seconds),
                        editor);
                }
            } else {
                if (isEdit) {
                    users_edit = mContext.getString(R.string.arcgisruntime_edited_seconds);
                } else {
                    users_edit = mContext.getString(R.string.arcgisruntime_created_seconds);
                }
            }
        } else if (editTimeDiff < 2 * 60) {
            // Summary is "Edited [by Analyst] minute ago "
            if (StringUtils.isNotEmpty(editor)) {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_by_minute),
                        editor);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_by_minute),
                        editor);
                }
            } else {
                if (isEdit) {
                    users_edit = mContext.getString(R.string.arcgisruntime_edited_minute);
                } else {
                    users_edit = mContext.getString(R.string.arcgisruntime_created_minute);
                }
            }
        } else if (editTimeDiff < 60 * 60) {
            // Summary is "Edited [by Analyst] <xx> minutes ago "
            int minutes = (int) (editTimeDiff / 60);
            if (StringUtils.isNotEmpty(editor)) {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_by_minutes),
                        editor, minutes);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_by_minutes),
                        editor, minutes);
                }
            } else {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_minutes),
                        minutes);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_minutes),
                        minutes);
                }
            }
        } else if (editTimeDiff < 2 * 60 * 60) {
            // Summary is "Edited [by Analyst] hour ago "
            if (StringUtils.isNotEmpty(editor)) {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_by_hour),
                        editor);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_by_hour),
                        editor);
                }
            } else {
                if (isEdit) {
                    users_edit = mContext.getString(R.string.arcgisruntime_edited_hour);
                } else {
                    users_edit = mContext.getString(R.string.arcgisruntime_created_hour);
                }
            }
        } else if (editTimeDiff < 24 * 60 * 60) {
            // Summary is "Edited [by Analyst] <xx> hours ago "
            int hours = (int) (editTimeDiff / (60 * 60));
            if (StringUtils.isNotEmpty(editor)) {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_by_hours),
                        editor, hours);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_by_hours),
                        editor, hours);
                }
            } else {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_hours),
                        hours);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_hours),
                        hours);
                }
            }
        } else if (editTimeDiff < 7 * 24 * 60 * 60) {
            // Edit was in the last week; summary is "Edited [by Analyst] on Tuesday at 1:39 PM "
            Date date = new Date(editTime);
            SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
            String day = formatter.format(date);

            DateFormat df2 = DateFormat.getTimeInstance(DateFormat.SHORT);
            String time = df2.format(date);

            if (StringUtils.isNotEmpty(editor)) {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_by_day),
                        editor, day, time);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_by_day),
                        editor, day, time);
                }
            } else {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_day),
                        day, time);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_day),
                        day, time);
                }
            }
        } else {
            // Edit was more than a week ago; summary is "Edited [by Analyst] on Feb 23, 10:59 AM "
            Date date = new Date(editTime);
            DateFormat df1 = DateFormat.getDateInstance(DateFormat.SHORT);
            String day = df1.format(date);

            DateFormat df2 = DateFormat.getTimeInstance(DateFormat.SHORT);
            String time = df2.format(date);

            if (StringUtils.isNotEmpty(editor)) {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_by_full),
                        editor, day, time);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_by_full),
                        editor, day, time);
                }
            } else {
                if (isEdit) {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_edited_full),
                        day, time);
                } else {
                    users_edit = String.format(mContext.getString(R.string.arcgisruntime_created_full),
                        day, time);
                }
            }
        }
        return users_edit;
    }

    private String matchFieldName(String fieldName, List<Field> fields) {
        for (Field field : fields) {
            if (field.getName().equalsIgnoreCase(fieldName)) {
                fieldName = field.getName();
                break;
            }
        }
        return fieldName;
    }

    private Object getFieldAttribute(Field field) {
        if (field != null) {
            return getAttributeValue(field.getName());
        } else {
            return null;
        }
    }

    private String findCodedValueName(Object value, CodedValueDomain domain) {
        List<CodedValue> values = domain.getCodedValues();

        for (CodedValue codedValue : values) {
            // Value must match exactly, including type.
            if (value.equals(codedValue.getCode())) {
                return codedValue.getName();
            }
        }
        return null;
    }

    private String formatValue(Object value, Field field) {
        Field.Type type = field.getFieldType();
        String result = "";
        PopupFieldFormat format = mPopupFieldMap.get(field.getName()).getFormat();
        switch (type) {
            case SHORT:
            case INTEGER:
                NumberFormat intFormat = NumberFormat.getIntegerInstance();
                if (format != null) {
                    intFormat.setGroupingUsed(format.isUseThousandsSeparator());
                }
                result = intFormat.format(value);
                break;
            case FLOAT:
            case DOUBLE:
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                if (format != null) {
                    numberFormat.setGroupingUsed(format.isUseThousandsSeparator());
                    int decimalPlaces = (int) format.getDecimalPlaces();
                    numberFormat.setMinimumFractionDigits(decimalPlaces);
                    numberFormat.setMaximumFractionDigits(decimalPlaces);
                }
                result = numberFormat.format(value);
                break;
            case DATE:
                Calendar calendar = (Calendar) value;
                result = String.valueOf(calendar.getTimeInMillis());
                break;
        }
        return result;
    }

    private Domain findDomain(PopupField field, FeatureType featureType) {
        Domain result = null;
        if (featureType != null) {
            Domain featureTypeResult = featureType.getDomains().get(field.getFieldName());
            if (!(featureTypeResult instanceof InheritedDomain)) {
                result = featureTypeResult;
            }
        }
        if (result == null) {
            Field dataField = getField(field);
            if (dataField != null) {
                result = dataField.getDomain();
            }
        }
        return result;
    }

    private ArcGISRuntimeException getContingencyError(PopupField field,
                                                       ContingencyConstraintViolationType violationType) {
        List<FieldGroup> groups = getFieldGroupsForField(field);
        if (groups.isEmpty()) {
            return null;
        }
        return violationType == ContingencyConstraintViolationType.ERROR ?
            combineContingencyErrors(mFieldGroupValidationErrors, groups) :
            combineContingencyErrors(mFieldGroupValidationWarnings, groups);

    }

    private ArcGISRuntimeException combineContingencyErrors
        (Map<String, ArcGISRuntimeException> errors, List<FieldGroup> groups) {
        List<String> relevantGroups = new ArrayList<>(groups.size());

        for (FieldGroup group : groups) {
            ArcGISRuntimeException fieldError = errors.get(group.getName());
            if (fieldError != null) {
                relevantGroups.add(group.getName());
            }
        }

        return relevantGroups.size() > 0 ? createFieldGroupsError(relevantGroups) : null;
    }

    private void buildFieldGroupCache() {
        mFieldGroupsForFieldCache = new HashMap<>();

        List<FieldGroup> fieldGroups
            = mArcGISFeatureTable.getContingentValuesDefinition().getFieldGroups();

        for (FieldGroup fieldGroup : fieldGroups) {
            List<String> fieldNames = fieldGroup.getFields();
            for (String fieldName : fieldNames) {
                List<FieldGroup> cachedFieldGroups = mFieldGroupsForFieldCache.get(fieldName);
                if (cachedFieldGroups == null) {
                    cachedFieldGroups = new ArrayList<>();
                    cachedFieldGroups.add(fieldGroup);
                    mFieldGroupsForFieldCache.put(fieldName, cachedFieldGroups);
                } else {
                    cachedFieldGroups.add(fieldGroup);
                }
            }
        }
    }

    // fire changed event if the set of field group names with errors
    // differs from the previous set

    private void fireContingencyErrorsChanged(Map<String, ArcGISRuntimeException> oldErrors) {
        if (mContingencyValidationErrorsChangedListener != null) {
            if (!mFieldGroupValidationErrors.keySet().equals(oldErrors.keySet())) {
                mContingencyValidationErrorsChangedListener
                    .geoElementContingencyValidationErrorsChanged
                        (new GeoElementContingencyValidationErrorsChangedEvent(this));
            }
        }
    }

    private ContingentRangeValue getContingentRangeValue(PopupField popupField) {
        ContingentValuesResult result = getContingentValuesForField(popupField);
        List<FieldGroup> groups = getFieldGroupsForField(popupField);

        ContingentValue contingentValue = null;
        if (groups.size() > 0) {
            if (groups.size() == 1) {
                FieldGroup group = groups.get(0);
                Map<String, List<ContingentValue>> byGroups = result.getContingentValuesByFieldGroup();
                List<ContingentValue> values = byGroups.get(group.getName());
                if (values != null && !values.isEmpty()) {
                    contingentValue = values.get(0);
                }
            } else {
                List<ContingentValue> values = result.getContingentValuesAllGroups();
                if (values != null && !values.isEmpty()) {
                    contingentValue = values.get(0);
                }
            }
        }
        return contingentValue instanceof ContingentRangeValue ?
            (ContingentRangeValue) contingentValue : null;
    }

    private ArcGISRuntimeException createFieldGroupError(String name) {
        String message = mContext.getResources().getQuantityString(
            R.plurals.arcgisruntime_contingency_validation_for_field_group, 1, name);
        return new ArcGISRuntimeException(ErrorCode.CONTINGENCY_VALIDATION_FAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, message, null, null);
    }

    private ArcGISRuntimeException createFieldGroupsError(List<String> names) {
        if (names.size() == 1) {
            return createFieldGroupError(names.get(0));
        }

        String joined = StringUtils.join(names, ",");
        String message = mContext.getResources().getQuantityString(
            R.plurals.arcgisruntime_contingency_validation_for_field_group, names.size(),
            joined);

        return new ArcGISRuntimeException(ErrorCode.CONTINGENCY_VALIDATION_FAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            message, null, null);
    }

    //region Constructors

    /**
     * Construct a PopupManager for a given pairing of {@link Context} and {@link Popup}.
     *
     * @param context the context to use to obtain strings
     * @param popup   the popup for this manager to enclose
     */
    public PopupManager(Context context, Popup popup) {
        ArgumentChecks.checkNotNull(context, "context");
        ArgumentChecks.checkNotNull(popup, "popup");
        mContext = context.getApplicationContext();
        mPopup = popup;
        GeoElement geoElement = mPopup.getGeoElement();
        if (geoElement instanceof ArcGISFeature) {
            mArcGISFeature = (ArcGISFeature) geoElement;
            mArcGISFeatureTable = mArcGISFeature.getFeatureTable();
        } else {
            mArcGISFeature = null;
            mArcGISFeatureTable = null;
        }
        if (mArcGISFeature != null && mArcGISFeatureTable.hasAttachments()) {
            mAttachmentManager = new PopupAttachmentManager(mArcGISFeature);
        }

        if (mArcGISFeatureTable != null) {
            FeatureSubtype subtype = ((ArcGISFeature) mPopup.getGeoElement()).getFeatureSubtype();
            if (subtype != null && !subtype.getFieldOverrides().isEmpty()) {
                for (Field field : subtype.getFieldOverrides()) {
                    mFieldMap.put(field.getName(), field);
                }
            } else {
                for (Field field : mArcGISFeatureTable.getFields()) {
                    mFieldMap.put(field.getName(), field);
                }
            }

            //Discover the existing featureType associated with this feature
            if (StringUtils.isNotEmpty(mArcGISFeatureTable.getTypeIdField())) {
                Object typeId = geoElement.getAttributes().get(mArcGISFeatureTable.getTypeIdField());
                List<FeatureType> featureTypes = mArcGISFeatureTable.getFeatureTypes();
                for (FeatureType featureType : featureTypes) {
                    Object featureTypeId = featureType.getId();
                    if (featureTypeId != null && featureTypeId.equals(typeId)) {
                        mFeatureType = featureType;
                        break;
                    }
                }
            }
        }

        //Cache the Popup's PopupFields for quick resolution
        if (mPopup.getPopupDefinition() != null) {
            for (PopupField popupField : mPopup.getPopupDefinition().getFields()) {
                mPopupFieldMap.put(popupField.getFieldName(), popupField);
            }
        }

        validateAllFields();
    }

    //endregion

    /**
     * Cancels editing, reverting the values of editable fields and any attachment changes.
     */
    public void cancelEditing() {
        if (mIsEditing) {
            //Revert modified values to original values
            for (Map.Entry<String, Object> entry : mOriginalAttributes.entrySet()) {
                if (isFieldEditable(entry.getKey())) {
                    mPopup.getGeoElement().getAttributes().put(entry.getKey(), entry.getValue());
                }
            }

            if (mAttachmentManager != null) {
                //Revert added and deleted attachments
                mAttachmentManager.revertChanges();
            }
            //Reset flag
            clearEditing();
        }
    }

    /**
     * Determines whether applying a given template would change any field values.
     * <p>
     * This method does not apply the template to the geoElement.
     *
     * @param template which can be tested
     * @return whether the given template would change field values if applied
     */
    public boolean doesChangeRequireNotification(FeatureTemplate template) {
        //Evaluate a template without applying it
        return applyTemplate(template, FeatureTypeChangeMode.RESET_TO_DEFAULTS, false);
    }

    /**
     * Finishes editing: validates the geo-element and, if it belongs to a feature table, saves it and its attachment
     * changes to the table.
     *
     * @return a ListenableFuture which resolves to a validation error, or null
     */
    public ListenableFuture<ArcGISRuntimeException> finishEditingAsync() {
        final boolean geoElementValid = isGeoElementValid();
        CancelableCallableTask<ArcGISRuntimeException> task
            = new CancelableCallableTask<>(new Callable<ArcGISRuntimeException>() {
            @Override
            public ArcGISRuntimeException call() throws Exception {
                if (isEditingOf(PopupManager.this)) {
                    if (!geoElementValid) {
                        return new ArcGISRuntimeException(ErrorCode.INVALID_GEO_ELEMENT.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                            getContextOf(PopupManager.this).getString(R.string.arcgisruntime_error_invalid_geoelement),
                            null, null);
                    }

                    if (getFeatureTableOf(PopupManager.this) != null) {
                        // update an existing feature, or add a new one
                        Future<Void> feature;
                        if (getFeatureOf(PopupManager.this).getInternal().isAddedToTable()) {
                            feature = getFeatureTableOf(PopupManager.this).updateFeatureAsync(getFeatureOf(PopupManager.this));
                        } else {
                            feature = getFeatureTableOf(PopupManager.this).addFeatureAsync(getFeatureOf(PopupManager.this));
                        }
                        //Wait for the feature to be saved
                        try {
                            Void error = feature.get();
                            if (error != null) {
                                return null;
                            }

                            if (getAttachmentManagerOf(PopupManager.this) != null) {
                                // persist the edits to the local attachment list
                                getAttachmentManagerOf(PopupManager.this).applyChangesAsync().get();
                            }

                            endEditingOf(PopupManager.this);
                        } catch (ExecutionException e) {
                            throw new Exception(e.getCause());
                        }
                    } else {
                        endEditingOf(PopupManager.this);
                    }

                }
                return null;
            }
        });
        BackgroundExecutor.getInstance().execute(task);
        return task;
    }

    /**
     * Gets the attachment manager for the manager. It can be used to add, delete and revert attachment changes on the
     * manager's Popup geo-element.
     *
     * @return an attachments object which can be used to manage the {@link Popup}'s attachments.
     */
    public PopupAttachmentManager getAttachmentManager() {
        return mAttachmentManager;
    }

    /**
     * Gets an unmodifiable map of contingency errors.
     *
     * @return an immutable dictionary of {@link ArcGISRuntimeException}s which represent contingency errors
     */
    public Map<String, ArcGISRuntimeException> getContingencyValidationErrors() {
        return Collections.unmodifiableMap(mFieldGroupValidationErrors);
    }

    /**
     * Gets an unmodifiable map of contingency warnings.
     *
     * @return an immutable dictionary of {@link ArcGISRuntimeException}s which represent contingency warnings
     */
    public Map<String, ArcGISRuntimeException> getContingencyValidationWarnings() {
        return Collections.unmodifiableMap(mFieldGroupValidationWarnings);
    }

    /**
     * Gets the set of contingent values for the {@link PopupField} of a given geoElement, if available, or null if
     * none are available.
     *
     * @param field which may have contingent values
     * @return a set of contingent values for the field
     */
    public ContingentValuesResult getContingentValuesForField(PopupField field) {
        if (field == null || getField(field) == null || !isContingencyAvailable()) {
            return null;
        }
        return mArcGISFeatureTable.getContingentValues(mArcGISFeature, getField(field).getName());
    }

    /**
     * Gets the custom HTML description to use in the info display, or null if there is none.
     *
     * @return the info display description or {@code null} if not available
     */
    public String getCustomHtmlDescription() {
        final String description = mPopup.getDescription();
        return (!StringUtils.isEmpty(description)) ? description : null;
    }

    /**
     * Gets the set of display fields that will be associated with the {@link Popup}.
     *
     * @return a list of fields to be displayed by the geo-element.
     */
    public List<PopupField> getDisplayedFields() {

        if (mDisplayFields == null) {
            List<PopupField> fields = new ArrayList<>();

            for (PopupField popupField : mPopup.getPopupDefinition().getFields()) {
                if (popupField.isVisible()) {
                    fields.add(popupField);
                }
            }

            mDisplayFields = Collections.unmodifiableList(fields);
        }

        return mDisplayFields;
    }

    public Domain getDomain(PopupField field) {
        return findDomain(field, mFeatureType);
    }

    /**
     * Gets the edit info.
     *
     * @return an Object containing information about the editing fields, if available.
     */
    public EditFieldsInfo getEditInfo() {
        return mArcGISFeatureTable != null ? mArcGISFeatureTable.getLayerInfo().getEditFieldsInfo() : null;
    }

    /**
     * Gets an appropriate edit summary, if the {@link Popup} shows one.
     *
     * @return a description of the edits, or null if not available
     */
    public String getEditSummary() {
        String result = null;

        if (isShowEditSummary()) {
            long currentTime = System.currentTimeMillis();
            EditFieldsInfo editInfo = mArcGISFeatureTable.getLayerInfo().getEditFieldsInfo();
            if (editInfo == null) {
                return null;
            }
            String editor = editInfo.getEditorField();
            editor = matchFieldName(editor, mArcGISFeatureTable.getFields());
            // Get the "Edited By" text
            Object editorObject = getAttributeValue(editor);

            String editorString = null;
            if (editorObject instanceof String) {
                editorString = (String) editorObject;
            }

            // Get the edit time;
            // Dates could be Date, Calendar object or long (num millis)
            String editDateField = editInfo.getEditDateField();
            long editTimeInMillis = getFieldTimeMillis(editDateField);

            if (!StringUtils.isNotEmpty(editorString) && editTimeInMillis == 0) {
                String creator = editInfo.getCreatorField();
                creator = matchFieldName(creator, mArcGISFeatureTable.getFields());
                Object creatorObject = getAttributeValue(creator);

                String creatorString = null;
                if (creatorObject instanceof String) {
                    creatorString = (String) creatorObject;
                }

                String creationDateField = editInfo.getCreationDateField();
                long creationTimeInMillis = getFieldTimeMillis(creationDateField);
                result = getEditSummaryText(false, creatorString, currentTime, creationTimeInMillis);
            } else {
                result = getEditSummaryText(true, editorString, currentTime, editTimeInMillis);
            }

        }
        return result;
    }

    /**
     * Gets a list of fields which are editable.
     *
     * @return a list of fields available and editable by this manager.
     */
    public List<PopupField> getEditableFields() {

        if (mEditableFields == null) {
            List<PopupField> fields = new ArrayList<>();

            //Enumerate through fields to determine which are editable
            for (PopupField popupField : mPopup.getPopupDefinition().getFields()) {

                //Skip fields which are unflagged as editable
                if (!popupField.isEditable()) {
                    continue;
                }

                //Skip fields which the table does not allow to edit
                Field field = getField(popupField);
                if (field != null) {
                    if (!field.isEditable()) {
                        continue;
                    }
                    switch (field.getFieldType()) {
                        case GEOMETRY:
                            continue;
                        case OID:
                            continue;
                        case GLOBALID:
                            continue;
                        case BLOB:
                            continue;
                        case RASTER:
                            continue;
                        case GUID:
                            continue;
                        case XML:
                            continue;
                        default:
                    }
                }
                //If this is an object ID field, exclude it
                if (mArcGISFeatureTable != null
                    && popupField.getFieldName().equalsIgnoreCase(mArcGISFeatureTable.getObjectIdField())) {
                    continue;
                }

                fields.add(popupField);
            }
            mEditableFields = Collections.unmodifiableList(fields);
        }

        return mEditableFields;
    }


    /**
     * Gets the evaluated elements of the {@link Popup}.
     *
     * @return a list of evaluated elements.
     */
    public List<PopupElement> getEvaluatedElements() {
        return mPopup.getEvaluatedElements();
    }

    /**
     * Gets the set of feature types of the geoElement's feature table. If the geoElement is not a
     * {@link ArcGISFeature}, returns null.
     *
     * @return a list of feature types of the geoElement's feature table.
     */
    public List<FeatureType> getFeatureTypes() {
        return mArcGISFeatureTable != null ? mArcGISFeatureTable.getFeatureTypes() : null;
    }


    /**
     * Gets the label of a field. If the field has no label, the title of the matching expression is returned.
     *
     * @param popupField that has a label string
     * @return the label string for the field
     */
    public String getFieldLabel(PopupField popupField) {
        if (popupField != null) {
            if ((StringUtils.isNotEmpty(popupField.getLabel())) == true) {
                return popupField.getLabel();
            } else {
                return getExpressionTitle(popupField);
            }
        } else {
            return null;
        }

    }

    /**
     * Gets the system interpreted field type of a given field
     *
     * @param field for which to query
     * @return the field type of the field
     */
    public Field.Type getFieldType(PopupField field) {
        Field.Type type = Field.Type.UNKNOWN;
        Field dataField = getField(field);
        if (dataField != null) {
            type = dataField.getFieldType();
        }
        return type;
    }

    /**
     * Formats the string value of the field using any specified {@link PopupFieldFormat}.
     *
     * @param field which provides the value to format
     * @return a formatted string value
     */
    public String getFormattedValue(PopupField field) {
        return mPopup.getFormattedValue(field);
    }

    /**
     * Gets the maximum length of the field.
     * <p>
     * If the field does not exist, -1 is returned
     *
     * @return the maximum length of the specified field
     */
    public int getMaxLength(PopupField field) {
        int result = -1;
        Field dataField = getField(field);
        if (dataField != null) {
            result = dataField.getLength();
        }
        return result;
    }


    /**
     * Gets the {@link Popup} associated with this manager.
     *
     * @return a popup representing a Feature's attributes
     */
    public Popup getPopup() {
        return mPopup;
    }

    /**
     * Gets a localized text description of the legal range of values for this field.
     * <p>
     * If the field has a {@link RangeDomain}, this method will generate a string which describes the valid range of
     * values. Otherwise, it will return an empty string.
     *
     * @return a string describing the range, or an empty string if the field has no range.
     */
    public String getRangeDomainValidationText(PopupField field) {
        String format = mContext.getString(R.string.arcgisruntime_range_domain_string);
        String rangeText = formatRangeText(field, format);
        return rangeText;
    }


    /**
     * Not implemented.
     *
     * @throws UnsupportedOperationException if this method is used.
     */
    @Deprecated
    public String getRelatedRecords() {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Gets the symbol for the geoElement or null if the geoElement is not symbolized.
     *
     * @return an symbol for the geoElement
     */
    public Symbol getSymbol() {
        return mPopup.getSymbol();
    }

    /**
     * Gets the title to use in the info display.
     *
     * @return the info display title string
     */
    public String getTitle() {
        String title = mPopup.getPopupDefinition().getTitle();
        return substitute(title);
    }

    /**
     * Gets the validation error for a field, or null if its value is valid. Contingency errors take precedence.
     *
     * @param field to get the localized error message for
     * @return an exception object describing the validation error, or null
     */
    public ArcGISRuntimeException getValidationError(PopupField field) {
        boolean hadErrors = !mFieldValidationErrors.isEmpty();

        ArcGISRuntimeException exception = null;
        Field dataField = getField(field);
        if (dataField != null) {
            Domain domain = getDomain(field);
            Object attributeValue = getFieldAttribute(dataField);
            if (attributeValue instanceof String && StringUtils.isEmpty((String) attributeValue)) {
                attributeValue = null;
            }
            if (attributeValue == null) {
                if (!dataField.isNullable()) {
                    String error = String.format(mContext.getString(R.string.arcgisruntime_error_null_value_not_allowed),
                        dataField.getName());
                    exception = new ArcGISRuntimeException(ErrorCode.NULL_NOT_ALLOWED.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, error, null, null);
                }
            } else {
                if (domain instanceof RangeDomain) {
                    RangeDomain rangeDomain = (RangeDomain) domain;
                    String format = mContext.getString(R.string.arcgisruntime_error_out_of_range);
                    String error = formatRangeText(field, format);
                    //Ensure value falls between validation range
                    if (NumberFormatting.isNumeric(attributeValue)) {
                        double numberValue = NumberFormatting.toDouble(attributeValue);
                        if (numberValue < NumberFormatting.toDouble(rangeDomain.getMinValue()) ||
                            numberValue > NumberFormatting.toDouble(rangeDomain.getMaxValue())) {
                            exception = new ArcGISRuntimeException(ErrorCode.VALUE_OUT_OF_RANGE.getValue(),
                                ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, error, null, null);
                        }
                    } else if (attributeValue instanceof Calendar) {
                        Calendar calendarAttributeValue = (Calendar) attributeValue;
                        Calendar rangeMin = (Calendar) rangeDomain.getMinValue();
                        Calendar rangeMax = (Calendar) rangeDomain.getMaxValue();
                        if (calendarAttributeValue.compareTo(rangeMin) < 0 ||
                            calendarAttributeValue.compareTo(rangeMax) > 0) {
                            exception = new ArcGISRuntimeException(ErrorCode.VALUE_OUT_OF_RANGE.getValue(),
                                ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, error, null, null);
                        }
                    } else {
                        exception = new ArcGISRuntimeException(ErrorCode.VALUE_OUT_OF_RANGE.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, error, null, null);
                    }
                }
                //Ensure field is within text limits
                Field.Type fieldType = dataField.getFieldType();
                if (fieldType == Field.Type.TEXT && (attributeValue instanceof String)) {
                    String string = (String) attributeValue;
                    int length = dataField.getLength();
                    if (length > 0 && string.length() > length) {
                        String format = mContext.getString(R.string.arcgisruntime_error_max_field_length);
                        String error = String.format(format, dataField.getLength());
                        exception = new ArcGISRuntimeException(ErrorCode.EXCEEDS_MAX_LENGTH.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, error, null, null);
                    }
                }
                if (exception == null) {
                    exception = getRangeError(fieldType, attributeValue);
                }
            }
        }

        //Check contingencies
        ArcGISRuntimeException contingencyError = getContingencyError(field,
            ContingencyConstraintViolationType.ERROR);

        if (exception == null) {
            mFieldValidationErrors.remove(field);
        } else {
            mFieldValidationErrors.put(field, exception);
        }

        if (hadErrors != !mFieldValidationErrors.isEmpty()) {
            if (mValidityChangedListener != null) {
                mValidityChangedListener.geoElementValidityChanged(new GeoElementValidityChangedEvent(this));
            }
        }

        if (contingencyError != null) {
            return contingencyError;
        } else {
            return exception;
        }
    }

    /**
     * Gets the validation warning for a {@link PopupField}, if any.
     *
     * @param field to get the warning for
     * @return a exception describing the warning, or null if there are no warnings
     */
    public ArcGISRuntimeException getValidationWarning(PopupField field) {
        ArcGISRuntimeException exception = null;

        Domain domain = getDomain(field);
        if (domain instanceof CodedValueDomain) {
            Map<String, ArcGISRuntimeException> oldWarnings = new HashMap<>(mGeoElementValidationWarnings);
            mGeoElementValidationWarnings.remove(field.getFieldName());

            Object attributeValue = getAttributeValue(field.getFieldName());

            if (attributeValue != null) {
                String name = findCodedValueName(attributeValue, (CodedValueDomain) domain);
                if (name == null) {
                    // Field value is illegal.
                    String text = mContext.getString(R.string.arcgisruntime_error_coded_value_domain_value_not_found);
                    exception = new ArcGISRuntimeException(ErrorCode.ILLEGAL_DOMAIN_CODE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, text, null, null);
                    mGeoElementValidationWarnings.put(getField(field).getName(), exception);
                }
            }

            fireGeoElementWarningsChanged(oldWarnings);
        }

        ArcGISRuntimeException contingencyError = getContingencyError(field,
            ContingencyConstraintViolationType.WARNING);

        if (contingencyError != null) {
            return contingencyError;
        } else {
            return exception;
        }

    }

    /**
     * Gets a boolean value that describes if this {@link PopupManager} will allow its parent {@link Popup} to be
     * deleted from its back-end feature table.
     *
     * @return whether the parent {@link Popup} is deletable
     */
    public boolean isAllowDelete() {
        boolean valid = true;
        if (mArcGISFeatureTable != null) {
            valid = mArcGISFeatureTable.canDelete(mArcGISFeature);
        }
        return mPopup.getPopupDefinition().isAllowDelete() && valid;
    }

    /**
     * Returns whether editing is enabled for this geoElement.
     *
     * @return true if the calling manager can modify properties, false otherwise
     */
    public boolean isAllowEdit() {
        boolean featureTableCanEditAttributes = true;
        if (mArcGISFeatureTable != null) {
            if (!mArcGISFeature.getInternal().isAddedToTable()) {
                return mArcGISFeatureTable.canAdd();
            } else {
                featureTableCanEditAttributes = mArcGISFeatureTable.canUpdate(mArcGISFeature);
            }
        }
        return mPopup.getPopupDefinition().isAllowEdit() && featureTableCanEditAttributes;
    }

    /**
     * Gets an indication of whether the geo-element can be edited to include geometry changes
     *
     * @return true if the feature's geometry can be edited, false otherwise
     */
    public boolean isAllowEditGeometry() {
        boolean allowsGeometryUpdates = true;
        boolean allowsClientSideGeometryInserts = true;
        if (mArcGISFeatureTable != null) {
            allowsGeometryUpdates = isAllowEdit() && mArcGISFeatureTable.canEditGeometry();
            allowsClientSideGeometryInserts = mArcGISFeatureTable.canAdd()
                && mPopup.getGeoElement().getGeometry() == null;
        }

        return !isTableWithoutGeometry() &&
            ((mPopup.getPopupDefinition().isAllowEditGeometry() && allowsGeometryUpdates)
                || allowsClientSideGeometryInserts);
    }

    /**
     * Returns true if this Manager has entered editing mode, false otherwise
     *
     * @return true if the user is currently editing the fields contained in their geo-element
     */
    public boolean isEditing() {
        return mIsEditing;
    }

    /**
     * Determines whether the given field is the type id field.
     *
     * @param field to check
     * @return whether the given field is a type id
     */
    public boolean isFeatureType(PopupField field) {
        return (
            mArcGISFeature != null &&
                (field.getFieldName().equalsIgnoreCase(mArcGISFeatureTable.getTypeIdField()))
        );
    }

    /**
     * Returns boolean to indicate whether a given field is in a field group or not.
     *
     * @param field field to check
     * @return whether the given field is associated with any field groups
     */
    public boolean isFieldInFieldGroup(PopupField field) {
        return getFieldGroupsForField(field).size() > 0;
    }

    /**
     * Gets whether the system considers this geo-element valid, and therefore able to be used as a submittable
     * feature for its table.
     * <p>
     * Warnings are not considered.
     *
     * @return a Boolean indicating whether the PopupManager is valid for storage in its table.
     */
    public boolean isGeoElementValid() {
        boolean geometryValid = false;
        Geometry geometry = mPopup.getGeoElement().getGeometry();
        if (geometry != null) {
            geometryValid = GeometryBuilder.create(geometry).isSketchValid();
        } else {
            geometryValid = isTableWithoutGeometry();
        }
        validateContingencies();

        return geometryValid && mFieldValidationErrors.isEmpty() && mFieldGroupValidationErrors.isEmpty();
    }

    /**
     * Determines whether the given field allows null
     *
     * @param field to check
     * @return whether the given field value can be null
     */
    public boolean isNullable(PopupField field) {
        boolean result = false;
        Field dataField = getField(field);
        if (dataField != null) {
            result = dataField.isNullable();
        }
        return result;
    }

    /**
     * Gets a {@code boolean} value that indicates if this {@link Popup} should display any associated attachments.
     * <p>
     * If the geoElement is not a {@link ArcGISFeature} or its table does not have attachments enabled, the result is
     * false.
     *
     * @return true if this feature is allowed to show its attachments, false otherwise.
     */
    public boolean isShowAttachments() {
        if (mArcGISFeatureTable != null && mArcGISFeatureTable.hasAttachments()) {
            return mPopup.getPopupDefinition().isShowAttachments();
        } else {
            return false;
        }
    }

    /**
     * Indicates whether this geo-element should show a custom HTML description rather than a field-by-field in the
     * info display.
     *
     * @return whether the info display should show a custom HTML description
     */
    public boolean isShowCustomHtmlDescription() {
        return StringUtils.isNotEmpty(mPopup.getPopupDefinition().getDescription());
    }

    /**
     * Gets a {@code boolean} value that indicates whether an edit summary should be generated.
     *
     * @return true if the layer has editing fields
     */
    public boolean isShowEditSummary() {
        if (mPopup.getPopupDefinition().isShowEditSummary() && mArcGISFeatureTable != null) {
            EditFieldsInfo editFieldsInfo = mArcGISFeatureTable.getLayerInfo().getEditFieldsInfo();
            return editFieldsInfo != null && StringUtils.isNotEmpty(editFieldsInfo.getEditorField());
        }
        return false;
    }

    /**
     * Gets a {@code boolean} value that indicates if this {@link PopupManager} should display any associated media.
     * <p>
     * The result is true if any media is not an image, or is an image with a source URL.
     *
     * @return true if this has media to displayed, false otherwise.
     */
    public boolean isShowMedia() {
        for (PopupMedia media : mPopup.getPopupDefinition().getMedia()) {
            if (media.getType() != PopupMedia.Type.IMAGE || StringUtils.isNotEmpty(media.getValue().getSourceUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Not implemented.
     *
     * @throws UnsupportedOperationException when this method is used
     */
    @Deprecated
    public boolean isShowRelatedRecords(ArcGISMap map) {
        throw new UnsupportedOperationException("Not implemented");
    }

    //region Listeners

    /**
     * Sets the listener to notify when the feature type associated with the {@link Popup} changes.
     *
     * @param listener which fires on this manager's feature type change
     */
    public void setFeatureTypeChangedListener(FeatureTypeChangedListener listener) {
        mFeatureTypeChangedListener = listener;
    }

    /**
     * Sets the listener to notify when a validation error occurs on a contingency field group.
     *
     * @param listener which fires on contingency field group error addition or removal
     */
    public void setGeoElementContingencyValidationErrorsChangedListener(
        GeoElementContingencyValidationErrorsChangedListener listener) {
        mContingencyValidationErrorsChangedListener = listener;
    }

    /**
     * Sets the listener to notify when a validation warning occurs on a contingency field group.
     *
     * @param listener which fires on contingency field group warning addition or removal
     */
    public void setGeoElementContingencyValidationWarningsChangedListener(
        GeoElementContingencyValidationWarningsChangedListener listener) {
        mContingencyValidationWarningsChangedListener = listener;
    }

    /**
     * Sets the listener to notify when the validity changes on any of the manager's fields.
     *
     * @param listener which fires on validity change
     */
    public void setGeoElementValidityChangedListener(GeoElementValidityChangedListener listener) {
        mValidityChangedListener = listener;
    }

    /**
     * Sets the listener to notify when a warning on any of the manager's fields is added or cleared.
     *
     * @param listener which fires on warning addition or removal
     */
    public void setGeoElementWarningsChangedListener(GeoElementWarningsChangedListener listener) {
        mGeoElementWarningsChangedListener = listener;
    }
    //endregion

    /**
     * Enters editing mode, allowing mutability on the geo-element.
     *
     * @return {@code true} if editing was successfully initiated; otherwise {@code false}.
     */
    public boolean startEditing() {
        if (!mIsEditing && isAllowEdit()) {
            //Save original values
            mOriginalAttributes.clear();
            mOriginalAttributes.putAll(mPopup.getGeoElement().getAttributes());
            mGeoElementValidationWarnings.clear();
            //Enable edit mode
            mIsEditing = true;
            return true;
        }
        return false;
    }

    /**
     * Evaluates the specified text.
     *
     * @param text a text to be evaluated
     * @return the text with any expressions replaced by the resolved expression values
     */
    public String substitute(String text) {
        return mPopup.evaluateText(text);
    }
}
