/*
 * Defines numeric codes for the kinds of resource bins, and a lookup that returns the Bin for a
 * code and an ID.
 */
package com.dralatec.group.base;

import com.dralatec.bin.Bin;

public interface GroupBin {

	public static final int BinType_Data_Map=0 ,
	BinType_Data_Role=1 ,
	BinType_Pic_Map=2 ,
	BinType_Pic_Role=3 ,
    BinType_Attr_Map=4 ,   /*attr*/
    BinType_Event_Map=5,   /*event*/
    BinType_Pic_MapDH=6,  /*map dh*/  
    BinType_Cover_DH=7;  /* cover_dh; */




	public Bin getBin(int BinType,int BinID);
}
