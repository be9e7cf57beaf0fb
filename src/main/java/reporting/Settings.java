/*
 * Read-only access to a Flags options object and to four boolean switches.
 */
package reporting;

import g3.Flags;

public interface Settings {
    Flags getOptions();

    boolean isCached();

    boolean isEnabled();

    boolean isStrict();

    boolean isVerbose();
}
