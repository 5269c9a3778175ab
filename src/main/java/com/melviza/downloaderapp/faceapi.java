/*
 * Opened for rows with id 0; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class faceapi extends DownloaderActivity {
}
