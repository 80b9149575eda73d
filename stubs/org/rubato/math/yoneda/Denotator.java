// Stand-in for Rubato Composer's Denotator.
package org.rubato.math.yoneda;

public abstract class Denotator {

    /** 3 for a power, another number for the other kinds. */
    public abstract int getType();

    /** A deep copy: changing it leaves this one alone. */
    public abstract Denotator copy();
}
