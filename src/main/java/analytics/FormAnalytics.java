/*
 * Sends form-related analytics under the fixed category "Forms". Each call picks a
 * FormAnalyticsAction for the action name and carries either a numeric value or a "true"/"false"
 * label, never both.
 */
package analytics;

import app.analytics4.Analytics;

public final class FormAnalytics {

    public static void trackFormNumericValue(
            FormAnalyticsAction action, Integer value) {
        // value is unboxed with floatValue(), so a null value throws NullPointerException before
        // anything is tracked. Mask 4 marks the third argument, the label, as defaulted, so only
        // the number is supplied.
        Analytics.track(Analytics.INSTANCE, "Forms", action.getAction(), null, value.floatValue(), 4);
    }

    public static void trackFormBoolean(FormAnalyticsAction action, boolean value) {
        // The boolean travels as the label string, and mask 8 leaves the numeric value defaulted.
        // For example, trackFormBoolean(IsFormAvailable, true) sends action "form_available" with
        // label "true".
        Analytics.track(Analytics.INSTANCE, "Forms", action.getAction(), value ? "true" : "false", null, 8);
    }

    /**
     * Supplies only action names; the category comes from the two static methods, so these
     * constants are not tracked on their own.
     */
    public enum FormAnalyticsAction {
        IsFormAvailable("form_available"),
        FormTitleLength("form_title_length"),
        HasTitleSubstitution("title_substitution"),
        NumberGroups("number_of_groups"),
        NumberGroupsConditionallyVisible("groups_conditional_visible"),
        NumberGroupsDescription("groups_with_description"),
        GroupDescriptionLength("group_description_length"),
        NumberFieldsReadOnly("fields_read_only"),
        NumberFieldsEditable("fields_editable"),
        DoesContainReadOnlyFields("contains_read_only_fields"),
        NumberFieldsConditionallyVisible("fields_conditional_visible"),
        NumberFieldsRequired("fields_required"),
        NumberFieldsInForm("fields_in_form"),
        NumberFieldsInGroup("fields_in_group");

        private final String action;

        FormAnalyticsAction(String str) {
            this.action = str;
        }

        public final String getAction() {
            return this.action;
        }
    }
}
