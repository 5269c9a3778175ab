/*
 * Opened for rows with id 8; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class vine extends DownloaderActivity {
}
