/*
 * Supplies a tile buffer with cell drawing, the view rectangle, grid parameters in a fixed array
 * order, and the current screen scroll position.
 */
package com.dralatec.group.base;

import com.dralatec.pub.Graphics;

public interface GroupBuffer {
     public void drawCell(Graphics g,int x,int y,int cell);
     /**
      * 
      * @return	int[] viewX,viewY,viewW,viewH
      */
     public int[] getViewParams();
     /**
      * 
      * @return	int[] Group.bgColor,CellW,CellH,CellRows,CellCols
      */
     public int[] getGroupParams();
     public int getScreenX();
     public int getScreenY();
	
}
