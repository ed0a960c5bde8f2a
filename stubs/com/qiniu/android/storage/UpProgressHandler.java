package com.qiniu.android.storage;

/** Stand-in for the Qiniu SDK's UpProgressHandler: told the uploaded share (0 to 1). */
public interface UpProgressHandler {

	void progress(String key, double percent);
}
