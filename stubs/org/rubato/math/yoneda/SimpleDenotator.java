// Stand-in for Rubato Composer's SimpleDenotator: a value of a simple form.
package org.rubato.math.yoneda;

import java.util.Objects;

import org.rubato.math.arith.Rational;
import org.rubato.math.module.QElement;
import org.rubato.math.module.RElement;

public class SimpleDenotator extends Denotator {

    private final NameDenotator name;
    private final SimpleForm form;
    private final Object element;

    public SimpleDenotator(NameDenotator name, SimpleForm form, Object element) {
        this.name = name;
        this.form = form;
        this.element = element;
    }

    public double getReal() {
        return ((RElement) element).value();
    }

    public Rational getRational() {
        return ((QElement) element).value();
    }

    public SimpleForm getSimpleForm() {
        return form;
    }

    public int getType() {
        return 0;
    }

    /** It never changes, so it is its own copy. */
    public SimpleDenotator copy() {
        return this;
    }

    public boolean equals(Object o) {
        return o instanceof SimpleDenotator && form.equals(((SimpleDenotator) o).form)
            && element.equals(((SimpleDenotator) o).element);
    }

    public int hashCode() {
        return Objects.hash(form, element);
    }
}
