// Stand-in for Rubato Composer's Rubette: the type the host calls.
package org.rubato.base;

import org.rubato.composer.RunInfo;

public interface Rubette {

    void run(RunInfo info);

    Rubette duplicate();

    String getName();

    String getGroup();

    String getShortDescription();

    String getLongDescription();

    String getInTip(int i);

    String getOutTip(int i);
}
