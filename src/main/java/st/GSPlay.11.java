package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin {

    private Bin zMovieBin;

    private Image goldImg;

    private Image goldImg2;

    public static int mode;

    public static GameMain gmain;

    public static Bin zmainmenuImgs;

    private static int cntLoading;

    public static int count1;

    public static final int[] powerHookImage;

    public static Bin binBigShop_And;

    private String[] loadingTips;

    private SimpleGroups menuGroups;

    private final int[][] powerItemName;

    private String dot;

    private SimpleGroups startGroups;

    /**
     * The flag is stored before the mode changes, so it is already set when big shop mode starts.
     */
    public void toBigShop(boolean canQuickGame) {
        this.canQuickGame = canQuickGame;
        setMode(14);
    }

    private boolean canQuickGame;

    public void iloadingBigShop(int cntLoading)
            throws Exception
    {
        // Each case covers ten counter values. Loading counts by 5 and calls in only on even
        // values, so a count started at a multiple of 10 reaches each case exactly once. For
        // example, 40 gives case 4.
        switch (cntLoading / 10)
        {
            case 2:
                // The menu groups are closed before the caches are cleared and then set to null,
                // so a repeat pass does not close them twice.
                if(menuGroups!=null){
                    menuGroups.close();
                    menuGroups=null;
                }

                zmainmenuImgs.clearCache();
                gmain.clearCache();
                break;
            case 4:
                GameMain.miscImgs.loadRawTemp(55);
                GameMain.miscImgs.loadRawTemp(42);
                GameMain.miscImgs.loadRawTemp(49);
                GameMain.interfaceImgs.loadRawTemp(10);
                GameMain.miscImgs.loadRawTemp(58);
                break;
            case 5:
                GameMain.miscImgs.loadRawTemp(52);
                GameMain.miscImgs.loadRawTemp(53);
                GameMain.miscImgs.loadRawTemp(56);
                if (E.JarSize > 300) {
                    GameMain.interfaceImgs.loadRawTemp(21);
                }
                GameMain.miscImgs.loadRawTemp(57);
                GameMain.interfaceImgs.loadRawTemp(11);
                break;
            case 7:
                if (E.JarSize > 250) {
                    this.startGroups = new SimpleGroups(this,
                            R.raw.zbigmapdata, 30);
                }
                break;
            case 9:
                // Entries of -1 are empty slots and are skipped. Row 0 holds power books, whose
                // image is j + 43. Other rows hold hook ids, whose image index is
                // powerHookImage[id] * 6.
                for (int i = 0; i < this.powerItemName.length; i++) {
                    for (int j = 0; j < this.powerItemName[i].length; j++) {
                        if (this.powerItemName[i][j] != -1) {
                            if (i == 0) {
                                // The variant with the extra byte 100 argument is chosen by the
                                // used flag. For books it is taken when the book is used; for
                                // hooks it is taken when the hook is not used.
                                if (Hook.usedPowerBook[j]) {
                                    GameMain.miscImgs.loadRawTemp(j + 43, (byte) 100);
                                } else {
                                    GameMain.miscImgs.loadRawTemp(j + 43);
                                }

                                GameMain.miscImgs.loadRawTemp(92);

                                GameMain.miscImgs.loadRawTemp(49);
                                GameMain.miscImgs.loadRawTemp(42);
                            } else {

                                GameMain.miscImgs.loadRawTemp(50);
                                GameMain.miscImgs.loadRawTemp(51);

                                if (Hook.usedPowerHook[this.powerItemName[i][j]]) {
                                    GameMain.hookImgs.loadRawTemp(powerHookImage[this.powerItemName[i][j]] * 6);
                                } else {
                                    GameMain.hookImgs.loadRawTemp(powerHookImage[this.powerItemName[i][j]] * 6, (byte) 100);
                                }

                                // The extra interface image is loaded only for the hook type
                                // currently selected.
                                if (Hook.hookType == this.powerItemName[i][j]) {
                                    GameMain.interfaceImgs.loadRawTemp(19);
                                }
                            }
                        }

                    }
                }
                break;

        }
    }

    /**
     * Main menu (2) needs a loading pass only when leaving the big map (13) or big shop (14).
     * Those two always need one, and every other mode needs none.
     */
    public static boolean needLoadingMode(int mode) {
        boolean yes;
        switch (mode) {
            case 2:
                yes = (GSPlay.mode == 13)
                        || (GSPlay.mode == 14);
                break;
            case 13:
            case 14:
                yes = true;
                break;
            default:
                yes = false;
        }
        return yes;
    }

    public void iLoading(int cntLoading)
            throws Exception
    {
        switch (needLoadingMode) {

            case 2:
                if (gmain != null) {
                    gmain.clearCache();
                }
                iLoadingMainMenu(cntLoading);
                break;
            case 13:
                iLoadingBigMap(cntLoading);
                break;
            case 14:
                iloadingBigShop(cntLoading);
        }
    }

    private int needLoadingMode;

    /**
     * The target is kept in needLoadingMode. The loading screen later enters it through
     * setMode(needLoadingMode, true) once the count reaches 120.
     */
    public void setPreLoadingMode(int mode) {
        this.needLoadingMode = mode;
        setMode(9);
    }

    public void paintCustomLoading() {
        GCanvas.clearScreen(0);
        int rectX = UI.cw - 124 >> 1;
        int rectY = (UI.ch >> 1) - 16 - 62;
        int rectW = 100;

        rectY += 134;
        // On screens 160 pixels tall or less, the bar is pinned a fixed distance from the bottom
        // instead of below centre.
        if (UI.ch<=160)
        {
            if (UI.ch==149)
            {
                rectY = UI.ch - 40;
            }else if (UI.ch==160)
            {
                rectY = UI.ch - 40;
            }else
            {
                rectY = UI.ch - 30;
            }
        }
        // The dot text cycles "", ".", "..", "..." and advances on every other frame.
        if (count1 % 2 == 0) {
            if (this.dot.length() < 3) {
                this.dot += ".";
            } else {
                this.dot = "";
            }
        }

        GCanvas.g.setColor(16763904);
        // tips are drawn above the progress bar
        int tipY = rectY -

                (E.USE_IMG_LOADING ? 30 : (this.loadingTips.length> 3 ? this.loadingTips.length + 1 : 4) * 30);

        tipY -= 8;
        if(loadingTips.length==1){
            GCanvas.g.drawString(loadingTips[0], UI.cw>>1, tipY, 17);
        }else{
            for (int i = 0; i < this.loadingTips.length; i++) {
                GCanvas.g.drawString(this.loadingTips[i], UI.cw - D.Tip_Loading_W >> 1, tipY, 20);
                tipY += 32;
            }
        }

        if(E.USE_IMG_LOADING){

            int x = UI.cw - goldImg.getWidth() >> 1;
            int y = UI.ch - goldImg.getHeight() >> 1 ;

            int w = goldImg.getWidth();
            // The fill height is a share of the image, capped at 100%. For example, height 60 and
            // count 50 give h = 30. The clip then starts 30 pixels above the bottom, so the bright
            // image fills upward over the dim one.
            int h =  (cntLoading>100 ? 100 : cntLoading) *goldImg.getHeight()/100;

            GCanvas.g.drawImage(goldImg2, x, y, 20);
            GCanvas.g.setClip(x, y+ goldImg.getHeight() -h, w , goldImg.getHeight());
            GCanvas.g.drawImage(goldImg, x, y, 20);
            GCanvas.g.setClip(0, 0, UI.cw, UI.ch);

        }

        else{
            GCanvas.g.setColor(598825);
            GCanvas.g.fillRect(UI.cw - rectW >> 1, rectY, rectW, 4);

            GCanvas.g.setColor(281460);
            GCanvas.g.drawRect((UI.cw - rectW >> 1) - 1, rectY - 1, 102, 6);

            GCanvas.g.setColor(3066306);
            // The bar fraction is kept to 1..100, so the bar stays full during the 100..120 tail
            // and is never drawn with zero or negative width.
            int section = cntLoading;
            if (section <= 0) {
                section = 1;
            }
            if (section > 100) {
                section = 100;
            }

            GCanvas.g.fillRect(UI.cw - rectW >> 1, rectY, rectW * section / 100, 5);

            GCanvas.g.setColor(1278093);
            GCanvas.g.fillRect(UI.cw - rectW >> 1, rectY + 3, rectW * section / 100, 2);
        }

        // Loading work runs only on even frames. Since the counter steps by 5, its parity
        // alternates, so iLoading runs on every other step (0, 10, 20 …).
        if (count1 % 2 == 0) {

            try {

                if (cntLoading % 2 == 0) {

                    iLoading(cntLoading);
                }

            } catch (Exception e) {

                Debug.print("loading err:", e.getMessage(), (byte) 3);

            }

        }

        // Steps run up to 120, past the 100 where the bar is full. The extra steps give the last
        // cases (such as 9 in the big shop) time to run before the screen switches to the stored
        // target mode.
        if (cntLoading >= 120) {
            setMode(needLoadingMode, true);
        }
        // The counter advances only on even frames, at the same pace as the loading work above.
        if (count1 % 2 == 0) {
            cntLoading += 5;
        }
    }


    public void drawDlgBg(Graphics g, int x,
                          int y, int bgColor, int alpha) {
        // The temporary images 57 and 32 to 34 are loaded here on every draw rather than being
        // held between calls.
        Image dlgbg = GameMain.interfaceImgs.loadRawTemp(21);
        if (E.JarSize > 300|| dlgbg != null) {
            Functions.fillRect(x + 2,
                    y + 2, dlgbg.getWidth() - 4, dlgbg.getHeight() - 4, bgColor, alpha);
            g.drawImage(dlgbg, x, y, 20);
            GameMain.miscImgs.loadRawTemp(57);
            if (GameMain.miscImgs.imgImageTemp != null) {
                g.drawImage(GameMain.miscImgs.imgImageTemp, x + 15, y - 7, 20);
            }
        }

        Image diag = binBigShop_And.loadRawTemp(32);
        binBigShop_And.loadRawTemp(33);
        binBigShop_And.loadRawTemp(34);
        Functions.drawRotateImage(diag, x, y, 0);
    }

    public void drawDlgBg_And(Graphics g, int w, int h, int loc) {
        int offx = -7;
        Image diag = binBigShop_And.loadRawTemp(32);
        Image v_border = binBigShop_And.loadRawTemp(33);
        Image h_border = binBigShop_And.loadRawTemp(34);

        g.setColor(8, 117, 137);
        g.fillRect(UI.cw - w + 20 >> 1, loc - h + 10, w - 20, h - 20);
        // Border tile counts round up by one to cover any remainder. For example, w 200, corner 20
        // and tile 16 give 160 / 16 + 1 = 11 tiles.
        int hMax = (w - diag.getWidth() * 2) / h_border.getWidth() + 1;
        int vMax = (h - diag.getHeight() * 2) / h_border.getHeight() + 1;

        for (int i = 0; i < hMax; i++) {
            g.drawImage(h_border, (UI.cw - w >> 1) + offx + diag.getWidth() + h_border.getWidth() * i, loc - h, 0);
            Functions.drawRotateImage(h_border, (UI.cw - w >> 1) + offx + diag.getWidth() + h_border.getWidth() * i, loc - h_border.getHeight(), 1);
        }

        for (int i = 0; i < vMax; i++) {
            g.drawImage(v_border, (UI.cw - w >> 1) + offx, loc - h + diag.getHeight() + v_border.getHeight() * i, 0);
            Functions.drawRotateImage(v_border, UI.cw + offx - (UI.cw - w >> 1) - diag.getWidth(), loc - h + diag.getHeight() + v_border.getHeight() * i, 2);
        }

        // The same corner image is drawn in all four corners, using rotations 0, 2, 3 and 1 to
        // face each one.
        Functions.drawRotateImage(diag, (UI.cw - w >> 1) + offx, loc - h, 0);
        Functions.drawRotateImage(diag, UI.cw + offx - (UI.cw - w >> 1) - diag.getWidth(), loc - h, 2);
        Functions.drawRotateImage(diag, UI.cw + offx - (UI.cw - w >> 1) - diag.getWidth(), loc - diag.getHeight(), 3);
        Functions.drawRotateImage(diag, (UI.cw - w >> 1) + offx, loc - diag.getHeight(), 1);
    }

    private void initMovie() {
        this.movieAction = 0;
        this.movieFrame = 0;
        this.movieAlpha = 0;
        this.movieDelay = 0;
        this.doFadeOut = false;
        this.doFadeIn = false;

        this.movieSence = 0;
        this.loadingTips = Text.splitString(Data.storyStrs[this.movieSence],'\n',movieTxtW);

        this.movieGroups = new SimpleGroups(this, R.raw.zmoviedata, 108);
        // A failure to open the movie Bin is printed and not rethrown, so setup of the movie state
        // still completes.
        try {
            this.zMovieBin = new Bin(R.raw.zmovie, 26, 26);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The Bin is closed right after it is opened, so it is not held open past this method.
        if (this.zMovieBin != null) {
            this.zMovieBin.close();
        }
    }

    private final static int movieTxtW;


    private int movieFrame;
    private int movieAlpha;

    private int movieDelay;
    private int movieAction;

    private int movieSence;
    private boolean doFadeIn;
    private boolean doFadeOut;
    private SimpleGroups movieGroups;

}
