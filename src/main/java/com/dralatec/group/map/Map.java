/*
 * Keeps a loaded Group map and a camera over it. screenX, screenY and the view rectangle are
 * static, so the static coordinate helpers and every instance share one camera. loadMapData must
 * run first, because it creates the Group that loadMapAttr, loadMapEvent, getWidth, getHeight,
 * resetLimitX, scrollY and moveTo use. Each onTimerTick steps the camera toward the hero, clamped
 * by scrollX and scrollY, and records in bMoving whether it moved. As GroupMap and GroupBin it
 * gives the Group its view data and its resources from GameMain, and it also sorts Sortable items
 * by y.
 */
package com.dralatec.group.map;

import com.dralatec.bin.Bin;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.base.GroupMap;
import com.dralatec.pub.UI;

import st.GameMain;

 public class Map implements GroupMap,GroupBin
{
	public Group group;

	/**
	 * Horizontal scroll bounds in map pixels; resetLimitX replaces these defaults with 0 and the
	 * map width once a map is loaded.
	 */
	public int LimitX_Start = 100;
	public int LimitX_End = 200;
	
	//碰撞地图调用次数的系数
	private int onTimerTickTime = 1;
	private int onTimerCount = 0;
	public boolean bMoving = false;
	
	public static int viewX;
	public static int viewY;
	public static int viewWidth;//可见宽度
	public static int viewHeight;//可见高度
	
	public static int screenX = 0;
	public static int screenY = 0;
	
	/**
	 * The dead zone has zero size, so MoveScreenX and MoveScreenY fall on the centre of UI.cw by
	 * UI.ch and the camera pulls the hero toward the screen centre.
	 */
	private static int MoveScreenWidth = 0;//移动屏幕的判断宽度
	private static int MoveScreenHeight = 0;//移动屏幕的判断高度
	private static int MoveScreenX = (UI.cw-MoveScreenWidth)/2;//移动屏幕的判断起点X
	private static int MoveScreenY = (UI.ch-MoveScreenHeight)/2;//移动屏幕的判断起点Y

	public Map()
	{
		screenX=0;
		screenY=0;
	}
	
	public void clearGroup()
	{
		if (group != null)
		{
			group.Dispose();
			group = null;
		}
		System.gc();
	}
	
	public void loadMapData(int index)
	{
		// loadMapData does not call Dispose on an earlier group; clearGroup does that.
		group = new Group(this,this);

		try
		{
			group.loadMap(index);
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
		// This runs even if loading threw, so the limits come from whatever width the Group
		// reports.
		resetLimitX();
	}
	
	public void loadMapAttr(int index)
	{
		try
		{
			group.loadAttr(index);
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
	}
	
	public void loadMapEvent(int index)
	{
		try
		{
			group.loadEvent(index);
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
	}
	
	public int getWidth()
	{
		return group.getWidth();
	}
	
	public int getHeight()
	{
		return group.getHeight();
	}
	
	public void draw(int x,int y)
	{
		if(group!=null)
		{
			group.draw(x,y);
		}
	}
	
	public void setViewParam(int viewx,int viewy,int vieww,int viewh)
	{
		viewX=viewx;
		viewY=viewy;
		viewWidth=vieww;
		viewHeight=viewh;
	}
	
	public void scrollX(int x)
	{
		scrollX(x,true);
	}
	/**
	 * Clamps so that the view's left edge, screenX+viewX, stays at or right of LimitX_Start and
	 * its right edge stays within LimitX_End. The upper clamp runs last, so it wins when the range
	 * is narrower than the view. Example: with LimitX 0..1000, viewX 0, viewWidth 240 and screenX
	 * 750, x=30 gives 780, which is clamped to 760.
	 */
	public void scrollX(int x,boolean b)
	{
		screenX+=x;
		if(screenX<LimitX_Start-viewX)
		{
			screenX=LimitX_Start-viewX;
		}
		if(screenX>=LimitX_End-viewWidth-viewX)
		{
			screenX=LimitX_End-viewWidth-viewX;
		}
		
		// A map narrower than the view is then shifted by half the spare screen width, so it sits
		// centred in UI.cw.
		if((LimitX_End-LimitX_Start)<viewWidth)
		{
			screenX=screenX+(UI.cw-(LimitX_End-LimitX_Start))/2;
		}
		
	}
	
	public void scrollY(int y)
	{
		try
		{
			scrollY(y,true);
		}
		catch (Exception e) {}
	}
	
	/**
	 * Same clamping as scrollX, with 0 and the Group's height as the bounds, so a Group must be
	 * loaded.
	 */
	public void scrollY(int y,boolean b)
	{
		screenY+=y;
		if(screenY<-viewY)
		{
			screenY=-viewY;
		}
		if(screenY>=group.getHeight()-viewHeight-viewY)
		{
			screenY=group.getHeight()-viewHeight-viewY;
		}
	
	}
	
	public void onTimerTick(int playerX,int playerY,boolean isVIPLeft,boolean isVIPUp)
	{
		if(group!=null)
		{
			// onTimerCount cycles through 0..onTimerTickTime-1, so this test is true once per
			// cycle.
			if(onTimerCount%onTimerTickTime==0)
				onTimerMap(playerX,playerY,isVIPLeft,isVIPUp);
			onTimerCount++;
			if(onTimerCount>=onTimerTickTime)
				onTimerCount=0;			
		}
	}
	
	public void resetLimitX()
	{
		this.LimitX_Start = 0;
		this.LimitX_End = group.getWidth();
	}

	/**
	 * 根据主角位置在移动区域移动地图
	 * @param isVIPLeft 是否允许水平移动
	 * @param isVIPUp 是否允许垂直移动
	 */
	private void onTimerMap(int heroX,int heroY,boolean isVIPLeft,boolean isVIPUp)
	{
		// The previous camera position is kept so bMoving can report whether this tick changed it.
		int t_sx=screenX;
		int t_sy=screenY;
		//左右
		int aimX=mapXtoDrawX(heroX);
		// The camera moves at most 20 pixels per tick toward the hero, otherwise exactly the
		// remaining gap. Example: a hero drawn 50 px right of MoveScreenX+MoveScreenWidth scrolls
		// 20; one 8 px right scrolls 8 and lands on the edge.
		if(aimX>MoveScreenX+MoveScreenWidth)
		{
			if((aimX-(MoveScreenX+MoveScreenWidth))>20)
			{
				if(isVIPLeft)
				{
					this.scrollX(20);
				}
			}
			else
			{
				if(isVIPLeft)
					this.scrollX(aimX-MoveScreenX-MoveScreenWidth);
			}
		}
		if(aimX<MoveScreenX)
		{
			if(aimX-(MoveScreenX+MoveScreenWidth)<-20)
			{
				if(isVIPLeft)
				{
						this.scrollX(-20);
				}
			}
			else
			{
				if(isVIPLeft)
					this.scrollX(aimX-MoveScreenX);
			}
		}
		
		// Vertical follow uses the same 20-pixel step limit and is gated by isVIPUp.
		int aimY=Map.MapYtoDrawY(heroY);
		if(aimY>MoveScreenY+MoveScreenHeight)
		{
			if((aimY-(MoveScreenY+MoveScreenHeight))>20)
			{
				if(isVIPUp)
					this.scrollY(20);
			}
			else
			{
				if(isVIPUp)
					this.scrollY(aimY-MoveScreenY-MoveScreenHeight);
			}
		}
		if(aimY<MoveScreenY)
		{
			if(aimY-(MoveScreenY)<-20)
			{
				if(isVIPUp)
				{
					this.scrollY(-20);
				}
			}
			else
			{
				if(isVIPUp)
					this.scrollY(aimY-MoveScreenY);
			}
		}
		if(screenX!=t_sx||screenY!=t_sy)
			bMoving=true;//发生移动
		else
			bMoving=false;//没有移动
	}							
	

	/** 以锚点为中心 */
	public void moveTo(int x, int y)
	{
		// Shifts the camera by the distance between the target and the current view centre, so x,y
		// ends up in the middle unless the clamps stop it. Example: screenX 0, viewX 0, viewWidth
		// 240 and x 500 scroll by 380.
		scrollX(x - (Map.screenX + Map.viewX + (Map.viewWidth >> 1)),false);
		scrollY(y - (Map.screenY + Map.viewY + (Map.viewHeight >> 1)),false);
		// Called after both scrolls so the group rebuilds its buffer for the new camera.
		group.refreshBuffer();
	}

	public static boolean NeedDraw(int x, int y,int w,int h)
	{
		// True when the rectangle, shifted by the camera into view coordinates, overlaps the view
		// rectangle on both axes; touching edges count as outside.
		return x - screenX + w > viewX && x - screenX < viewX + viewWidth && y - screenY<viewY + viewHeight && y - screenY + h > viewY;
	}

	/**
	 * 根据地图X坐标获取实际屏幕X坐标
	 */
	public static int MapXtoDrawX(int x)
	{
		return MapXtoDrawX(x,false);
	}
	
	/**
	 * With bLimitRect the result is clamped into -viewX..viewX+viewWidth, so off-view points map
	 * to the nearest edge.
	 */
	public static int MapXtoDrawX(int x,boolean bLimitRect)
	{
		int x1=x - screenX;
        if(bLimitRect)
		{
			if(x1>viewX+viewWidth)
			{
				x1=viewX+viewWidth;
			}
			else if(x1<-viewX)
			{
				x1=-viewX;
			}
		}
		
		return x1;
	}
	/**
	 * 根据地图Y坐标获取实际屏幕Y坐标
	 */
	public static int MapYtoDrawY(int y)
	{
		return MapYtoDrawY(y,false);
	}
	
	/**
	 * Like MapXtoDrawX, but the upper clamp is viewY+viewHeight-1, the last visible row.
	 */
	public static int MapYtoDrawY(int y,boolean bLimit)
	{
		int y1 =y - screenY;
		
		if(bLimit)
		{
			if(y1>viewY+viewHeight-1)
			{
				y1=viewY+viewHeight-1;
			}
			else if(y1<-viewY)
			{
				y1=-viewY;
			}
		}
		return y1;
	}

	/** 绘制范围数据调用 */
	public boolean needDraw(int x, int y, int w, int h)
	{
		return Map.NeedDraw(x, y, w, h);
	}

	public int mapXtoDrawX(int x)
	{
		return Map.MapXtoDrawX(x);
	}

	public int mapYtoDrawY(int y)
	{
		return Map.MapYtoDrawY(y);
	}

	public int getViewX()
	{
		return Map.viewX;
	}

	public int getViewY()
	{
		return Map.viewY;
	}

	public int getViewW()
	{
		return Map.viewWidth;
	}

	public int getViewH()
	{
		return Map.viewHeight;
	}

	public int getScreenX()
	{
		return Map.screenX;
	}

	public int getScreenY()
	{
		return Map.screenY;
	}

	public void drawElements(int x, int y, int index, int type)
	{

	}

	public void setElementsAttrs(int type)
	{

	}

	/**
	 * The result depends only on dataType; unknown types give null.
	 */
	public Bin getBin(int dataType, int BinIndex)
	{
		switch (dataType)
		{
			case BinType_Data_Map:
				return GameMain.mapData;
			case BinType_Pic_Map:
				return GameMain.catchthingImgs;
			case BinType_Attr_Map:
				return GameMain.mapAttr;
		}
		return null;
	}

	public void drawRole()
	{

	}

	public void drawForeGround()
	{

	}

	/**
	 * Items to draw in y order: initSort sizes the array, setSortElem fills it, and setSortLength
	 * sets how many leading entries sort orders.
	 */
	public Sortable[] SortableArray = null;
	public int sortLength = 0;
	public int sortableDrawIndex = 0;

	public void initSort(int len)
	{
		SortableArray = new Sortable[len];
	}

	public void setSortElem(int index, Sortable sor)
	{
		// Out-of-range indexes are dropped silently.
		if (index >= 0 && index < SortableArray.length)
			SortableArray[index] = sor;
	}

	public void setSortLength(int len)
	{
		sortLength = len;
	}

	public void sort()
	{
		// Sorts the first sortLength entries ascending by getY. All of them must be non-null, and
		// sortLength must be no larger than the array. A length of 0 or 1 leaves the array
		// untouched.
		quickSort(SortableArray, 0, sortLength - 1);
	}
	
	private static Sortable sorttemp = null;
	private static Sortable sortpivot = null;
	private static int sorttempint = 0;
	private static int sortpivotint = 0;
	/**
	 * Takes a[left] as the pivot, swaps items from both ends around it and returns the pivot's
	 * final index. Example: y values 3,1,2 become 2,1,3, and 2 is returned. The scratch fields are
	 * static and shared by every call.
	 */
	private static int Partition(Sortable[] a, int left, int right)
	{
		sortpivot = a[left];
		while (left < right)
		{
			while (left < right && a[right].getY() >= sortpivot.getY())
			{
				right--;
			}
			sorttemp = a[right];
			a[right] = a[left];
			a[left] = sorttemp;
			while (left < right && a[left].getY() <= sortpivot.getY())
			{
				left++;
			}
			sorttemp = a[right];
			a[right] = a[left];
			a[left] = sorttemp;
		}
		a[left] = sortpivot;
		sorttemp = null;
		sortpivot = null;
		return left;
	}

	/**
	 * Recursive quicksort on the inclusive range left..right; the order among equal y values is
	 * not kept.
	 */
	public static void quickSort(Sortable[] a, int left, int right)
	{
		if (left < right)
		{
			int pivot = Partition(a, left, right);
			quickSort(a, left, pivot - 1);
			quickSort(a, pivot + 1, right);
		}
	}

	/**
	 * Same partition scheme as the Sortable version, applied to plain int values.
	 */
	private static int Partition(int[] a, int left, int right)
	{
		sortpivotint = a[left];
		while (left < right)
		{
			while (left < right && a[right] >= sortpivotint)
			{
				right--;
			}
			sorttempint = a[right];
			a[right] = a[left];
			a[left] = sorttempint;
			while (left < right && a[left] <= sortpivotint)
			{
				left++;
			}
			sorttempint = a[right];
			a[right] = a[left];
			a[left] = sorttempint;
		}
		a[left] = sortpivotint;
		sorttemp = null;
		sortpivot = null;
		return left;
	}

	public static void quickSort(int[] a, int left, int right)
	{
		if (left < right)
		{
			int pivot = Partition(a, left, right);
			quickSort(a, left, pivot - 1);
			quickSort(a, pivot + 1, right);
		}
	}
}
