package com.qiniu.android.storage;

/** Stand-in for the Qiniu SDK's UpCancellationSignal: asked whether to give up the upload. */
public interface UpCancellationSignal {

	boolean isCancelled();
}
