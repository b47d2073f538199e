package st;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin
{

    private static int ArrowLRCount = 0;

    private static int ArrowLRFX = 1;

    private Bin binMainmenu_And;

    private int iMainmenuState;

    private static final int MM_STATE_NONE = 0;

    private static final int MM_STATE_KEEP = 2;

    private static final int MM_STATE_OUT = 3;
    
    private int MMIndex = 0;
    
    private int iCutDirection;

    private int iSel;
    
    private void drawMainmenuItem(Graphics g,int iY,int dt)
    {      
        // Each of the three items bobs by -2, 0 or +2 pixels, with the phase shifted per item. For
        // dt 0 the offsets are -2, 0, +2; for dt 1 they are 0, +2, -2. A negative dt makes %
        // negative and widens this range.
        int iY1 = iY + ( ( ( dt + 0 ) % 3 ) -1) * 2;
        int iY2 = iY + ( ( ( dt + 1 ) % 3 ) -1) * 2;
        int iY3 = iY + ( ( ( dt + 2 ) % 3 ) -1) * 2;
      
        // Sheet 3 is loaded only to measure its width. The same image slot is reused by every
        // loadRawTemp, so each width must be read before the next load.
        binMainmenu_And .loadRawTemp( 3 );
        // Three slots centred at 2/6, 3/6 and 4/6 of the canvas width. With cw 480 and an image 60
        // wide, they start at 130, 210 and 290.
        int iX1 = UI.cw * 2/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iX2 = UI.cw * 3/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iX3 = UI.cw * 4/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        
        // Two-item positions for the case 1 layout when iCutDirection is 1, at 9/24 and 13/24 of
        // the width.
        int iXt1 = UI.cw * 9/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXt2 = UI.cw * 13/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        
        // Two-item positions for the other slide layout, at 11/24 and 15/24 of the width. These
        // are shifted one twelfth of the width right of the 9/24 and 13/24 pair.
        int iXc1 = UI.cw * 11/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXc2 = UI.cw * 15/24- (binMainmenu_And.imgImageTemp.getWidth()>>1);

        // The text sheet may differ in width from sheet 3, so the same positions are recomputed
        // for sheet 2.
        binMainmenu_And .loadRawTemp( 2 );
        int iXw1 = UI.cw * 2/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXw2 = UI.cw * 3/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXw3 = UI.cw * 4/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        
        int iXwt1 = UI.cw * 9/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXwt2 = UI.cw * 13/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        
        int iXwc1 = UI.cw * 11/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXwc2 = UI.cw * 15/24- (binMainmenu_And.imgImageTemp.getWidth()>>1);

        // Text rows are picked from a nibble table: nibble n holds the row of menu item n.
        switch( iMainmenuState )
        {
            // Idle layout: three frames with the selected item in the middle slot and its wrapped
            // neighbours above and below.
            case 0:
            {
              
                binMainmenu_And .loadRawTemp( 3 );
   
                         // Sheet 3 holds three stacked frames, each height/3 tall. The top frame
                         // is drawn normally, and the bottom frame (offset 2h/3) is drawn while
                         // the matching key code 2010, 2011 or 2012 is pressed. Subtracting h/6
                         // centres the frame on its row.
                         if(GCanvas.iKeyPress!=2010)Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                        else Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, binMainmenu_And.imgImageTemp.getHeight()*2/3,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                         if(GCanvas.iKeyPress!=2011)Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                        else Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, binMainmenu_And.imgImageTemp.getHeight()*2/3,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                         if(GCanvas.iKeyPress!=2012)Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX3, iY3-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                        else Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX3, iY3-binMainmenu_And.imgImageTemp.getHeight()/6,0, binMainmenu_And.imgImageTemp.getHeight()*2/3,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 

                        binMainmenu_And .loadRawTemp( 2 );
                        MMIndex = 0;
                        
                        // Subtracting height/14 centres a height/7 text row on the item's Y.
                        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw1, iY1-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (((iSel-1)==-1?6:iSel-1) << 2)) & 0xF)),   
                                binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
                        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw3, iY3-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (((iSel+1)==7?0:iSel+1) << 2)) & 0xF)),  
                                binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                }
                break;

            // States 1, 2 and 3 each last exactly one call. Each case stores the next state before
            // drawing: 1 goes to 2, 2 goes to 3, and 3 goes to 0. The arrow offset at the end of
            // this method therefore reads the already advanced state.
            case 1:

                iMainmenuState = MM_STATE_KEEP;
                // Only two items are shown while sliding. iCutDirection 1 shows the previous and
                // current items in the upper two slots. Any other value shows the current and next
                // items in the lower two slots.
                if(iCutDirection==1)
                {
                    
                 binMainmenu_And .loadRawTemp( 3 );
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp,iXt1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXt2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 2 );
             
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwt1, iY1-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                  (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (((iSel-1)==-1?6:iSel-1) << 2)) & 0xF)),  
                                                  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
              
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwt2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
             
                }else{
                    
                    binMainmenu_And .loadRawTemp( 3 );
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXc1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXc2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 2 );
             
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwc1, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwc2, iY3-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                  (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (((iSel+1)==7?0:iSel+1) << 2)) & 0xF)),  
                                                  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                }

                break;

            case 2:
                
                iMainmenuState = MM_STATE_OUT;
                // The second step swaps the x-position sets used in step 1, so the pair moves
                // across the two positions in the opposite order.
                if(iCutDirection==1)
                {
                    
                 binMainmenu_And .loadRawTemp( 3 );
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXc1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXc2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 2 );
                
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwc1, iY1-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                  (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (((iSel-1)==-1?6:iSel-1) << 2)) & 0xF)),  
                                                  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
               
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwc2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
              
                }else{
            
                    binMainmenu_And .loadRawTemp( 3 );
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXt1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXt2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 2 );
                 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwt1, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwt2, iY3-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                  (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (((iSel+1)==7?0:iSel+1) << 2)) & 0xF)),  
                                                  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                }

                break;

            // Last step: the item leaving the view is drawn from sheet 9 instead of sheet 3. Its
            // position is offset by hand from the normal slot, by -18 or +48 pixels in x and -33
            // pixels in y.
            case 3:
                iMainmenuState = MM_STATE_NONE;
                if(iCutDirection==1)
                {
                 
                    // Sheet 9's own height sets the vertical offset here, so a resized sheet 9
                    // moves this frame.
                    binMainmenu_And.loadRawTemp( 9 );
                    g.drawImage( binMainmenu_And  .imgImageTemp,iX1+15-33, iY1-binMainmenu_And.imgImageTemp.getHeight()/6-33,0);
              
                    binMainmenu_And.loadRawTemp( 3 );
                 Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                 Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX3, iY3-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 

                     binMainmenu_And .loadRawTemp( 2 );
                     MMIndex = 0;

                Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                              (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (iSel << 2)) & 0xF)),  
                                              binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw3, iY3-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                              (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (((iSel+1)==7?0:iSel+1) << 2)) & 0xF)),  
                                              binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
              
                }else{
                
                   binMainmenu_And .loadRawTemp( 3 );
                
                   Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 3 );
                  Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                  binMainmenu_And .loadRawTemp( 9 );
                  g.drawImage(binMainmenu_And  .imgImageTemp,iX3+15+33, iY3-binMainmenu_And.imgImageTemp.getHeight()/6-33,0);
                  
                  binMainmenu_And .loadRawTemp( 2 );
                  MMIndex = 0;
                  
                  Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw1, iY1-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                 (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (((iSel-1)==-1?6:iSel-1) << 2)) & 0xF)),  
                                                 binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                  Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                 (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((0x6543210L >> (iSel << 2)) & 0xF)),  
                                                 binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                 
                }

                break;

            default:
                break;
        }

        // Sheet 1 holds the arrow in its left half. The same half is drawn at 1/6 and 5/6 of the
        // width, and the right copy uses transform 3. Subtracting width>>2 centres that half-width
        // piece.
        binMainmenu_And .loadRawTemp( 1 );

        // While a transition with iCutDirection 1 is running, both arrows are nudged 3 pixels
        // toward the centre.
        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp,  UI.cw * 1/ 6 - (binMainmenu_And.imgImageTemp.getWidth() >> 2) +  (iCutDirection==1&&iMainmenuState!=MM_STATE_NONE?3:0), iY - binMainmenu_And.imgImageTemp.getHeight() / 2,  0, 0, binMainmenu_And.imgImageTemp.getWidth() >> 1, binMainmenu_And.imgImageTemp.getHeight(), 0 );
        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp,  UI.cw * 5/ 6 - (binMainmenu_And.imgImageTemp.getWidth() >> 2) +  (iCutDirection==1&&iMainmenuState!=MM_STATE_NONE?-3:0), iY - binMainmenu_And.imgImageTemp.getHeight() / 2,  0, 0, binMainmenu_And.imgImageTemp.getWidth() >> 1, binMainmenu_And.imgImageTemp.getHeight(), 3 );
      
    }

	/**
	 * A new rotated Bitmap and Image are allocated on every call, so calling this each frame
	 * creates garbage each frame. The result is drawn with anchor 3 at (x, y).
	 */
	public static void imgRotate(Graphics g, Image BI, int degrees, int x, int y) {
		// 创建操作图片用的Matrix对象
		Matrix m = new Matrix();
		// 执行图片的旋转动作
		m.postRotate(degrees);

		Bitmap v = Bitmap.createBitmap(BI.getBitMap(), 0, 0, BI.getWidth(),
				BI.getHeight(), m, true);
		Image temp = new Image(v);
		g.drawImage(temp, x, y, 3);
	}

	/**
	 * The left arrow is drawn as given, and the right arrow is its horizontal mirror. Both are
	 * pushed outward by the shared static ArrowLRCount. Because that counter is static, every
	 * caller advances the same animation.
	 */
	public static void drawArrowLR(Graphics g, Image arrows, int x0, int x1,
			int y, int a1, int a2) {
		// All arrows are drawn 5 pixels below the y passed in.
		y = y + 5;
		g.drawImage(arrows, x0 - ArrowLRCount, y, a1);

		GCanvas.drawFlipHORIZONTAL(arrows, x1 + ArrowLRCount, y, a2);
		// Touch areas are registered only while Info is not shown. Each area is the arrow enlarged
		// by 8 pixels on every side. Id 21 belongs to the right arrow at x1, and id 22 to the left
		// arrow at x0.
		if (!Info.isShown()) {
			GCanvas.AddBtnAndRemoveOld(21, x1 - 8, y - 8,
					arrows.getWidth() + 16, arrows.getHeight() + 16);

			GCanvas.AddBtnAndRemoveOld(22, x0 - 8, y - 8,
					arrows.getWidth() + 16, arrows.getHeight() + 16);
		}

		// The counter steps by one per call and reverses only after leaving 0..3. With a start of
		// 0 and step 1, it runs 0,1,2,3,4,3,2,1,0,-1,0, so the offset spans -1 to 4.
		ArrowLRCount += ArrowLRFX;
		if ((ArrowLRCount > 3) || (ArrowLRCount < 0)) {
			ArrowLRFX = -ArrowLRFX;
		}
	}

}
