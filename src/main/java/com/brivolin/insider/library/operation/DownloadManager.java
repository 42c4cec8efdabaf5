/*
 * Declares an interface with no methods; StackDownloadManager implements it.
 */
package com.brivolin.insider.library.operation;

public interface DownloadManager {
}
