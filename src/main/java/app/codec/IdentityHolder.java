/*
 * Field-less final class that overrides both equals and hashCode.
 */
package app.codec;

public final class IdentityHolder {
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
