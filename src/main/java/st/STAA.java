/*
 * Holds the shared canvas and instance in static fields; the lifecycle methods do nothing except
 * destroyApp, which quits the canvas and then waits 200 ms.
 */
package st;

import com.dralatec.pub.GCanvas;

public class STAA {
	public static GCanvas canvas;
	public static STAA midlet;
	
	public void startGCanvas() { 
 
	}


	public static void VistWeb(String URL, boolean startmenu) {}

	public void startApp() { }

	public void pauseApp() { }

	public void destroyApp(boolean unconditional) {
		if (canvas != null) {
			try {
				GCanvas.Quit();
				Thread.sleep(200);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}

}
