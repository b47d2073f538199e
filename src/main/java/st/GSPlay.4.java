package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Info;
import com.dralatec.pub.STA;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin {
	public static boolean isActived = false;
	public static boolean getDownGift = false;

	private int iCurLine;
	private int iLineAll;
	private int iSelSetting;

	private int mkY = UI.ch + 0;
	private Text txtHelp;
	public static Bin binBigShop_And;

	public static Bin zmainmenuImgs;

	public static int count1;
	private String txt = "";

	public void paintSetting(Graphics g) {
		g.setColor(0xffffe1);
		g.fillRect(0, 0, UI.cw, UI.ch);
		GameMain.binBigmap_And.loadRawTemp(0);
		g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1, 0, Graphics.TOP | Graphics.HCENTER);
		if (!Info.isShown()) {
			binBigShop_And.loadRawTemp(36, (byte) -1, 70);
			drawBackBtn(g, binBigShop_And.imgImageTemp);
		}

		GameMain.binUI_And.loadRawTemp(0);
		Functions.drawPartImage(GameMain.binUI_And.imgImageTemp, UI.cw >> 1, UI.ch * 52 / 480, 0, 0,
				GameMain.binUI_And.imgImageTemp.getWidth(), GameMain.binUI_And.imgImageTemp.getHeight() / 3,
				Graphics.TOP | Graphics.HCENTER);

		if (GCanvas.soundGain == 0) {
			GameMain.binUI_And.loadRawTemp(4);
			g.drawImage(GameMain.binUI_And.imgImageTemp, UI.cw * 470 / 800, UI.ch * 160 / 480, Graphics.TOP | Graphics.HCENTER);
		} else {
			GameMain.binUI_And.loadRawTemp(3);
			g.drawImage(GameMain.binUI_And.imgImageTemp, UI.cw * 470 / 800, UI.ch * 160 / 480, Graphics.TOP | Graphics.HCENTER);
		}

		GameMain.binUI_And.loadRawTemp(2);
		Functions.drawPartImage(GameMain.binUI_And.imgImageTemp,
				UI.cw * 326 / 800, UI.ch * 165 / 480, 0, 0,
				GameMain.binUI_And.imgImageTemp.getWidth(),
				GameMain.binUI_And.imgImageTemp.getHeight() >> 1,
				Graphics.TOP | Graphics.HCENTER);
		Functions.drawPartImage(GameMain.binUI_And.imgImageTemp,
				UI.cw >> 1, UI.ch * 300 / 480, 0, GameMain.binUI_And.imgImageTemp.getHeight() >> 1,
				GameMain.binUI_And.imgImageTemp.getWidth(),
				GameMain.binUI_And.imgImageTemp.getHeight() >> 1,
				Graphics.TOP | Graphics.HCENTER);

		if (!Info.isShown()) {
			GCanvas.AddBtnAndRemoveOld(2016, UI.cw >> 2, 0, UI.cw >> 1, UI.ch >> 1);
			GCanvas.AddBtnAndRemoveOld(2017, UI.cw >> 2, UI.ch >> 1, UI.cw >> 1, (UI.ch >> 1) - 60);
		}

		if (Info.isShown()) {
			if (Info.isKeyYes()) {
				Info.clearInfo();
				Info.clearKey();
				// Mode 3 is the in-game settings screen; resetting there would wipe the state
				// under a running game, so the player is sent to the main menu instead.
				if (GameMain.mode != 3) {
					// All resets run before any save so every stored record is rewritten from the
					// fresh defaults in one pass, then flushed to storage by SaveRMS.
					Level.resetLevel();
					Mission.resetMission();
					GameMain.resetGame();
					Level.saveLevel();
					Mission.saveMission();
					GameMain.saveGame();
					GCanvas.SaveRMS();
					GCanvas.ClearBtn();
					CEasyTeach.restartRMS();
					Info.setInfo("游戏已成功复位！", -1);
				} else {
					Info.setInfo("请到主菜单的系统设置中进行复位", -1);
				}
			} else if (Info.isKeyNo()) {
				Info.clearKey();
			}
		} else {
			int cmd = GCanvas.iKeyPress;

			// a touch on a setting row selects it, a second touch on the same row confirms it
			if (cmd >= 4112 && cmd < 268435455) {
				cmd -= 4112;
				if (cmd != iSelSetting) {
					iSelSetting = cmd;
					// Assigning the marker lands in the switch's default branch, so the first
					// touch on a new row only moves the highlight.
					cmd = 268435455;
				} else {
					iSelSetting = cmd;
					// Rewritten to 12 so the second touch runs the same confirm branch as the
					// keypad keys.
					cmd = 12;
				}
			}

			switch (cmd) {
			default:
				break;
			case -7:
				SoundPlay_Button();
				setMode(prevmode);
				break;
			case -23:
			case -6:
			case 12:
			case 103:
				switch (iSelSetting) {
				case 1:
					SoundPlay_Button();
					GCanvas.ClearBtn();
					Info.setInfo("游戏复位会清除游戏积分，确定要复位游戏？", "确定", "取消");
					break;
				default:
					break;
				}
				break;
			case 9:
			case 19:
			case 116:
				// Both navigation cases wrap within two setting rows; only row 1 has an action on
				// confirm.
				iSelSetting = GCanvas.prevOption(iSelSetting, 2, true);
				break;
			case 15:
			case 20:
			case 98:
				iSelSetting = GCanvas.nextOption(iSelSetting, 2, true);
				break;
			case 11:
			case 21:
			case 102:
				//音量減
				GCanvas.soundGain -= 20;
				//最低
				if (GCanvas.soundGain < 0) {
					GCanvas.soundGain = 0;
				}

				setSoudGain();
				break;
			case 13:
			case 22:
			case 104:
				//音量加
				GCanvas.soundGain += 20;

				//最大
				if (GCanvas.soundGain > 100) {
					GCanvas.soundGain = 100;
					GCanvas.soundGain = 0;
				}

				setSoudGain();
				break;

			case 2017:
				SoundPlay_Button();
				GCanvas.ClearBtn();
				Info.setInfo("游戏复位会清除游戏积分，确定要复位游戏？", "确定", "取消");
				break;

			case 2016:
				// Sound toggles between fully off (0) and full (100); the title loop is restarted
				// either way so the new gain is heard at once.
				if (GCanvas.soundGain == 0) {
					GCanvas.soundGain = 100;
				} else {
					SoundStop();
					GCanvas.soundGain = 0;
				}
				SoundLoop("title");
				break;
			}
		}
	}

	public void paintHelp(Graphics g) {
		g.setColor(0xffffe1);
		g.fillRect(0, 0, UI.cw, UI.ch);
		GameMain.binBigmap_And.loadRawTemp(0);
		g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1, 0, Graphics.TOP | Graphics.HCENTER);
		GameMain.binUI_And.loadRawTemp(0);
		if (mode == 3) {
			Functions.drawPartImage(GameMain.binUI_And.imgImageTemp, UI.cw >> 1, UI.ch * 52 / 480, 0, GameMain.binUI_And.imgImageTemp.getHeight() / 3, GameMain.binUI_And.imgImageTemp
					.getWidth(), GameMain.binUI_And.imgImageTemp.getHeight() / 3, Graphics.TOP | Graphics.HCENTER);
		} else {
			Functions.drawPartImage(GameMain.binUI_And.imgImageTemp, UI.cw >> 1, UI.ch * 52 / 480, 0, GameMain.binUI_And.imgImageTemp.getHeight() * 2 / 3, GameMain.binUI_And.imgImageTemp
					.getWidth(), GameMain.binUI_And.imgImageTemp.getHeight() / 3, Graphics.TOP | Graphics.HCENTER);
		}
		switch (GCanvas.iKeyPress) {
		case -7:
			SoundPlay_Button();
			setMode(prevmode);
			break;
		}

		switch (GCanvas.iKeyDown) {
		default:
			break;
		case 9:
		case 19:
		case 116:
			// Scrolling is only possible when the text has more lines than one page holds; the
			// scroll range is iLineAll minus one page.
			if (iLineAll > D.Help_LinesPage) {
				iCurLine = GCanvas.prevOption(iCurLine, iLineAll
						- D.Help_LinesPage, false);
				// Sets a short nudge on the up arrow, decayed by 2 per frame below, so the arrow
				// bounces for two frames after a scroll.
				iauoy = 4;
			}
			break;
		case 15:
		case 20:
		case 98:
			if (iLineAll > D.Help_LinesPage) {
				iCurLine = GCanvas.nextOption(iCurLine, iLineAll
						- D.Help_LinesPage, false);
				iadoy = 4;
			}
			break;
		}

		int sy = 100;
		// Draws at most one page starting at iCurLine, stopping early at the last line, each row
		// 30 pixels below the previous one.
		for (int c = 0, l = iCurLine; c < D.Help_LinesPage
				&& l < iLineAll; c++, l++, sy += 30) {
			drawDCStr(g, txtHelp.getString(l), 180, sy, Graphics.TOP | Graphics.LEFT,
					0xfffefd, 0x491401);
		}
		if (iLineAll > D.Help_LinesPage) {
			if (iCurLine > 0) {
				GameMain.zBigMapImgs.loadRawTemp(1);
				GCanvas
						.drawRoteFlip(GameMain.zBigMapImgs.imgImageTemp, UI.cw >> 1, 82
								- iauoy, Graphics.TOP
								| Graphics.HCENTER, 6);
				GCanvas.AddBtnAndRemoveOld(19, UI.cw >> 2,
						0, UI.cw >> 1, UI.ch >> 1);
			}

			// The down arrow and its touch area are shown only while lines remain below the
			// current page.
			if (iCurLine < iLineAll - D.Help_LinesPage - 1) {
				GameMain.zBigMapImgs.loadRawTemp(1);
				GCanvas
						.drawRoteFlip(GameMain.zBigMapImgs.imgImageTemp, UI.cw >> 1, sy
								+ 2 + iadoy, Graphics.TOP | Graphics.HCENTER,
								5);
				GCanvas.AddBtnAndRemoveOld(20, UI.cw >> 2,
						UI.ch >> 1, UI.cw >> 1, UI.ch >> 1);
			}
		}
		if (iauoy > 0)
			iauoy -= 2;

		if (iadoy > 0)
			iadoy -= 2;

		if (!Info.isShown()) {
			binBigShop_And.loadRawTemp(36, (byte) -1, 70);
			drawBackBtn(g, binBigShop_And.imgImageTemp);
		}
	}

	public void iLoadingMainMenu(int count) throws Exception {
		switch (count) {
		case 2:
			if (zmainmenuImgs == null) {
				// Resource 2 creates the menu image bin once and closes the source; step 6 then
				// walks all 72 images, so it must come after step 2.
				zmainmenuImgs = new Bin(R.raw.zmainmenu, 72, 72);
				zmainmenuImgs.close();
			}
			break;
		case 9:
			if (menuGroups == null)
				menuGroups = new SimpleGroups(this, R.raw.zmenudata, 57);
			break;
		case 6:
			for (int i = 0; i < 72; i++) {
				zmainmenuImgs.loadRawTemp(i);
			}
			break;
		}
	}

	public static void drawCopyRight(Graphics g, int x, int y, int anchor) {
		zmainmenuImgs.loadRawTemp(26);
		g.drawImage(zmainmenuImgs.imgImageTemp, x, y, anchor);
	}

	public static int mode;
	private int iMainmenuState;
	private int iSel;
	private Bin binMainmenu_And;
	public static int prevmode = -1;
	private int MMIndex = 0;
	private boolean mainMenuOk = true;
	private int imoy = 0;
	private int iauoy = 0;
	private int iadoy = 0;
	private SimpleGroups menuGroups;
	private boolean doExite = false;
	public static GameMain gmain;
	private int iCutDirection;
	private int iAngleEarth;
	private boolean bAngle;

	private int iItemFrameCount;

	public void paintMainMenu(Graphics g) {
		// The gift is granted once: the flag is cleared before being written to storage, so the
		// stored byte is always 0 after a grant.
		if (getDownGift && UI.ch >= 220) {
			Info.setInfo("下载更多游戏，获得润滑油*1", mkY);
			getDownGift = false;
			GameMain.POWERITEM_NUMBER[2]++;
			GCanvas.writeRMSByte((byte) (getDownGift ? 1 : 0), 15217);
			GameMain.saveGame();
		}

		mainMenuOk = true;

		GCanvas.clearScreen(0xf7d7be);

		binMainmenu_And.loadRawTemp(6);
		g.drawImage(binMainmenu_And.imgImageTemp, UI.cw >> 1, 0, Graphics.TOP
				| Graphics.HCENTER);

		binMainmenu_And.loadRawTemp(7);
		if (Config.bEnableEarthRotate) {
			imgRotate(g, binMainmenu_And.imgImageTemp, iAngleEarth, UI.cw >> 1,
					10 + (binMainmenu_And.imgImageTemp.getHeight() >> 1));
		} else {
			g.drawImage(binMainmenu_And.imgImageTemp, UI.cw >> 1,
					10 + (binMainmenu_And.imgImageTemp.getHeight()
							>> 1), Graphics.HCENTER | Graphics.VCENTER);
		}
		binMainmenu_And.loadRawTemp(8);
		g.drawImage(binMainmenu_And.imgImageTemp, UI.cw >> 1, 10,
				Graphics.TOP | Graphics.HCENTER);

		if (bAngle) {
			iAngleEarth += 3;
		} else {
			iAngleEarth -= 3;
		}

		// Keeps the earth angle within plus or minus 359 degrees; it can go negative while turning
		// the other way.
		iAngleEarth %= 360;
		// The item animation advances on every second frame, since count1 alternates parity each
		// frame, cycling through frames 0 to 2.
		iItemFrameCount += count1 & 1;
		iItemFrameCount %= 3;
		drawMainmenuItem(g, g.getCanvas().getHeight() * 350 / 480, iItemFrameCount);

		GameMain.setTip(0);

		int cmd = -1;

		if (Info.isShown()) {
			if (doExite) {
				if (Info.isKeyYes()) {
					doExite = false;
					GCanvas.Quit();
					Info.clearKey();

				} else if (Info.isKeyNo()) {
					Info.clearKey();
					doExite = false;
					SoundLoop("title");
				}
			}

		} else if (mainMenuOk) {
			// each menu slot holds its command in one hex digit of 0x6543210
			switch (GCanvas.iKeyPress) {
			default:
				break;
			case -23:
			case -6:
			case 12:
			case 103:
				// The selected slot's command is the hex digit at position MMIndex + iSel;
				// shifting by (index << 2) picks one nibble, so index 3 gives (0x6543210 >> 12) &
				// 0xf = 3. Indices 0 to 6 map to commands 0 to 6; a larger index yields 0.
				cmd = (int) ((0x6543210L >> (MMIndex + iSel << 2)) & 0xfL);
				System.out.println(iSel + "cmd===" + cmd);
				SoundPlay_Button();
				break;

			case 9:
			case 19:
			case 21:
			case 116:
				imoy = 4;
				iauoy = 4;
				// Both directions wrap over the seven menu slots; the direction also sets which
				// way the earth turns.
				iSel = GCanvas.nextOption(iSel, 7, true);
				SoundPlay_Button();
				iMainmenuState = 1;
				iCutDirection = 0;
				bAngle = false;
				break;
			case 15:
			case 20:
			case 22:
			case 98:
				iadoy = 4;
				imoy = 4;
				iSel = GCanvas.prevOption(iSel, 7, true);
				SoundPlay_Button();
				iMainmenuState = 1;
				iCutDirection = 1;
				bAngle = true;
				break;
			case 2010:
				if (iSel == 0)
					cmd = 6;
				else
					cmd = (int) ((0x6543210L >> (MMIndex + iSel - 1 << 2)) & 0xfL);
				break;
			case 2011:
				cmd = (int) ((0x6543210L >> (MMIndex + iSel << 2)) & 0xfL);
				break;
			case 2012:
				// The right-hand button acts on the slot after the selection; with iSel at 6 and
				// MMIndex at 0 the shift reaches the zero nibble above 6, giving command 0, which
				// is the wrapped-around first slot.
				cmd = (int) ((0x6543210L >> (MMIndex + iSel + 1 << 2)) & 0xfL);
				break;
			}

			switch (cmd) {
			// These negative commands cannot come from the 0x6543210 lookup, which only yields 0
			// to 15.
			case -13: // 积分榜单
				System.out.println("积分榜单");
				SoundStop();
				break;

			case -12: // QQ社区
				SoundStop();
				System.out.println("QQ社区");
				break;

			case -10: // 联网赛
				// Ranked play stays locked until the classic mode has been activated.
				if (!isActived) {
					Info.setInfo("请先去“经典模式”热热身再来吧~", -1);
				} else {
					SoundStop();
					System.out.println("欢迎进入联网赛！！！");
				}
				break;

			case 0:
				gmain.setGameMode(0);
				if (GameMain.firstRun) {
					GameMain.firstRun = false;
					setMode(16);
				} else {
					setMode(13);
				}
				break;

			case 1:
				if (!isActived) {
					Info.setInfo("请先去“经典模式”热热身再来吧~", -1);
				} else {
					gmain.setGameMode(1);
					toBigShop(false);
				}
				break;

			case 2:
				setMode(8);
				break;

			case 3:
				STA.ucsms.openUrl("url");
				break;

			case 4:
				setMode(3);
				break;

			case 5:
				setMode(15);
				break;

			case 6: // 退出
				doExite = true;
				SoundStop();
				GCanvas.ClearBtn();
				Info.setInfo("是否要退出游戏？", "是", "否");
				break;
			}
		}

		count1++;

		int i = D.MM_Y + 24;
		g.setColor(0xffffff);

		g.drawString(txt, UI.cw >> 1, 0, Graphics.TOP | Graphics.HCENTER);

		if (!Info.isShown()) {

			// Five equal touch strips, each a sixth of the width across the lower half: previous
			// arrow, three slot buttons, next arrow.
			GCanvas.AddBtnAndRemoveOld(22, UI.cw / 6 / 2,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);

			GCanvas.AddBtnAndRemoveOld(21, UI.cw / 6 / 2 + UI.cw * 4 / 6,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);

			GCanvas.AddBtnAndRemoveOld(2010, UI.cw / 6 / 2 + UI.cw * 1 / 6,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);

			GCanvas.AddBtnAndRemoveOld(2011, UI.cw / 6 / 2 + UI.cw * 2 / 6,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);

			GCanvas.AddBtnAndRemoveOld(2012, UI.cw / 6 / 2 + UI.cw * 3 / 6,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);
		}
	}

}
