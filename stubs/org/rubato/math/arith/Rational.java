// Stand-in for Rubato Composer's Rational: an exact fraction, held as the BigDecimal of a double.
package org.rubato.math.arith;

import java.math.BigDecimal;

public class Rational {

    private final BigDecimal value;

    public Rational(double d) {
        value = new BigDecimal(d);
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    public boolean equals(Object o) {
        return o instanceof Rational && value.compareTo(((Rational) o).value) == 0;
    }

    public int hashCode() {
        return Double.hashCode(doubleValue());
    }
}
