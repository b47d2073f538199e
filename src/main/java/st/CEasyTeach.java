/*
 * Shows one-time tutorial pictures full screen and remembers which ones have been seen. setPic
 * loads a picture unless its flag is already set. drawEasyTeach then draws it every frame until a
 * key arrives, and keyPress marks it as seen, saves the flags and starts a fade-out. The seen
 * flags live in the static easyTeachRMS array, which is filled from the GCanvas record store in
 * the constructor and read back after every save.
 */
package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.PUI;
import com.dralatec.pub.UI;

public class CEasyTeach {
	public final static int iEasyTeachSmallMap=1;
	public final static int iEasyTeachBigMap=0;
	public final static int iEasyTeachBigShop=2;
	public final static int iEasyTeachPlay=3;
	public final static int iEasyTeachPocketShop1=4;
	public final static int iEasyTeachPocketShop2=5;
	private  static final int imgCount=10;
	public final static int DRAW=1;
	public final static int OUT=2;
	/**
	 * Fade frame counter: setPic sets it to imgCount - 1 and OUT counts it down. It is static, so
	 * all instances share it.
	 */
	private static int iFram=-1;
	/**
	 * -1 while a picture is on screen and 0 on the frame the fade finishes, so callers can tell
	 * when the tutorial has closed.
	 */
	public static int iCmd;
	public static boolean []easyTeachRMS=new boolean[imgCount];
	
	private int iCurPic=-1;
	private int Status;
	public boolean bShow=false;
	
	public Bin binEasyTeach;
	
	public CEasyTeach(){
		try{
			binEasyTeach=new Bin(R.raw.androidnewteach,6,6);
			binEasyTeach.close();
			Debug.print("加载 mainmunu  bin 成功");
		}catch(Exception e){
				Debug.print("加载  easyteach 出错");
				e.printStackTrace();
		}
		loadEasyTeach();
	}
	
	public void setPic(int teachID){
		if(!easyTeachRMS[teachID]){
			if(teachID<0||teachID>iEasyTeachPocketShop2)
				System.out.println("error : Teach ID");
			// keyPress later uses iCurPic to mark the flag, so setPic must run before any key
			// press is handled.
			iCurPic=teachID;
			binEasyTeach.loadRawTemp(iCurPic);
			Status=DRAW;
			iFram=imgCount-1;
			bShow=true;
		}else{
			System.out.print("此教程已记录，无序播放");
		}
		
	}
	
	public boolean drawEasyTeach(Graphics g)
	{
		if(bShow){
			iCmd=-1;
			switch(Status){
			case DRAW:
				g.drawImage(binEasyTeach.imgImageTemp, 0, 0, 0);
				
				// The 16 passed here is the same value keyPress hands to ClearBtn, so the
				// full-screen area is removed once the picture is dismissed.
				GCanvas.AddBtn(1,16, 0, 0, PUI.cw, PUI.ch);
				// Gets the current key every frame it draws; KEY_NONE keeps the picture up.
				keyPress(GCanvas.iKeyDown);
				break;
			case OUT:
				if(iFram<10&&iFram>-1){
					// Alpha falls as iFram counts down: 136 * 9 / 10 = 122 on the first OUT frame,
					// 68 at 5 and 0 at 0. After ten frames iFram is -1, and the next call hides
					// the picture.
					g.drawImage(Functions.getAlphaImage(binEasyTeach.imgImageTemp, 136*iFram/imgCount), 0, 0, 0);
					iFram--;
				}else{
					bShow=false;
					iCmd=0;
				}
				break;
			
			}
		}
		return bShow;
	}
	
	public void keyPress(int key) {
		if (key != UI.KEY_NONE) {
			
		
			Status=OUT;
			GSPlay.SoundPlay_Button();
			easyTeachRMS[iCurPic]=true;
			saveRMS();
			GCanvas.ClearBtn(16);
		}
	}
	

	
	public static void loadEasyTeach(){
		for(int i = 0; i < easyTeachRMS.length; i++){
			easyTeachRMS[i] = false;
			// Any nonzero stored value counts as seen.
			int tmp = GCanvas.readRMSValue(RMS.KEY_easyteach, i);
			if (tmp == 0) {
				easyTeachRMS[i] = false;
			} else {
				easyTeachRMS[i] = true;
			}
			System.out.print("easyTeachRMS [" + i + "]==" + easyTeachRMS[i]+"  ");
		}
		
	}
	
	public static void saveRMS() {
		int tmp;
		for (int i = 0; i < easyTeachRMS.length; i++) {
			if (easyTeachRMS[i]) {
				tmp = 1;
			} else {
				tmp = 0;
			}
			GCanvas.writeRMSValue(tmp, RMS.KEY_easyteach, i);
		}
		GCanvas.SaveRMS();
		// Reloads the flags after saving, so the array matches what was written.
		loadEasyTeach();
		
	}
	/**
	 * Writes zeros to storage only and leaves easyTeachRMS as it is; call loadEasyTeach afterwards
	 * to clear the flags in memory.
	 */
	public static void restartRMS()
	{
		int tmp = 0;
		for (int i = 0; i < easyTeachRMS.length; i++) {
			GCanvas.writeRMSValue(tmp, RMS.KEY_easyteach, i);
		}
		GCanvas.SaveRMS();
	}


}
