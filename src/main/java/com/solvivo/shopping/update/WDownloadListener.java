/*
 * Callback that receives the file path of a finished download.
 */
package com.solvivo.shopping.update;

public interface WDownloadListener {

    public void onDownSucess(String filePath);
}
