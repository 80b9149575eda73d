// Stand-in for Rubato Composer's SimpleAbstractRubette: holds what sits at each inlet and outlet.
package org.rubato.base;

import java.util.Arrays;

import org.rubato.math.yoneda.Denotator;

public abstract class SimpleAbstractRubette implements Rubette {

    private Denotator[] inputs = new Denotator[0];
    private Denotator[] outputs = new Denotator[0];

    public void setInCount(int n) {
        inputs = Arrays.copyOf(inputs, n);
    }

    public void setOutCount(int n) {
        outputs = Arrays.copyOf(outputs, n);
    }

    public int getOutCount() {
        return outputs.length;
    }

    /** What the host connected to inlet i. */
    public void setInput(int i, Denotator d) {
        inputs[i] = d;
    }

    public Denotator getInput(int i) {
        return inputs[i];
    }

    public void setOutput(int i, Denotator d) {
        outputs[i] = d;
    }

    /** What the host hands on from outlet i. */
    public Denotator getOutput(int i) {
        return outputs[i];
    }
}
