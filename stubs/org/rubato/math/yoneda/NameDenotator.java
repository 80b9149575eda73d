// Stand-in for Rubato Composer's NameDenotator.
package org.rubato.math.yoneda;

public record NameDenotator(String name) {

    public static NameDenotator make(String name) {
        return new NameDenotator(name);
    }
}
