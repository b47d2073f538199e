/*
 * Builds and holds the item layout of one playfield, either read from a packed map resource by
 * loadMap or generated at random into a grid at the bottom of the screen by the bonus and
 * challenge generators. A single shared instance comes from getMapManager. Each generator first
 * calls destroy, then fills the items array, indexed as row*col+column, and places each item
 * inside its 60 by 60 cell; the challenge generators also record the total item value through
 * Level. paint draws and updates every visible item each frame and sets GameMain.gameOver once
 * only bombs or detonators remain visible. useItem drops a fixed set of item types on narrow
 * screens, and every fill path consults it.
 */
package st;

import com.dralatec.bin.Bin;
import com.dralatec.group.base.GroupBin;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.UI;

import java.io.DataInputStream;

 /**
  * Implements GroupBin so that getBin can route resource directory numbers to the bins held by
  * GameMain.
  */
 public class MapManager implements GroupBin {
    public int length;
    public int width;
    public int height;
    public int bgColor;
    /**
     * pic, picBin, picAttr, picAttrValue, picVisible, picStatus, dhCount, dhType, X and Y are
     * parallel arrays sized by loadMap to the map's entry count, so index i describes the same
     * entry as items[i].
     */
    public int[] pic;
	public int CellNums ;
    public int[] picAttr;
    public int[] picAttrValue;
    public boolean[] picVisible;
    public int[] picStatus;
    public int[] dhCount;
    public int[] dhType;
    public int[] Y;
    public int[] X;
    /**
     * Holds only the low 5 bits of the byte read from the map data.
     */
    public byte[] picBin;
    private int nextItem=0;
    private int nextTime=0;
    private Item[] items;
    private Sprite[] holeItems;
    private Bin bin;
    /**
     * Running value of the visible items read by loadMap, handed to Mission.setGold when loading
     * ends.
     */
    private int mapGold= 0;
	/**
	 * Created lazily by getMapManager; the constructor is private so this is the only instance.
	 */
	private static MapManager mapManager;
	private MapManager(){
		
	}
    
	/**
	 * Pixel size of one grid cell in the generated layouts; it is also the divisor for the row and
	 * column counts.
	 */
	final static int itemMaxW=60;
	final static int itemMaxH=60;
	
    /**
     * Releases every item and drops the array, so getItemCount returns 0 and getItem returns null
     * until the array is rebuilt.
     */
    public void destroy(){
    	if(items!=null){
    		for(int i = 0; i<items.length; i++){
    			if(items[i]!=null){
    				items[i].destroy();
    				items[i]=null;
    			}
    		}
    		items=null;
    		return;
    	}
    }
	
	 /**
	  * Fills the bonus grid by sweeping it row by row, giving each empty cell a random chance to
	  * receive an item worth at least 100, until a random target count is reached.
	  */
	 public void initMap4Bonus (){
		  destroy();
		  int bw=startW;
		  int bh=startH;
		  int bx=0;
		  int by=startY;
		  //行数和列数
		  int row = (bh + 30) / itemMaxW;
		  int col = (bw + 30) / itemMaxW;
		  //最少和最多地道具
		  int minItemCount = row * col / 2;
		  int maxItemCount = row * col*2/3;
		  //随机道具个数
		  int itemCount = GCanvas.NextInt(minItemCount, maxItemCount);
		  items=new Item[row * col];
		  int count = 0;
		  // One pass may leave the target unmet because most cells lose the draw, so whole-grid
		  // passes repeat until count reaches itemCount.
		  do {
		    for (int i = 0; i < row; i++){
			      if (count >= itemCount) break;
			      for (int j = 0; j < col; j++){
				        if (count >= itemCount)
				        {
				          break;
				        }
				        int r = GCanvas.NextInt(3);
				        //只有随机数命中地道具才会旋转出来
				        if (r == 2) {
				          int item = i * col + j;
				          //该位置没有道具
				          if ((items[item] == null) || (!items[item].getVisible())) {
							int type;
				        	  // The result of this draw is discarded.
				        	  GCanvas.NextInt(22);
				        	  // Redraws until the type has a goodsWeight value of at least 100 and
				        	  // is allowed on this screen width.
				        	  do{
				        		  type = GCanvas.NextInt(22);
				        	  }while(Data.goodsWeight[1][type]<100||!useItem(type));
				        	 
				            items[item] = new Item();
				            items[item].setAction(type);

				            items[item].setID(item);
				            items[item].setStatus(Sprite.STATUS_NORMAL);
				            items[item].setVisible(true);
				            int x = bx + j * itemMaxW;
				            int y = by + i * itemMaxH;
				            int ox = 0;int oy = 0;
				            // The random offset is taken only for items narrower than a cell, and
				            // its bound is the cell width minus half the item width; for an item
				            // 40 wide that is 60 - 20 = 40.
				            if (items[item].getItemWidth() < itemMaxW) {
				              switch (GCanvas.NextInt(2)) {
				              case 0:
				            	  ox = GCanvas.NextInt(itemMaxW - (items[item].getItemWidth() >> 1));
				                break;
				              case 1:
				            	  ox = -GCanvas.NextInt(itemMaxW - (items[item].getItemWidth() >> 1));
				            	  default:
				            	  break;
				              }
				            }
				            if (items[item].getItemHeight() < itemMaxH) {
				              switch (GCanvas.NextInt(2)) {
				              case 0:
				            	  oy = GCanvas.NextInt(itemMaxH - (items[item].getItemHeight() >> 1));
				                break;
				              case 1:
				            	  oy = -GCanvas.NextInt(itemMaxH - (items[item].getItemHeight() >> 1));
				            	  default:
				            	  break;
				              }
				            }
				            // Edge cells replace the random offset with a fixed inset, so items in
				            // the outer rows and columns are pulled back inside the grid.
				            int inset = E.bSMALL?4:12;
				            
				            if (i == 0) oy = inset;
				            if (j == 0) ox = inset;
				            // These run after the first-row and first-column checks, so in a grid
				            // with a single row or column the negative inset wins.
				            if (i == row - 1) oy = -inset;
				            if (j == col - 1) ox = -inset;

				            x += ox;
				            y += oy;

				            items[item].setPos(x, y);

				            // Actions 7, 8 and 9 get a 96 by 96 viewport centred on the item; an
				            // item at x 100 and 40 wide gets a left edge of 100 - 48 + 20 = 72.
				            if ((items[item].getAction() == 9)||(items[item].getAction() == 7)|| 
				            		(items[item].getAction() == 8))
				            {
				              items[item].setViewPort(x - 48 + items[item].getItemWidth() / 2, y - 48 + items[item].getItemHeight() / 2, 96, 96);
				            }
				            count++;
				          }
				        }
			        }
		      if (count >= itemCount) break; 
		    }
		  }while (count < itemCount);
	  }
	 /**
	  * 获取所需要的最小的道具的价值
	  * @param level
	  * @return
	  */
	 public static int getValueMinItem(int level){
		 // Ignores level and returns one twentieth of the level's current real gold, so 2000 gives
		 // 100.
		 int totalPrice = Level.getLevelGoldReal();
		 return totalPrice/20;
	 }
	 
  /**
   * Places itemCount items into randomly chosen empty cells, limiting lucky, bomb, detonator and
   * wallet items and, below level 30, the value of each item. At the end it replaces the level's
   * real gold with the summed value of what was placed.
   */
  public void initMap4Challenge_5800(int level){
	    destroy();
	    int expectLevelGold = Level.getExpectLevelGold(level);
	 	// The expected gold is stored as the real gold before generation starts; it is overwritten
	 	// at the end.
	 	Level.setLevelGoldReal(expectLevelGold);
	  //行数和列数
	  int row = (startH + 30) / itemMaxW ;
	  int col = (startW + 30) / itemMaxW ;
	  //最少和最多地道具
	  int minItemCount = row * col /2 ;
	  int maxItemCount = row * col * 2 / 3 ;
	  //随机道具个数
	  int itemCount = GCanvas.NextInt(minItemCount, maxItemCount);
	  items = new Item[row * col];
	  int itemPriceTotal = 0;
	  
	  int bombCount = 0;   //炸弹
	  
	  int luckingItemCount = 0;   //如果是幸运卡的个数
	  int walletCount = 0;
	  int detonator = 0;  //如果是引爆器
	  
	  int[] itemsCount = new int[23];
	  int count=0;
	  // Each n makes one attempt: the inner do-while keeps picking random cells until it hits an
	  // empty one.
	  for(int n=0;n<itemCount;n++){
		  boolean isContinue =true;
		  do{
			    int r=GCanvas.NextInt(0, (row-1));
			    int c=GCanvas.NextInt(0, (col-1));         
				int index=r*col+c;
				
				int item = index;
				int i = index / col ;
				int j = index % col ;
				// Finding an empty cell ends the retry loop for this n whether or not the type
				// loop below places an item.
				if ((items[item] == null) || (!items[item].getVisible())) {
					isContinue =false;
					// 直到选出一个可放置的道具为止
					while(true){
					int type;
					//如果是地图等级小于30，那么道具只能出现前12个，如果大于30，那么道具随机出现
					int goodsNum = level<30?12:22;  
					do{
						type=GCanvas.NextInt(0, goodsNum);
					}while(!useItem(type));
					
					// Below level 30 the roll covers 0 to 100, otherwise 0 to 250; it is passed to
					// Data.canCreateItem together with the type.
					int rand = GCanvas.NextInt(0, (level<30?100:250));
					
					// A type passes only if each of the four special-type counters is still under
					// its limit, it is cheap enough below level 30, and Data.canCreateItem accepts
					// the roll; a rejected type sends the loop back for a new draw.
					if(	(!Item.isLuckingItem(type)||luckingItemCount <= 3)  &&  //是幸运就要控制个数
						(!Item.isBombItem(type)||bombCount<=0) &&						//跟炸弹控制有关系
						(!Item.isDetonatorItem(type)||detonator<=0) &&				   //引爆器也是
						(!Item.isWalletItem(type)||walletCount<=2) && 			  //钱包
						(level>=30||Data.goodsWeight[1][type]<=expectLevelGold/4) &&
						Data.canCreateItem(type, rand, Level.getLevel())		){ //如果是游戏关卡数小于30，并且关卡数已经小于了道具总钱

						// Each special counter is raised as soon as its type passes, and any break
						// below leaves the while loop without creating an item, so the cell stays
						// empty.
						if(Item.isLuckingItem(type)){						
							luckingItemCount ++;
							if(luckingItemCount>3){
							break;
							}
						}
						if(Item.isBombItem(type)){
							bombCount ++;
							if(bombCount>0){
								break;
							}
						}
						
						if(Item.isDetonatorItem(type)){
							detonator ++;
							if(detonator>0){
								break;
								}
							}
						
						if(Item.isWalletItem(type)){
							walletCount ++;
							if(walletCount>2){
								break;
							}
						}
						
				       itemsCount[type]++;   		            
				       itemPriceTotal += Data.goodsWeight[1][type];
				       count++;	
			           items[item] = new Item();
			            items[item].setAction(type);
			            items[item].setID(item);
			            items[item].setStatus(Sprite.STATUS_NORMAL);
			            items[item].setVisible(true);
			            int x = 0 + j * itemMaxW;
			            int y = startY + i * itemMaxH;
			            int ox = 0;int oy = 0;
			            // rx and ry choose whether the offset below is added or subtracted.
			            int rx = GCanvas.NextInt(1);
			            int ry = GCanvas.NextInt(1);
			            if (items[item].getItemWidth() < itemMaxW) {
			              switch (rx) {
			              case 0:
			            	  // The bound here is half the free space in the cell; an item 40 wide
			            	  // gets an offset bound of (60 - 40) >> 1 = 10.
			            	  ox = GCanvas.NextInt((itemMaxW - items[item].getItemWidth()) >> 1);
			                break;
			              case 1:
			            	  ox = -GCanvas.NextInt((itemMaxW - items[item].getItemWidth()) >> 1);
			            	  default:
			            	  break;
			              }
			            }
			            if (items[item].getItemHeight() < itemMaxH) {
			              switch (ry) {
			              case 0:
			            	  oy = GCanvas.NextInt((itemMaxH - items[item].getItemHeight()) >> 1);
			                break;
			              case 1:
			            	  oy = -GCanvas.NextInt((itemMaxH - items[item].getItemHeight()) >> 1);
			            	  default:
			            	  break;
			              }
			            }
			            int inset = E.bSMALL?4:12;
			            if (i == 0) oy = inset;    //第一排道具要有一点Y的偏移
			            if (j == 0) ox = inset;    //第一列道具要有一点X的偏移
			            if (i == row - 1) oy = -inset;
			            if (j == col - 1) ox = -inset;
			            x += ox;
			            y += oy;
			            items[item].setPos(x, y);
			            if ((items[item].getAction() == 9)||(items[item].getAction() == 7)|| 
			            		(items[item].getAction() == 8))
			            {
			              items[item].setViewPort(x - 48 + items[item].getItemWidth() / 2, y - 48 + items[item].getItemHeight() / 2, 96, 96);
			            }
			            // Ends the type loop once an item has been placed in the cell.
			            break;
			            }
					}
				}
		         }while(isContinue);
		  }
	  // From here on the level's real gold is the value actually placed, not the expected value.
	  Level.setLevelGoldReal(itemPriceTotal);
		  System.out.println("\n*******************************************");
		 System.out.println("expectLevelGold>>>"+expectLevelGold+",  realLevelGold>>>"+itemPriceTotal);
		  System.out.println("*******************************************\n");
		  }

  
  
  /** 从右下角开始逐格生成随机道具 **/
   public void initMap4Challenge(int level){
	    // Same filtering and placement as initMap4Challenge_5800, but cells are visited in order
	    // from the bottom-right corner, and filling stops one short of itemCount.
	    destroy();
	    int expectLevelGold = Level.getExpectLevelGold(level);
	    Level.setLevelGoldReal(expectLevelGold); 

	  int row = (startH + 30) / itemMaxW ;
	  int col = (startW + 30) / itemMaxW ;
	  int minItemCount = row * col /2 ;
	  int maxItemCount = row * col * 2 / 3 ;
	  //随机道具个数
	  int itemCount = GCanvas.NextInt(minItemCount, maxItemCount);
	  
		  System.out.println("======================="+itemCount+"("+minItemCount+"-"+maxItemCount+")");
	 
	  items = new Item[row * col];
	  int itemPriceTotal = 0;
	  
	  int bombCount = 0;   //炸弹
	  
	  int luckingItemCount = 0;   //如果是幸运卡的个数
	  int walletCount = 0;
	  int detonator = 0;  //如果是引爆器
	  
	  int[] itemsCount = new int[23];
	  boolean isContinue=false;
	  int count=0;
	   // isContinue is cleared whenever a pass finds an empty cell, so passes repeat until the
	   // target is reached or a whole pass finds no empty cell.
	   do{
	    isContinue=true;
	     if (count >= itemCount-1) break;
         for (int i = row-1; i >=0; i--) {
        	 if (count >= itemCount-1) break;
		      for (int j = col-1; j >=0; j--) {
			        if (count >= itemCount-1)
			        {
			          break;
			        }
			        // The result of this draw is discarded.
			        GCanvas.NextInt(3);
			        int item = i * col + j;
			          //该位置没有道具
			         if ((items[item] == null) || (!items[item].getVisible())) {
			        	 isContinue=false;
			        	 // 直到选出一个可放置的道具为止
			        	 while(true){
						int type;
						//如果是地图等级小于30，那么道具只能出现前12个，如果大于30，那么道具随机出现
						int goodsNum = level<30?12:22;  
						do{
							type=GCanvas.NextInt(0, goodsNum);
						}while(!useItem(type));
						
						int rand = GCanvas.NextInt(0, (level<30?100:250));
						
						if(	(!Item.isLuckingItem(type)||luckingItemCount <= 3)  &&  //是幸运就要控制个数
							(!Item.isBombItem(type)||bombCount<=0) &&						//跟炸弹控制有关系
							(!Item.isDetonatorItem(type)||detonator<=0) &&				   //引爆器也是
							(!Item.isWalletItem(type)||walletCount<=2) && 			  //钱包
							(level>=30||Data.goodsWeight[1][type]<=expectLevelGold/4) &&
							Data.canCreateItem(type, rand, Level.getLevel())		){ //如果是游戏关卡数小于30，并且关卡数已经小于了道具总钱

							if(Item.isLuckingItem(type)){						
								luckingItemCount ++;
								if(luckingItemCount>3){
								break;
								}
							}
							if(Item.isBombItem(type)){
								bombCount ++;
								if(bombCount>0){
									break;
								}
							}
							
							if(Item.isDetonatorItem(type)){
								detonator ++;
								if(detonator>0){
									break;
									}
								}
							
							if(Item.isWalletItem(type)){
								walletCount ++;
								if(walletCount>2){
									break;
								}
							}
							
					       itemsCount[type]++;   		            
					       itemPriceTotal += Data.goodsWeight[1][type];
				           items[item] = new Item();
				            items[item].setAction(type);
				            items[item].setID(item);
				            items[item].setStatus(Sprite.STATUS_NORMAL);
				            items[item].setVisible(true);
				            // count is raised before positioning; the break checks above compare
				            // it with itemCount-1.
				            count++;
				            int x = 0 + j * itemMaxW;
				            int y = startY + i * itemMaxH;
				            int ox = 0;int oy = 0;
				            int rx = GCanvas.NextInt(1);
				            int ry = GCanvas.NextInt(1);
				            if (items[item].getItemWidth() < itemMaxW) {
				              switch (rx) {
				              case 0:
				            	  ox = GCanvas.NextInt((itemMaxW - items[item].getItemWidth()) >> 1);
				                break;
				              case 1:
				            	  ox = -GCanvas.NextInt((itemMaxW - items[item].getItemWidth()) >> 1);
				            	  default:
				            	  break;
				              }
				            }
				            if (items[item].getItemHeight() < itemMaxH) {
				              switch (ry) {
				              case 0:
				            	  oy = GCanvas.NextInt((itemMaxH - items[item].getItemHeight()) >> 1);
				                break;
				              case 1:
				            	  oy = -GCanvas.NextInt((itemMaxH - items[item].getItemHeight()) >> 1);
				            	  default:
				            	  break;
				              }
				            }
				            int inset = E.bSMALL?4:12;
				            if (i == 0) oy = inset;    //第一排道具要有一点Y的偏移
				            if (j == 0) ox = inset;    //第一列道具要有一点X的偏移
				            if (i == row - 1) oy = -inset;
				            if (j == col - 1) ox = -inset;
				            x += ox;
				            y += oy;
				            items[item].setPos(x, y);
				            if ((items[item].getAction() == 9)||(items[item].getAction() == 7)|| 
				            		(items[item].getAction() == 8))
				            {
				              items[item].setViewPort(x - 48 + items[item].getItemWidth() / 2, y - 48 + items[item].getItemHeight() / 2, 96, 96);
				            }
				            break;
			            }
			        	 }
				}
			}
         }
         }while(!(( count >= itemCount-1||isContinue)));
           Level.setLevelGoldReal(itemPriceTotal);
		  System.out.println("\n*******************************************");
		  System.out.println("expectLevelGold>>>"+expectLevelGold+",  realLevelGold>>>"+itemPriceTotal);
		  System.out.println("*******************************************\n");
		  }
	
	
	 /**
	  * Returns the single shared manager, creating it on first use.
	  */
	 public static MapManager getMapManager() {
			if(mapManager==null){
				mapManager=new MapManager();
			}
			return mapManager;
		}
	 /**
	  * Reports the array length, which includes empty slots, rather than the number of placed
	  * items.
	  */
	 public int getItemCount(){
		 return items==null?0:items.length;
	 }
	 public Item getItem(int i){
		 
		 return items==null?null:items[i];
	 }
    /**
     * Draws items from the last index to the first, then advances each one's logic in the same
     * frame.
     */
    public void paint(Graphics g) {

    	boolean over = true;
    	
        if (items != null) {
            for (int i = items.length - 1; i >= 0; i--) {
                if (items[i] != null&&items[i].getVisible()) {
                	items[i].paint(g, 0, 0, 20, 0);  
                	items[i].updateLogic();
                	// Visibility is read again after updateLogic, so an item that is no longer
                	// visible by then does not keep the game going; bombs and detonators never do.
                	if(items[i].getVisible()
                			&&(!Item.isBombItem(items[i].getAction()))
                			&&(!Item.isDetonatorItem(items[i].getAction()))){
                		over = false;
                	}
                }
               
            }
        }
        // With no items array at all, over stays true and the game is marked over.
        GameMain.gameOver = over;
    }
    public void update() {
     
    }
	/**
	 * Maps directory 0 to map data, 2 to item images and 4 to map attributes; any other directory
	 * yields null, and group is not used.
	 */
	@Override
	public Bin getBin(int directory, int group) {
		Bin mapBin;
		switch (directory) {
			case 0:
				mapBin=GameMain.mapData;
				break;

			case 4:
				mapBin=GameMain.mapAttr;
				break;
			case 2:
				mapBin=GameMain.catchthingImgs;
				break;
	  	 
	  	    default:
	  	    	mapBin=null;
	      }		
		return mapBin;
	}
    /**
     * Reads map number index. The header is three unsigned shorts (entry count, width, height) and
     * a colour; each entry then holds picture, bin, attribute, an optional attribute value and a
     * position; the tile cells follow.
     */
    public void loadMap(int index){
    	mapGold = 0;
        try{
        	
        	Bin mapBin = getBin(0, 0);
        	
 
            DataInputStream is = mapBin.open(index);
          
            
            length = is.readUnsignedShort(); 
            width = is.readUnsignedShort();
            height = is.readUnsignedShort();
            // Keeps only the low 24 bits, the RGB part, dropping the top byte.
            bgColor = is.readInt() & 0x00FFFFFF;
            
            pic = new int[length];
            picBin = new byte[length];
            items = new Item[length];
            holeItems = new Sprite[8];
            picAttr = new int[length];
            picVisible = new boolean[length];
            picStatus = new int[length];
            picAttrValue = new int[length];
            dhCount = new int[length];
            dhType = new int[length];  
            X = new int[length];
            Y = new int[length];
            
            for (int i = 0; i < length; i++) {
                pic[i] = is.readUnsignedShort();
                picBin[i] = (byte) (is.readUnsignedByte() & 0x1F);
                items[i] = new Item();
                items[i].setPic(pic[i]);
                items[i].setPicBin(picBin[i]); 
                picAttr[i] = is.readByte(); 
                items[i].setAction(picAttr[i]);
                items[i].setID(i);
                picAttrValue[i] = -1;				//属性值
                picStatus[i] = 0;
                items[i].setStatus(Sprite.STATUS_NORMAL);
				// The attribute-value byte is present only when the attribute is not -1, so the
				// read position for later fields depends on this check.
				if(picAttr[i]!=-1){
					picAttrValue[i]=is.readByte();
					items[i].setAttrValue(picAttrValue[i]);
				}
                dhCount[i] = 0;
                dhType[i] = -1;
                picVisible[i] = true;

				// Attribute 23 entries are shown only when Config.useHoleSnare is set, and their
				// value is never added to mapGold.
				if (picAttr[i] == 23) { // 判断是否为陷阱
					if (Config.useHoleSnare) {
						items[i].setVisible(true);
					} else {
						items[i].setVisible(false);
					}

				} else{ if(useItem(items[i])){
					items[i].setVisible(true);
							
					// A wallet adds 50; any other visible item adds its goodsWeight value if that
					// is positive, and nothing otherwise.
					int gold = mapGold + (Item.isWalletItem(items[i].getAction()) ? 50 : Data.goodsWeight[1][items[i].getAction()] > 0 ? Data.goodsWeight[1][items[i].getAction()] : 0);
					mapGold = gold ;
				}else{
					items[i].setVisible(false);
				}
					
				}
				X[i] = is.readShort();
				// On small screens every Y is moved by UI.ch - 128.
				Y[i] = is.readShort()+(E.bSMALL?(UI.ch-128):0);
				items[i].setPos(X[i], Y[i]);
				
                if ((items[i].getAction() == 9)
						|| (items[i].getAction() == 7)
						|| (items[i].getAction() == 8)) {
					items[i].setViewPort(X[i] - 48 + items[i].getItemWidth()
							/ 2, Y[i] - 48 + items[i].getItemHeight() / 2, 96,
							96);
				}
            }
            //****地图的铺砌图片读取

   		  int CellNum = is.readUnsignedShort();
   		  // compress stays 0 when there are no cell records, which sends the reader into the
   		  // sparse branch; that branch then reads nothing.
   		  int compress = 0;
		  CellW = 0;
		  CellH = 0;
		  CellCols = 0;
		  CellRows = 0; 
		  if (CellNum > 0) {
			compress = is.readByte();
			CellW = is.readUnsignedByte();
			CellH = is.readUnsignedByte();
			// Column and row counts round up, so a width of 250 with 24-pixel cells gives 10 full
			// cells plus 1, that is 11 columns.
			CellCols = width / CellW;
			if ((width % CellW) != 0) {
				CellCols++;
			}
			CellRows = height / CellH;
			if ((height % CellH) != 0) {
				CellRows++;
			}
		} else {
			// With no cell records, a 24 by 24 grid is still sized so that the cell arrays match
			// the map dimensions.
			CellW= 24;
			CellH = 24;	
			 
			CellCols = width / CellH;
			if ((width % CellW) != 0) {
				CellCols++;
			}
			CellRows = height / CellW;
			if ((height % CellH) != 0) {
				CellRows++;
			} 
		}
		CellNums = CellCols * CellRows;
		CellPic = new int[CellNums];   // 铺砌map的索引值
		CellBin= new int[CellNums];
		CellFlip = new int[CellNums];
		// Cells start as -1, meaning empty, because the sparse format writes only the cells it
		// lists.
		for ( int i = 0; i < CellNums; i++) {
			CellPic[i] = -1;
		}
		// Sparse format: each record names a cell index, then its packed picture value, then its
		// bin byte.
		if (compress == 0) {
			for ( int i = 0; i < CellNum; i++){
				int no = is.readUnsignedShort();
				
				CellPic[no] = is.readUnsignedShort();
				// The top 4 bits of the packed value are the flip code and the low 12 bits are the
				// picture, so 0x3005 gives flip 3 and picture 5.
				CellFlip[no] = (CellPic[no] >> 12) & 15;
				CellPic[no] = CellPic[no] & 4095;
				CellBin[no] = is.readUnsignedByte();
			}
		} else {
			// Dense format: every cell has a packed value, and 65535 marks an empty cell that has
			// no bin byte after it.
			for ( int i = 0; i < CellNums; i++) {
				CellPic[i] = is.readUnsignedShort();
				if ( CellPic[i] == 65535) {
					CellPic[i] = -1;
				} else {
					CellFlip[i] = (CellPic[i] >> 12) & 15;
					CellPic[i] = CellPic[i] & 4095;
					CellBin[i] = is.readUnsignedByte();
				}
			}
		}	
		
			// The stream and bin are closed only when reading succeeds.
			is.close();
			mapBin.close();
			
          } catch (Exception err) {
            // Any read failure is printed and logged with the map index; loading stops there.
            err.printStackTrace();
           Debug.print(err.getMessage()+ " index:"+index);
        }
        // Runs after a failure too, passing whatever gold had been summed up to that point.
        Mission.setGold(mapGold);
    }
  
    /**
     * Widths below 176 pixels exclude these 14 types; the Item overload must keep the same list.
     */
    public static boolean useItem(int type) {
		if (UI.cw < 176) {
			switch (type) {
			case 2:
			case 5:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 20:
				return false;
			}
		}
		return true;
	}
	/**
	 * Same rule as the int overload, applied to the item's action.
	 */
	public static boolean useItem(Item item) {
		if (UI.cw < 176) {
			switch (item.getAction()) {
			case 2:
			case 5:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 20:
				return false;
			}
		}
		return true;
	}
	public final static int iItemMX=-100*3;
	public final static int iItemMY=-100*2;
	final static int startX=0;
	/**
	 * Height of the item strip: 100 on small devices, 142 when the screen is under 320 tall,
	 * otherwise 192.
	 */
	final static int startH=E.bSMALL?100:UI.ch<320?142:192;
	/**
	 * The strip sits at the bottom of the screen; a screen 320 tall gives startY = 320 - 192 =
	 * 128.
	 */
	final static int startY=UI.ch-startH;
	final static int startW=UI.cw-startX;
	final static int minValue=100;	
	
	public int[] ZheDang;
    public int[] CellAttr;
    public int CellCols;
    public int CellRows;
    public int CellW;
    public int CellH;
    /**
     * CellPic, CellBin and CellFlip are filled by loadMap with CellCols*CellRows entries; CellPic
     * holds -1 for cells without a tile.
     */
    public int[] CellPic;
    public int[] CellBin;
    public int[] CellFlip;
    public int[] CellEvent;
    public boolean[] cellEventUsable;
    public int[] startLocationX;
    public int[] startLocationY;
    public int[] startLocationMapID;
	
}
