package st;
import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin{

	public static Bin binBigShop_And;

        public static int iMoviceFrames = 0;

        public static boolean bMovieToBigMap = false;

        public int iCount0;

        private int iSecondPicFrame                 = 0;
        private int iSecondPicFrameCount;

// Draws the intro movie frame by frame, then switches to the big map (mode 13).
public void drawMovie( Graphics g ){

		   /*进入游戏*/
            switch ( GCanvas.iKeyPress ) {
                    // Pressing key -7 skips the rest of the movie and goes straight to mode 13,
                    // the same mode that frame 43 opens.
                    case -7:
                            setMode( 13 );
                    break;
                    default:
                    break;
            }

            // These offsets shift the big-map tile positions (pic5 to pic9) as one group. The
            // first-screen positions are absolute.
            int tx = -130, ty = -60;
            //第一画面
            int pic1x = 57;
            int pic1y = 46;
            int pic2x = 795;
            int pic2y = 46;
            int pic3x = 394;
            int pic3y = 231;
            int pic4x = 732;
            int pic4y = 256;
            int pic5x = tx+209;
            int pic5y = ty+118;
            int pic6x = tx+643;
            int pic6y = ty+118;
            int pic7x = tx+643;
            int pic7y = ty+370;
            int pic8x = tx+209;
            int pic8y = ty+370;
            int pic9x = tx+424;
            int pic9y = ty+238;

            // The five big-map images used by the fades are loaded on every call, including the
            // frames before they are needed.
            GameMain.zBigMapImgs.loadRawTemp(45);
            GameMain.zBigMapImgs.loadRawTemp(48);
            GameMain.zBigMapImgs.loadRawTemp(49);
            GameMain.zBigMapImgs.loadRawTemp(52);
            GameMain.zBigMapImgs.loadRawTemp(53);

            // The whole screen is cleared to black every frame. The cases then redraw every layer
            // from the beginning.
            g.setColor( 0 );
            g.fillRect( 0 , 0 , UI.cw , UI.ch );
            //随着计数
            if ( ((iMoviceFrames < 18) || (38 <= iMoviceFrames)) && ( iCount0 %4 == 0 ) ) {
                if(!(6 < iMoviceFrames && iMoviceFrames <10) && !(14 < iMoviceFrames && iMoviceFrames <18)){
                    iMoviceFrames ++;
                }
            }

            switch( iMoviceFrames ) {
                case 0:
                    break;

                case 1: //第一版制
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.digAlpha.initImage( binBigShop_And.loadRawTemp(81), UI.cw ,UI.ch );
                    // The fader is sized to the image that was just loaded. This call relies on
                    // imgImageTemp still holding image 81 from the line above.
                    GameMain.digAlpha.Init( binBigShop_And.imgImageTemp.getWidth(),binBigShop_And.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic1x,pic1y,0);
                break;

                case 2:
                case 3:
                case 4:
                case 5:
                    GameMain.digAlpha.paint( g, pic1x,pic1y,0);
                break;

                // There is no break here on purpose. Frame 6 resets the slide counter and then
                // draws the first slide step as frame 7 does.
                case 6://完成淡入效果,开始拉出第二画面
                    iSecondPicFrame = 0;

                case 7:
                case 8:
                case 9:
                    // loadRawTemp is used for the side effect of setting imgImageTemp. The image
                    // drawn next is whatever that call loaded last.
                    binBigShop_And.loadRawTemp(82);
                    // iSecondPicFrameCount must be above zero before frame 6 is reached, since it
                    // is the divisor here and at the next slide. For example, with a count of 10,
                    // x goes from 795-500=295 at step 0 to 795 at step 10, so the picture slides
                    // 500 pixels to the right into place.
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x-((iSecondPicFrameCount - iSecondPicFrame)*500/iSecondPicFrameCount),pic2y,24);
                    iSecondPicFrame++;
                    // Jumping straight to 10 ends the slide no matter how many timer ticks have
                    // passed. This matters because the timer never advances frames 7 to 9.
                    if (iSecondPicFrame > iSecondPicFrameCount){
                        iMoviceFrames = 10;
                    }
                    
                    // A black strip is painted over the left 200 pixels, and then the first
                    // picture is drawn again on top. This hides the part of the sliding picture
                    // that passes under the left side of the screen.
                    g.setColor(0);
                    g.fillRect(0, 0, 200, UI.ch);
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);

                break;

                case 10://显示第一、二画面
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    
                    //首先进入游戏
                    binBigShop_And.loadRawTemp(83);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,pic3y,3);
                    break;

                case 11:
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    //轻轻划动选择游戏等级
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,pic3y,3);
                break;
                case 12:
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    //轻轻划动选择游戏等级
                    binBigShop_And.loadRawTemp(84);
                    // Frames 12 and 14 draw the hint at y 234 instead of 231, so the hint moves 3
                    // pixels up and down between frames 11 to 14.
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,234,3);
                    break;

                case 13:
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    //轻轻划动选择游戏等级
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,pic3y,3);
                    break;

                case 14:
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    //轻轻划动选择游戏等级
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,234,3);
                    // The slide counter is reset so that frames 15 to 17 start their slide from
                    // step 0.
                    iSecondPicFrame=0;
                    break;
                case 15 :
                case 16 :
                case 17 :
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,234,3);

                    //being to show 女郎花
                    binBigShop_And.loadRawTemp(85);
                    // The picture slides in from the right and stops at pic4x after half the
                    // count. For example, with a count of 10, x is 732+130=862 at step 0 and 732
                    // at step 5.
                    g.drawImage( binBigShop_And.imgImageTemp,pic4x+(((iSecondPicFrameCount /2 )- iSecondPicFrame)*260/iSecondPicFrameCount),pic4y,24);

                    iSecondPicFrame ++;
                    // Because this test uses half the count, this slide takes half as many steps
                    // as the first one before it jumps to frame 18.
                    if (iSecondPicFrame > (iSecondPicFrameCount/2)) {
                        iMoviceFrames = 18;
                    }
                    break;

                //asume to enter the big map
                case 18:
                    // Each setup frame (18, 22, 26, 30, 34) resets the alpha, loads the next image
                    // into the fader, paints it once and moves to the next frame straight away. So
                    // a setup frame never lasts more than one call.
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(45), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic5x,pic5y, 1 );
                    iMoviceFrames = 19;
                    break;
                case 19:
                case 20:
                case 21:
                    GameMain.digAlpha.paint( g, pic5x,pic5y, 1 );

                    // The fade is done only when the alpha equals exactly 100. A fader that
                    // skipped past 100 would keep this frame range from ever ending.
                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMoviceFrames = 22;
                    }
                break;
                case 22:
                    GameMain.digAlpha.setAlpha( 0 );
                    // Images that have already faded in are drawn at full strength each frame,
                    // underneath the image that is currently fading in.
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );

                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(48), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic6x,pic6y, 1 );
                    iMoviceFrames = 23;
                    break;
                case 23:
                case 24:
                case 25:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.digAlpha.paint( g, pic6x,pic6y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMoviceFrames = 26;
                    }
                break;
                case 26:
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(49), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic7x,pic7y, 1 );
                    iMoviceFrames = 27;
                    break;
                case 27:
                case 28:
                case 29:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );

                    GameMain.digAlpha.paint( g, pic7x,pic7y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMoviceFrames = 30;
                    }
                break;
                case 30:
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );

                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(52), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic8x,pic8y, 1 );
                    iMoviceFrames = 31;
                    break;
                case 31:
                case 32:
                case 33:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );

                    GameMain.digAlpha.paint( g, pic8x,pic8y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMoviceFrames = 34;
                    }
                break;
                case 34:
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(52);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic8x,pic8y,0 );

                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(53), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic9x,pic9y, 1 );
                    iMoviceFrames = 35;
                    break;
                case 35:
                case 36:
                case 37:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(52);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic8x,pic8y,0 );

                    GameMain.digAlpha.paint( g, pic9x,pic9y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMoviceFrames = 38;
                    }
                break;
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(52);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic8x,pic8y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(53);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic9x,pic9y,0 );

                    // A white overlay fades in over frames 38 to 42. Its alpha is (frame-38)*20,
                    // so it is 0 at frame 38 and 80 at frame 42. After that the timer reaches 43,
                    // which opens the big map.
                    Functions.fillRect( 0 , 0 , UI.cw , UI.ch , 0xFFFFFF, (iMoviceFrames-38)*20 );

                    // This flag is set again on every frame from 38 to 42. Nothing in this method
                    // clears it.
                    bMovieToBigMap = true;
                break;
                case 43:
                    setMode( 13 );
                break;
                default:
                break;
            }

            // The back button is drawn last so it stays on top of every movie layer, including the
            // white overlay.
            binBigShop_And.loadRawTemp(64, (byte) -1, 70);
		drawBackBtn(g,binBigShop_And.imgImageTemp);
	}

}
