/*
 * Loads one map group from bins. The group has a list of placed elements, each with a picture,
 * bin, attribute and position, and a grid of tile cells, each with a picture index, flip code and
 * bin. Per-cell attribute and event values are optional. Tiles are drawn straight to GCanvas, or
 * through a Buffer that this class feeds by implementing GroupBuffer. loadMap must run first,
 * because it sets the grid size and creates that Buffer.
 */
package com.dralatec.group.map;

import com.dralatec.bin.Bin;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.base.GroupBuffer;
import com.dralatec.group.base.GroupMap;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.UI;

import java.io.DataInputStream;

public class Group implements GroupBuffer{
    /**
     * Per-cell event values from loadEvent, -1 where a cell has none; cellEventUsable starts true
     * for every cell.
     */
    public int[] CellEvent;
    public boolean[] cellEventUsable;
	public int[] pic;
	public byte[] picBin;
	public int[] picAttr,picAttrValue,picStatus,dhType,dhCount,CellAttr;
	public int[] X,Y,CellPic,CellFlip,CellBin;
	public int[] startLocationMapID,startLocationX,startLocationY; 
	public boolean[] picVisible;

    public int length,width,height,bgColor,CellRows,CellCols,CellNums,CellW,CellH,ZheDang[] ;
    private Bin bin;
    Graphics gTmp;	
    private Buffer buffer;

    public GroupBin gb;
    private GroupMap map;
    public Group(GroupBin gb,GroupMap map) {
    	this.gb=gb;
    	this.map=map;
    }
    /**
     * map is only assigned in the constructor, so a disposed instance cannot draw or load again;
     * the buffer image is released as well.
     */
    public void Dispose(){
    	length=0;	width=0;	height=0;	bgColor=0;    	CellRows=0;		CellCols=0;
    	CellNums=0;	pic=null;	picBin=null;	X=null;		Y=null;		CellPic=null;
    	CellFlip=null;	CellBin=null;    	gb=null;map=null;
    	if(buffer!=null)buffer.DisposeBuffer();
    }
    /**
     * Redraws only the cells under a zoom rectangle: adding the scroll position and subtracting
     * mapX and mapY turns it into offsets inside this group.
     */
    public void refreshBG(int mapX,int mapY,int zoomX,int zoomY,int zoomW,int zoomH){
       	if(map.needDraw(mapX,mapY,width,height)){
    	int col_s,col_e,row_s,row_e,p,index;
    	int cellX=map.getScreenX()+zoomX-mapX;
    	int cellY=map.getScreenY()+zoomY-mapY;
    	row_s=cellY/CellH;
    	row_e=(cellY+zoomH)/CellH;
    	// End indexes round up: cellY 30, zoomH 40 and CellH 24 give row_s 1 and row_e 3, so rows
    	// 1 and 2 are drawn.
    	if((cellY+zoomH)%CellH!=0)row_e++;
    	col_s=cellX/CellW;
    	col_e=(cellX+zoomW)/CellW;
    	if((cellX+zoomW)%CellW!=0)col_e++;
    	// Clamping keeps index inside CellPic; a range that lies wholly off the grid runs no
    	// iterations.
    	if(row_s<0)row_s=0;if(row_e>CellRows)row_e=CellRows;if(col_s<0)col_s=0;if(col_e>CellCols)col_e=CellCols;
    	for (int row=row_s; row<row_e; ++row){
    		for (int col=col_s; col<col_e; ++col){
		        index=CellCols*row+col;
		        if ((p=CellPic[index])!=-1)
		        {
		            bin=gb.getBin(GroupBin.BinType_Pic_Map,CellBin[index]);
		            GCanvas.drawRoteFlip(bin.loadRawTemp(p),map.mapXtoDrawX(CellW*col+mapX),map.mapYtoDrawY(CellH*row+mapY),CellFlip[index]);
		        }
    		}
    	}
    	}
    }
    /**
     * Finds the cells that overlap the view from the view edges minus the group's drawn origin,
     * adding one at the end so a partly shown cell is included.
     */
    public void drawBg(int mapX,int mapY){
    	if (CellNums==0) return;
    	int col_s,col_e,row_s,row_e;
    	// Example: view X 0 and drawn origin -50 with CellW 24 give col_s 2; with view width 200,
    	// col_e is 250/24+1=11 before clamping.
    	col_s=(map.getViewX()-map.mapXtoDrawX(mapX))/CellW;
    	row_s=(map.getViewY()-map.mapYtoDrawY(mapY))/CellH;
    	col_e=(map.getViewX()+map.getViewW()-map.mapXtoDrawX(mapX))/CellW+1;
    	row_e=(map.getViewY()+map.getViewH()-map.mapYtoDrawY(mapY))/CellH+1;
    	if(col_s<0)col_s=0;else if(col_s>CellCols)col_s=CellCols;
    	if(col_e<0)col_e=0;else if(col_e>CellCols)col_e=CellCols;
    	if(row_s<0)row_s=0;else if(row_s>CellRows)row_s=CellRows;
    	if(row_e<0)row_e=0;else if(row_e>CellRows)row_e=CellRows;
    	
    	int p,index;       
    	for (int row=row_s; row<row_e; ++row){
    		for (int col=col_s; col<col_e; ++col){
		        index=CellCols*row+col;
		        if ((p=CellPic[index])!=-1)
		        {
		            bin=gb.getBin(GroupBin.BinType_Pic_Map,CellBin[index]);
		            GCanvas.drawRoteFlip(bin.loadRawTemp(p),map.mapXtoDrawX(CellW*col+mapX),map.mapYtoDrawY(CellH*row+mapY),CellFlip[index]);
		        }
    		}
    	}

    }
    /**
     * Clips to the group's on-screen rectangle so tiles and foreground stay inside it, then
     * restores the full-screen clip.
     */
    public void draw(int mapX,int mapY){
    	if(map.needDraw(mapX,mapY,width,height)){
    		GCanvas.g.setClip(map.mapXtoDrawX(mapX), map.mapYtoDrawY(mapY), width, height);
    		drawBg(mapX, mapY);
    		map.drawForeGround();
    		
        	GCanvas.g.setClip(0, 0, UI.cw, UI.ch);
        	
    	}
    }
    public void loadForePic(){
    	int index;
    	// Element pictures use only the low 10 bits of pic as the index; after them, every
    	// non-empty cell picture is passed to loadRawTemp too.
    	for(int size=length-1;size>=0;size--){
    		index=pic[size]&0x3ff;
    		bin=gb.getBin(GroupBin.BinType_Pic_Map,picBin[size]);
    		bin.loadRawTemp(index);
    	}
    	int p;
    	int index_temp;
    	for (int row=0; row<CellRows; ++row){
    		for (int col=0; col<CellCols; ++col){
		        index_temp=CellCols*row+col;
		        if ((p=CellPic[index_temp])!=-1)
		        {
		            bin=gb.getBin(GroupBin.BinType_Pic_Map,CellBin[index_temp]);
		            bin.loadRawTemp(p);
		        }
    		}
    	}
    }
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	/**
	 * Record: a flag byte; when it is positive, two ignored shorts and then a count of (cell,
	 * signed byte) pairs. CellAttr is sized from CellNums, so loadMap must run first; a flag of 0
	 * or less leaves CellAttr as it was.
	 */
	public void loadAttr(int index) throws Exception{	
		Bin b=gb.getBin(GroupBin.BinType_Attr_Map, 0);
		DataInputStream dis=b.open(index);
		int flag=dis.readByte();
		if(flag>0){
			dis.readUnsignedShort();//groups_id,ignore for now
			dis.readUnsignedShort();//cell count
			CellAttr=new int[CellNums];
			int i;
			for(i=0;i<CellAttr.length;i++){
				CellAttr[i]=-1;
			}
			int len=dis.readUnsignedShort();
			int cell;
			for(i=0;i<len;i++){
				cell=dis.readUnsignedShort();
				CellAttr[cell]=dis.readByte();
			}
		}
		dis.close();
		b.close();
	}
	/**
	 * Same layout as loadAttr, except each pair holds an unsigned short event value followed by a
	 * byte that is read and dropped.
	 */
	public void loadEvent(int index) throws Exception{	
		Bin b=gb.getBin(GroupBin.BinType_Event_Map, 0);
		Debug.print("load event index:"+index);
		DataInputStream dis=b.open(index);
		int flag=dis.readByte();
		if(flag>0){
			dis.readUnsignedShort();//groups_id,ignore for now
			dis.readUnsignedShort();//cell count
			CellEvent=new int[CellNums];
			cellEventUsable=new boolean[CellNums];
			int i;
			for(i=0;i<CellEvent.length;i++){
				CellEvent[i]=-1;
				cellEventUsable[i]=true;
			}
			int len=dis.readUnsignedShort();
			int cell;
			for(i=0;i<len;i++){
				cell=dis.readUnsignedShort();
				CellEvent[cell]=dis.readUnsignedShort();
				dis.readUnsignedByte();//skipped byte
			}
		}
		dis.close();
		b.close();
	}
	/**
	 * Any exception is caught, printed and logged with the index, so callers never see it and
	 * fields may be left partly filled.
	 */
	public void loadMap(int index) throws Exception{	
		try{
		Bin b=gb.getBin(GroupBin.BinType_Data_Map, 0);
		DataInputStream dis=b.open(index);
		length=dis.readUnsignedShort();
		width=dis.readUnsignedShort();
		height=dis.readUnsignedShort();
		bgColor=dis.readInt()&0xffffff;
		pic=new int[length];
		picBin=new byte[length];
		picAttr=new int[length];
		picVisible=new boolean[length];	
		picStatus=new int[length];
		picAttrValue=new int[length];
		dhCount=new int[length];
		dhType=new int[length];
		X=new int[length];
		Y=new int[length];

		int i;		
		for(i=0;i<length;i++){
			pic[i]=dis.readUnsignedShort();	
			picBin[i]=(byte)(dis.readUnsignedByte()&0x1F);
			picAttr[i]=dis.readByte();
			picAttrValue[i]=-1;
			picStatus[i]=0;
			if(picAttr[i]!=-1)picAttrValue[i]=dis.readByte();
			dhCount[i]=0;
			dhType[i]=-1;
		    // X[i] and Y[i] are still 0 when this callback runs, because the position is read
		    // after it.
		    map.setElementsAttrs(i);//set by map
			picVisible[i]=true;	
			X[i]=dis.readShort();
			Y[i]=dis.readShort();
		}				
	    int count=dis.readUnsignedShort();
	    CellW=0;
	    CellH=0;
	    CellCols=0;
	    CellRows=0;
	    int type=0;
	    
	    if(count>0)
	    {
	         type=dis.readByte();
	         CellW=dis.readUnsignedByte();
	         CellH=dis.readUnsignedByte();
	         // Columns and rows round up: width 100 with CellW 24 is 4 remainder 4, so the grid
	         // gets 5 columns.
	         CellCols = width / CellW;
	         if (width%CellW!= 0)
	             CellCols++;
	         CellRows = height / CellH;
	         if (height%CellH!= 0)
	             CellRows++;
	    }
	    else//if no cells
	    {
	         // With no cells stored, 24 by 24 cells are assumed and type stays 0, so every cell
	         // remains empty.
	         CellW=24;
	         CellH=24;
	         CellCols = width / CellH;
	         if (width%CellW != 0)
	             CellCols++;
	         CellRows = height / CellW;
	         if (height%CellH != 0)
	             CellRows++;
	    }
	    CellNums = CellCols * CellRows;
    	CellPic=new int[CellNums];
	    CellBin=new int[CellNums];
	    CellFlip=new int[CellNums];
	    int temp_index;
	    for(i=0;i<CellNums;i++) {
			CellPic [i]=-1;
		}
	    if(type==0){
			for(i=0;i<count;i++){
				temp_index=dis.readUnsignedShort();
				CellPic [temp_index]=dis.readUnsignedShort();
				// The stored short keeps the flip code in its top 4 bits and the picture index in
				// the low 12 bits: 0x3005 gives flip 3 and picture 5.
				CellFlip[temp_index]=(CellPic [temp_index]>>12)&0xf;
				CellPic [temp_index]=CellPic [temp_index]&0xfff;
				CellBin [temp_index]=dis.readUnsignedByte();
			}
	    }else{
	    	// A nonzero type stores every cell in order; 0xffff marks an empty cell, and no bin
	    	// byte follows it.
	    	for(i=0;i<CellNums;i++){
	    		CellPic [i]=dis.readUnsignedShort();
	    		if(CellPic[i]==0xffff)CellPic[i]=-1;
	    		else{
	    			CellFlip[i]=(CellPic [i]>>12)&0xf;
	    			CellPic [i]=CellPic [i]&0xfff;
	    			CellBin [i]=dis.readUnsignedByte();
	    		}
	    	}
	    }
		dis.close();
		b.close();
		buffer=new Buffer(this);
		// The buffer covers the view plus two extra cells each way: ViewH 200 and CellH 24 give 10
		// rows.
		buffer.Buffer_Init(map.getViewH()/CellH+2,map.getViewW()/CellW+2);
		}catch(Exception err){
			err.printStackTrace();
			Debug.print(err.getMessage()+" index:"+index);
		}
	}
	public int getCell(int x,int y){//coord-->cell_id
		int r=y/CellH;
		int c=x/CellW;
		return(r>=0&&r<CellRows&&c>=0&&c<CellCols) ?CellCols*r+c:-1;
	}	
	/**
	 * Returns the first slot whose map ID matches, otherwise the first slot marked -1, otherwise
	 * -1.
	 */
	public int getStartLocationWhenLoadMap(int mapFromID){//find which startLocation for given mapID to load
		for(int idx=0;idx<startLocationMapID.length;idx++){
			if(startLocationMapID[idx]==mapFromID){return idx;}
		}
		for(int idx=0;idx<startLocationMapID.length;idx++){
			if(startLocationMapID[idx]==-1){return idx;}
		}
		return -1;
	}
    public void drawCell(Graphics g,int x,int y,int xforCell,int yforCell) {//x,y for draw→mapcanvas
        drawCell(g,x,y,getCell(xforCell,yforCell));
    }
    /**
     * Swaps GCanvas.g to the given Graphics so drawRoteFlip paints into it, such as the Buffer's
     * image, then restores it; out-of-range or empty cells draw nothing.
     */
    @Override
    public void drawCell(Graphics g,int x,int y,int cell) {//x,y for draw→mapcanvas cell→cell id
    	if(cell<0||cell>=CellNums||CellPic[cell]<0)return;
        gTmp=GCanvas.g;
        GCanvas.g=g;
        bin=gb.getBin(GroupBin.BinType_Pic_Map,CellBin[cell]);
        bin.loadRawTemp(CellPic[cell]);
        if(CellFlip[cell]==0)
        	g.drawImage(bin.imgImageTemp,x,y,20);
        else
        	GCanvas.drawRoteFlip(bin.imgImageTemp,x,y,CellFlip[cell]);
        GCanvas.g=gTmp;
    }
	/**
	 * The array order matches what Buffer_Init reads, and a new array is built on each call.
	 */
	@Override
	public int[] getViewParams() {
		return new int[]{map.getViewX(),map.getViewY(),map.getViewW(),map.getViewH()};
	}
	@Override
	public int[] getGroupParams() {
		return new int[]{bgColor,CellW,CellH,CellRows,CellCols};
	}
    @Override
    public int getScreenX() {
		return map.getScreenX();
	}
	@Override
	public int getScreenY() {
		return map.getScreenY();
	}
	/**
	 * These wrappers need the Buffer that loadMap creates.
	 */
	public void refreshBuffer() {
	    buffer.Buffer_Refresh();
	}
    public void Buffer_RefreshX(int deltaX){
    	buffer.Buffer_RefreshX(deltaX);
    }
    public void Buffer_RefreshY(int deltaY){
    	buffer.Buffer_RefreshY(deltaY);
    }

}
