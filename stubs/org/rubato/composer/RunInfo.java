// Stand-in for Rubato Composer's RunInfo: what the host hands to run.
package org.rubato.composer;

public class RunInfo {
}
