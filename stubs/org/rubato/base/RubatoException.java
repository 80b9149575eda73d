// Stand-in for Rubato Composer's RubatoException.
package org.rubato.base;

public class RubatoException extends Exception {
}
