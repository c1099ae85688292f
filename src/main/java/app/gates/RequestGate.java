/*
 * Defines a two-stage permission gate tied to a MultiFactorInfo source: subclasses supply a plain
 * check and a timed check over the same event buffer, and tryPermit requires both to pass.
 */
package app.gates;

import events.ParsableByteArray;

import auth.MultiFactorInfo;

import lock.LockException;

public abstract class RequestGate {
   public final MultiFactorInfo source;

   public RequestGate(MultiFactorInfo source) {
      this.source = source;
   }

   // The timed check only runs once the plain check has passed.
   public final boolean tryPermit(ParsableByteArray events, long timeoutMs) throws LockException {
      return this.checkPermit(events) && this.checkPermitWithin(events, timeoutMs);
   }

   public abstract boolean checkPermit(ParsableByteArray events) throws GateException;

   public abstract boolean checkPermitWithin(ParsableByteArray events, long timeoutMs) throws LockException;

   /**
    * Being a LockException lets tryPermit declare only LockException while still passing on what
    * checkPermit throws.
    */
   public static final class GateException extends LockException {
      public GateException(String message) {
         super(message, null, false, 1);
      }
   }
}
