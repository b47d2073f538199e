package st;

import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin {

	public static GameMain gmain;

	public static boolean isActived = false;

	public static byte smsIndex = -1;
	public static byte smsStatus = -1;

	public static int count1;

	public static boolean needUpload = false;

	public static int iSelScene = 0;
	public static int iSelMission = 0;

	public static final int[] powerHookImage;

	public static Dialog tipsDlg;

	// 每日事件
	public static boolean canGotGift;
	public static byte gotGift; // -1為已領取
	public static int nowGotGiftDate;

	private void drawBigShopLite(Graphics g) {
		count1++;

		GCanvas.clearScreen(0);
		if (E.JarSize > 250) {
			startGroups.loadRawGroup(0);
			startGroups.draw(UI.cw >> 1, UI.ch >> 1, 0);
		} else {
			drawDCRect(g, 0, 0, UI.cw, UI.ch, 2, 2);
		}
		int x, y;

		GameMain.miscImgs.loadRawTemp(42);
		g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw - 3, 3, 0x18);

		GameMain.miscImgs.loadRawTemp(49);
		GameMain.drawNumber(GameMain.miscImgs.imgImageTemp, GameMain.ingot, 10, 0, UI.cw - 30,
				3, 0x14);

		y = 20;

		y -= 5;
		if (E.JarSize > 250) {
			GameMain.miscImgs.loadRawTemp(58);
			Functions.drawPartImage(GameMain.miscImgs.imgImageTemp,
					UI.cw >> 1,
					y, 0, 21 * powerHookTitleImg[powerItemName[iSelRow][iSelCol]],
					93, 21, 17);
		} else {
			drawDCStr(g, powerItemNames[iSelRow][iSelCol], UI.cw >> 1, y, 0x11,
					0x135b65, 0xfafba6);
		}
		y += 4;
		x = 2;
		y += 56;

		for (int i = 0; i < powerItemName.length; i++) {
			for (int j = 0; j < powerItemName[i].length; j++) {
				if (powerItemName[i][j] == -1) {
					continue;
				}

				if (i == 0) {
					if (!E.USE_POWERBOOK) {
						continue;
					}
					Image img;
					if (Hook.usedPowerBook[j] || GameMain.isGameModeChallenge()) {
						img = GameMain.miscImgs.loadRawTemp(j + 43, (byte) 100);
					} else {
						img = GameMain.miscImgs.loadRawTemp(j + 43);
					}
					// Row 0 book icons sit on a baseline at y = 75, with 40-pixel columns.
					int xx = x + j * 40, yy = 75
							- GameMain.miscImgs.imgImageTemp.getHeight();
					g.drawImage(GameMain.miscImgs.imgImageTemp, xx, yy, 0x14);

					if (!Info.isShown()) {

						// The touch area is widened to 40 pixels and grown by 4 above and below,
						// so small icons are still easy to tap.
						int aw = 40 - GameMain.miscImgs.imgImageTemp.getWidth();

						GCanvas.AddBtnAndRemoveOld(j + 4096, xx - aw / 2, yy
								- 4, GameMain.miscImgs.imgImageTemp.getWidth() + aw,
								GameMain.miscImgs.imgImageTemp.getHeight() + 8);
					}

					if (i == iSelRow && j == iSelCol) {
						Image iss = GameMain.miscImgs.loadRawTemp(92);

						g.drawImage(iss,
								j * 40 + x
										- ((iss.getWidth() - img.getWidth()) / 2),
								75 - img.getHeight()
										- ((iss.getHeight() - img.getHeight()) / 2), 20);
						shopStarSmall
								.paint(g,

										j
												* 40
												+ x
												- ((iss.getWidth() - img
														.getWidth()) / 2),
										75 - img.getHeight()
												- ((iss.getHeight() - img
														.getHeight()) / 2),
										0x14, 0);
						if (count1 % 2 == 0) {
							shopStarSmall.update();
						}
					}

					// 绘制道具价格
					if (powerItemValue[i][j] == -1
							|| Hook.usedPowerBook[j]
							|| GameMain.isGameModeChallenge()) {
						continue;
					}
					GameMain.miscImgs.loadRawTemp(49);
					GameMain.drawNumber2(GameMain.miscImgs.imgImageTemp,
							powerItemValue[i][j], 10, 0, xx + 17, y, 0x14);

					GameMain.miscImgs.loadRawTemp(42);
					g.drawImage(GameMain.miscImgs.imgImageTemp, xx, y, 0x14);
				} else {
					Image img = GameMain.miscImgs.loadRawTemp(50);
					// Hook rows use 44-pixel columns and 46-pixel row spacing, starting 8 pixels
					// below the book baseline.
					int xx = x + j * 44, yy = 8;
					yy = 75 - GameMain.miscImgs.imgImageTemp.getHeight() + yy + (i - 1)
							* 46;
					g.drawImage(GameMain.miscImgs.imgImageTemp, xx, yy, 0x14);

					if (!Info.isShown()) {

						int aw = 40 - GameMain.miscImgs.imgImageTemp.getWidth();

						GCanvas.AddBtnAndRemoveOld((0x1100) + (i - 1) * 4 + j,
								xx - aw / 2, yy - 4, GameMain.miscImgs.imgImageTemp
										.getWidth()
										+ aw,
								GameMain.miscImgs.imgImageTemp.getHeight() + 8);
					}
					if (i == iSelRow && j == iSelCol) {
						Image iss = GameMain.miscImgs.loadRawTemp(51);
						g.drawImage(GameMain.miscImgs.imgImageTemp, j * 44 + x - 6 + 4,
								83 - GameMain.miscImgs.imgImageTemp.getHeight() + (i - 1)
										* 46 + 6 - 4, 0x14);
						if (E.JarSize > 300) {

							shopStarBig.paint(g, j * 44 + x - 6, 83
									- iss.getHeight() + (i - 1) * 46 + 6, 0x14,
									0);
							if (count1 % 2 == 0) {
								shopStarBig.update();
							}
						}
					}

					// gotGift values of 5 and above stand for a gift hook whose powerItemName is
					// gotGift - 4; that hook is drawn at full colour as if already owned.
					if (gotGift >= 5 && powerItemName[i][j] == gotGift - 4) {
						GameMain.hookImgs
								.loadRawTemp(powerHookImage[powerItemName[i][j]] * 6);
					} else if (Hook.usedPowerHook[powerItemName[i][j]]
							|| (!isActived
									&& iSelMission > 2
									&& powerItemName[i][j] == 1 &&
									UI.cw >= 240)) {
						GameMain.hookImgs
								.loadRawTemp(powerHookImage[powerItemName[i][j]] * 6);
					} else {
						GameMain.hookImgs
								.loadRawTemp(powerHookImage[powerItemName[i][j]] * 6,
										(byte) 100);
					}
					g.drawImage(
							GameMain.hookImgs.imgImageTemp,
							j
									* 44
									+ x
									+ (40 - GameMain.hookImgs.imgImageTemp.getWidth())
									/ 2,
							83 - img.getHeight() + (i - 1) * 46
									+ (42 - GameMain.hookImgs.imgImageTemp.getHeight())
									/ 2, 0x14);
					// Item 6 has a three-frame overlay (images 0x7C..0x7E); count1 is reset at 6
					// so count1 / 2 stays in 0..2.
					if (powerItemName[i][j] == 6) {
						if (count1 >= 6) {
							count1 = 0;
						}
						GameMain.miscImgs.loadRawTemp(0x7C + count1 / 2);
						GCanvas.g
								.drawImage(
										GameMain.miscImgs.imgImageTemp,
										j * 44
												+ x
												+ (40 - GameMain.hookImgs.imgImageTemp
														.getWidth()) / 2 + 21,
										83
												- img.getHeight() + (i - 1) * 46
												+ (42 - GameMain.hookImgs.imgImageTemp
														.getHeight()) / 2 + 14, 3);
					}
					if (gotGift >= 5 && powerItemName[i][j] == gotGift - 4) {

						if (count1 >= 6) {
							count1 = 0;
						}
						// The gift overlay uses count1 / 3, giving two frames (0x7F, 0x80) over
						// the same 0..5 range.
						GameMain.miscImgs.loadRawTemp(0x7F + count1 / 3);
						GCanvas.g
								.drawImage(
										GameMain.miscImgs.imgImageTemp,
										j * 44
												+ x
												+ (40 - GameMain.hookImgs.imgImageTemp
														.getWidth()) / 2 - 2,
										83
												- img.getHeight() + (i - 1) * 46
												+ (42 - GameMain.hookImgs.imgImageTemp
														.getHeight()) / 2 - 8, 0x14);
					}

					if (Hook.hookType == powerItemName[i][j]) {
						GameMain.interfaceImgs.loadRawTemp(19);
						g.drawImage(
								GameMain.interfaceImgs.imgImageTemp,
								j
										* 44
										+ x
										+ (40 - GameMain.interfaceImgs.imgImageTemp
												.getWidth()),
								83
										- img.getHeight()
										+ (i - 1)
										* 46
										+ (42 - GameMain.interfaceImgs.imgImageTemp
												.getHeight()), 0x14);
					}
				}
			}
		}

		if (E.JarSize > 500) {
			GameMain.miscImgs.loadRawTemp((count1 % 2 == 0 ? 52 : 53));
			g.drawImage(GameMain.miscImgs.imgImageTemp, crabX, crabY, 0x24);

			GameMain.miscImgs.loadRawTemp(56);
			g.drawImage(GameMain.miscImgs.imgImageTemp, 23, 283, 0x14);
			crabX -= 8;
			if (crabX < 24) {
				crabX = UI.cw;
			}
		}

		// iY places the info box 80 pixels above the bottom; infoY adds the slide-in offset only
		// on wide screens.
		int iY = UI.ch - 32 + 20 - 68 + (UI.cw < 240 ? 2 : infoY);
		// 显示道具信息
		if (UI.cw >= 240) {
			drawDlgBg(g, 0, iY, 0x99cc, 80);
			iY += 2;
			g.setClip(0, iY, UI.cw, 64);
			for (int i = 0; i < itemInfo.length; i++) {
				drawDCStr(g, itemInfo[i], 10, iY + infoOffsetY, 0x14,
						shopFontColorUp, shopFontColorBack);

				if (i == 0) {
					drawDCStr(g, itemInfo[i].substring(0,
							itemInfo[i].indexOf(":") + 1), 10, iY + infoOffsetY,
							0x14, 0x510f05, 0xffffff);
				}
				iY += 32;
			}
			if (itemInfo.length > 2) {
				infoOffsetY--;
				// Once the text has scrolled past its full height of 32 per line, it restarts 64
				// pixels down, which is the clip height, so it comes in from the bottom.
				if (-infoOffsetY > itemInfo.length * 32 - 1) {
					infoOffsetY = 64;
				}
			}
		} else {
			g.setClip(10, iY, UI.cw - 20, 32);
			drawDCStr(g, powerItemInfo[iSelRow][iSelCol],
					infoOffsetX + 10, iY, 0x14, shopFontColorUp,
					shopFontColorBack);
			infoOffsetX -= 2;
			// On narrow screens the single-line info scrolls left 2 pixels per frame and wraps to
			// the right edge once the whole string has left the clip.
			if (-infoOffsetX > g.getFont().stringWidth(
					powerItemInfo[iSelRow][iSelCol])) {
				infoOffsetX = UI.cw - 20;
			}
		}
		g.setClip(0, 0, UI.cw, UI.ch);

		if (!Info.isShown()) {
			int btnY = UI.ch - 2 + (UI.cw < 240 ? 0 : infoY);
			if (E.JarSize > 300) {
				Image btnb = GameMain.interfaceImgs.loadRawTemp(11);
				int bbw = btnb.getWidth();
				int bbh = btnb.getHeight();
				g.drawImage(btnb, 3, btnY - bbh, 0x14);
				g.drawImage(btnb, UI.cw - 3, btnY - bbh, 0x18);
				final Image bs = GameMain.miscImgs.loadRawTemp(64);
				int bsw = bs.getWidth();
				int bsh = bs.getHeight();
				g.drawImage(GameMain.miscImgs.loadRawTemp(61), 3
						+ ((bbw - GameMain.miscImgs.imgImageTemp.getWidth()) / 2),
						btnY - bbh + (bbh - bsh) / 2, 0x14);
				g.drawImage(bs, UI.cw - 3 - ((bbw - bsw) / 2), btnY - bbh
						+ (bbh - bsh) / 2, 0x18);
				if (!Info.isShown()) {
					GCanvas.AddBtnAndRemoveOld(-6, 0, btnY
							- bbh + (bbh - bsh) / 2 - 8, UI.cw / 4, 32);
					GCanvas.AddBtnAndRemoveOld(-7, UI.cw
							- UI.cw / 4, btnY - bbh + (bbh - bsh) / 2 - 8,
							UI.cw / 4, 32);
				}
			} else {
				if ((count1 & 7) < 4) {
					g.setColor(0x0);
					drawDCStr(
							g,

							iSelRow > 0 ? "按5键装备" : GameMain
									.isGameModeChallenge() ? "" : "按5键购买",
							UI.cw >> 1, UI.ch - 45, 0x11, 16711680, 0x0);
				}
				drawSoftBtnL(GameMain.miscImgs.loadRawTemp(61), "开始",
						0xfafba6, (count1 & 7) < 4 ? 16711680 : 1336422);
				drawSoftBtnR(GameMain.miscImgs.loadRawTemp(64),
						"返回", 0xfafba6, 1336422);
			}
		}

		if (GameMain.isGameModeChallenge()) {
			GameMain.setTip(2);
			GameMain.setTip(3);
		} else {
			GameMain.setTip(3);
		}

		// The panel slides up 20 pixels per frame; from 100 that takes five frames to reach 0,
		// where the opening flag is cleared.
		if (infoY > 0) {
			infoY -= 20;
			if (infoY <= 0) {
				infoY = 0;
				bsInfoOpening = false;
			}
		}
		// These tutorial steps need a set action (buy book 1 in mission 2, equip hook 1 in mission
		// 3, equip hook 2 in mission 4 with gift 6) before starting; the hint arrow is drawn here
		// and the start key (-6) refuses with a message using the same condition.
		if ((!isActived
				&& ((iSelMission == 2 && !Hook.usedPowerBook[1] && UI.cw >= 240)
						|| (iSelMission == 3 && Hook.hookType != 1 && UI.cw >= 240))) ||
				(iSelMission == 4 && gotGift == 6 && Hook.hookType != 2)) {
			// Keeping count1 in 0..3 makes the arrow bob, moving only on the frame where count1 is
			// 0.
			count1 &= 3;
			if (iSelMission == 2) {
				GameMain.miscImgs.loadRawTemp(0x77);
				GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw / 2, UI.ch / 2
						- (count1 == 0 ? 4 : 0), 17);

				GameMain.miscImgs.loadRawTemp(0x71);

				GCanvas.g.drawRegion(GameMain.miscImgs.imgImageTemp, 0, 0,
						GameMain.miscImgs.imgImageTemp.getWidth(),
						GameMain.miscImgs.imgImageTemp.getHeight(), 6, 92, 122
								- (count1 == 0 ? 2 : 0),
						17);
			} else if (iSelMission == 3) {
				GameMain.miscImgs.loadRawTemp(0x78);
				GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw / 2, UI.ch / 2
						- (count1 == 0 ? 4 : 0), 33);

				GameMain.miscImgs.loadRawTemp(0x71);

				GCanvas.g.drawRegion(GameMain.miscImgs.imgImageTemp, 0, 0,
						GameMain.miscImgs.imgImageTemp.getWidth(),
						GameMain.miscImgs.imgImageTemp.getHeight(), 6, 100, 215
								- (count1 == 0 ? 2 : 0),
						17);

			} else if (iSelMission == 4) {
				GameMain.miscImgs.loadRawTemp(0x71);
				GCanvas.g.drawRegion(GameMain.miscImgs.imgImageTemp, 0, 0,
						GameMain.miscImgs.imgImageTemp.getWidth(),
						GameMain.miscImgs.imgImageTemp.getHeight(), 6, 110, 82
								- (count1 == 0 ? 2 : 0),
						17);
			}

		}

		// ------------------------------------------------------信息DLG
		if (Info.isShown()) {
			if (Info.isKeyYes()) {
				if (tipsDlg.dlgIndex == 23 && canGotGift) {
					initGiftType();

					String giftName;
					// gotGift 6..7 maps to hook row 1, 8..10 to row 2 (index gotGift - 7), and
					// above 10 to a countable item at gotGift - 11, which also gets one added to
					// POWERITEM_NUMBER.
					if (gotGift > 5 && gotGift < 8) {
						giftName = powerItemNames[1][gotGift - 4];
					} else {
						if (gotGift <= 10) {
							giftName = powerItemNames[2][gotGift - 7];
						} else {
							giftName = GameMain.powerItemName[gotGift - 11];
						}
					}

					// Gifts up to 10 are one-time uses of a hook; higher values are stackable
					// items, hence the two message forms.
					Info.setInfo(gotGift <= 10 ? "恭喜您获得一次" + giftName
							+ "使用机会" : "恭喜您获得" + giftName + "*1", -1);
					if (gotGift > 10) {
						GameMain.POWERITEM_NUMBER[gotGift - 11]++;
						GameMain.saveGame();

					}

					// Storing today's date at record 16100 marks the daily gift as claimed, so it
					// is not offered again for that date.
					GCanvas.writeRMSValue(nowGotGiftDate, 16100, 0);
					GCanvas.SaveRMS();
					canGotGift = false;
					tipsDlg.dlgIndex = -1;
				} else if (smsStatus != 0 && smsStatus != 2) {
					if (smsStatus == 3) {
						setSmsTip((byte) 0, smsIndex);
					} else if (iSelRow > 0) {
						if (gotGift >= 5
								&& powerItemName[iSelRow][iSelCol] == gotGift - 4) {
							Hook.hookType = (byte) powerItemName[iSelRow][iSelCol];
						} else {
							if (!Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]]
									&& (isActived
											|| iSelMission <= 2
											|| powerItemName[iSelRow][iSelCol] != 1 || UI.cw < 240)) {
								// -----购买英雄钩或道具
								if (GameMain.ingot >= powerItemValue[iSelRow][iSelCol]) {
									GameMain.ingot -= powerItemValue[iSelRow][iSelCol];
									// Only prices under 500 are added to feeIngot, and the back
									// key (-7) gives feeIngot back to the ingot count.
									if (powerItemValue[iSelRow][iSelCol] < 500) {
										feeIngot += powerItemValue[iSelRow][iSelCol];
									}
									Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]] = true;
									GCanvas.ClearBtn();
									Info.setInfo(
											"开启"
													+ powerItemNames[iSelRow][iSelCol]
													+ "成功！", -1);
									Mission.saveMission();
									GameMain.saveGame();
								} else {
									GCanvas.ClearBtn();
									setSmsTip((byte) 0, (byte) 2);
								}
							} else {
								// 安装好钩子
								Hook.hookType = (byte) powerItemName[iSelRow][iSelCol];
								GameMain.saveGame();
								GCanvas.ClearBtn();
							}
						}
					} else if (GameMain.ingot < powerItemValue[iSelRow][iSelCol]
							&& isActived) {
						GCanvas.ClearBtn();
						setSmsTip((byte) 0, (byte) 2);
					} else {
						// -----购买鉴定书
						if (isActived) {
							GameMain.ingot -= powerItemValue[iSelRow][iSelCol];
							if (powerItemValue[iSelRow][iSelCol] < 500) {
								feeIngot += powerItemValue[iSelRow][iSelCol];
							}
						}
						Hook.usedPowerBook[iSelCol] = true;
						GCanvas.ClearBtn();
						Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol]
								+ "成功！", -1);
						Mission.saveMission();
						GameMain.saveGame();
					}
				} else {
					setSmsTip((byte) 1, smsIndex);
				}
				Info.clearKey();
			} else if (Info.isKeyNo() && tipsDlg.dlgIndex != 23) {
				Info.clearKey();
			}
		} else {
			int cmd = GCanvas.iKeyPress;
			// Touch buttons 4096..4112 are the row-0 items; registration uses id j + 4096, so
			// subtracting 4096 gives the column directly.
			if (cmd >= 4096 && cmd <= 4112) {
				cmd -= 4096;
				// 如果用户再次点击此道具,即购买它
				if (cmd == iSelCol && iSelRow == 0) {
					cmd = 12;
				} else {
					iSelRow = 0;
					// Each change of selection re-splits the info text, sets the scroll start so
					// that long texts begin below the box, and sets infoY to 100 so the info panel
					// slides up again.
					iSelCol = cmd;
					itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
					infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1)
							* 32 : 0);
					infoY = 100;

					// 已选中新道具，不再处理该按键
					cmd = -1 >>> 4;
				}
			}

			// Hook-row buttons were registered as 0x1100 + (i - 1) * 4 + j (0x1100 = 4352), so cmd
			// / 4 + 1 recovers the row and cmd % 4 the column; e.g. id 4358 gives cmd 6, row 2,
			// column 2.
			if (cmd >= 4352 && cmd <= 4608) {
				cmd -= 4352;
				// 如果用户再次点击此道具,即购买它
				if (cmd == iSelCol + (iSelRow - 1) * 4 && iSelRow != 0) {
					cmd = 12;
				} else {
					iSelRow = cmd / 4 + 1;
					iSelCol = cmd % 4;
					itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
					infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1)
							* 32 : 0);
					infoY = 100;

					// 已选中新道具，不再处理该按键
					cmd = -1 >>> 4;
				}
			}

			keySwitch: switch (cmd) {
			case -23:
			case 12:
			case 103:
				SoundPlay_Button();

				// -----买钩前要判断该钩子是不是已经买过

				if (iSelRow > 0) {

					if (Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]]
							|| (gotGift >= 5 && powerItemName[iSelRow][iSelCol] == gotGift - 4)
							|| (!isActived
									&& iSelMission > 2
									&& powerItemName[iSelRow][iSelCol] == 1 && UI.cw >= 240)) {
						GCanvas.ClearBtn();
						Info.setInfo("要装备" + powerItemNames[iSelRow][iSelCol]
								+ "吗？", "装备", "取消");
					} else {
						// When not active, only hooks 5 and 2 can be equipped; the rest show a
						// not-yet-open message.
						if (!isActived) {
							if (powerItemName[iSelRow][iSelCol] != 5
									&& powerItemName[iSelRow][iSelCol] != 2) {
								Info
										.setInfo(
												"该道具暂未开放，请先点击“开始”按钮开始游戏",
												-1);
							} else {
								Info.setInfo("要装备"
										+ powerItemNames[iSelRow][iSelCol]
										+ "吗？", "装备", "取消");
							}
						} else {
							if (powerItemName[iSelRow][iSelCol] == 6) {
								setSmsTip((byte) 0, (byte) 4);
							} else {
								Info.setInfo("开启"
										+ powerItemNames[iSelRow][iSelCol]
										+ "需要"
										+ powerItemValue[iSelRow][iSelCol]
										+ "元宝，是否确认开启？", "开启", "取消");
							}
						}
					}

					GCanvas.ClearBtn();
				} else {
					if (GameMain.isGameModeChallenge()) {
						GCanvas.ClearBtn();
						Info.setInfo("购买失败,挑战模式不能购买鉴定书！", -1);
						break;
					}
					// -----在非主动购买状态下
					if (!isActived) {
						Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol]
								+ "需要花费" + powerItemValue[iSelRow][iSelCol]
								+ "元宝，" + (isActived ? "是否确认购买?" : "当前阶段免费购买。"),
								"购买", "取消");
						break;
					}
					// -----在主动购买状态下，购买过了就提示你购买过了
					if (Hook.usedPowerBook[iSelCol]) {
						GCanvas.ClearBtn();
						Info.setInfo("购买失败," + powerItemNames[iSelRow][iSelCol]
								+ "不能重复购买！", -1);
					} else if (gotGift == iSelCol) {
						GCanvas.ClearBtn();
						Info.setInfo("使用每日礼物" + powerItemNames[iSelRow][iSelCol]
								+ "成功！", -1);
						Hook.usedPowerBook[gotGift] = true;
					} else {
						GCanvas.ClearBtn();
						Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol]
								+ "需要花费" + powerItemValue[iSelRow][iSelCol]
								+ "元宝，" + (isActived ? "是否确认购买?" : "当前阶段免费购买。"),
								"购买", "取消");
					}
				}
				break;
			case -7:
				SoundPlay_Button();
				// Backing out refunds the ingots counted in feeIngot before leaving to the mode's
				// menu.
				GameMain.ingot += feeIngot;
				feeIngot += 0;
				GameMain.saveGame();
				switch (GameMain.gameMode) {
				case 0:
					setMode(13);
					break;
				case 1:
					setMode(2);
					break;
				default:
					break;
				}

				break;
			case -6:

				SoundPlay_Button();
				switch (GameMain.gameMode) {
				case 0:

					if ((!isActived
							&& ((iSelMission == 2 && !Hook.usedPowerBook[1] && UI.cw >= 240)
									|| (iSelMission == 3
											&& Hook.hookType != 1 && UI.cw >= 240))) || (iSelMission == 4
									&& gotGift == 6 && Hook.hookType != 2)) {
						Info.setInfo(iSelMission == 2 ? "请购买金矿鉴定书"
								: iSelMission == 3 ? "请装备激光瞄准钩" : "请装备穿山碎甲钩",
								-1);
						break keySwitch;
					}

					// A quick game moves to the next mission, otherwise the chosen mission (scene
					// * 10 + mission) starts; a daily gift that was used is then marked as spent
					// with -1.
					if (canQuickGame) {
						canQuickGame = false;
						gmain.nextMission();
					} else {
						gmain.startMission(iSelScene * 10 + iSelMission);
					}

					if (usedGift()) {
						gotGift = -1;
					}

					break;
				case 1:
					gmain.startLevel();
					needUpload = true;

					break;
				default:
					break;
				}

				setMode(6);
				break;
			case 9:
			case 19:
			case 116:
				iSelRow = GCanvas.prevOption(iSelRow, powerItemName.length,
						true);
				// Without books, row 0 is skipped: moving up from it goes to row 2, moving down
				// goes to row 1.
				if (!E.USE_POWERBOOK) {
					if (iSelRow == 0) {
						iSelRow = 2;
					}
				}
				// Row 2 has no fifth column, so a selected column 4 is pulled back to 3 before the
				// -1 cells are skipped.
				if (iSelRow == 2 && iSelCol == 4) {
					iSelCol = 3;
				}
				// These loops end only if the target row or column holds at least one entry that
				// is not -1.
				while (powerItemName[iSelRow][iSelCol] == -1) {
					iSelRow = GCanvas.prevOption(iSelRow, powerItemName.length,
							true);
				}
				itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
				infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1) * 32
						: 0);
				infoY = 100;
				break;
			case 11:
			case 21:
			case 102:
				iSelCol = GCanvas.prevOption(iSelCol,
						powerItemName[iSelRow].length, true);
				while (powerItemName[iSelRow][iSelCol] == -1) {
					iSelCol = GCanvas.prevOption(iSelCol,
							powerItemName[iSelRow].length, true);
				}
				itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
				infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1) * 32
						: 0);
				infoY = 100;
				break;
			case 13:
			case 22:
			case 104: {
				iSelCol = GCanvas.nextOption(iSelCol,
						powerItemName[iSelRow].length, true);
				while (powerItemName[iSelRow][iSelCol] == -1) {
					iSelCol = GCanvas.nextOption(iSelCol,
							powerItemName[iSelRow].length, true);
				}
				itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
				infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1) * 32
						: 0);
				infoY = 100;
			}
				break;
			case 15:
			case 20:
			case 98: {
				iSelRow = GCanvas.nextOption(iSelRow, powerItemName.length,
						true);
				if (iSelRow == 2 && iSelCol == 4) {
					iSelCol = 3;
				}
				if (iSelCol > powerItemName.length) {
					iSelCol = GCanvas.prevOption(iSelCol,
							powerItemName[iSelRow].length, true);
					while (powerItemName[iSelRow][iSelCol] == -1) {
						iSelCol = GCanvas.prevOption(iSelCol,
								powerItemName[iSelRow].length, true);
					}
				}
				while (powerItemName[iSelRow][iSelCol] == -1) {
					iSelRow = GCanvas.nextOption(iSelRow, powerItemName.length,
							true);
				}

				if (!E.USE_POWERBOOK) {
					if (iSelRow == 0) {
						iSelRow = 1;
					}
				}

				itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
				infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1) * 32
						: 0);
				infoY = 100;
			}
				break;
			default:
				break;
			}

		}

	}

	private int infoOffsetX;

	private int infoOffsetY;

	public static final int[] powerHookTitleImg;

	private Sprite shopStarBig;
	private Sprite shopStarSmall;

	private SimpleGroups startGroups;

	private int iSelCol;

	private int iSelRow;

	private final int[][] powerItemName;

	private final int[][] powerItemValue;

	private int crabX;
	private int crabY;

	private String[][] powerItemInfo;

	private String[][] powerItemNames;

	String[] itemInfo;
	private int infoY;
	private boolean bsInfoOpening;
	private int feeIngot;
	int shopFontColorUp, shopFontColorBack;
	private boolean canQuickGame;

}
