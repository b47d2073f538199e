/*
 * The single shared GroupBin given to each SimpleGroups that Sprite.initSimpleGroups builds;
 * initSpriteRes starts that build with the Data tables, and destroy releases the groups. getBin
 * maps a bin index to an image bin held in GameMain or GSPlay.
 */
package st;

import com.dralatec.bin.Bin;
import com.dralatec.group.base.GroupBin;

public class SpriteManager implements GroupBin {
	private static SpriteManager smanager;

	private SpriteManager() {
	}

	public static SpriteManager getSpriteManager() {
		if (smanager == null) {
			smanager = new SpriteManager();
		}
		return smanager;
	}

	public void initSpriteRes() {
		Sprite.initSimpleGroups(Data.groupsData,Data.groupsDataSize);
	}

	public void destroy() {
		Sprite.releaseRes();
	}

	@Override
	public Bin getBin(int type, int binIndex) {

		// Only type 3 is answered and other types get null; under type 3, an index not listed
		// falls back to GameMain.catchthingImgs.
		switch (type) {
		case 3: // the game's own image bins
			switch(binIndex){
			case 1:
				return GameMain.charImgs;

			case 2:
				return GameMain.hookImgs;	

			case 3:
				return GameMain.interfaceImgs;

			case 4:
				return GameMain.miscImgs;

			case 11:
			    return GameMain.catchthingImgsAndroid;
			    
			case 12:
				return GSPlay.binBigMap_AndBin;
			case 13:
				return GameMain.binEffect_AndBin;
			case 14:
				return GameMain.binInterface_And;
			default:
			    return GameMain.catchthingImgs;
			}
		default:
			return null;
		}
	}
}
