// Stand-in for Rubato Composer's SimpleForm: a named form (Onset, Pitch, ...).
package org.rubato.math.yoneda;

public record SimpleForm(String name) {
}
