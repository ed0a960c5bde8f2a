package com.lq.luckeys;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void appNameIsReadThroughTheTrackedR() {
		assertEquals("乐其", RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}
}
