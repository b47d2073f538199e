/*
 * Declares one drawing method that takes a scroll bar's rectangle and three colours.
 */
package com.dralatec.pub;

public interface ScrollBar
{
    public void drawScroll(int x,int y,int width,int height,int rectColor,int bgColor,int blockColor);
}
