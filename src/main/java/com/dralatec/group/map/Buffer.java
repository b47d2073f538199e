/*
 * Keeps an off-screen image a few cells larger than the view, filled with tiles drawn by a
 * GroupBuffer, and scrolls it as a ring. Each cell goes to the slot (col mod BufferCols, row mod
 * BufferRows), so a one-column move redraws only that column. splitX and splitY mark where the
 * first visible column and row sit inside the image, and Buffer_Draw tiles the image so the
 * wrapped parts line up on screen. Buffer_Init must run before any other method.
 */
package com.dralatec.group.map;

import com.dralatec.group.base.GroupBuffer;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.UI;

public class Buffer {
	private Image imgBuffer;
	private Graphics gforBuffer;
	private GroupBuffer buffer;
	private int CellRows,CellCols,CellW,CellH;
	private int BufferRows,BufferCols,BufferW,BufferH,BufferX,BufferY,splitX,splitY,BufferRow,BufferCol;
	private int bgColor;
	private int ViewX,ViewY,ViewW,ViewH;
	

	public Buffer(GroupBuffer groupBuffer){
		buffer=groupBuffer;
	}
	/**
	 * Reads the view and grid parameters in the array order GroupBuffer documents, then sizes the
	 * image to rows by cols cells and fills it with the background color.
	 */
	public void Buffer_Init(int rows,int cols){
		int[]ints;
		ints=buffer.getViewParams();
		ViewX=ints[0];
		ViewY=ints[1];
		ViewW=ints[2];
		ViewH=ints[3];
		ints=null;
		ints=buffer.getGroupParams();
		bgColor=ints[0];
		CellW=ints[1];
		CellH=ints[2];
		CellRows=ints[3];
		CellCols=ints[4];
		ints=null;
		
		BufferRows=rows;
		BufferCols=cols;
		BufferW=BufferCols*CellW;
		BufferH=BufferRows*CellH;
		//center the buffer around the view
		BufferX=(BufferW-ViewW)/2*-1;
		BufferY=(BufferH-ViewH)/2*-1;
		splitX=0;
		splitY=0;
		BufferRow=0;
		BufferCol=0;
		imgBuffer=Image.createImage(BufferW, BufferH);
		gforBuffer=imgBuffer.getGraphics();
		gforBuffer.setColor(bgColor);
		gforBuffer.fillRect(0,0,BufferW,BufferH);
	}

	public void DisposeBuffer(){
		imgBuffer=null;
		gforBuffer=null;
	}
	/**
	 * Rebuilds the image only after DisposeBuffer, and needs BufferW and BufferH already set by
	 * Buffer_Init.
	 */
	public void loadBuffer(){
		if(imgBuffer==null){
			imgBuffer=Image.createImage(BufferW, BufferH);
			gforBuffer=imgBuffer.getGraphics();
	    	Buffer_Refresh();
		}
	}
	public void Buffer_Refresh(){
		// Example: screen X 50, ViewX 0 and CellW 24 give BufferCol 2 and BufferX 48-50=-2.
		BufferCol=(buffer.getScreenX()+ViewX)/CellW;//move to upleft --> buffercol&buffer row
		BufferRow=(buffer.getScreenY()+ViewY)/CellH;
		BufferX=BufferCol*CellW-buffer.getScreenX();
		BufferY=BufferRow*CellH-buffer.getScreenY();
		splitX=BufferCol*CellW;
		splitY=BufferRow*CellH;
		splitX%=BufferW;
		splitY%=BufferH;
		gforBuffer.setColor(bgColor);
		gforBuffer.fillRect(0,0,BufferW,BufferH);	
		Buffer_AddRowsCols(BufferRow,BufferCol,BufferRows,BufferCols);	
	}
	public void Buffer_RefreshX(int deltaX){
		BufferX-=deltaX;
		// Drawing column BufferCol+BufferCols lands in the same slot as BufferCol, so the leftmost
		// column is overwritten before the window advances.
		while(BufferX+BufferW<ViewX+ViewW){//draw to right
		   	Buffer_AddRowsCols(BufferRow,BufferCol+BufferCols,BufferRows,1);
		   	BufferX+=CellW;
		   	BufferCol++;
		   	splitX+=CellW;
		   	splitX%=BufferW;//part of bufferw
		}
		while(BufferX>ViewX){//draw to left
			Buffer_AddRowsCols(BufferRow,BufferCol-1,BufferRows,1);
			BufferX-=CellW;
			BufferCol--;
			splitX-=CellW;
			// Adding BufferW before the modulo keeps splitX non-negative, because Java's % keeps
			// the sign of its left operand.
			splitX+=BufferW;
			splitX%=BufferW;
		}
	}
	public void Buffer_RefreshY(int deltaY){
		BufferY-=deltaY;
		while(BufferY+BufferH<ViewY+ViewH){//draw to down
		   	Buffer_AddRowsCols(BufferRow+BufferRows,BufferCol,1,BufferCols);
		   	BufferY+=CellH;
		   	BufferRow++;
		   	splitY+=CellH;
		   	splitY%=BufferH;	   	
		}
		while(BufferY>ViewY){//draw to up
			Buffer_AddRowsCols(BufferRow-1,BufferCol,1,BufferCols);
			BufferY-=CellH;	
			BufferRow--;	
			splitY-=CellH;
			splitY+=BufferH;
			splitY%=BufferH;
		}
	}
	private void Buffer_AddRowsCols(int startR,int startC,int rows,int cols){
		for(int row=startR;row<startR+rows;row++){
			// Rows and columns outside the grid are skipped, so scrolling past an edge leaves
			// those slots unchanged.
			if(row<0||row>=CellRows)continue;
			for(int col=startC;col<startC+cols;col++){
				if(col<0||col>=CellCols)continue;
				Buffer_UpdateCell(row,col);
			}
		}
	}
	public int getCell(int x,int y){//xy--> buffer cell num
		int r=y/CellH;
		int c=x/CellW;
		return(r>=0&&r<CellRows&&c>=0&&c<CellCols) ?y/CellH*CellCols+x/CellW:-1;
	}
	private void Buffer_UpdateCell(int row,int col){//updater
		int x=col*CellW;
		int y=row*CellH;
		// Example with CellW 24 and BufferCols 10: columns 3 and 13 both map to x1 72.
		int x1=(col%BufferCols)*CellW;
		int y1=(row%BufferRows)*CellH;
		gforBuffer.setClip(x1,y1,CellW,CellH);
		gforBuffer.setColor(bgColor);
		gforBuffer.fillRect(x1,y1,CellW,CellH);
		int cell=getCell(x,y);
		if(cell<CellCols*CellRows&&cell>=0){
			buffer.drawCell(gforBuffer,x1,y1,cell);
			gforBuffer.setClip(0,0,BufferW,BufferH);
		}
	}
	public void Buffer_Draw(Graphics spg,int screenX,int screenY){//split
			spg.setColor(bgColor);
			spg.fillRect(0,0,UI.cw,UI.ch);
		// Four copies, shifted by splitX and splitY, place the wrapped parts of the ring image
		// side by side in view order.
		spg.drawImage(imgBuffer,BufferX+screenX-splitX,BufferY+screenY-splitY,20);
		spg.drawImage(imgBuffer,BufferX+screenX+BufferW-splitX,BufferY+screenY-splitY,20);
		spg.drawImage(imgBuffer,BufferX+screenX-splitX,BufferY+screenY+BufferH-splitY,20);
		spg.drawImage(imgBuffer,BufferX+screenX+BufferW-splitX,BufferY+screenY+BufferH-splitY,20);		
	}
}
