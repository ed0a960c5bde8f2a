package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

/**
 * Stand-in for the Qiniu SDK's Configuration. The stand-in sends each file whole to the backend,
 * so only the two timeouts (seconds) are used; chunk size, threshold, recorder and zone are
 * accepted only.
 */
public class Configuration {

	final int connectTimeout;
	final int responseTimeout;

	private Configuration(Builder builder) {
		connectTimeout = builder.connectTimeout;
		responseTimeout = builder.responseTimeout;
	}

	public static class Builder {

		private int connectTimeout = 10;
		private int responseTimeout = 60;

		public Builder chunkSize(int size) {
			return this;
		}

		public Builder putThreshhold(int size) {
			return this;
		}

		public Builder connectTimeout(int timeout) {
			connectTimeout = timeout;
			return this;
		}

		public Builder responseTimeout(int timeout) {
			responseTimeout = timeout;
			return this;
		}

		/** The SDK takes a Recorder here; the app passes null. */
		public Builder recorder(Object recorder) {
			return this;
		}

		public Builder zone(Zone zone) {
			return this;
		}

		public Configuration build() {
			return new Configuration(this);
		}
	}
}
