/*
 * Holds the game's static data: item ids with their size, probability and action tables, speed
 * tables by grade, time limits, resource ids for the data groups, effect rows, and the tip, scene
 * and story strings. Most tables are plain arrays whose row position is another constant here,
 * such as an ITEM_ id, an Action_Effects_ id or a TIP_ id, so the constants and the rows must stay
 * in step. Several tables fix their content once, while the class initializes, from UI.cw,
 * E.JarSize or E.USE_POWERBOOK. canCreateItem tests a rolled value against probabilityTable for
 * one item id, and isInfoTips picks out one group of tip ids.
 */
package st;

import com.cn.R;
import com.dralatec.pub.UI;

/**
 * Every member is static, so the class is used without instances; final on an array fixes only the
 * reference, and the elements of every table here, like the non-final _hookActions, _roleActions,
 * _effects and _actions references themselves, can still be changed by other code.
 */
public class Data {
 
	/**
	 * These ten values feed the risingSpeed and dropingSpeed tables below, each two rows of seven
	 * read as [row][column]: row 0 uses iRisingSpeed or iDropingSpeed for columns 0 to 4 and the
	 * ...2 variant for columns 5 and 6, row 1 uses the Strong and Strong2 pair with the same
	 * split. So risingSpeed[1][5] is 30 and dropingSpeed[0][0] is 16. swingSpeed below has the
	 * same 2 by 7 shape but uses literal values.
	 */
	public static final int iDropingSpeed = 16;
	public static final int iDropingSpeed2 = 20;
	public static final int iRisingSpeed = 16;
	public static final int iRisingSpeed2 = 22;
	public static final int iDropingSpeedParam = 50;
	public static final int iRisingSpeedParam = 70;
	public static final int iDropingSpeedStrong = 20;
	public static final int iRisingSpeedStrong = 22;
	public static final int iDropingSpeedStrong2 = 26;
	public static final int iRisingSpeedStrong2 = 30;
	
	/**
	 * colorViewW and colorViewH are both 48, the same width and height itemSize gives gold-large
	 * and stone-large.
	 */
	public static final int colorViewW = 48;
	public static final int colorViewH = 48;
	
	public static final int FPS = 16;
	
	/**
	 * The GROUPS_ values 0 to 3 index groupsData and groupsDataSize; those two arrays carry a
	 * fifth entry at index 4 that no GROUPS_ constant names.
	 */
	public static final int GROUPS_CATCHTHING = 0;
	public static final int GROUPS_EFFECTS    = 1;
	public static final int GROUPS_CHARS      = 2;
	public static final int GROUPS_HOOK       = 3;
	
	/**
	 * Item ids run from 0x00 to 0x18 (0 to 24) with no gaps, and itemSize, probabilityTable,
	 * activeItemAction and staticItemAction are all read by id, so changing an id's value or
	 * inserting one shifts every table row after it.
	 */
	public static final int  ITEM_GOLD_SMALL       = 0x00;
	public static final int  ITEM_GOLD_MEDIUM      = 0x01;
	public static final int  ITEM_GOLD_LARGE       = 0x02;
	public static final int  ITEM_STONE_SMALL      = 0x03;
	public static final int  ITEM_STONE_MEDIUM     = 0x04;
	public static final int  ITEM_STONE_LARGE      = 0x05;
	public static final int  ITEM_DIAMOND          = 0x06;
	/**
	 * The three colour items 7, 8 and 9 sit side by side, and each gets its own ten-wide range in
	 * probabilityTable: 95..104, 105..114 and 115..124.
	 */
	public static final int  ITEM_COLOR_RED        = 0x07;
	public static final int  ITEM_COLOR_YELLOW    = 0x08;
	public static final int  ITEM_COLOR_BLUE       = 0x09;
	
	/**
	 * Bomb (10) and detonator (11) have {-1, -1} in probabilityTable and are also rejected through
	 * the Item checks at the start of canCreateItem.
	 */
	public static final int  ITEM_BOMB             = 0x0A;
	
	public static final int  ITEM_DETONATOR        = 0x0B;
	public static final int  ITEM_WALLET           = 0x0C;
	public static final int  ITEM_CROWN            = 0x0D;
	public static final int  ITEM_STONEBOX         = 0x0E;
	public static final int  ITEM_GOLDMAN          = 0x0F;
	public static final int  ITEM_GOLDCOFFIN       = 0x10;
	public static final int  ITEM_JADE        	   = 0x11;
	public static final int  ITEM_SHIXIA           = 0x12;	
	public static final int  ITEM_PEARL            = 0x13;
	public static final int  ITEM_CLAM             = 0x14;
	public static final int  ITEM_SKULL            = 0x15;
	public static final int  ITEM_LOCKEDCHEST      = 0x16;
	/**
	 * Hole (23) and swirl (24) also have {-1, -1} in probabilityTable, but canCreateItem does not
	 * reject them by id, so for them only a probability of exactly -1 passes both range
	 * comparisons.
	 */
	public static final int  ITEM_HOLE             = 0x17;
	public static final int  ITEM_SWIRL            = 0x18;
	
	/** 每种物品的宽、高 */
	public static final int[]          itemSize    =  {
		                                                  21, 22,  //  0 gold-small
                                                          35, 36,  //  1 gold-medium
                                                          48, 48,  //  2 gold-large
                                                          21, 22,  //  3 stone-small
                                                          35, 35,  //  4 stone-medium
                                                          48, 48,  //  5 stone-large
                                                          21, 22,  //  6 diamond
                                                          21, 22,  //  7 color-red
                                                          21, 22,  //  8 color-yellow
                                                          21, 22,  //  9 color-blue
					                                      35, 48,  // 10 bomb
                                                          34, 45,  // 11 detonator
                                                          36, 45,  // 12 wallet
                                                          45, 45,  // 13 crown
                                                          45, 45,  // 14 stone-box
                                                          71, 34,  // 15 gold-man
                                                          70, 34,  // 16 gold-coffin
					                                      21, 35,  // 17 jade
					                                      34, 34,  // 18 shixia
					                                      18, 18,  // 19 pearl
					                                      44, 35,  // 20 clam
					                                      26, 30,  // 21 skull
					                                      31, 32,  // 22 locked-chest
					                                      59, 45,  // 23 hole
				                                      };
	/**
	 * itemCategory equals the number of width-height pairs in itemSize, which stores two ints per
	 * id in one flat array: width at index 2*id and height at 2*id + 1. For ITEM_GOLDMAN (15) that
	 * reads itemSize[30] = 71 and itemSize[31] = 34. probabilityTable and the two action tables
	 * hold 25 rows, which reach ITEM_SWIRL.
	 */
	public static final int itemCategory   	       = 24;	 
	/**
	 * Each row is an inclusive {low, high} range for one item id. The non-negative ranges tile 0
	 * to 239 with no gaps or overlaps, so any probability in that span falls in exactly one row:
	 * 80 lies in 75..94 (diamond) and 155 in 150..159 (stone box). Widths differ, 15 values for
	 * gold-small against 10 for stone-small, so under a uniform roll over 0 to 239 gold-small
	 * comes up one and a half times as often.
	 */
	public static final int[][] probabilityTable = {
		 						                        {30,  44},   //  0 gold-small
		                                                {45,  59},   //  1 gold-medium
		                                                {60,  74},   //  2 gold-large
		                                                {0,    9},   //  3 stone-small
		                                                {10,  19},   //  4 stone-medium
		                                                {20,  29},   //  5 stone-large
		                                                {75,  94},   //  6 diamond
		                                                {95,  104},  //  7 color-red
		                                                {105, 114},  //  8 color-yellow
		                                                {115, 124},  //  9 color-blue
		                                                {-1,    -1},  // 10 bomb
		                                                {-1,    -1},  // 11 detonator
		                                                {125, 139},  // 12 wallet
		                                                {140, 149},  // 13 crown
		                                                {150, 159},  // 14
		                                                {160, 169},  // 15
		                                                {170, 179},  // 16
		                                                {180, 189},  // 17
		                                                {190, 199},  // 18 shixia
		                                                {200, 209},  // 19 pearl
		                                                {210, 219},  // 20 clam
		                                                {220, 229},  // 21 skull
		                                                {230, 239},  // 22 locked-chest
		                                                {-1,    -1}, // 23 hole
		                                                {-1,    -1}, // 24 swirl
				                                   };
	
	public static final int[] ITEM_VALUEABLE = {
	};
	/**
	 * POWERITEM_VALUE has four entries, so only positions 0 to 3 can be read.
	 */
	public static final int[] POWERITEM_VALUE= {
		      10,
		      20,
		      10,
		      50,
	};
	/**
	 * luckingItem lists five ids, 14, 16, 18, 20 and 22: every other id from the stone box to the
	 * locked chest, each with a ten-wide range in probabilityTable.
	 */
	public static final int[]          luckingItem =  {
			                                             ITEM_STONEBOX,
			                                             ITEM_GOLDCOFFIN,
			                                             ITEM_SHIXIA,
			                                             ITEM_CLAM,
			                                             ITEM_LOCKEDCHEST,
                                                      };
	/**
	 * Returns true when the roll selects itemID. The Item checks must report neither a bomb nor a
	 * detonator, itemID must be below probabilityTable.length (25), and probability must lie
	 * inside that row's inclusive range. For itemID 1 and probability 50 the row is {45, 59}, so
	 * the result is true; with 60 it is false, since 60 belongs to gold-large.
	 */
	public static boolean canCreateItem( int itemID, int probability, int level ){
		// The && chain short-circuits, so the length test runs before either array read and an id
		// of 25 or more yields false instead of throwing. A negative id passes that test and
		// reaches probabilityTable[itemID], which throws ArrayIndexOutOfBoundsException, so
		// callers must pass ids of 0 or more.
		return !Item.isBombItem( itemID )
		         && 
		       !Item.isDetonatorItem( itemID )
		         &&
		       itemID < probabilityTable.length
		         &&
			   probability >= probabilityTable[ itemID ][ 0 ]
			     &&
				 probability <= probabilityTable[ itemID ][ 1 ];
	}
		
	/**
	 * The products fold at compile time to 320 and 160; bushTimeMax is 32 as written.
	 */
	public static final int        holeStayTimeMax = 32 * 10;
	public static final int        swirlTimeMax    = 8 * 20;
	public static final int        bushTimeMax    = 32;
	
	public static final int GameTime          = 60;     /* 游戏总时长,60秒 */
	public static final int GameTimeChallenge = 60;     /* 挑战模式游戏总时长,60秒 */
	public static final int GameTimeBonus     = 15;     /* 奖励关卡游戏总时长,15秒 */
	public static final int goldExchangeRate =  1000;
	public static final int PowerTime         = 30;

    public static final int bombRange        = 150;
	
	/**
	 * missionHard holds 30 entries in runs of five, so entry i equals i / 5 + 1 under integer
	 * division: index 0 gives 1, index 12 gives 3, index 29 gives 6. Any index of 30 or more
	 * throws.
	 */
	public static final int        missionHard[]   =  {
			                                              1, 1, 1, 1, 1,
			                                              2, 2, 2, 2, 2, 
			                                              3, 3, 3, 3, 3, 
			                                              4, 4, 4, 4, 4, 
			                                              5, 5, 5, 5, 5, 
			                                              6, 6, 6, 6, 6, 
                                                      };
	
    /**
     * groupsData and groupsDataSize are parallel arrays of five: position 0 pairs R.raw.actions
     * with 213, position 3 pairs R.raw.hookdata with 42, and position 4 pairs R.raw.zscenedata
     * with 0. Reordering or resizing one of them without the other breaks the pairing.
     */
    public static final int[] groupsData = {R.raw.actions,R.raw.effects,R.raw.chardata,R.raw.hookdata, R.raw.zscenedata };	
	public static final int[] groupsDataSize = {213,248,64,42,0};	
	
	/**
	 * _hookActions has a single two-int row, so index 0 is the only valid row.
	 */
	public static int[][]  _hookActions   =  {
			                                  {0, 42},       /* hook is normal */
	                                         };
	/**
	 * _roleActions has eleven two-int rows, indexed 0 to 10; no constant in this class names its
	 * rows, unlike the item and effect tables.
	 */
	public static int[][]  _roleActions   =  {
			                                   {11,     6},
			                                   {17,     12},
			                                   {41,     6},
			                                   {4,      2},
			                                   {29,     12},
			                                   {57,     7},
			                                   {0,      2},
			                                   {2,      2},
			                                   {9,      2},
			                                   {47,     10},
			                                   {6,      2},
	                                         };
	/**
	 * _effects is indexed by the Action_Effects_ constants below, 0x00 through 0x16, one row for
	 * each of the 23 ids in the order of the trailing comments. The Action_Effects_Bunus row is
	 * fixed when the class initializes: E.JarSize below 300 gives {-1, 59}, otherwise {29, 57}.
	 * The row holds plain ints, so it does not follow any later change to E.JarSize.
	 */
	public static int[][]  _effects      =  {
			                                   {20,  5}, /* Action_Effects_Bomb  */
			                                   {91,  3}, /* CatchFire */
			                                   {86,  3}, /* Action_Effects_Broken  */
			                                   {97,  3}, /* Action_Effects_BarBomb  */
			                                   {94,  3}, /* Action_Effects_BarFireburn  */ 
			                                   {100, 4}, /* Action_Effects_IngotBigFire  */ 
			                                   {104, 4}, /* Action_Effects_IngotSmallFire  */ 
			                                   {  E.JarSize < 300 ? -1 : 29, E.JarSize < 300 ? 59 : 57}, /* Action_Effects_Bunus  */
			                                   {116, 26}, /* Action_Effects_GetGoldFire  */
			                                   {0,   10}, /* Action_Effects_GetGoldFireToBar  */
			                                   {10,  10}, /* Action_Effects_LevelUp  */
			                                   {108, 8},  /* Action_Effects_GameFail  */
			                                   {159, 9},  /* Action_Effects_Hits0  */
			                                   {168, 10}, /* Action_Effects_Hits1  */
			                                   {178, 4},  /* Action_Effects_Hits2  */
			                                   {142, 14},     /* Action_Effects_GameWin  */
			                                   {156, 3},      /* Action_Effects_ShopStar  */
			                                   {89,  2},      /* Action_Effects_Bush  */
			                                   {182, 32},     /* Action_Effects_ShopStarBig  */
			                                   {214, 16},     /* Action_Effects_ShopStarSmall  */
			                                   {230, 10},     /* Action_Effects_ZZHits  */
			                                   {240, 8},      /* Action_Effects_ZCOIL  */
			                                   {25,  4},      /* Action_Effects_BigBomb  */
	                                         };
	/**
	 * Each constant is a row position in _effects, so inserting a row in the middle of that table
	 * means renumbering every constant after it.
	 */
	public static final int Action_Effects_Bomb             = 0x00;
	public static final int Action_Effects_CatchFire        = 0x01;
	public static final int Action_Effects_Broken           = 0x02;
	public static final int Action_Effects_BarBomb          = 0x03;	
	public static final int Action_Effects_BarFireburn      = 0x04;	
	public static final int Action_Effects_IngotBigFire     = 0x05;
	public static final int Action_Effects_IngotSmallFire   = 0x06;
	public static final int Action_Effects_Bunus            = 0x07;	
	public static final int Action_Effects_GetGoldFire      = 0x08;	
	public static final int Action_Effects_GetGoldFireToBar = 0x09;	
	public static final int Action_Effects_LevelUp          = 0x0a;
	public static final int Action_Effects_GameFail          = 0x0b;
    public static final int Action_Effects_Hits0          = 0x0c;
    public static final int Action_Effects_Hits1          = 0x0d;
    public static final int Action_Effects_Hits2          = 0x0e;    
    public static final int Action_Effects_GameWin          = 0x0f;
    public static final int Action_Effects_ShopStar          = 0x10;
    public static final int Action_Effects_Bush              = 0x11;
    public static final int Action_Effects_ShopStarBig          = 0x12;
    public static final int Action_Effects_ShopStarSmall          = 0x13;
    public static final int Action_Effects_ZZHits          = 0x14;
    public static final int Action_Effects_ZCOIL          = 0x15;
    /**
     * Action_Effects_BigBomb, 0x16 or 22, is the highest row index, so _effects needs at least 23
     * rows for every constant to be readable.
     */
    public static final int Action_Effects_BigBomb          = 0x16;
	
	/** 动画数据中相关动作数据 */
	private static final  int activeItemAction[][]  =  {
			                                              {77, 11}, /* goldSmall */
  				                                          {88, 12}, /* goldMedium */
			                                              {64, 13}, /* goldBig */
			                                              {162,1},  /* stoneSmall */
			                                              {161,1},  /* stoneMedium */
			                                              {160,1},  /* stoneBig */
			                                              {201,12},  /* diamond */
			                                              {158,1},  /* colorRed */
			                                              {159,1},  /* colorYellow */
			                                              {157,1},  /* colorBlue */
			                                              {36, 1},  /* bomb */
			                                              {37, 1},  /* detonator */
			                                              {118, 13},  /* wallet */
			                                              {38, 13},  /* crown */
			                                              {144, 13},  /* stoneBox */
			                                              {100, 13},  /* goldMan */
			                                              {51,  13},  /* goldCoffin */
			                                              {176, 13},  /* jade */
			                                              {131, 13},  /* shixia */
			                                              {189, 12},  /* pearl */
			                                              {10,  13},  /* clam */
			                                              {163, 13},  /* skull */
			                                              {23,  13},  /* locked chest */
			                                              {  0,  10}, /* hole  */
			                                              {114, 3},   /* swirl  */
                                                      };
	/**
	 * staticItemAction has the same layout as activeItemAction above: 25 two-int rows in item-id
	 * order from gold-small to swirl. The first int of every row here is negative, while every
	 * first int in the active table is 0 or more.
	 */
	private static final  int staticItemAction[][]  =  {
  				                                          {-91, 14},   /* goldSmall */
				                                          {-79, 12},   /* goldMedium */
			                                              {-66, 13},   /* goldBig */
			                                              {-184,1},   /* stoneSmall */
			                                              {-183,1},   /* stoneMedium */
			                                              {-182,1},   /* stoneBig */
			                                              {-54, 12},   /* diamond */
			                                              {-51, 1},   /* colorRed */
			                                              {-52, 1},   /* colorYellow */
			                                              {-50, 1},   /* colorBlue */
			                                              {-23, 1},   /* bomb */
			                                              {-53, 1},   /* detonator */
			                                              {-10, 13},   /* wallet */
			                                              {-105,13},   /* crown */
			                                              {-185,13},   /* stoneBox */
			                                              {-143,13},   /* goldMan */
			                                              {-37, 13},   /* goldCoffin */
                                                          {-24,13},    /* jade */
			                                              {-118, 13},  /* shixia */
			                                              {-131,12},   /* pearl */
			                                              {-156,13},   /* clam */
			                                              {-169,13},   /* skull */
			                                              {-203,13},   /* locked chest */
			                                              {-1,  9},    /* hole  */
			                                              {-198, 5},    /* swirl  */
	   			                                  };
	/**
	 * _actions starts out as the same array object as activeItemAction, not a copy, so writing
	 * _actions[i][j] also changes the private table. Because _actions is not final, other code can
	 * point it at a different table, and every reader of _actions then sees that one.
	 */
	public static int[][] _actions = activeItemAction; 
	/**
	 * goldMax has three rows, labelled by grade in their trailing comments, of 50 values each,
	 * read as goldMax[grade][index] with grade 0 to 2 and index 0 to 49. Grades two and three
	 * share the same third line of ten values, 1200 through 7500.
	 */
	public static final int [][]          goldMax  =   {
			                                                      {
			                                                        750,  1031,  1875,  2563,  3500,  4500,  4250,  5375,  6000,  5375,
			                                                       1800,  2533,  2800,  3200,  1600,  4000,  4667,  6667,  6400,  4667,
			                                                       1020,  1133,  1700,  2692,  3542,  3542,  5242,  4817,  5950,  6375,
			                                                        810,  1170,  2025,  5550,  3600,  3300,  6450,  5850,  7050, 11250,
			                                                       1378,  1140,  1900,  6333,  4433,  5858,  8075,  4750, 11875,  8550,
			                                                      },                       /* 一级 */
			                                                      {
			                                                        850,  1169,  2125,  2904,  3967,  5100,  4817,  6092,  6800,  6092,
			                                                       2025,  2850,  3150,  3600,  1800,  4500,  5250,  7500,  7200,  5250,
			                                                       1200,  1333,  2000,  3167,  4167,  4167,  6167,  5667,  7000,  7500,
			                                                        990,  1430,  2475,  6783,  4400,  4033,  7883,  7150,  8617, 13750,
			                                                       1740,  1440,  2400,  8000,  5600,  7400, 10200,  6000, 15000, 10800,
			                                                      },                       /* 二级 */
													              {
			                                                       1000,  1375,  2500,  3417,  4667,  6000,  5667,  7167,  8000,  7167,
			                                                       2250,  3167,  3500,  4000,  2000,  5000,  5833,  8333,  8000,  5833,
			                                                       1200,  1333,  2000,  3167,  4167,  4167,  6167,  5667,  7000,  7500,
			                                                        900,  1300,  2250,  6167,  4000,  3667,  7167,  6500,  7833, 12500,
			                                                       1450,  1200,  2000,  6667,  4667,  6167,  8500,  5000, 12500,  9000,
			                                                      },                       /* 三级 */
			                                                  };	
	
	/**
	 * goodsWeight has two rows of 23 values each, so index 22 is the last valid position in either
	 * row. Row 0 holds small values from 0 to 3, and row 1 holds values from 0 up to 1000.
	 */
	public static final int[][]           goodsWeight =    {
			                                                       {
			                                                         0,  1,  2,  1,  2,  3,  0,  0,  0,  0,
			                                                         0,  0,  1,  1,  3,  1,  3,  0,  3,  0,
			                                                         3,  1,  3,
			                                                       },
			                                                       {
			                                                        50, 100, 250,  10,  25,  50, 500, 600, 700, 800,
			                                                         0,   0,   0,1000,  10,1000,  10,1000,  10,1000,
			                                                        10,1000,  10,
			                                                       },
			                                                      };
	
	/** 调整机理map (收回速度调整)*/
	public static final int risingSpeed[][] = {
			                                     {
				                                        iRisingSpeed,
			                                            iRisingSpeed,
			                                            iRisingSpeed,
			                                            iRisingSpeed,
			                                            iRisingSpeed,
			                                            iRisingSpeed2,
			                                            iRisingSpeed2,
			                                     },    /* 一级 */
			                                     {
                                                        iRisingSpeedStrong,
                                                        iRisingSpeedStrong,
                                                        iRisingSpeedStrong,
                                                        iRisingSpeedStrong,
                                                        iRisingSpeedStrong,
                                                        iRisingSpeedStrong2,
                                                        iRisingSpeedStrong2,
				                                  }     /* 二级 */
                                        };
	/** 调整机理map (出手速度调整)*/
	public static final int dropingSpeed[][] = {
		                                          {
				                                     iDropingSpeed,
				                                     iDropingSpeed,
				                                     iDropingSpeed,
				                                     iDropingSpeed,
				                                     iDropingSpeed,
				                                     iDropingSpeed2,
				                                     iDropingSpeed2,
				                                  },    /* 一级 */
				                                  {
                                                     iDropingSpeedStrong,
                                                     iDropingSpeedStrong,
                                                     iDropingSpeedStrong,
                                                     iDropingSpeedStrong,
                                                     iDropingSpeedStrong,
                                                     iDropingSpeedStrong2,
                                                     iDropingSpeedStrong2,
				                                   }     /* 二级 */
				                               };
	/** 调整机理map (转动速度调整)*/
	public static final int swingSpeed[][] = {
		                                          {
			                                         2,
			                                         3,
			                                         2,
			                                         2,
			                                         2,
			                                         2,
			                                         3,
				                                  },    /* 一级 */
				                                  {
				                                     3,
			                                         4,
			                                         3,
			                                         3,
			                                         3,
			                                         3,
			                                         4,
				                                   }     /* 二级 */
				                               };
	
	/**
	 * infoTips is indexed by the TIP_ constants: positions 0 to 18 line up with TIP_START through
	 * TIP_REFILL_ITEM. Each ternary is decided once at class initialization, so with UI.cw at 128
	 * or less the shorter challenge, in-game, stone and other variants are stored, and later
	 * changes to UI.cw do not swap them. Position 3, the shop tip, depends on E.USE_POWERBOOK
	 * instead of UI.cw.
	 */
	public static final String[] infoTips = {
			                                    UI.cw<=128?"欢迎您进入开心矿工.接下来会一步一步引导您熟悉这个世界。":"欢迎您进入开心矿工.接下来会一步一步引导您熟悉这个世界。",
			                                    UI.cw<=128?"欢迎您进入经典模式，这个模式中共有5大奇迹场景共50个小关卡供您挑战。":"欢迎您进入经典模式，这个模式中共有5大奇迹场景共50个小关卡供您挑战。",
			                                    UI.cw<=128?"挑战模式中金币达到要求便会提升难度否则挑战结束，结束后得分会兑换成元宝。":"欢迎进入挑战模式，这里物品每隔60秒会刷新一次，在时间范围内抓取的金币达到要求，便会提升难度等级，否则挑战结束，结束后得分会兑换成元宝。",
			                                    !E.USE_POWERBOOK?"在这里您可以装备各种强力钩子。":"在这里您可以购买各种强力钩子和鉴定书，只在本关生效。您可以根据情况花费元宝酌情购买，元宝可以在过关后利用金币兑换得到。",
			                                    UI.cw<=128?"您可以选择关卡进行游戏，过关后可解锁下一关，已解锁关卡可以反复挑战。":"您可以选择关卡进行游戏，过关后可解锁下一关，已解锁关卡可以反复挑战。",
			                                    UI.cw<=128?"按下数字5键（8键或确定键）即可发射钩子抓取物品":"您已经顺利进入关卡了，请在恰当的时机按下数字5键（8键、方向键下或确定键亦可）即可发射钩子抓取物品，物品可换取金币，金币数量达到左上方要求即可过关。",
			                                    UI.cw<=128?"抓到笨重而又不值钱的岩石可尝试按数字2键（或上方向键）使用炸药炸掉":"很不走运您抓到了岩石，这种东西很重又不大值钱，您可以利用手中的炸药将其炸掉，请尝试按数字2键（或上方向键）使用炸药。",
			                                    UI.cw<=128?"随身道具可为您提供增益效果，只在本关生效。":"在这个面板中可以看到有几种道具可为您提供增益效果，只在本关生效。",
			                                    UI.cw<=128?"奖励关卡全是宝物，请您在限定时间内尽情抓取吧。":"您真是太棒了，高超的技巧为您赢来了一次赚钱的机会，奖励关卡全是宝物，请您在限定时间内尽情抓取吧。",
			                                    "本关出现的引爆器，在钩子碰到的时候会将画面上所有炸药桶引爆，一定要小心哟。",
			                                    "您看到飘动的这些小光点了吧，这个是比钻石还要值钱的彩魂，分为红黄蓝三种颜色，价值随颜色递增，飘来飘去的很不好抓，请眼疾手快的将其抓到吧。",
			                                    "在本关有场景宝物，是游戏中最值钱的东西，请把握机会将其抓到手吧。",
			                                    "您抓到了场景障碍物，您可以利用炸药将其炸开获取其中的宝物。",
			                                    UI.cw<=128?"当前的成绩达到了过关要求，时间结束或抓光物品后会顺利过关。":"请看屏幕左上角，您当前的成绩达到了过关要求，时间结束或抓光物品后会顺利过关。",
			                                    UI.cw<=128?"当前的成绩达到进入奖励关的要求，时间结束或抓光物品后会进入奖励关。":"请看屏幕左上角，您真是太厉害了，当前的成绩达到进入奖励关的要求，时间结束或抓光物品后会进入奖励关。",
			                                    "很遗憾您失败了，请在要求的时间内抓取足够的分数。不要气馁，继续努力吧~",
			                                    "本关有炸药桶存在，它会摧毁附近的物品，请小心躲避。",
			                                    UI.cw<=128?"您的分数已达到要求，场景难度已提升！":"您的分数已达到要求，场景难度已提升，随着游戏的进行难度会逐渐递增，请努力挑战极限吧！",
			                                    UI.cw<=128?"在时间结束或者物品全部抓取完毕后会刷新物品。":"在时间结束或者物品全部抓取完毕后，会刷新物品。请在时间范围内达到金币要求，提升场景的难度等级吧。",
			                                    "",
	                                        };
	/**
	 * One of three five-entry arrays is chosen once by UI.cw: below 176 the plain texts, 176 to
	 * 239 texts with #imgN# markers and line breaks, 240 or more the same markers plus a longer
	 * description of the next scene. With UI.cw = 200 the middle set is stored. Entry k carries
	 * the comment of scene k in senceNames order, and the last entry belongs to the fifth scene.
	 */
	public static final String[] newMissionTips = UI.cw<176?
                                        		new String[]{
					/*"沉睡的遗迹" **/              "恭喜您完成本场景所有关卡，请努力获得全部关卡的完美评价吧。新场景【埃及金字塔】已经解锁。",
					/*"埃及金字塔" **/              "恭喜您完成本场景所有关卡，请努力获得全部关卡的完美评价吧。新场景【秦始皇陵墓】已经解锁。",
					/*"秦始皇陵墓" **/	            "恭喜您完成本场景所有关卡，请努力获得全部关卡的完美评价吧。新场景【亚特兰蒂斯】已经解锁。",
					/*"亚特兰蒂斯"**/                 "恭喜您完成本场景所有关卡，请努力获得全部关卡的完美评价吧。新场景【印加古神庙】已经解锁。",
				    /*"古神庙"   **/                  "恭喜您通关，您可以继续挑战所有关卡或到挑战模式挑战您的极限！",
                                        }:
                                        UI.cw<240?
                                        new String[]{
	/*"沉睡的遗迹" **/              "恭喜您完成本场景的所有关卡，请努力获得全部关卡的完美评价吧\n\n#img1#\n新场景【埃及金字塔】已经解锁。",
	/*"埃及金字塔" **/              "恭喜您完成本场景的所有关卡，请努力获得全部关卡的完美评价吧\n\n#img2#\n新场景【秦始皇陵墓】已经解锁。",
	/*"秦始皇陵墓" **/	            "恭喜您完成本场景的所有关卡，请努力获得全部关卡的完美评价吧\n\n#img3#\n新场景【亚特兰蒂斯】已经解锁。",
	/*"亚特兰蒂斯"**/                 "恭喜您完成本场景的所有关卡，请努力获得全部关卡的完美评价吧\n\n#img4#\n新场景【印加古神庙】已经解锁。",
    /*"古神庙"   **/                  "恭喜您通关，您可以继续挑战所有关卡或到挑战模式挑战您的极限！",
                                    }
                                    :
        							new String[]{
				/*"沉睡的遗迹" **/              "恭喜您完成本场景的所有关卡，请努力获得全部关卡的完美评价吧\n\n#img1#\n下一场景【埃及金字塔】已经解锁，埃及文明的象征，法老们的葬身之地等待您去探索。",
				/*"埃及金字塔" **/              "恭喜您完成本场景的所有关卡，请努力获得全部关卡的完美评价吧\n\n#img2#\n下一场景【秦始皇陵墓】已经解锁，作为秦朝的代表性建筑，众多的兵马俑及青铜器物反映出当时的兴盛。",
				/*"秦始皇陵墓" **/	            "恭喜您完成本场景的所有关卡，请努力获得全部关卡的完美评价吧\n\n#img3#\n下一场景【亚特兰蒂斯】已经解锁，这个传说中的古代文明，将所有秘密深埋在海底。",
				/*"亚特兰蒂斯"**/                 "恭喜您完成本场景的所有关卡，请努力获得全部关卡的完美评价吧\n\n#img4#\n下一场景【印加古神庙】已经解锁，这里是传说中玛雅文化的起源地，记载了一个文明的兴衰。",
			    /*"古神庙"   **/                  "恭喜您通关，您可以继续挑战所有关卡或到挑战模式挑战您的极限！",
			                          };
	/**
	 * senceNames and senceImgs are parallel five-entry arrays, so scene index s pairs
	 * senceNames[s] with senceImgs[s]; index 0 pairs the first name with 4 and index 4 the last
	 * with 8.
	 */
	public static final String []senceNames = {"沉睡的遗迹","埃及金字塔","秦始皇陵墓","亚特兰蒂斯","印加古神庙",};
	public static final int[]   senceImgs   = {4,5,6,7,8};
	/**
	 * Returns true for exactly six tip types, TIP_START, TIP_STORY, TIP_Challenge, TIP_SHOP,
	 * TIP_BIGMAP and TIP_PowerGift, that is 0 to 4 and 23; TIP_INGAME (5) and every other value
	 * give false. The constants are declared further down, which is legal here because the
	 * references sit inside a method body.
	 */
	public static final boolean isInfoTips(int type){
		return type == TIP_START 
				      || 
			   type == TIP_STORY
				      ||
			   type == TIP_Challenge
				      ||
			   type == TIP_SHOP
				      ||
			   type == TIP_BIGMAP
				      ||
			   type == TIP_PowerGift;
	}
	
	/**
	 * Values 0 to 18 are consecutive and double as infoTips positions; 19 is not assigned to any
	 * constant, and the remaining tips take 20 to 23.
	 */
	public static final int TIP_START  	        =   0;  /* 游戏引导提示 */
	public static final int TIP_STORY  	        =   1;  /* 故事提示 */
	public static final int TIP_Challenge  		=   2; /* 挑战模式提示 */
	public static final int TIP_SHOP            =   3; /* 商店提示 */
	public static final int TIP_BIGMAP          =   4; /* 选关 */
	public static final int TIP_INGAME          =   5; /* 游戏里状态 */
	public static final int TIP_ItemStone       =   6; /* 抓到岩石提示 */
	public static final int TIP_ShopPocket      =   7; /* 随身道具可为您提供增益效果，只在本关生效 */
	public static final int TIP_BONUS           =   8; /* 奖励关卡提示 */
	public static final int TIP_ItemDetonate    =   9; /* 引爆器提示 */
	public static final int TIP_ItemColor       =   10; /* 价值彩魂提示 */
	public static final int TIP_ItemValuable    =   11; /* 场景珍宝提示 */
	public static final int TIP_ItemLucking     =   12; /* 场景障碍物提示 */
	public static final int TIP_PASS            =   13; /* 过关提示 */
	public static final int TIP_GOULD4BONUS     =   14; /* 进入奖励关需要达成的分数 */
	public static final int TIP_FAILD           =   15; /* 通关失败 */
	public static final int TIP_ItemBomb        =   16; /* 炸药桶 */
	public static final int TIP_LEVELUP         =   17; /* 晋级 */
	public static final int TIP_REFILL_ITEM     =   18; /* 刷新物品 */
	public static final int TIP_PowerWater      =   20;
	public static final int TIP_PowerBook       =   21;
	public static final int TIP_PowerHook       =   22;
	public static final int TIP_PowerGift        =  23;

	/** 加载时显示的提示，null 表示当前屏幕宽度下不显示 */
	public static final String[] loadingTips = {
		                                     "点击屏幕中间部分即可发射钩子",
			                                 "点击矿工右边的炸弹可使用炸药",
			                                 UI.cw>176?"商店中的鉴定书可使相应物品价值翻倍":null,
			                                 "激光瞄准钩摆动速度较快，并附加瞄准功能",
			                                 "穿山碎甲钩可无视岩石，将其击碎穿过",
			                                 "点石成金钩可将笨重的岩石变成闪闪发光的金子",
			                                 "恭喜发财钩可增加抓到的物品价值",
			                                 "疾风火影钩的摆动和抓取速度超快",
			                                 UI.cw>128?"小心游戏中的炸药桶，会摧毁周围的一切东西":null,
			                                 UI.cw>128?"注意游戏中的引爆器，会引爆所有画面上的炸药桶":null,
			                                 UI.cw>128?"飘来飘去的彩魂很难抓到，但是其价值很高":null,
			                                 "经典模式中的每一关如果成绩优秀，可以进入奖励关卡",
			                                 "奖励关卡中的物品都是双倍价值",
                                             "连击会得到额外奖励",
                                             "抓取完所有物品会过关",
                                             "关闭音乐可提高游戏流畅性",
                                             "关闭音乐可提高游戏流畅性",
                                             "关闭音乐可提高游戏流畅性",
		};

	/**
	 * storyStrs holds six lines, so positions 0 to 5 are valid. loadingTips just above holds 18
	 * entries, and its UI.cw tests leave some null: with UI.cw = 128, positions 2, 8, 9 and 10 are
	 * null; with 160 only position 2; above 176 none. Code reading loadingTips therefore has to
	 * handle a null entry.
	 */
	public static final String []storyStrs = {
                                       "在一个静静飘着雪花的圣诞夜……",
                                       "淡淡的灯光从小木屋中轻轻透出……", 
                                       "常年四处奔波寻宝的老矿工约翰，坐在温暖的屋内，享受着难得的静谧夜晚",
                                       "无意中，将珍藏的相框碰倒……", 
				                       "望着照片，老矿工回忆起那梦幻般的神奇旅程……",
				                       "重温过去，世界5大奇迹的精彩冒险，再次展开！",
				                    };
}
