// Stand-in for the update-plugin library's update checker base: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateChecker {

    /** True when the parsed update should be offered; runs on the check thread right after parsing. */
    public abstract boolean check(Update update) throws Exception;
}
