package st;
import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Info;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;

/**
 * Shop screen for books and hooks. Most state is static and shared with the rest of the game
 * through GameMain, Hook and GCanvas.
 */
public class GSPlay implements GroupBin {
  public static GameMain  gmain;

  public static boolean   isActived        = false;

  public static byte      smsIndex         = -1;
  public static byte      smsStatus        = -1;
  public static boolean   needUpload       = false;

  public static boolean   bToBigMapSmall   = false;

  public static int       iSelScene        = 0;
  public static int       iSelMission      = 0;

  // 钩子在 hookImgs 中的图片序号
  public final static int[] powerHookImage;

  public final static int[] ifBigShopTitleIndex;
  public static boolean canGotGift;
  public static Dialog tipsDlg;
  public static byte gotGift;
  public static int nowGotGiftDate;

  public final static int ifBigShopTitleBGY;
  public final static int ifBigShopTitleY;

  public final static int ifBigShopItemX;
  public final static int ifBigShopItemY;
  public final static int ifBigShopItemW;
  public final static int ifBigShopItemH;

  public static Bin       binBigShop_And;
  public CEasyTeach       easyTeach;

  public static int       count1;
  public static int       count2;

  private int             infoOffsetY;
  public SimpleGroups     spEffect_and;
  private Text            txtItemInfo;
  private int             iSelCol;
  private int             iSelRow;
  private final int[][]   powerItemName;
  private final int[][]   powerItemValue;

  private int             crabX;
  private int             crabY;
  private String[][]      powerItemInfo;
  private String[][]      powerItemNames;
  String[]                itemInfo;
  private int             infoY;
  private boolean         bsInfoOpening;
  private int             feeIngot;
  public int              iCount0;
  private boolean         canQuickGame;

  /**
   * Called once per frame. It draws the shop and then handles one input, either the Info dialog's
   * yes/no or a key/button code from GCanvas.iKeyPress. count1 and count2 advance every call, so
   * animations here are frame-counted.
   */
  public void drawBigShop(Graphics g) {
    count1++;
    count2++;
    binBigShop_And.loadRawTemp(25);
    g.drawImage(binBigShop_And.imgImageTemp, UI.cw >> 1, 0, 17);

    // Alternates between misc images 52 and 53 on each call, from count1's parity. count1 is reset
    // further down by the marker animations, so the parity is not strictly regular.
    int frame = count1 % 2 == 0 ? 0 : 1;
      frame += 52;
    GameMain.miscImgs.loadRawTemp(frame);
    g.drawImage(GameMain.miscImgs.imgImageTemp, crabX, crabY, 36);
    // The crab moves 8 px left per frame and wraps to the right edge (UI.cw) once x drops below
    // 24.
    crabX -= 8;
    if (crabX < 24) {
      crabX = UI.cw;
    }

    if (!Info.isShown()) {
      binBigShop_And.loadRawTemp(64, (byte) 0xff, 70);
      drawOkBtn(g, binBigShop_And.imgImageTemp);
      binBigShop_And.loadRawTemp(36, (byte) 0xff, 70);
      drawBackBtn(g, binBigShop_And.imgImageTemp);
    }

    binBigShop_And.loadRawTemp(8);
    g.drawImage(binBigShop_And.imgImageTemp, 152, 64, 0);

    binBigShop_And.loadRawTemp(31);
    drawNumber(binBigShop_And.imgImageTemp, GameMain.ingot, 192, 70, 0);

    binBigShop_And.loadRawTemp(27);
    Functions.drawPartImageRotate(binBigShop_And.imgImageTemp, UI.cw >> 1, ifBigShopTitleBGY, 0, 0, 105, 90, 0);
    Functions.drawPartImageRotate(binBigShop_And.imgImageTemp, (UI.cw >> 1) - binBigShop_And.imgImageTemp.getWidth(), ifBigShopTitleBGY, 0, 0, 105, 90, 2);

    binBigShop_And.loadRawTemp(26);
    // The title sheet holds 12 equal-height strips. The strip is picked by ifBigShopTitleIndex at
    // the flat cell index row * 6 + col, so that table must cover every cell of a 6-wide grid.
    Functions.drawPartImage(binBigShop_And.imgImageTemp, UI.cw >> 1, ifBigShopTitleY, 0, ifBigShopTitleIndex[iSelRow * 6 + iSelCol] * binBigShop_And.imgImageTemp.getHeight() / 12, binBigShop_And.imgImageTemp.getWidth(), binBigShop_And.imgImageTemp.getHeight() / 12, 17);

    //draw item,and the rectangular of selected item
    final int xx = ifBigShopItemX;
    final int yy = ifBigShopItemY;
    for (int row = 0; row < powerItemName.length; row++) {

      for (int col = 0; col < powerItemName[row].length; col++) {
        if (powerItemName[row][col] == -1) {
          continue;
        }

        // 第一行前五格为鉴定书
        if (row == 0 && col < 5) {
          // Row 0, columns 0 to 4 are books, with images 10 to 14. Column 4's image sits 8 px
          // higher.
          binBigShop_And.loadRawTemp(col + 10);
          final int ix = xx + ifBigShopItemW * col;
          final int iy = yy;
          if (col == 4) {
            g.drawImage(binBigShop_And.imgImageTemp, ix, iy - 8, 20);

          } else {
            g.drawImage(binBigShop_And.imgImageTemp, ix, iy, 20);
          }
          if (col == gotGift) {
            // 每日礼物标记动画
            count1 = count1 >= 6 ? 0 : count1;
            GameMain.miscImgs.loadRawTemp(127 + count1 / 3);
            GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, ix, iy, 20);
          }
          if (!Info.isShown()) {
            final int pad = 40 - GameMain.miscImgs.imgImageTemp.getWidth();
            // Button ids are 4096 plus the flat index. For books the row is 0, so the id is 4096 +
            // col. The input code below decodes ids with the same base.
            GCanvas.AddBtnAndRemoveOld(4096 + col, ix - 15, iy - 15, ifBigShopItemW, ifBigShopItemH);
          }
          if (row == iSelRow && col == iSelCol) {
            binBigShop_And.loadRawTemp(29);
            g.drawImage(binBigShop_And.imgImageTemp, ix - 5, iy - 5, 0);
            spEffect_and.loadRawGroup(iCount0 % 20 + 177 - 16);
            spEffect_and.draw(ix + 71, iy + 55 + 50 + 30, 0);
          }
          // A book's price is hidden once it has been bought (Hook.usedPowerBook) and always in
          // challenge mode.
          if (powerItemValue[row][col] != -1 && !Hook.usedPowerBook[col] && !GameMain.isGameModeChallenge()) {
            //draw the price　of goods
            binBigShop_And.loadRawTemp(8);
            g.drawImage(binBigShop_And.imgImageTemp, ix + 30, iy + 66 - 5, 24);
            binBigShop_And.loadRawTemp(31);
            drawNumber(binBigShop_And.imgImageTemp, powerItemValue[row][col], ix + 35, iy + 66 - 5, 0);
          }
          continue;
        }

        // 画钩子
        binBigShop_And.loadRawTemp(15);
        final int ix = xx + ifBigShopItemW * col;
        final int iy = yy + ifBigShopItemH * row;
        g.drawImage(binBigShop_And.imgImageTemp, ix, iy, 20);
        if (!Info.isShown()) {
          // Same id scheme as the books: 4096 + row * 6 + col. Decoding divides by
          // powerItemInfo[0].length, so that length must equal 6 for ids to map back to the right
          // cell.
          GCanvas.AddBtnAndRemoveOld(4096 + row * 6 + col, ix - 15, iy - 15, ifBigShopItemW, ifBigShopItemH);
        }


        //current item
        if (row == iSelRow && col == iSelCol) {
          //draw the back-ground image of the goods
          binBigShop_And.loadRawTemp(28);
          g.drawImage(binBigShop_And.imgImageTemp, ix - 5, iy - 5, 0);

          //绘制选中光效
          spEffect_and.loadRawGroup(iCount0 % 20 + 177 + 7);
          spEffect_and.draw(ix + 71, iy + 55, 0);
        }

        //draw the goods image
        if (!isActived) {
          // Before activation only hooks 2 and 5 are loaded plainly. The rest are loaded with the
          // extra argument 100. After activation, the plain image goes to hooks already opened.
          if (powerItemName[row][col] == 2 || powerItemName[row][col] == 5) {
            GameMain.hookImgs.loadRawTemp(powerHookImage[powerItemName[row][col]] * 6);
          } else {
            GameMain.hookImgs.loadRawTemp(powerHookImage[powerItemName[row][col]] * 6, (byte) 100);
          }
        } else {
          if (Hook.usedPowerHook[powerItemName[row][col]]) {
            GameMain.hookImgs.loadRawTemp(powerHookImage[powerItemName[row][col]] * 6);
          } else {
            GameMain.hookImgs.loadRawTemp(powerHookImage[powerItemName[row][col]] * 6, (byte) 100);
          }
        }
        g.drawImage(GameMain.hookImgs.imgImageTemp, ix + 30, iy + 30, 3);


        // 钩子6的动画标记
        if (powerItemName[row][col] == 6) {
          count1 = count1 >= 6 ? 0 : count1;
          // count1 cycles 0 to 5 here, so 124 + count1 / 2 steps through frames 124, 125 and 126.
          GameMain.miscImgs.loadRawTemp(124 + count1 / 2);
          GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, ix + 5, iy + 5, 20);
        }

        // 每日礼物标记动画
        if (gotGift >= 5 && powerItemName[row][col] == gotGift - 4) {
          count1 = count1 >= 6 ? 0 : count1;
          GameMain.miscImgs.loadRawTemp(127 + count1 / 3);
          GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, ix, iy, 20);
        }

        //draw the "使用中" tip of the current selected hook
        if (Hook.hookType == powerItemName[row][col]) {
          GameMain.interfaceImgs.loadRawTemp(19);
          g.drawImage(GameMain.interfaceImgs.imgImageTemp, ix + 38, iy + 45, 20);
        }

        //draw the price　of goods
        if (isActived) {
          if (powerItemValue[row][col] != -1 && !Hook.usedPowerHook[powerItemName[row][col]]) {
            binBigShop_And.loadRawTemp(8);
            g.drawImage(binBigShop_And.imgImageTemp, ix + 30, iy + 66, 24);

            binBigShop_And.loadRawTemp(31);
            drawNumber(binBigShop_And.imgImageTemp, powerItemValue[row][col], ix + 35, iy + 66, 0);
          }
        }
      }
    }

    if (iSelMission == 4 && gotGift == 6 && Hook.hookType != 2) {
      count1 &= 3;
      if (iSelMission == 2) {
        if (iSelCol != 1 || iSelRow != 0) {
          iSelCol = 1;
          iSelRow = 0;
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          // Text longer than two lines gets an offset of (lines - 1) * 32. For example, 4 lines
          // give 96, while 1 or 2 lines give 0.
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * 32 : 0;
          infoY = 100;
        }
        drawSpecialRect(g, UI.cw * 249 / 854, 87, UI.cw * 95 / 854, 92, 50, 0);
        GameMain.miscImgs.loadRawTemp(119);
        GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, 292, 196 - (count1 == 0 ? 4 : 0), 17);

        binBigShop_And.loadRawTemp(69);
        Functions.drawRotateImage(binBigShop_And.imgImageTemp, 175 - (count1 == 0 ? 4 : 0), 95, 5);
      } else if (iSelMission == 3) {
        if (iSelCol != 3 || iSelRow != 1) {
          iSelCol = 3;
          iSelRow = 1;
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * 32 : 0;
          infoY = 100;
        }
        drawSpecialRect(g, UI.cw * 417 / 854, 188, UI.cw * 90 / 854, 98, 50, 0);
        GameMain.miscImgs.loadRawTemp(120);
        GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, 390, 107 - (count1 == 0 ? 4 : 0), 0);

        binBigShop_And.loadRawTemp(69);
        Functions.drawRotateImage(binBigShop_And.imgImageTemp, 422 - (count1 == 0 ? 4 : 0) - 80, 193, 5);
      }
    }

    // 闪烁提示
    if (iCount0 % 9 < 6) {
      binBigShop_And.loadRawTemp(68, (byte) 0xff, 70);
      g.drawImage(binBigShop_And.imgImageTemp, UI.cw >> 1, UI.ch - 130, 33);
    }

    final int infoDy = 100;
    final int txtH   = 32;
    int topY = UI.ch - 32 - 68 + infoY;
    int dlo_bs = UI.ch - 5;
    g.drawImage(binBigShop_And.loadRawTemp(80), (UI.cw >> 1), UI.ch, 33);
    txtItemInfo.drawText(((UI.cw - 480 + 40) >> 1), dlo_bs - 120 + 10 - 5, null);

    if (GameMain.isGameModeChallenge()) {
      GameMain.setTip(2);
      GameMain.setTip(3);
    } else {
      GameMain.setTip(3);
    }

    // The info panel slides up 20 px per frame from 100, so it settles after 5 frames and then
    // clears bsInfoOpening.
    if (infoY > 0) {
      infoY -= 20;
      if (infoY <= 0) {
        infoY = 0;
        bsInfoOpening = false;
      }
    }

    if (Info.isShown()) {
      if (Info.isKeyYes()) {
        // Dialog 23 is the daily gift. The gift name comes from row 0 for gotGift below 5, and
        // from row 1 at index gotGift - 5 otherwise.
        if (tipsDlg.dlgIndex == 23 && canGotGift) {
          initGiftType();
          Info.setInfo("恭喜您获得一次" + (gotGift < 5 ? powerItemNames[0][gotGift] : powerItemNames[1][gotGift - 5]) + "使用机会" , -1);

          // The date is written and saved before canGotGift is cleared, so the gift state survives
          // a restart.
          GCanvas.writeRMSValue(nowGotGiftDate, 16100, 0); // 存储当天的日期
          GCanvas.SaveRMS();
          canGotGift = false;
          tipsDlg.dlgIndex = -1;
        } else if (smsStatus == 0 || smsStatus == 2) {
          setSmsTip((byte) 1, smsIndex);
        } else if (smsStatus == 3) {
          setSmsTip((byte) 0, smsIndex);
        } else if (iSelRow <= 0 && (iSelRow != 0 || iSelCol != 5)) {
          //book
          if (GameMain.ingot < powerItemValue[iSelRow][iSelCol] && isActived) {
            GCanvas.ClearBtn();
            setSmsTip((byte) 0, (byte) 2);
          } else {
            GameMain.ingot -= powerItemValue[iSelRow][iSelCol];
            // Only prices under 500 go into feeIngot. Leaving with -7 adds feeIngot back to
            // GameMain.ingot; for example, buying a 300 item and then backing out restores 300.
            if (powerItemValue[iSelRow][iSelCol] < 500) {
              feeIngot += powerItemValue[iSelRow][iSelCol];
            }
            Hook.usedPowerBook[iSelCol] = true;
            GCanvas.ClearBtn();
            Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol] + "成功！", -1);
            Mission.saveMission();
            GameMain.saveGame();
          }
        } else if (!isActived) {
          Hook.hookType = (byte) powerItemName[iSelRow][iSelCol];
        } else if (!Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]]
            && (isActived || iSelMission <= 2 || powerItemName[iSelRow][iSelCol] != 1 || UI.cw < 240)) {
          //hook
          if (GameMain.ingot >= powerItemValue[iSelRow][iSelCol]) {
            GameMain.ingot -= powerItemValue[iSelRow][iSelCol];
            if (powerItemValue[iSelRow][iSelCol] < 500) {
              feeIngot += powerItemValue[iSelRow][iSelCol];
            }
            Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]] = true;
            GCanvas.ClearBtn();
            Info.setInfo("开启" + powerItemNames[iSelRow][iSelCol] + "成功！", -1);

            Mission.saveMission();
            GameMain.saveGame();
          } else {
            GCanvas.ClearBtn();
            setSmsTip((byte) 0, (byte) 2);
          }
        } else {
          Hook.hookType = (byte) powerItemName[iSelRow][iSelCol];
          GameMain.saveGame();
          GCanvas.ClearBtn();
        }
        // The key is cleared only after a yes has been handled. A no clears it only when the
        // dialog isn't the gift dialog, so the gift prompt keeps its key.
        Info.clearKey();
      } else if (Info.isKeyNo()) {
        if (tipsDlg.dlgIndex != 23) {
          Info.clearKey();
        }
      }
    } else {
      int cmd = GCanvas.iKeyPress;
      // 道具格子按钮的键值从4096开始
      if (cmd >= 4096 && cmd <= 4352) {
        cmd -= 4096;
        // Selection ids are decoded with powerItemInfo[0].length as the row width. For example,
        // with width 6, id 4105 gives cmd 9, which is row 1, column 3.
        if (cmd != iSelCol + iSelRow * powerItemInfo[0].length) {
          SoundPlay_Button();
          iSelRow = cmd / powerItemInfo[0].length;
          iSelCol = cmd % powerItemInfo[0].length;
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          // After a new cell is selected, cmd is set to a value no case matches, so this tap only
          // moves the selection.
          cmd = 268435455;
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
        } else {
          // Tapping the cell that is already selected becomes cmd 12, the same as confirm.
          cmd = 12;
        }
      }

      // Tutorial input blocks every command, but a tap selection above has already been applied.
      if (easyTeach.bShow) return;
      switch(cmd) {
        // Back. Leaving returns the refundable feeIngot before saving, then goes to mode 13 in
        // game mode 0 or mode 2 in game mode 1.
        case -7:
          SoundPlay_Button();
          GameMain.ingot += feeIngot;
          feeIngot += 0;
          GameMain.saveGame();

          switch(GameMain.gameMode) {
            case 0:
              bToBigMapSmall = true;
              setMode(13);
              break;
            case 1:
              setMode(2);
              break;
            default:
              break;
          }
          break;
        case -23:
        case 12:
        case 103:
          SoundPlay_Button();
          // This is the same book test as in the dialog handling: row 0, columns 0 to 4.
          if (iSelRow <= 0 && (iSelRow != 0 || iSelCol != 5)) {
            if (GameMain.isGameModeChallenge()) {
              GCanvas.ClearBtn();
              Info.setInfo("购买失败,挑战模式不能购买鉴定书！",-1);
              return;
            }
            if (!isActived) {
              Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol] + "需要花费" + powerItemValue[iSelRow][iSelCol]
                  + "元宝，" + (isActived ? "是否确认购买?" : "当前阶段免费购买。" ), ("购买"),("取消"));
            } else {
              if(Hook.usedPowerBook[iSelCol]) {
                GCanvas.ClearBtn();
                Info.setInfo("购买失败," + powerItemNames[iSelRow][iSelCol] + "不能重复购买！", -1);
                return;
              }
              GCanvas.ClearBtn();
              // A book matching today's gift is marked used directly, with no price dialog.
              if (gotGift == iSelCol) {
                Info.setInfo("使用每日礼物" + powerItemNames[iSelRow][iSelCol] + "成功！", -1);
                Hook.usedPowerBook[gotGift] = true;
              } else {
                Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol] + "需要花费" + powerItemValue[iSelRow][iSelCol]
                    + "元宝，" + (isActived ? "是否确认购买?" : "当前阶段免费购买。" ), ("购买"),("取消"));
              }
            }
          } else {
            if (!Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]]) {
              if (!isActived) {
                if (powerItemName[iSelRow][iSelCol] == 2 || powerItemName[iSelRow][iSelCol] == 5) {
                  Info.setInfo("要装备" + powerItemNames[iSelRow][iSelCol] + "吗？", "装备", "取消");
                } else {
                  Info.setInfo("该道具暂未开放，请先点击“开始”按钮开始游戏", -1);
                }
              } else {
                // Hook 6 goes through setSmsTip instead of an ingot-price dialog.
                if (powerItemName[iSelRow][iSelCol] == 6) {	// 钩子6另行提示
                  setSmsTip((byte) 0, (byte) 4);
                } else {	//购买钩
                  Info.setInfo("开启" + powerItemNames[iSelRow][iSelCol] + "需要"
                      + powerItemValue[iSelRow][iSelCol] + "元宝，是否确认开启？","开启","取消");
                }
              }
            } else {	//安装钩
              GCanvas.ClearBtn();
              if (Hook.hookType == (byte) powerItemName[iSelRow][iSelCol]) {
                Info.setInfo("此道具已装备",-1);
              } else {
                Info.setInfo("要装备" + powerItemNames[iSelRow][iSelCol] + "吗？","装备", "取消");
              }
            }
            GCanvas.ClearBtn();
          }
          break;
        case 15:
        case 20:
        case 98:
          SoundPlay_Button();
          iSelRow = GCanvas.nextOption(iSelRow, powerItemName.length, true);
          if(iSelCol > powerItemName.length){
            iSelCol = GCanvas.prevOption(iSelCol, powerItemName[iSelRow].length, true);
          }
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          break;
        case 9:
        case 19:
        case 116:
          SoundPlay_Button();
          iSelRow = GCanvas.prevOption(iSelRow, powerItemName.length, true);
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          break;
        case 11:
        case 21:
        case 102:
          SoundPlay_Button();
          iSelCol = GCanvas.prevOption(iSelCol, powerItemName[iSelRow].length, true);

          // 有－1的往前或往后找，找到为止
          while(powerItemName[iSelRow][iSelCol] == -1) {
            iSelCol = GCanvas.prevOption(iSelCol, powerItemName[iSelRow].length, true);
          }

          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          break;
        case 13:
        case 22:
        case 104:
          SoundPlay_Button();

          iSelCol = GCanvas.nextOption(iSelCol, powerItemName[iSelRow].length, true);

          // 有－1的往前或往后找，找到为止
          while(powerItemName[iSelRow][iSelCol] == -1) {
            iSelCol = GCanvas.nextOption(iSelCol, powerItemName[iSelRow].length, true);
          }

          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          break;
        case -6:
          SoundPlay_Button();
          switch(GameMain.gameMode) {
            case 0: // 查看之前是否点了快速开始
              if (iSelMission == 4 && gotGift == 6 && Hook.hookType != 2) {
                Info.setInfo(iSelMission == 2 ? "请购买金矿鉴定书": (iSelMission == 3 ? "请装备激光瞄准钩" : "请装备穿山碎甲钩"), -1);
                return;
              }
              // A pending quick start runs the next mission. Otherwise the mission id is iSelScene
              // * 10 + iSelMission.
              if (canQuickGame) {
                canQuickGame = false;
                gmain.nextMission(); //开始下一关。
              } else {
                gmain.startMission(iSelScene * 10 + iSelMission);
              }

              // The gift is cleared only after the mission has started and usedGift() reports it
              // was used.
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
          // Mode 6 is entered for every game mode, including those that start nothing.
          setMode(6);
          break;
        default:
          break;
      }
    }

  }
}
