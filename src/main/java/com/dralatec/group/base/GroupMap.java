/*
 * Exposes a map's view rectangle, scroll position and map-to-screen coordinate conversion, plus
 * callbacks a group uses to test visibility, draw layers and set element attributes.
 */
package com.dralatec.group.base;

public interface GroupMap {
	public int getViewX();
	public int getViewY();
	public int getViewW();
	public int getViewH();
    public int getScreenX();
    public int getScreenY();
	public int mapXtoDrawX(int x);
	public int mapYtoDrawY(int y);
    public void drawElements(int z,int sub_min,int sub_max,int flip);
	public boolean needDraw(int x,int y,int width,int height);
	public void drawForeGround();
	public void drawRole();
	public void setElementsAttrs(int index);
}
