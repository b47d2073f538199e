package st;
import com.dralatec.group.base.GroupBin;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Info;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;

/**
 * Shop screen for hooks and random gifts; gotGift codes: 0-4 index Hook.usedPowerBook, 5-10 map to
 * hook id gotGift-4, 11 and above index GameMain.powerItemName and POWERITEM_NUMBER at gotGift-11.
 */
public class GSPlay implements GroupBin {
    public static boolean isActived = false;
    public static int count1;
    public static byte smsIndex = -1;
    public static byte smsStatus = -1;
    public static int iSelScene = 0;
    public static int iSelMission = 0;
    public static final int[] powerHookTitleName;
    public static final int[] powerHookValue;
    public static final int[] powerHookTitleImg;
    private static final int ShopItem__DisplayCount;
    private boolean canQuickGame;
    public static Dialog tipsDlg;
    private int infoOffsetX;
    private int iSelCol;
    private int iSelRow;
    private final int[][] powerItemValue;
    private String[][] powerItemInfo;
    private int infoY;
    private int feeIngot = 0;
    public static GameMain gmain;
    private String[] shopItemName;
    public static int lastGotGiftDate;
    public static int nowGotGiftDate;
    private int iSelShopItem;
    private int siIndex; //列表中第一个显示的商品
    public static boolean canGotGift = false;
    /**
     * -1 means no gift held; usedGift() returning true resets it to -1 after a mission starts.
     */
    public static byte gotGift;//随机获得的礼物

    // 绘制钩子商店并处理按键：购买或装备钩子、领取随机礼物
    private void drawBigShopLiteSmall(Graphics g) {
        // Frame counter shared by the blinking prompt ((count1 & 7) < 4 shows it four frames out
        // of eight) and the gift icon animation, which wraps it back to 0 at 6.
        count1++;
        //绘制背景图
        drawDCRect(g,
                0, 0,
                UI.cw, UI.ch,
                1, 1);
        int y = 3;
        int x = 10;
        drawDCStr(g, "元宝：" + GameMain.ingot, UI.cw - 5, y, 20 |4, 0x146466, 0xFAFBA6);
        // 绘制当前选中的道具
        y += 34;
        this.drawDCStr(g,
                shopItemName[iSelShopItem],
                UI.cw >> 1, y,
                17,
                0x146466,
                0xFAFBA6); // 标题

        // 绘制滚动条
        y += 34;
        g.setColor(0x146466);
        Text.drawScroll(UI.cw - 12, y,
                this.siIndex,
                ShopItem__DisplayCount,
                7,
                8,ShopItem__DisplayCount*34);
        // 绘制菜单
        for (int i = 0; i < ShopItem__DisplayCount; i++) {
            // 选中项高亮
            if (iSelShopItem == siIndex + i) {
                g.setColor(0x3FCAF4);
                g.fillRect(8,
                        y - 1,
                        UI.cw - 20,
                        34);
            }
            drawDCStr(g, shopItemName[powerHookTitleName[siIndex + i]],
                    x, y,
                    20,
                    Hook.hookType==powerHookTitleName[siIndex + i]?0xFF0000:(Hook.usedPowerHook[powerHookTitleName[siIndex + i]] ||(gotGift>=5&&gotGift<=10&&powerHookTitleName[siIndex + i]==gotGift-4))?0xFFF93A:0xBBBBBB,
                    Hook.usedPowerHook[powerHookTitleImg[siIndex + i]] ?0x000000:0x333333);
            //绘制是否已装备提示
            if (Hook.hookType==siIndex + i) {
                drawDCStr(g, "已装备", UI.cw - 12, y,
                        24, 0xFFF93A, 0);
            }

            //绘制随机获得提示
            if (Hook.hookType!=siIndex + i&&gotGift >= 5 && gotGift <= 10 && powerHookTitleName[siIndex + i]==gotGift-4) {
                //绘制动画部分
                if (count1 >= 6) {
                    count1 = 0;
                }
                // count1 runs 0..5 here, so count1/3 alternates between frames 127 and 128, each
                // shown for three draws.
                GameMain.miscImgs.loadRawTemp((count1 / 3) + 127);
                GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw - 15, y, 24);
            }
            y += 34;
        }

        // 绘制道具描述
        y += 4;
        g.setClip(10,
                y,
                UI.cw - 20,
                32);//滚动文字边框
        // Description table lookup: items above 3 read row 2 at index iSelShopItem-3, e.g. item 5
        // reads powerItemInfo[2][2]; items 0-3 read row 1 directly.
        drawDCStr(g, this.powerItemInfo[(iSelShopItem > 3) ? 2 : 1][(iSelShopItem > 3) ? (iSelShopItem - 3) : iSelShopItem],
                this.infoOffsetX + 10, y,
                20,
                0x510F05,
                0xFFFFFF);
        g.setClip(0, 0, UI.cw, UI.ch);
        // Text scrolls left 2 pixels per frame; once it has fully left the clip box it restarts at
        // the right edge (UI.cw - 20).
        this.infoOffsetX -= 2;
        if (-this.infoOffsetX > g.getFont().stringWidth(this.powerItemInfo[(iSelShopItem > 3) ? 2 : 1][(iSelShopItem > 3) ? (iSelShopItem - 3) : iSelShopItem])) {
            this.infoOffsetX = (UI.cw - 20);
        }// end设定滚动文字

        if ((count1 & 7) < 4) {
        	g.setColor(0);
            this.drawDCStr(g, "按5键装备", UI.cw >> 1, UI.ch- 45, 17, 0xFF0000, 0);
        }

        this.drawSoftBtnL(GameMain.miscImgs.loadRawTemp(61),
                "开始",
                0xFAFBA6,
                ((count1 & 7) < 4 ? 0xff0000 : 0x146466));
        this.drawSoftBtnR(GameMain.miscImgs.loadRawTemp(64),
                "返回",
                0xFAFBA6,
                0x146466);
        if (GameMain.isGameModeChallenge()){
			GameMain.setTip(2);
			GameMain.setTip(3);
	    } else {
	    	GameMain.setTip(3);
	    }
        if (Info.isShown()) {
            if (Info.isKeyYes()) {
                // Dialog 23 is the daily gift dialog; the gift is rolled only on confirm, and the
                // date stored in record 16100 keeps it to once until nowGotGiftDate changes.
                if (tipsDlg.dlgIndex == 23 && canGotGift) {
                	String giftName;
                	initGiftType();
                	if (gotGift <= 10) {
                		// Hook gifts are 5..10, so gotGift-4 indexes powerHookTitleName at 1..6.
                		giftName = shopItemName[powerHookTitleName[gotGift - 4]];
                	} else {
                		giftName = GameMain.powerItemName[gotGift-11];
                	}
                    Info.setInfo((gotGift > 10) ? ("恭喜您获得" + giftName + "*1") : ("恭喜您获得一次" + giftName + "使用机会"),  -1);
                    // Only item gifts (above 10) add stock and save the game; hook gifts just
                    // unlock equipping for the current gift.
                    if (gotGift > 10) {
                        GameMain.POWERITEM_NUMBER[gotGift - 11]++;
                        GameMain.saveGame();
                    }
                    // The claimed date is saved before clearing canGotGift so a restart does not
                    // offer the gift again the same day.
                    GCanvas.writeRMSValue(nowGotGiftDate, 16100, 0);
                    GCanvas.SaveRMS();
                    canGotGift = false;
                    tipsDlg.dlgIndex = -1;
                } else {
                    // smsStatus 0 or 2 moves the SMS tip to step 1 and 3 goes back to step 0; any
                    // other status means this confirm belongs to the equip or unlock dialog.
                    if (smsStatus == 0 || smsStatus == 2) {
                        setSmsTip((byte) 1, smsIndex);
                    } else if (smsStatus == 3){
                    	setSmsTip((byte) 0, (byte)smsIndex);
                	} else {
                        // A hook held as a random gift can be equipped without owning it.
                        if (gotGift >= 5 && gotGift <= 10 && powerHookTitleName[iSelShopItem] == gotGift-4) {
                        	Hook.hookType = (byte) powerHookTitleName[iSelShopItem];
                        	Info.setInfo("您已成功装备" + shopItemName[powerHookTitleName[iSelShopItem]], -1);
                        } else if (Hook.usedPowerHook[powerHookTitleName[iSelShopItem]]) {
                        	Hook.hookType = (byte) powerHookTitleName[iSelShopItem];
                        	Info.setInfo("您已成功装备" + shopItemName[powerHookTitleName[iSelShopItem]], -1);
                        } else {
                            if (GameMain.ingot >= powerHookValue[iSelShopItem]) {
                                GameMain.ingot -= powerHookValue[iSelShopItem];
                                // feeIngot only counts spending when the selected power item value
                                // is below 500.
                                if (powerItemValue[iSelRow][iSelCol] < 500){
                                	feeIngot += powerHookValue[iSelShopItem];
                                }
                                Hook.usedPowerHook[powerHookTitleName[iSelShopItem]] = true;
                                Info.setInfo("开启" + shopItemName[powerHookTitleName[iSelShopItem]] + "成功！", -1);
                            } else {
                                // With too few ingots, opens SMS tip 2 instead of buying.
                                GCanvas.ClearBtn();
                                setSmsTip((byte) 0, (byte) 2);
                            }
                        }
                        GameMain.saveGame();
                        GCanvas.ClearBtn();
                    }
                }
                Info.clearKey();
            } else if (Info.isKeyNo() && tipsDlg.dlgIndex != 23) {
                Info.clearKey();
            }
        } else {
            switch (GCanvas.iKeyPress) {
                case -23:
                case 12:
                case 103:
                    SoundPlay_Button();
                    // Owned hooks and the current gift hook ask to equip; others need the game
                    // activated, and hook 6 always goes through SMS tip 4 instead of an ingot
                    // price.
                    if (Hook.usedPowerHook[powerHookTitleName[iSelShopItem]] || (gotGift>=5&&gotGift<=10&&powerHookTitleName[iSelShopItem]==gotGift-4)) {
                        GCanvas.ClearBtn();
                        Info.setInfo("要装备" + shopItemName[powerHookTitleName[iSelShopItem]] + "吗？",
                                "装备",
                                "取消");
                    } else if (!isActived) {
                         Info.setInfo("该道具暂未开放，请先点击“开始”按钮开始游戏",  -1);
                    } else if(powerHookTitleName[iSelShopItem] == 6){
                        setSmsTip((byte) 0, (byte) 4);
                     } else {
                        Info.setInfo("开启" + shopItemName[powerHookTitleName[iSelShopItem]] + "需要" + powerHookValue[iSelShopItem] + "元宝，是否确认开启？",
                                "开启",
                                "取消");
                    }
                    GCanvas.ClearBtn();
                    break;
                case -7:
                    SoundPlay_Button();
                    switch (GameMain.gameMode) {
                        case 0:
                            setMode(13);
                            break;
                        case 1:
                            setMode(2);
                            break;
                    }
                    break;
                case -6:
                    SoundPlay_Button();
                    switch (GameMain.gameMode) {
                        case 0:
                            // Scene mission 4 with gift 6 before activation requires hook 2
                            // equipped before starting.
                            if (!isActived && iSelMission == 4 && gotGift == 6 && Hook.hookType != 2) {
                                Info.setInfo("请装备穿山碎甲钩", -1);
                                return;
                            }

                            if (canQuickGame){
                                canQuickGame = false;
                                gmain.nextMission();
                            } else {
                                // Missions are numbered scene*10 + mission, e.g. scene 1 mission 3
                                // starts mission 13.
                                gmain.startMission(iSelScene * 10 + iSelMission);
                            }
                            // A gift is consumed only if it was actually equipped or used when the
                            // mission started; otherwise it stays for later.
                            if(usedGift()){
                                gotGift = -1;
                            }
                            break;
                        case 1:
                            gmain.startLevel();
                            break;
                    }
                    setMode(6);
                    break;
                case 9:
                case 19:
                case 116:
                    // The list has 7 items and wraps; wrapping up to the last item scrolls the
                    // window to show the last ShopItem__DisplayCount rows.
                    this.iSelShopItem = GCanvas.prevOption(this.iSelShopItem, 7, true);
                    if (this.iSelShopItem == 6) {
                        this.siIndex = 7 - ShopItem__DisplayCount;
                    } else if (this.siIndex > 0 && this.siIndex > this.iSelShopItem) {
                        this.siIndex--;
                    }
                    // Resets the description scroll to mid-box whenever the selection changes.
                    this.infoOffsetX = (UI.cw - 20)/2;
                    this.infoY = 100;
                    break;
                case 15:
                case 20:
                case 98:
                    // Wrapping down to item 0 resets the window to the top; otherwise the window
                    // moves one row once the selection passes its bottom.
                    this.iSelShopItem = GCanvas.nextOption(this.iSelShopItem, 7, true);
                    if (this.iSelShopItem == 0) {
                        this.siIndex = 0;
                    } else if (this.iSelShopItem >= this.siIndex + ShopItem__DisplayCount) {
                        this.siIndex++;
                    }
                    this.infoOffsetX = (UI.cw - 20)/2;
                    this.infoY = 100;
                    break;
            } //End switch (GCanvas.iKeyPress)
        }//endif(Info_isShown)
    }
    
    /**
     * True when the held gift has been taken into play: a book gift (0-4) is flagged used, or the
     * gift hook (5-10) is the equipped hook. Other codes return false.
     */
    private boolean usedGift(){
        boolean temp = false;
        switch(gotGift){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                temp = Hook.usedPowerBook[gotGift];
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                temp = (Hook.hookType==(gotGift - 4))?true:false;
                break;
        }
        return temp;
    }
    
    /**
     * The first gift is always 6 until hook 6 is owned. After that one roll of 0..99 picks the
     * gift; hook gifts the player already owns fall back to a default item (0 with books, 12
     * without).
     */
    public void initGiftType(){
    	if (!Hook.usedPowerHook[6]) {
    		gotGift = 6;
    	} else {
    		int rand = GCanvas.NextInt(100);
	        if (E.USE_POWERBOOK) {
	            // Book odds: 30% for 0, 20% for 1, 15% for 2, 10% for 3, 10% for 4, then
	            // 5/4/3/2/1% for hook gifts 9, 6, 7, 5, 8.
	            if (rand < 30) {
	                gotGift = 0;
	            } else if (rand < 50) {
	                gotGift = 1;
	            } else if (rand < 65) {
	                gotGift = 2;
	            } else if (rand < 75) {
	                gotGift = 3;
	            } else if (rand < 85) {//10%
	                gotGift = 4;
	            } else if (rand < 90) {//5%
	                if (Hook.usedPowerHook[5]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 9;
	                }
	            } else if (rand < 94) {//4%
	                if (Hook.usedPowerHook[2]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 6;
	                }
	            } else if (rand < 97) {//3%
	                if (Hook.usedPowerHook[3]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 7;
	                }
	            } else if (rand < 99) {//2%
	                if (Hook.usedPowerHook[1]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 5;
	                }
	            } else if (rand < 100) {//1%
	                if (Hook.usedPowerHook[4]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 8;
	                }
	            }
	        } else {
	        	// Item odds: 40% for 12, 35% for 13, 5% for 11, 5% for 14; the rand < 85 branch
	        	// after that can never be taken, so 4 is never picked here.
	        	if (rand < 40) {
	            	gotGift = 12;
	            } else if (rand < 75) {
	                gotGift = 13;
	            } else if (rand < 80) {
	            	gotGift = 11;
	            } else if (rand < 85) {
	            	gotGift = 14;
	            } else if (rand < 85) {
	                gotGift = 4;
	            } else if (rand < 90) {//5%
	                if (Hook.usedPowerHook[5]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 9;
	                }
	            } else if (rand < 94) {//4%
	                if (Hook.usedPowerHook[2]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 6;
	                }
	            } else if (rand < 97) {//3%
	                if (Hook.usedPowerHook[3]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 7;
	                }
	            } else if (rand < 99) {//2%
	                if (Hook.usedPowerHook[1]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 5;
	                }
	            } else if (rand < 100) {//1%
	                if (Hook.usedPowerHook[4]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 8;
	                }
	            }
	        }
    	}
    }

    /**
     * Fills everything outside the rectangle (x, y, w, h) with color at alpha percent (0-100
     * scaled to 0-255), leaving the rectangle uncovered.
     */
    public static void drawSpecialRect(Graphics g, int x, int y, int w, int h, int alpha, int color) {
        g.setColor(color);
        g.setAlpha(color, alpha * 255 / 100);
        g.fillRect(0, 0, x, UI.ch);
        g.fillRect(x + w, 0, UI.cw - x - w, UI.ch);
        g.fillRect(x, 0, w, y);
        g.fillRect(x, y + h, w, UI.ch - h - y);
    }

    /**
     * The gift is available whenever the current date differs from the last claimed date, in
     * either direction.
     */
    public static boolean canGotGift() {
        return nowGotGiftDate != lastGotGiftDate;
    }
}
