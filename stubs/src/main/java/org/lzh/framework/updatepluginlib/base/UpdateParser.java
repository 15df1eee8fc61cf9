// Stand-in for the update-plugin library's response parser base: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateParser {

    /** Turns the check response into an Update; runs on the check thread. */
    public abstract Update parse(String response) throws Exception;
}
