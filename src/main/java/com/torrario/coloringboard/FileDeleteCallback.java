/*
 * A single callback that receives the File whose deletion is requested.
 */
package com.torrario.coloringboard;

import java.io.File;

public interface FileDeleteCallback {
    void onDeleteRequested(File file);
}
