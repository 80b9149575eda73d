// Stand-in for Rubato Composer's RElement: a real value.
package org.rubato.math.module;

public record RElement(double value) {
}
