// Stand-in for Rubato Composer's LimitDenotator: a list of factors, such as a Note's.
package org.rubato.math.yoneda;

import java.util.ArrayList;
import java.util.List;

public class LimitDenotator extends Denotator {

    private final List<Denotator> factors;

    public LimitDenotator(List<? extends Denotator> factors) {
        this.factors = new ArrayList<>(factors);
    }

    public Denotator getFactor(int i) {
        return factors.get(i);
    }

    public void setFactor(int i, Denotator d) {
        factors.set(i, d);
    }

    public int getType() {
        return 1;
    }

    public LimitDenotator copy() {
        return new LimitDenotator(factors.stream().map(Denotator::copy).toList());
    }

    public boolean equals(Object o) {
        return o instanceof LimitDenotator && factors.equals(((LimitDenotator) o).factors);
    }

    public int hashCode() {
        return factors.hashCode();
    }
}
