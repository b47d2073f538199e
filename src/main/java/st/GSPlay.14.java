package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin{

	
	public static Bin binMoregame;
	public static boolean isActived=false;
	 public static boolean getDownGift=false;
	 private static int ArrowLRCount=0;
	public static int iMark;
	public static int  [] iRMSChengJiu;
	
    private int iCountGameRec1;
    public int marqueenX;
    
    // Draws the source region of img at (posx, posy); anchor bits: 8 right, 32 bottom, 1 hcenter, 2 vcenter
    public static void drawPartImage(Graphics g,Image img,int posx,int posy,int srcx,int srcy,int srcw,int srch,int anchor ){
	    	int x = posx;
	    	int y = posy;
	    	// Anchor bits stack: with 8 and 1 both set, x moves back by a width and a half.
	    	if((anchor&8)==8){
	    		x-=srcw;
	    	}
	    	
	    	if((anchor&0x20)==32){
	    		y-=srch;
	    	}
	    	
	    	if((anchor&1)==1){
	    		x-=(srcw>>1);
	    	}
	    	
	    	if((anchor&2)==2){
	    		y-=(srch>>1);
	    	}
	    	// The clip limits drawing to one source cell; the image is shifted by (srcx, srcy) so
	    	// that cell lands at (x, y), and the full-screen clip is restored afterwards.
	    	g.setClip(x,y,srcw,srch);
	    	g.drawImage(img,x-srcx,y-srcy,20);
	    	g.setClip(0,0,UI.cw,UI.ch);
	    }
    public static void sendSms(){
    // System pause is turned off before the send, and iMark counts how many sends were started.
    GCanvas.enableSysPause(false);
	iMark ++;
    }
    public void SmsSendEnd(int success){
    }
public static GameMain gmain;

	private SimpleGroups startGroups;
	
	    // Draws the background: the start group on larger builds, a plain frame otherwise
	    public void drawBG()
	    {
	    
	 	// Builds with E.JarSize over 250 draw the start group centred; smaller builds draw only a
	 	// plain frame.
	 	if(E.JarSize>250){
				   startGroups.loadRawGroup(0);
			    startGroups.draw(UI.cw>>1,UI.ch>>1,0);		
	    	return;
	 	}
	 	else
	 		{
			drawDCRect(GCanvas.g,0,0,UI.cw,UI.ch,2,2);
	 		return;
	 		}
	 	}
	
	
	public void drawQQNetOKBtn (String txt,int color ){
		drawOKBtn( txt, 0xffffff, color );	
}
		public void drawQQNetBackBtn ( String txt,int color  ) {		
			drawBackBtn( txt, 0xffffff,color );
		}
	public void enableSysPause(boolean off){
		GCanvas.enableSysPause(off);	
	}
	
	
	public void cancelFromUpload(){
		
		setMode(2);
		
	}

	
	public void backToMM(){
		
		setMode(2);
		
	}
	
	public void backToGM(){
		
		// Switches this screen to mode 6 before moving the game to mode 3.
		setMode(6);
		gmain.setMode(3);
		
	}
	
	public void pressPay(int index){
	}
	
	
	/**
	 * Scrolls the title image from right to left inside the given strip.
	 */
	public  void drawMarquee(Graphics g ,Image imgTitle ,int x ,int y ,int w ){
		// Drawing outside the strip is clipped; the clip is reset to the full screen on exit so
		// later drawing is not cut.
		g.setClip(x,y,w,imgTitle.getHeight());
		
		g.setColor(0xffffff);
		g.drawImage(imgTitle,marqueenX ,y,20);
		if(iCountGameRec1==0 ){
			marqueenX-=2;
		}
		
		// Once the title has fully left on the left, it wraps to the right screen edge.
		if(marqueenX<-imgTitle.getWidth())
			marqueenX=UI.cw;
		g.setClip(0,0,UI.cw,UI.ch);
	}
	
	protected void  init_GameRecommend(){
		
	 }
	
	/**
	 * Draws the left arrow and the right arrow (the same image rotated by 180 degrees);
	 * the pressed arrow is shifted outwards by 5 pixels.
	 */
	protected void drawArrLR(Graphics g,int Larrx,int Rarrx,int arry,int anL,int anR ){
// ArrowLRCount 1 pushes the left arrow 5 px left and 2 pushes the right arrow 5 px right; any
// other value draws both at rest.
g.drawImage(binMoregame.loadRawTemp(1),Larrx-(ArrowLRCount==1?5:0),arry,anL);
// Transform 3 rotates the left arrow image by 180 degrees so one image serves both sides.
g.drawRegion(binMoregame.loadRawTemp(1), 0,0, binMoregame.loadRawTemp(1).getWidth(), binMoregame.loadRawTemp(1).getHeight(), 3, Rarrx+(ArrowLRCount==2?5:0),arry,anR);
	}
	private void setDownGift(){
	    	// The gift flag is written only on screens at least 220 px high and only when
	    	// isActived is set.
	    	if(UI.ch>=220){
	    		if(isActived){
	    	getDownGift=true;
	    	byte ch =(byte)(getDownGift?1:0);
	    	// The flag is stored as a single byte, 1 or 0, under record 15217 and committed with
	    	// SaveRMS.
	    	GCanvas.writeRMSByte(ch,15217);
	    	GCanvas.SaveRMS();
	    		}
	    	}
	    }
	
protected void  paint_GameRecommend(Graphics g , int Width ,int Height ){
}
	/**
	 * Draws the blinking "more games" button in the bottom right corner and registers its touch area.
	 */
	private  void paint_GameRecButton(Graphics g) {
		// The counter runs 0..3 each frame; values 0-1 and 2-3 give the two blink phases, and
		// drawMarquee only advances while it is 0, so the title moves 2 px every fourth frame.
		iCountGameRec1++;
		iCountGameRec1 &= 0x03;
		// button background, upper or lower half of the image depending on the blink phase
		Image img=binMoregame.loadRawTemp(4);
		// Image 4 holds both button states stacked vertically; the blink phase picks the upper or
		// lower half, drawn against the bottom right corner.
		g.drawRegion(img, 0, (iCountGameRec1 < 2 ? 0 : binMoregame.loadRawTemp(4).getHeight() / 2), binMoregame.loadRawTemp(4).getWidth(), binMoregame.loadRawTemp(4).getHeight() / 2, 0, UI.cw,
				UI.ch, 40);

		img=binMoregame.loadRawTemp(6);
		g.drawImage(img, UI.cw - 10, UI.ch - 4 + (iCountGameRec1 < 2 ? 0 : 2), 40);

		img=binMoregame.loadRawTemp(7);
		g.drawImage(img, UI.cw - 95 + (iCountGameRec1 >= 2 ? 2 : 0), UI.ch - 6, 36);
		// The touch area is an 80x50 box in the bottom right, tied to key code -7.
		GCanvas.AddBtnAndRemoveOld(-7, UI.cw - 80, UI.ch - 50, 80, 50);
		
	}

	public void drawNumberB(int Num ,int x ,int y ,int anc ){
		// The digit bin is loaded once on first use and shared through GameMain; if loading
		// throws, the field stays null and the next line fails.
		if(GameMain.binBigmap_And ==null){
			try{
				GameMain.binBigmap_And =new Bin(R.raw.bigmapandroid ,13,13);
				GameMain.binBigmap_And .close();
			}catch(Exception e){
				System.out.println("\u6570\u7ec4\u56fe\u7247\u8f7d\u5165\u5931\u8d25");
			e.printStackTrace();
				}
			}
		
		// loadRawTemp puts the chosen image in imgImageTemp, which drawNumber then reads, so the
		// two calls must stay in this order.
		GameMain.binBigmap_And .loadRawTemp(6);
		drawNumber(GameMain.binBigmap_And .imgImageTemp,Num,x,y,anc);
	}
	
	public void drawNumberS(int Num ,int x ,int y ,int anc ){
		if(GameMain.binBigmap_And ==null){
			try{
				GameMain.binBigmap_And =new Bin(R.raw.bigmapandroid ,13,13);
				GameMain.binBigmap_And .close();
			}catch(Exception e){
				System.out.println("\u6570\u7ec4\u56fe\u7247\u8f7d\u5165\u5931\u8d25");
			e.printStackTrace();
				}
			}
		
		GameMain.binBigmap_And .loadRawTemp(3);
		drawNumber(GameMain.binBigmap_And .imgImageTemp,Num,x,y,anc);
	}
	
	// Draws Num (up to five digits) from a strip of pic digit cells; anchor 17 centres it around x, others draw from x
	public static void drawNumber(Image img,int Num,int pic,int x,int y,int anchor){
		
			int w=img.getWidth();
			int h=img.getHeight();
	if(anchor!=17){
		// Each digit's source x is digit * w / pic, for example digit 7 with w=130, pic=13 reads
		// from x=70 with a cell width of 10.
		if (Num < 10) {
			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num) * w / pic, 0, w / pic,
					h, 0);
		} else if (Num < 100) {

			Functions.drawPartImage(img, x +(w / pic) * 1, y, (Num % 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num / 10) * w / pic, 0, w
					/ pic, h, 0);
		} else if (Num < 1000) {

			Functions.drawPartImage(img, x +(w / pic) * 2, y, (Num % 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 1, y, (Num % 100 / 10) * w / pic, 0, w
					/ pic, h, 0);

			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num % 1000 / 100) * w / pic, 0, w
					/ pic, h, 0);
		} else if (Num < 10000) {

			Functions.drawPartImage(img, x +(w / pic) * 3, y, (Num % 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 2, y, (Num % 100 / 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 1, y, (Num % 1000 / 100) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num % 10000 / 1000) * w / pic, 0, w
					/ pic, h, 0);
		} else {

			Functions.drawPartImage(img, x +(w / pic) * 4, y, (Num % 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 3, y, (Num % 100 / 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 2, y, (Num % 1000 / 100) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 1, y, (Num % 10000 / 1000) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num % 100000 / 10000) * w / pic, 0, w
					/ pic, h, 0);
		}
	}
		else {
			if (Num < 10) {
				Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num) * w / pic, 0, w / pic,
						h, 0);
			} else if (Num < 100) {

				Functions.drawPartImage(img, x +(w / pic) * 1-w/pic, y, (Num % 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 0-w/pic, y, (Num / 10) * w / pic, 0, w
						/ pic, h, 0);
			} else if (Num < 1000) {

				Functions.drawPartImage(img, x +(w / pic) * 2-w/pic*15/10, y, (Num % 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 1-w/pic*15/10, y, (Num % 100 / 10) * w / pic, 0, w
						/ pic, h, 0);

				Functions.drawPartImage(img, x +(w / pic) * 0-w/pic*15/10, y, (Num % 1000 / 100) * w / pic, 0, w
						/ pic, h, 0);
			} else if (Num < 10000) {

				Functions.drawPartImage(img, x +(w / pic) * 3-w/pic*20/10, y, (Num % 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 2-w/pic*20/10, y, (Num % 100 / 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 1-w/pic*20/10, y, (Num % 1000 / 100) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 0-w/pic*20/10, y, (Num % 10000 / 1000) * w / pic, 0, w
						/ pic, h, 0);
			} else {

				Functions.drawPartImage(img, x +(w / pic) * 4-w/pic*25/10, y, (Num % 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 3-w/pic*25/10, y, (Num % 100 / 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 2-w/pic*25/10, y, (Num % 1000 / 100) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 1-w/pic*25/10, y, (Num % 10000 / 1000) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 0-w/pic*25/10, y, (Num % 100000 / 10000) * w / pic, 0, w
						/ pic, h, 0);
			}
	}
	}
	
	// Same as above for a strip of ten digit cells
	public static void drawNumber(Image img,int Num,int x,int y,int anchor){
		
			int w=img.getWidth();
			int h=img.getHeight();
	if(anchor!=17){
		// Digits are picked by value alone, so a negative Num takes the first branch and reads a
		// source cell left of the strip; above 99999 only the low five digits are drawn.
		if (Num < 10) {
			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num) * w / 10, 0, w / 10,
					h, 0);
		} else if (Num < 100) {

			Functions.drawPartImage(img, x +(w / 10) * 1, y, (Num % 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num / 10) * w / 10, 0, w
					/ 10, h, 0);
		} else if (Num < 1000) {

			Functions.drawPartImage(img, x +(w / 10) * 2, y, (Num % 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 1, y, (Num % 100 / 10) * w / 10, 0, w
					/ 10, h, 0);

			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num % 1000 / 100) * w / 10, 0, w
					/ 10, h, 0);
		} else if (Num < 10000) {

			Functions.drawPartImage(img, x +(w / 10) * 3, y, (Num % 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 2, y, (Num % 100 / 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 1, y, (Num % 1000 / 100) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num % 10000 / 1000) * w / 10, 0, w
					/ 10, h, 0);
		} else {

			Functions.drawPartImage(img, x +(w / 10) * 4, y, (Num % 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 3, y, (Num % 100 / 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 2, y, (Num % 1000 / 100) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 1, y, (Num % 10000 / 1000) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num % 100000 / 10000) * w / 10, 0, w
					/ 10, h, 0);
		}
	}
		else {
			if (Num < 10) {
				// A single centred digit shifts back half a cell and then forward 4 px, unlike the
				// multi-digit cases, which only shift by whole or half cells.
				Functions.drawPartImage(img, x +(w / 10) * 0-w/20+4, y, (Num) * w / 10, 0, w / 10,
						h, 0);
			} else if (Num < 100) {

				Functions.drawPartImage(img, x +(w / 10) * 1-w/10, y, (Num % 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 0-w/10, y, (Num / 10) * w / 10, 0, w
						/ 10, h, 0);
			} else if (Num < 1000) {

				Functions.drawPartImage(img, x +(w / 10) * 2-w/10*15/10, y, (Num % 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 1-w/10*15/10, y, (Num % 100 / 10) * w / 10, 0, w
						/ 10, h, 0);

				Functions.drawPartImage(img, x +(w / 10) * 0-w/10*15/10, y, (Num % 1000 / 100) * w / 10, 0, w
						/ 10, h, 0);
			} else if (Num < 10000) {

				Functions.drawPartImage(img, x +(w / 10) * 3-w/10*20/10, y, (Num % 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 2-w/10*20/10, y, (Num % 100 / 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 1-w/10*20/10, y, (Num % 1000 / 100) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 0-w/10*20/10, y, (Num % 10000 / 1000) * w / 10, 0, w
						/ 10, h, 0);
			} else {

				Functions.drawPartImage(img, x +(w / 10) * 4-w/10*25/10, y, (Num % 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 3-w/10*25/10, y, (Num % 100 / 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 2-w/10*25/10, y, (Num % 1000 / 100) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 1-w/10*25/10, y, (Num % 10000 / 1000) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 0-w/10*25/10, y, (Num % 100000 / 10000) * w / 10, 0, w
						/ 10, h, 0);
			}
	}
	}

		// Loads the achievement values from the record store
		public static void loadChengJiu(){	

			// Reads 30 values under record 16164; iRMSChengJiu must already hold at least 30
			// entries.
			for (int i=0;i<30;i++){
				iRMSChengJiu [i]=GCanvas.readRMSValue(16164, i);
				System.out.print("iRMSChengJiu ["+i+"]=="+iRMSChengJiu [i]+"  ");
			}
			
		}
		// Saves the first ten achievement values
		public static void saveChengJiu(){
			// Only the first ten values are written, and under record 14929 rather than 16164, so
			// saved values are not what loadChengJiu reads back.
			for (int i=0;i<10;i++)
			GCanvas.writeRMSValue(iRMSChengJiu [i],14929, i);		
			GCanvas.SaveRMS();
		
		}
	}
