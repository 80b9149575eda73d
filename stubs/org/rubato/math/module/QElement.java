// Stand-in for Rubato Composer's QElement: a rational value.
package org.rubato.math.module;

import org.rubato.math.arith.Rational;

public record QElement(Rational value) {
}
