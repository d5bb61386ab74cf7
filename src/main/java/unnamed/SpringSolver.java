/*
 * Advances a damped spring by a time step in closed form. Position is measured relative to
 * restPosition, dampingRatioAngular serves as the natural angular frequency ω and dampingRatio as
 * ζ. The value of ζ picks one of three exact solutions, and the result is shifted back by
 * restPosition and packed with the velocity into one long.
 */
package unnamed;

public final class SpringSolver {
   public float restPosition;
   public double dampingRatioAngular;
   public float dampingRatio;

   // Returns the new position in the upper 32 bits and the new velocity in the lower 32 bits.
   public final long step(float value, float velocity, long timeMs) {
      float displacement = value - this.restPosition;
      // Time arrives in milliseconds, while the formulas need seconds.
      double seconds = timeMs / 1000.0;
      float ratio = this.dampingRatio;
      double ratioSquared = (double)ratio * ratio;
      double angular = this.dampingRatioAngular;
      double decay = -ratio * angular;
      double position;
      double firstTerm;
      double secondTerm;
      double newVelocity;
      if (ratio > 1.0F) {
         // overdamped
         double root = Math.sqrt(ratioSquared - 1.0) * angular;
         double gammaPlus = decay + root;
         double gammaMinus = decay - root;
         double start = displacement;
         double coeffPlus = (gammaMinus * start - velocity) / (gammaMinus - gammaPlus);
         double coeffMinus = start - coeffPlus;
         double minusExponent = gammaMinus * seconds;
         double minusTerm = Math.exp(minusExponent) * coeffMinus;
         double plusExponent = seconds * gammaPlus;
         position = Math.exp(plusExponent) * coeffPlus + minusTerm;
         firstTerm = Math.exp(minusExponent) * (coeffMinus * gammaMinus);
         secondTerm = Math.exp(plusExponent) * (coeffPlus * gammaPlus);
         newVelocity = secondTerm + firstTerm;
      } else if (ratio != 1.0F) {
         // underdamped
         double dampedFrequency = Math.sqrt(1.0 - ratioSquared) * angular;
         double start = displacement;
         // With ωd as the damped frequency, x(t) = e^(−ζωt)(x0 cos ωd t + ((ζω x0 + v0)/ωd) sin ωd
         // t); the velocity is its derivative.
         double sinCoeff = (-decay * start + velocity) * (1.0 / dampedFrequency);
         double angle = dampedFrequency * seconds;
         double exponent = seconds * decay;
         double exp = Math.exp(exponent);
         double cosTerm = Math.cos(angle) * start;
         position = (Math.sin(angle) * sinCoeff + cosTerm) * exp;
         double exp1 = Math.exp(exponent);
         double sinTerm = Math.sin(angle) * (-dampedFrequency * start);
         newVelocity = (Math.cos(angle) * (dampedFrequency * sinCoeff) + sinTerm) * exp1 + decay * position;
      } else {
         // critically damped
         double start = displacement;
         // Example: ω = 10, displacement 1, velocity 0 and 100 ms give linear = 2 and e^(−1) ≈
         // 0.368, so position ≈ 0.736 and velocity ≈ 3.68 − 7.36 = −3.68.
         double coeff = angular * start + velocity;
         double exponent = -angular * seconds;
         double linear = seconds * coeff + start;
         position = Math.exp(exponent) * linear;
         firstTerm = Math.exp(exponent) * linear * -this.dampingRatioAngular;
         secondTerm = Math.exp(exponent) * coeff;
         newVelocity = secondTerm + firstTerm;
      }

      long positionBits = Float.floatToRawIntBits((float)(position + this.restPosition));
      // Masking with 0xFFFFFFFF stops the sign bits of a negative velocity from spreading into the
      // upper half, which holds the position.
      return Float.floatToRawIntBits((float)newVelocity) & 4294967295L | positionBits << 32;
   }
}
