/*
 * Value object for an error alert: a title, a message and an optional action. The two-argument
 * constructor always leaves action null. equals, hashCode and toString all cover the three fields,
 * so two alerts with the same title and message compare equal.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorAlert {
    public final String title;
    public final String message;
    public final Function0<Unit> action;
    
    public ErrorAlert(String title, String message) {
        this.title = title;
        this.message = message;
        this.action = null;
    }

    /**
     * throw null raises a NullPointerException, so this constructor never yields an instance and
     * alerts come only from the two-argument one.
     */
    public ErrorAlert() {
        throw null;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorAlert)) {
            return false;
        }
        ErrorAlert errorAlert = (ErrorAlert)other;
        ErrorAlert errorAlert2 = errorAlert;
        String title = errorAlert2.title;
        // Intrinsics.areEqual counts two nulls as equal, so alerts with null fields in the same
        // places can still match.
        if (!Intrinsics.areEqual(this.title, title)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.message, ((ErrorAlert)other).message)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.action, ((ErrorAlert)other).action)) {
            return false;
        }
        else {
            errorAlert = errorAlert2;
            return true;
        }
    }
    
    @Override
    public int hashCode() {
        // Hash is (title*31 + message)*31 + action, with 0 for a null action; for example, title
        // hash 1 and message hash 2 give (2 + 31)*31 = 1023.
        int n = this.title.hashCode() * 31;
        int result = (this.message.hashCode() + n) * 31;
        Function0<Unit> action = this.action;
        return result + (action == null ? 0 : action.hashCode());
    }
    
    @Override
    public String toString() {
        String s = this.title;
        String text = this.message;
        Function0<Unit> action = this.action;
        // A null action prints as "null", so the output reads ShowErrorAlert(title=...,
        // message=..., action=null).
        final StringBuilder sb = new StringBuilder("ShowErrorAlert(title=");
        sb.append(s);
        sb.append(", message=");
        sb.append(text);
        sb.append(", action=");
        sb.append(action);
        sb.append(")");
        return sb.toString();
    }
}
