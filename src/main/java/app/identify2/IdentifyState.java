/*
 * Models what the identify card shows: nothing, a single section, or a set of sections held as
 * Timeout or MultipleResults. States with data compare by that data, and EmptyState uses one
 * shared instance.
 */
package app.identify2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A State object for the current card, derived from user interaction
 * and interpretation of the IdentifyResults.
 */
public abstract class IdentifyState {

  /**
   * equals is not overridden here, so compare against INSTANCE; a separately constructed
   * EmptyState is not equal to it.
   */
  public static final class EmptyState extends IdentifyState {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
    }
  }

  public static final class SingleResult extends IdentifyState {

    public final IdentifySection section;

    /**
     * section is not null-checked, and hashCode calls section.hashCode(), so this state needs a
     * non-null section.
     */
    public SingleResult(IdentifySection section) {
      this.section = section;
    }

    public String toString() {
      return "SingleResult(section=" + this.section + ")";
    }

    public int hashCode() {
      return this.section.hashCode();
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof SingleResult)) {
          return false;
        } else {
          IdentifyState.SingleResult that = (IdentifyState.SingleResult)other;
          if (!Intrinsics.areEqual(this.section, that.section)) {
            return false;
          }
        }
      }
      return true;
    }
  }

  public static final class Timeout extends IdentifyState {
    public final IdentifySections results;

    public Timeout(IdentifySections results) {
      super();
      Intrinsics.checkNotNullParameter(results, "results");
      this.results = results;

    }

    public String toString() {
      return "Timeout(results=" + this.results + ")";
    }

    public int hashCode() {
      // IdentifySections overrides neither equals nor hashCode, so two Timeout states are equal
      // only when they wrap the same IdentifySections instance.
      return this.results.hashCode();
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof Timeout)) {
          return false;
        } else {
          Timeout that = (Timeout)other;
          if (!Intrinsics.areEqual(this.results, (Object)that.results)) {
            return false;
          }
        }
      }

      return true;
    }
  }

  public static final class MultipleResults extends IdentifyState {
    public final IdentifySections results;

    public MultipleResults(IdentifySections results) {
      super();
      Intrinsics.checkNotNullParameter(results, "results");
      this.results = results;
    }

    public String toString() {
      return "MultipleResults(results=" + this.results + ")";
    }

    public int hashCode() {
      // Uses the same identity-based comparison of the wrapped IdentifySections as Timeout does,
      // so changing the section list leaves the state equal to itself.
      return this.results.hashCode();
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof MultipleResults)) {
          return false;
        } else {
          MultipleResults that = (MultipleResults)other;
          if (!Intrinsics.areEqual(this.results, (Object)that.results)) {
            return false;
          }
        }
      }

      return true;
    }
  }
}
