// Stand-in for the update-plugin library's check worker base: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.CheckEntity;

/** Fetches the check response; created by reflection (public no-arg constructor) and run on a worker thread. */
public abstract class CheckWorker {

    /** Returns the raw response body for entity's URL; a failure is thrown. */
    protected abstract String check(CheckEntity entity) throws Exception;
}
