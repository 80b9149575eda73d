// Stand-in for Rubato Composer's PowerDenotator: a set of denotators, such as a Score's notes.
package org.rubato.math.yoneda;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.rubato.base.RubatoException;

public class PowerDenotator extends Denotator {

    private final List<Denotator> factors;

    /** Each equal denotator is kept once. */
    public PowerDenotator(List<? extends Denotator> factors) {
        this.factors = new ArrayList<>(new LinkedHashSet<>(factors));
    }

    public int getFactorCount() {
        return factors.size();
    }

    public Denotator getFactor(int i) {
        return factors.get(i);
    }

    public int getType() {
        return 3;
    }

    public PowerDenotator copy() {
        return new PowerDenotator(factors.stream().map(Denotator::copy).toList());
    }

    public PowerDenotator union(PowerDenotator p) throws RubatoException {
        List<Denotator> both = new ArrayList<>(factors);
        both.addAll(p.factors);
        return new PowerDenotator(both);
    }
}
