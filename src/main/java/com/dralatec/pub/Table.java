/*
 * Lays out a paged grid of int cells inside the rectangle X, Y, W, H and passes each visible cell
 * to an ITable callback to draw. Column widths are percentages of W. The visible page starts at
 * Item_Start and spans Item_MAX rows of validRowsCount. up, down and setSelectedIndex move the
 * selection and shift the page to keep it in view.
 */
package com.dralatec.pub;

public class Table {
	
	private int X;
	private int Y;
	private int W;
	private int H;
	/**
	 * setRect must run before draw or setColsWidthAbsolute, because W starts at 0.
	 */
	public Table(int id,int rows,int cols,ITable Drawable){
		this.Drawable = Drawable;
		setRowsCols(rows,cols);
		setID(id);
	}
	public void resetIndex(){
		Item_Start=0;
		Item_SelectedIndex=0;
	}
	public void setID(int id){
		this.ID = id;
		resetIndex();
	}
	private int ID = -1;
	private int Cols = 0;
	private int Rows = 0;
	private int []ColWidth = null;//每列宽值 100==W,如 50=W/2
	private int []Data = null;//每项数据
	private ITable Drawable = null;
	public int Item_Start = 0;
	private int Item_MAX = 1;
	public int Item_SelectedIndex = 0;
	private int validRowsCount = 0;
	private int selectedHeight = 10;//选中时高亮显示mult*x
	
	public void setRowsCols(int rows,int cols){
		Cols = cols;
		Rows = rows;
		Data = new int[rows*cols];
		ColWidth = new int[cols];
		Item_Start = 0;
		// Integer division: 3 columns get 33 each, which totals 99 percent.
		for(int i=0;i<Cols;i++)ColWidth[i]=100/Cols;
		
		validRowsCount = rows;
		selectedHeight = 10;
	}
	public void setSelectedHeight(int height){
		selectedHeight = height;
	}
	public void setRect(int x,int y,int w,int h){
		X=x;
		Y=y;
		W=w;
		H=h;
	}
	public void setRect(int []r){
		if(r==null||r.length!=4)
			return;
		
		X=r[0];
		Y=r[1];
		W=r[2];
		H=r[3];
	}
	public void setColsWidth(int colsIndex, int Width){
		if(Width<=0||Width>100){
			Debug.print("Width is invalid");
			return;
		}
		ColWidth[colsIndex] = Width;
	}
	public void setColsWidthAbsolute(int colsIndex, int Width /*0-Integer.MAX*/){
		// Converts pixels to a percentage of W. For example, W 400 and Width 100 give 25.
		ColWidth[colsIndex] = Width*100/W;
	}
	public void setCellData(int row,int col, int obj){
		Data[row*Cols+col] = obj;
	}
	public void setValidRowsCount(int count ){
		validRowsCount = count;
	}
	public int getValidRowsCount(){
		return validRowsCount;
	}
	public int getData(int row){
		return Data[row*Cols+0];
	}
	public int getData(int row,int col){
		return Data[row*Cols+col];
	}
	public int getCount(){
		return Rows;
	}
	public void setRowsPerPage(int lines){
		Item_MAX = lines;
	}
	public void draw(){
		int x=X;
		int h=30;
		// selectedHeight is in tenths of the 30-pixel row: 10 gives 30 and 15 gives 45.
		int selectedh = selectedHeight * h/10;
		int y=Y;
		for(int i=Item_Start;i<validRowsCount&&i<Item_MAX+Item_Start;i++){
			x=X;
			for(int j=0;j<Cols;j++){				
		        Drawable.drawCell(x, y, ColWidth[j]*W/100, (i==Item_SelectedIndex)?selectedh:h, i, j,(Item_SelectedIndex==i),ID,Data[i*Cols+j]);
				x+=ColWidth[j]*W/100;
			}
			// The taller selected row pushes the rows below it down.
			y+=(i==Item_SelectedIndex)?selectedh:h;
		}
	}
	
	public void Dispose(){
		if(Data!=null){
			for(int i=0;i<Data.length;i++) Data[i]=0;
		}
		Data=null;
		ColWidth=null;
	}

	public void up(boolean bLoop) {
		Item_SelectedIndex = GCanvas.prevOption(Item_SelectedIndex, validRowsCount, bLoop);
		AdjustSelected();
	}

	public void down(boolean bLoop) {
		Item_SelectedIndex = GCanvas.nextOption(Item_SelectedIndex, validRowsCount, bLoop);
		AdjustSelected();
	}
	
	public int getSelectedIndex() {
		return Item_SelectedIndex;
	}

	public void setSelectedIndex(int index) {
		Item_SelectedIndex = index;
		if (Item_SelectedIndex < 0)
			Item_SelectedIndex = 0;
		if (Item_SelectedIndex >= validRowsCount)
			Item_SelectedIndex = validRowsCount - 1;

		Item_Start = Item_SelectedIndex;
		// Moves the page start back until the selection sits at least Item_MAX/2 rows in and the
		// page stays within validRowsCount. For example, with MAX 5, 20 valid rows and selection
		// 10, the start becomes 8.
		while (Item_Start > 0 && ((Item_SelectedIndex - Item_Start) < Item_MAX/2
				|| (Item_Start + Item_MAX) > validRowsCount))
			Item_Start--;
	}
	
	private void AdjustSelected(){
		// Scrolls only as far as needed to bring the selection onto the page.
		if(Item_SelectedIndex >=Item_Start + Item_MAX)
			Item_Start=Item_SelectedIndex- Item_MAX+1;
		if(Item_SelectedIndex<Item_Start)Item_Start=Item_SelectedIndex ;
	}
	public boolean  showArrowUP(){
		return (Item_Start>0);
	}
	public boolean  showArrowDOWN(){
		return (Item_Start+Item_MAX<validRowsCount);
	}
	public int  getScrollTopY(int totalH){
		// Scales by Rows, not validRowsCount. For example, Rows 20, totalH 200 and selection 5
		// give 50.
		return (Item_SelectedIndex*totalH/Rows);
	}
	public int  getScrollBlockH(int totalH){
		int h=(totalH)*(1)/Rows;
		// The thumb is totalH/Rows tall, but never less than 4 pixels.
		return (h<4)?4:h;
	}
	public void drawScroll(int rectColor, int bgColor, int blockColor, int width /*宽*/){
		int w=width;
		// The bar is drawn to the right of the rectangle, and only when the valid rows do not fit
		// on one page.
		if(Item_MAX<validRowsCount){
			
			GCanvas.g.setColor(bgColor);
			GCanvas.g.fillRect(X+W+1, Y+1, w-2, H-2);
			GCanvas.g.setColor(rectColor);
			GCanvas.g.drawRect(X+W+1, Y+1, w-2, H-2);
			GCanvas.g.setColor(blockColor);
			GCanvas.g.fillRect(X+W+(2), Y+2+getScrollTopY(H-2), w-3, getScrollBlockH(H-2));
		}
		
	}
}
