/*
 * Describes a reference to a callable by its receiver, owning class, name, signature, arity and a
 * packed flag word. Equality and the hash are built from exactly these fields, and toString is
 * handed to Reflection.renderLambdaToString. The second constructor fills the receiver with the
 * shared PropertyHolder.NO_RECEIVER marker, so two such references are equal when their other
 * fields match.
 */
package unnamed;

import java.io.Serializable;

public class CallableReference implements FunctionBase, Serializable {
   public final Object receiver;
   public final Class owner;
   public final String name;
   public final String signature;
   public final boolean isTopLevel;
   public final int arity;
   public final int adaptedFlags;

   public CallableReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      // Bit 0 of flags becomes isTopLevel and the remaining bits are kept, shifted down, as
      // adaptedFlags. For example, flags 5 (binary 101) gives isTopLevel true and adaptedFlags 2.
      this.isTopLevel = (flags & 1) == 1;
      this.arity = arity;
      this.adaptedFlags = flags >> 1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CallableReference) {
            CallableReference reference = (CallableReference) other;
            // Receiver and owner may be null, so they go through a null-tolerant comparison. Name
            // and signature are dereferenced directly, so both must be non-null here.
            if (this.isTopLevel == reference.isTopLevel
               && this.arity == reference.arity
               && this.adaptedFlags == reference.adaptedFlags
               && Objects.areEqual(this.receiver, reference.receiver)
               && Objects.areEqual(this.owner, reference.owner)
               && this.name.equals(reference.name)
               && this.signature.equals(reference.signature)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final int hashCode() {
      Object receiver = this.receiver;
      int receiverHash = (receiver != null ? receiver.hashCode() : 0) * 31;
      Class owner = this.owner;
      int ownerHash = (receiverHash + (owner != null ? owner.hashCode() : 0)) * 31;
      int nameHash = HashHelper.combine(this.name, ownerHash, 31);
      // The booleans hash as 1231 and 1237, the same values Boolean.hashCode uses, and each field
      // is folded in with the multiplier 31.
      return ((HashHelper.combine(this.signature, nameHash, 31) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.adaptedFlags;
   }

   @Override
   public final String toString() {
      ReflectionHolder.factory.getClass();
      return Reflection.renderLambdaToString(this);
   }

   public CallableReference(int arity, Class owner, String name, String signature, int flags) {
      this(arity, flags, owner, PropertyHolder.NO_RECEIVER, name, signature);
   }
}
