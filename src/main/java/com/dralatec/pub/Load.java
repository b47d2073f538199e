package com.dralatec.pub;

import st.PubCode;

/**
 * One loading step on its own thread: PubCode starts it and waits for stopLoadByThread.
 */
public class Load implements Runnable {
	public void run() {
		PubCode.loadByThread();
		// stopLoadByThread runs only once loadByThread has returned.
		PubCode.stopLoadByThread();
	}
}
