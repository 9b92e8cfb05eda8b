/*
 * Defines the contingent-value analytics events. Each constant pairs an action name with an
 * optional attribute under the fixed category "Contingent Values", and track() sends the three
 * values through Analytics.track. AutoComplete and ExpandOther end up with a null attribute.
 */
package analytics;

import app.analytics4.ActionTrackable;

import app.analytics4.Analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ContingentValueAction implements ActionTrackable {
    LoadSuccess("contingent_value_load", "success"),
    SelectRecent("field_group_selected_value", "recent"),
    SelectRecommended("field_group_selected_value", "recommended"),
    SelectOther("field_group_selected_value", "other"),
    SubmitValid("contingent_value_submission", "valid"),
    SubmitError("contingent_value_submission", "error"),
    SubmitWarning("contingent_value_submission", "warning"),
    SubmitMixed("contingent_value_submission", "mixed"),
    AutoComplete("field_group_autopopulate", null, 2, null),
    ExpandOther("expand_other", null, 2, null);

    private final String action;
    private final String attribute;
    private final String category;

    ContingentValueAction(String str, String str2) {
        this.action = str;
        this.attribute = str2;
        this.category = "Contingent Values";
    }

    /**
     * The int works as a default-argument bit mask. Bit 2 set means str2 is dropped in favour of
     * null, so AutoComplete and ExpandOther (mask 2, str2 null) store attribute null however str2
     * is given.
     */
    ContingentValueAction(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? null : str2);
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    public final void track() {
        // The trailing 8 follows the same bit-mask scheme: bit 3 (value 8) marks the fourth
        // argument, the null value, as defaulted, so only category, action and attribute are
        // supplied.
        Analytics.track(Analytics.INSTANCE, getCategory(), getAction(), this.attribute, null, 8);
    }

    public final String getAttribute() {
        return this.attribute;
    }
}
