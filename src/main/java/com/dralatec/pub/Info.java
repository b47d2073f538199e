/*
 * Shows one modal message box at a time for the game UI, drawn and driven from paint each frame. A
 * setInfo overload picks the box type (plain info, yes/no confirm, option list, number picker,
 * multi-page info or confirm with icons), wraps the text into the shared Text, estimates contentH
 * and starts the opening animation. While isShown is true, paint must run every frame: it grows or
 * shrinks the box, and once fully open it draws the content, registers touch buttons with GCanvas
 * and reads GCanvas.iKeyPress. That input sets keyYes, keyNo or keyInfo and starts closing through
 * clearInfo. Callers poll isShown, read the result getters and then call clearKey; all state is
 * static, so a new setInfo replaces whatever box was showing.
 */
package com.dralatec.pub;

import com.dralatec.functions.Functions;

import st.Data;
import st.GSPlay;
import st.GameMain;
import st.PubCode;

public class Info {

	/**
	 * Width in pixels reserved for the scroll bar; every split subtracts it from the wrap width,
	 * along with both side borders.
	 */
	public static final int ScrollBarW = 6;

	/**
	 * Stored in type and switched on in paint; some setInfo overloads assign these codes as
	 * literals (0 to 4) rather than by name.
	 */
	public static final byte TYPE_INFO = 0;
	public static final byte TYPE_CONFIRM = 1;
	public static final byte TYPE_OPTION = 2;
	public static final byte TYPE_NUMPICK = 3;
	public static final byte TYPE_MULTIINFO = 4;
	public static final byte TYPE_CONFIRM_Pic = 5;
	

	/**
	 * Handed to every Text draw call; Init sets it to null.
	 */
	private static ScrollBar bar;
	private static Image img;
	/**
	 * Holds the wrapped lines of the current message; each setInfo and changeMultiInfo refills it
	 * through splitByRect.
	 */
	private static Text text = new Text();
	/**
	 * True only while the box is fully open; paint draws content and handles input only in that
	 * state.
	 */
	private static boolean isBoxOK ;
	
	/**
	 * Current animated box size; paint steps it toward the target size while opening and back to 0
	 * while closing.
	 */
	public static int w;
	public static int h;
	/**
	 * Estimated content height in pixels, about 30 per text line plus padding; paint uses it to
	 * size and vertically center the box.
	 */
	private static int contentH;
	private static int maxW = UI.cw;
	private static int maxH = UI.ch;
	/**
	 * Border insets; they are subtracted twice from the wrap area and offset the text from the box
	 * edge.
	 */
	private static int borderW = 7;
	private static int borderH = 7;


	private static int colorTextBox;
	private static int colorConfirm;
	private static int colorOption;
	private static int colorSelOption;
	private static int scrollBarColor;
	private static int alpha;
	/**
	 * Not assigned in this class; TYPE_CONFIRM draws imgTipBtn2 as its up and down scroll arrows.
	 */
	public static Image imgTipBtn1;
	public static Image imgTipBtn2;

	/**
	 * Sets the default style: image 2 from PubCode.binAndroid as the frame, the text and option
	 * colors, full-screen maximum size with shrink-to-content allowed, opaque fill and 7-pixel
	 * borders.
	 */
	public static void Init() {
		
		try {
			PubCode.binAndroid.loadRawTemp(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Image img0 = PubCode.binAndroid.loadRawTemp(2);

		// The last argument is the character that Text treats as its color marker; the same
		// character appears in the Example messages.
		Info.setColor(0x8b2805, 0x23fffd, 0x000000, 0x8b2805, 0xff0000, '|');
		Info.setTextBoxMaxWH(UI.cw, UI.ch, false);
		Info.setTextBoxStyle(img0, 0xfff798, 100, 7, 7);

		Info.setScrollBar(null, 0xfcbb50);

	}
	/**
	 * When true, lines that start with an #img tag are measured by image height and drawn with
	 * drawTextIcon.
	 */
	private static boolean enableIcon = false;
	private static Image[] icons;
	/**
	 * Inclusive bounds for the number picker; iSel wraps between them.
	 */
	private static int min;
	private static int max;
	/**
	 * Used only by Example, to remember which demo box it opened so a later yes can be matched to
	 * it; paint declares a local of the same name.
	 */
	private static int key;
	/**
	 * Demo driver meant to run each frame: it acts only when no box is shown, first consuming a
	 * yes result and then opening a new box based on the key pressed.
	 */
	public static void Example(){
		
		String[] str={"000","111","222"};
	
		if (false==isShown() ){
			if (isKeyYes()){
					
					clearKey();
					// Key 7 opened the quit question, so a yes there quits; any other yes came
					// from the option list and is echoed for 15 frames.
					if (key==7){
						
						GCanvas.Quit();
					}
					else{
						setInfo("你选择了：|"+str[Info.getSelOption()],15);
					}
			}
			
			switch (GCanvas.iKeyPress) {
			case 7:
				key=7;
				setInfo("是否退出游戏？", "是", "否");
				break;
			case 35:
				key=35;
				setInfo("以下选项：", str, 0);
				break;
			case 42:
				key=42;
				setInfo("提示信息。按5返回", -1);
				break;
			}
		}
		
	}


	/**
	 * Normal and special text colors go to Text; the other three colors are used by paint for
	 * confirm labels and for options.
	 */
	public static void setColor(int _colorNormal, int _colorSpecial,
			int _colorConfirm, int _colorOption, int _colorSelOption,
			char _colorChar) {

		text.setColorChar(_colorChar);
		text.setColor(_colorNormal, _colorSpecial);
		colorConfirm = _colorConfirm;
		colorOption = _colorOption;
		colorSelOption = _colorSelOption;

	}

	public static void setScrollBar(ScrollBar _bar, int _scrollBarColor) {
		bar = _bar;
		scrollBarColor = _scrollBarColor;
	}

	/**
	 * Both limits are clamped to the screen size; for example a request of 400 on a 240-wide
	 * screen gives maxW 240. When _isForced is true, paint keeps the full size instead of
	 * shrinking to the content.
	 */
	public static void setTextBoxMaxWH(int _maxW, int _maxH, boolean _isForced) {

		maxW = Math.min(UI.cw, _maxW);
		maxH = Math.min(UI.ch, _maxH);
		isForced = _isForced;
	}

	/**
	 * A null image makes drawTipBox draw a plain filled rectangle; an alpha of 100 fills the
	 * inside opaquely, and any other value goes through Functions.fillRect.
	 */
	public static void setTextBoxStyle(Image _img, int _colorTextBox,
			int _alpha, int _borderW, int _borderH) {
		img = _img;
		colorTextBox = _colorTextBox;
		alpha = _alpha;
		borderW = _borderW;
		borderH = _borderH;
	}

	/**
	 * Pages of a TYPE_MULTIINFO box, with the index of the page on screen; clearIcons nulls both
	 * out.
	 */
	private static String[] multiInfos;
	private static int multiInfoIndex = 0;

	/**
	 * Key or sentinel that dismisses an info box; UI.KEY_NONE means any key does, with a KEY_NUM5
	 * button covering the box.
	 */
	private static int infoKey = UI.KEY_NONE;
	/**
	 * False lets paint shrink the box to the content, but never below three text lines.
	 */
	private static boolean isForced = false;
	
	public static boolean isShown() {
		return isShown;
	}

	public static int getSelOption() {
		return iSel;
	}

	/**
	 * Same value as getSelOption; after a number pick it is the chosen number.
	 */
	public static int getValue() {
		return iSel;
	}

	public static boolean isKeyYes() {
		return keyYes;
	}

	public static boolean isKeyNo() {
		return keyNo;
	}

	public static boolean isKeyInfo() {
		return keyInfo;
	}

	public static boolean isBoxOK() {
		return isBoxOK;
	}

	/**
	 * Resets every result flag and removes the buttons, including the one for the current infoKey
	 * before it is reset; call it after reading a result so the result is not seen again on the
	 * next frame.
	 */
	public static void clearKey() {
		enableIcon = false;
		keyInfo = false;
		GCanvas.ClearBtn(infoKey);
		infoKey = UI.KEY_NONE;
		
		keyYes = false;
		keyNo = false;
		GCanvas.ClearBtn(UI.KEY_NUM5);
		clearIcons();
	}

	/**
	 * Result flags set by paint when a box is answered; they stay set until clearKey or the next
	 * setInfo clears them.
	 */
	private static boolean keyInfo;
	private static boolean keyYes;
	private static boolean keyNo;

	/**
	 * count is a frame counter (auto-close timer or arrow animation phase); countMax is the
	 * auto-close frame count, with -1 meaning wait for a key.
	 */
	private static int index;
	private static int count;
	private static int countMax;
	private static byte type;

	/**
	 * opening and closing drive the size animation; isShown stays true until the closing animation
	 * ends.
	 */
	private static boolean opening;
	private static boolean closing;
	private static boolean isShown;

	private static boolean hasTitle;
	private static String strYes;
	private static String strNo;
	private static String[] strOption;
	private static int iSel;
	/**
	 * Sentinel infoKey values: paint gives KEY_YES the bottom-left quarter of the box as its
	 * button and KEY_NO the bottom-right quarter, and the same values are matched as key codes.
	 */
	public static final int KEY_NO = 0x0FFFFFFD;
	public static final int KEY_YES = 0x0FFFFFFE;

	/**
	 * True once multiInfoIndex is past the last page; for example with 3 pages, an index of 3 is
	 * over.
	 */
	private static boolean multiInfoOver() {
		return multiInfoIndex > multiInfos.length - 1;
	}

	/**
	 * Loads the current page: it re-splits the text, recomputes contentH and restarts the opening
	 * animation from the current size.
	 */
	private static void changeMultiInfo() {

		if (!multiInfoOver()) {

			count = 0;
			opening = true;
			closing = false;
			isBoxOK = false;
			isShown = true;
			splitByRect(multiInfos[multiInfoIndex], maxW - borderW * 2
					- ScrollBarW, maxH - borderH * 2);

			if (enableIcon) {
				contentH = 0;
				String str;
				int len;
				for (int i = 0; i < text.lines; i++) {
					str = text.getString(i);
					len = 31;
					// A line such as "#img2#..." yields substring(4) = "2#...", whose first # is
					// at offset 1, so the parsed text is "2"; that line then adds the icon height
					// plus 4 instead of 31. A parse failure leaves index at -1, so the line counts
					// as 31.
					if (str.startsWith("#img")) {
						int index = -1;
						try {
							index = Integer.parseInt(str.substring(4, str
									.substring(4).indexOf("#") + 4));
						} catch (Exception e) {
						}
						if (index >= 0) {
							len = 0;
							int w = icons[index].getWidth();
							int h = icons[index].getHeight();
							contentH += h + 4;
						}
					}
					contentH += len;
				}
				contentH += 30;
			} else {
				// Without icons, every line counts 30 pixels, plus one extra line of padding.
				contentH = text.lines * 30 + 30;
			}

		}
	}

	/**
	 * Advances the page index and starts closing; when the close finishes, paint calls
	 * changeMultiInfo to open the next page.
	 */
	private static void nextMultiInfo() {

		if (!multiInfoOver()) {

			multiInfoIndex++;
			closing = true;
			isBoxOK = false;
		}
	}
	public
	static void drawTipBtn(Graphics g,int x,int y){
		
	}


	/**
	 * Must be called every frame while a box may be showing; it animates, draws and consumes input
	 * in one pass.
	 */
	public static void paint(Graphics g) {
		if (isShown) {
						
						
			// Logs each key press seen while a box is shown, together with the box type and
			// GSPlay.smsStatus.
			if (UI.KEY_NONE!= GCanvas.iKeyPress){
				System.out.println( "Info: " +GCanvas.iKeyPress  + "             type="+type+",GSPlay.smsStatus=="+GSPlay.smsStatus);
			}
			
			// Unforced target height is contentH plus both borders, but at least three lines; for
			// example contentH 90 with borderH 7 gives 104, which equals the 14 + 90 minimum.
			int _maxW = maxW;
			int _maxH = maxH;
			if (isForced == false) {
				if (_maxH > contentH + borderH * 2) {
					_maxH = contentH + borderH * 2;
				}
				if (_maxH < borderH * 2 + 3 * 30) {
					_maxH = borderH * 2 + 3 * 30;
				}
			}
			// Each frame adds a fifth of the target size. With _maxH 100, h goes 20, 40 ... 100,
			// and only on the sixth frame (120) is it clamped, at which point the box counts as
			// open.
			if (opening) {

				isBoxOK = false;
				w += _maxW / 5;
				if (w > _maxW) {
					w = _maxW;
				}

				h += _maxH / 5;
				if (h > _maxH) {
					h = _maxH;
					isBoxOK = true;
					opening = false;
				}
			} else if (closing) {

				isBoxOK = false;
				w -= _maxW / 5;
				if (w < 0) {
					w = 0;
				}

				h -= _maxH / 5;
				if (h < 0) {
					h = 0;
					closing = false;

					switch (type) {
					case TYPE_MULTIINFO:
						if (multiInfoOver()) {
							isShown = false;
						} else {
							changeMultiInfo();// 切换下一条
						}
						break;
					default:
						isShown = false;
					}
				}
			}

			// Centers the box on screen at its current animated size.
			int tipX = (UI.cw - w) / 2;
			int tipY = (UI.ch - h) / 2;

			// box
			drawTipBox(g, img, colorTextBox, alpha, tipX, tipY, w,
					h);

			if (isBoxOK) {

				// content
				int txtY = tipY + borderH;
				// If the content fits inside the box, the text is centered on the screen instead;
				// for example with ch 320 and contentH 90, txtY is 115.
				if (contentH + borderH * 2 < _maxH) {
					txtY = (UI.ch - contentH) / 2;
				}

				int y = txtY;

				switch (type) {
				// Text with two lines or fewer is centered on the screen; longer text is
				// left-aligned at the box's inner edge.
				case TYPE_INFO:
					
					if (enableIcon) {
						text.drawTextIcon(icons, UI.cw / 2, txtY, bar,
								scrollBarColor, Graphics.HCENTER
										| Graphics.TOP);

					} else {
						text.drawText(
								text.lines <= 2 ? UI.cw / 2 : tipX
										+ borderW, txtY, bar, scrollBarColor,
								text.lines <= 2 ? Graphics.HCENTER
										| Graphics.TOP : Graphics.LEFT
										| Graphics.TOP);
					}
					Info.drawTipBtn(g,w + tipX-15,h + tipY-5);
					// event
					if (infoKey != UI.KEY_NONE) {
						if (infoKey == KEY_YES) {
							GCanvas.AddBtnAndRemoveOld(infoKey, tipX, h
									/ 2 + tipY, w / 2, h / 2);
						} else if (infoKey == KEY_NO) {
							GCanvas.AddBtnAndRemoveOld(infoKey, w / 2
									+ tipX, h / 2 + tipY, w / 2,
									h / 2);
						} else if (UI.KEY_NONE != infoKey) {
							GCanvas.AddBtnAndRemoveOld(infoKey, tipX, tipY,
									w, h);
						}

					} else {
						GCanvas.AddBtnAndRemoveOld(UI.KEY_NUM5, tipX, tipY,
								w, h);

					}

					// -1 waits for the matching key; otherwise the box closes after countMax
					// frames or on any key, so setInfo(text, 15) closes after 15 painted frames.
					if (countMax == -1) {

						if (infoKey != UI.KEY_NONE) {
							if (infoKey == KEY_YES) {

								switch (GCanvas.iKeyPress) {

								// 确定

								case UI.KEY_SOFTKEY3:
								case UI.KEY_SOFTKEY1:
								case UI.KEY_NUM5:
								case UI.KEY_NUM5_2:
								case KEY_YES:
									keyInfo = true;
									clearInfo();
									break;
								}
							} else if (infoKey == KEY_NO) {
								// 取消

								switch (GCanvas.iKeyPress) {

								case UI.KEY_SOFTKEY2:
								case KEY_NO:
									clearInfo();
									keyInfo = true;

									break;
								}

							} else if (GCanvas.iKeyPress == infoKey) {
								clearInfo();
								keyInfo = true;
							}
						} else {
							// UI.KEY_NONE is the "no key" value, so any real key press dismisses an
							// info that has no specific key.
							if (UI.KEY_NONE != GCanvas.iKeyPress) {// 有按键
								clearInfo();
								keyInfo = true;
							}

						}

					} else {

						count++;
						if (count >= countMax
								|| GCanvas.iKeyPress != UI.KEY_NONE) {
							clearInfo();
							keyInfo = true;
						}
					}

					break;
			
				case TYPE_CONFIRM:
	
					// Overflowing text starts 10 pixels lower, leaving room for the up arrow.
					text.drawText(text.lines <= 2 ? UI.cw / 2 : tipX
							+ borderW, txtY + (text.linesInRect<text.lines?10:0), bar, scrollBarColor,
							text.lines <= 2 ? Graphics.HCENTER
									| Graphics.TOP : Graphics.LEFT
									| Graphics.TOP);
					g.setColor(colorConfirm);
					int x1 = tipX + borderW;
					int x2 = tipX + _maxW - borderW;
					// Masking with 3 cycles count through 0 to 3, so the arrows sit still one
					// frame out of four and are shifted 2 pixels on the other three.
					count++;
					count &= 3;
					if (text.topLineIndex>0)	{
						g.drawRegion(imgTipBtn2, 0,0, imgTipBtn2.getWidth(), imgTipBtn2.getHeight(), 0x3, UI.cw>>1, txtY-((count==0?0:2)), Graphics.HCENTER |Graphics.TOP);
					}
					if (text.topLineIndex + text.linesInRect < text.lines)	{
					
						g.drawImage(imgTipBtn2,UI.cw>>1,  tipY + _maxH - borderH - 20+(count==0?0:2),Graphics.HCENTER |Graphics.TOP);
					}
					 // The yes label appears only once the last lines are in view; the no label is
					 // always drawn.
					 if (text.topLineIndex + text.linesInRect >= text.lines)	{
						g.drawString(strYes, x1, tipY + _maxH - borderH
								- 1, Graphics.LEFT | Graphics.BOTTOM);
					 }
					g.drawString(strNo, x2, tipY + _maxH - borderH - 1,
							Graphics.RIGHT | Graphics.BOTTOM);
					
					// Button 9232 covers the left half of the screen and 9233 the right half, from
					// a quarter of the height down for half the height plus 40; with ch 320 that
					// is y 80 with height 200.
					GCanvas.AddBtnAndRemoveOld(9232,0,UI.ch>>2,UI.cw>>1,(UI.ch>>1)+40);
					GCanvas.AddBtnAndRemoveOld(9233,UI.cw>>1,UI.ch>>2,UI.cw>>1,(UI.ch>>1)+40);
					
					switch (GCanvas.iKeyPress) {
					case UI.KEY_SOFTKEY2:
					case 9233:
						// No sound resumes for statuses 3, 2 and 0. The box closes with keyNo only
						// when smsStatus is not 1 and the dialog index is not 23, and in that case
						// smsStatus is set to -1.
						if (GSPlay.smsStatus == 3 ||  GSPlay.smsStatus == 2 || GSPlay.smsStatus == 0 ){
							GSPlay.resumeSound();
						}
						if (GSPlay.smsStatus != 1 && (GSPlay.tipsDlg.dlgIndex == 23) == false ){
							GSPlay.smsStatus = -1;
							
							keyNo = true;
							GCanvas.ClearBtn(9232);
							GCanvas.ClearBtn(9233);
							clearInfo();
						}
						break;
					case UI.KEY_SOFTKEY1:
					case 9232:
						// Yes is refused while smsStatus is 0 or 2 and text remains below the
						// view, or while smsStatus is 1; otherwise keyYes is set and the box
						// closes.
						if ((GSPlay.smsStatus == 0 ||  GSPlay.smsStatus == 2) && (text.topLineIndex+text.linesInRect < text.lines)){
							Debug.print("没有看完 ，不能确定");
						}else if (GSPlay.smsStatus == 1  ){
							Debug.print("发送中不能确定，不能确定");
						}else{
							Debug.print("已经确定确定");
							keyYes = true;
							GCanvas.ClearBtn(9232);
							GCanvas.ClearBtn(9233);
							clearInfo();
						}
						break;
					}
					break;
				// Confirm box with icon text: yes and no labels sit at the bottom corners, and the
				// same 9232 and 9233 ids split the box into left and right halves.
				case TYPE_CONFIRM_Pic:// icon+确定 + 取消
					if (enableIcon) {
						text.drawTextIcon(icons, UI.cw / 2, txtY, bar,
								scrollBarColor, Graphics.HCENTER
										| Graphics.TOP);

					} else {
						text.drawText(
								text.lines <= 2 ? UI.cw / 2 : tipX
										+ borderW, txtY, bar, scrollBarColor,
								text.lines <= 2 ? Graphics.HCENTER
										| Graphics.TOP : Graphics.LEFT
										| Graphics.TOP);
					}
					g.setColor(colorConfirm);
					int x1_ = tipX + borderW;
					int x2_ = tipX + _maxW - borderW;
					
					g.drawString(strYes, x1_, tipY + _maxH - borderH
							- 1, Graphics.LEFT | Graphics.BOTTOM);
				
					g.drawString(strNo, x2_, tipY + _maxH - borderH - 1,
							Graphics.RIGHT | Graphics.BOTTOM);
					
					GCanvas.AddBtnAndRemoveOld(9232,0,tipY,UI.cw>>1,h);
					GCanvas.AddBtnAndRemoveOld(9233,UI.cw>>1,tipY,UI.cw>>1,h);
					
					switch (GCanvas.iKeyPress) {
					case UI.KEY_SOFTKEY3:
					case UI.KEY_SOFTKEY1:
					case UI.KEY_NUM5:
					case 9232:
						keyYes = true;
						GCanvas.ClearBtn(9232);
						GCanvas.ClearBtn(9233);
						clearInfo();
						break;
					case UI.KEY_SOFTKEY2:
					case 9233:
						// While the dialog index is 23, the no choice is ignored and the box stays
						// open.
						if (GSPlay.tipsDlg.dlgIndex == 23){
							break;
						}
							
						keyNo = true;
						GCanvas.ClearBtn(9232);
						GCanvas.ClearBtn(9233);
						clearInfo();
					
						break;
					}
					break;
				// Lists the options below the optional title, highlighting iSel; up and down wrap
				// around, so with 3 options, up from 0 selects 2.
				case TYPE_OPTION:
					int y1 = txtY;

					if (hasTitle) {
						text.drawText(
								text.lines <= 2 ? UI.cw / 2 : tipX
										+ borderW, y1, bar, scrollBarColor,
								text.lines <= 2 ? Graphics.HCENTER
										| Graphics.TOP : Graphics.LEFT
										| Graphics.TOP);
						// The offset matches the title height that setInfo(str, option, sel) added
						// to contentH.
						y1 += text.lines * 30 + 5;
					}

					for (int i = 0; i < strOption.length; i++) {
						g.setColor(i == iSel ? colorSelOption : colorOption);
						g.drawString(strOption[i], UI.cw / 2, y1,
								Graphics.HCENTER | Graphics.TOP);
						y1 += 30;
					}

					switch (GCanvas.iKeyPress) {
					case UI.KEY_NUM2:
					case UI.KEY_UP_ARROW:
						iSel--;
						if (iSel < 0) {
							iSel = strOption.length - 1;
						}
						break;
					case UI.KEY_NUM8:
					case UI.KEY_DOWN_ARROW:
						iSel++;
						if (iSel > strOption.length - 1) {
							iSel = 0;
						}
						break;
					// 确定
					case UI.KEY_SOFTKEY3:
					case UI.KEY_NUM5:

						keyYes = true;
						clearInfo();
						break;
					}
					break;
				// Shows the current number between two drawn arrows, followed by the info lines;
				// the last info line has the item value times iSel appended.
				case TYPE_NUMPICK:
				{
					if (hasTitle) {
						text.drawText(
								text.lines <= 2 ? UI.cw / 2 : tipX
										+ borderW, y, bar, scrollBarColor,
								text.lines <= 2 ? Graphics.HCENTER
										| Graphics.TOP : Graphics.LEFT
										| Graphics.TOP);
						y += text.lines * 30 + 5;
					}

					
					
					{
						
						int Help_ArrXL=0;
						int Help_ArrXR=0;
						int Help_ArrY=0;
						int Help_ArrSize=0;
						
					// The arrows sit 32 pixels left and right of the screen center, on the row
					// below the number; each is three lines forming a small chevron.
					Help_ArrY =y + 15 + 5;
				   Help_ArrXL=UI.cw/2-32;
				   Help_ArrXR=UI.cw/2+32;
				   Help_ArrSize=3;
	             
					g.drawLine(Help_ArrXL + Help_ArrSize + 1, Help_ArrY, Help_ArrXL + Help_ArrSize + 1, Help_ArrY - 6);
					g.drawLine(Help_ArrXL + Help_ArrSize, Help_ArrY, Help_ArrXL, Help_ArrY - Help_ArrSize);
					g.drawLine(Help_ArrXL, Help_ArrY - Help_ArrSize, Help_ArrXL + Help_ArrSize, Help_ArrY - 6);

					g.drawLine(Help_ArrXR - Help_ArrSize - 1, Help_ArrY, Help_ArrXR - Help_ArrSize - 1, Help_ArrY- 6);
					g.drawLine(Help_ArrXR - Help_ArrSize, Help_ArrY, Help_ArrXR, Help_ArrY - Help_ArrSize);
					g.drawLine(Help_ArrXR, Help_ArrY - Help_ArrSize, Help_ArrXR - Help_ArrSize, Help_ArrY - 6);
				                             
				 
					// 32-by-32 touch areas centered on the arrows, sending the left and right
					// arrow key codes.
					GCanvas.AddBtnAndRemoveOld(UI.KEY_LEFT_ARROW, Help_ArrXL - 32 / 2, Help_ArrY - 32 / 2-Help_ArrSize , 32, 32);
					GCanvas.AddBtnAndRemoveOld(UI.KEY_RIGHT_ARROW, Help_ArrXR - 32 / 2, Help_ArrY - 32 / 2-Help_ArrSize , 32, 32);
				
					
					}
					g.drawString("" + iSel, UI.cw / 2, y,
							Graphics.HCENTER | Graphics.TOP);
					y += 30+5;

					for (int i = 0; i < strOption.length; i++) {
						String optionLine =(strOption[i]+(i==strOption.length-1?(""+Data.POWERITEM_VALUE[GameMain.isel]*iSel)+"元宝":""));
						g.drawString(optionLine, UI.cw / 2, y,
								Graphics.HCENTER | Graphics.TOP);
						y += 30;
					}

					// After more than 3 repeats the held key is used instead of the new press, so
					// holding an arrow keeps changing the number.
					int key;
					if( GCanvas.iKeyRepeat > 3 ) key = GCanvas.iKeyDown ;
					else 						 key = GCanvas.iKeyPress ;
					switch (key) {
					case UI.KEY_SOFTKEY3:
					case UI.KEY_SOFTKEY1:
					case UI.KEY_NUM5:
						keyYes = true;
						GCanvas.ClearBtn(UI.KEY_LEFT_ARROW);
						GCanvas.ClearBtn(UI.KEY_RIGHT_ARROW);
						clearInfo();
						break;
					case UI.KEY_SOFTKEY2:
						keyNo = true;
						GCanvas.ClearBtn(UI.KEY_LEFT_ARROW);
						GCanvas.ClearBtn(UI.KEY_RIGHT_ARROW);
						clearInfo();
						break;
					// Values wrap at the bounds; for example with min 1 and max 9, going left from
					// 1 gives 9.
					case UI.KEY_NUM4:
					case UI.KEY_LEFT_ARROW:
						iSel--;
						if (iSel < min) {
							iSel = max;
						}
						break;
					case UI.KEY_NUM6:
					case UI.KEY_RIGHT_ARROW:
						iSel++;
						if (iSel > max) {
							iSel = min;
						}
						break;
					}
				}
				break;
				// Same input rules as TYPE_INFO, except that each dismissal on a page other than
				// the last moves on to the next page; only the last page sets keyInfo and closes.
				case TYPE_MULTIINFO:

					if (enableIcon) {
						text.drawTextIcon(icons, UI.cw / 2, txtY, bar,
								scrollBarColor, Graphics.HCENTER
										| Graphics.TOP);

					} else {
						text.drawText(
								text.lines <= 2 ? UI.cw / 2 : tipX
										+ borderW, txtY, bar, scrollBarColor,
								text.lines <= 2 ? Graphics.HCENTER
										| Graphics.TOP : Graphics.LEFT
										| Graphics.TOP);
					}

					// event

					if (infoKey != UI.KEY_NONE) {
						if (infoKey == KEY_YES) {
							GCanvas.AddBtnAndRemoveOld(infoKey, tipX, h
									/ 2 + tipY, w / 2, h / 2);
						} else if (infoKey == KEY_NO) {
							GCanvas.AddBtnAndRemoveOld(infoKey, w / 2
									+ tipX, h / 2 + tipY, w / 2,
									h / 2);
						} else if (UI.KEY_NONE != infoKey) {
							GCanvas.AddBtnAndRemoveOld(infoKey, tipX, tipY,
									w, h);
						}

					} else {
						GCanvas.AddBtnAndRemoveOld(UI.KEY_NUM5, tipX, tipY,
								w, h);

					}

					if (countMax == -1) {

						if (infoKey != UI.KEY_NONE) {
							if (infoKey == KEY_YES) {

								switch (GCanvas.iKeyPress) {
								// 确定

								case UI.KEY_SOFTKEY3:
								case UI.KEY_SOFTKEY1:
								case UI.KEY_NUM5_2:
								case KEY_YES:
								case UI.KEY_NUM5:
									// The last page is at index length - 1; for example with 3
									// pages, index 2 finishes the box.
									if (multiInfoIndex >= multiInfos.length - 1) {
										keyInfo = true;
										clearInfo();
									} else {
										nextMultiInfo();
									}

									break;
								}
							} else if (infoKey == KEY_NO) {
								// 取消

								switch (GCanvas.iKeyPress) {
								case KEY_NO:
								case UI.KEY_SOFTKEY2:
									if (multiInfoIndex >= multiInfos.length - 1) {
										keyInfo = true;
										clearInfo();
									} else {
										nextMultiInfo();
									}
									break;
								}

							} else if (GCanvas.iKeyPress == infoKey) {
								if (multiInfoIndex >= multiInfos.length - 1) {
									keyInfo = true;
									clearInfo();
								} else {
									nextMultiInfo();
								}
							}

						} else {
							if (UI.KEY_NONE != GCanvas.iKeyPress) {// 有按键
								if (multiInfoIndex >= multiInfos.length - 1) {
									keyInfo = true;
									clearInfo();
								} else {
									nextMultiInfo();
								}
							}

						}

					} else {

						count++;
						if (count >= countMax
								|| GCanvas.iKeyPress != UI.KEY_NONE) {
							if (multiInfoIndex >= multiInfos.length - 1) {
								keyInfo = true;
								clearInfo();
							} else {
								nextMultiInfo();
							}

						}
					}
					break;
				}

			}

		}
	}

	/**
	 * Plain info box that any key dismisses; max is the auto-close frame count or -1. It also
	 * resets w and h, so the box grows from nothing.
	 */
	public static void setInfo(String str, int max) {

		GCanvas.ClearBtn();
		w = 0;
		h = 0;
		clearIcons();
		
		infoKey = UI.KEY_NONE;
		keyInfo = false;

		type = 0;
		index++;
		count = 0;
		countMax = max;

		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;
		splitByRect(str, maxW - borderW * 2 - ScrollBarW, 
				maxH - borderH * 2 - (UI.ch==160?1*30:0) ); 
		contentH = text.lines * 30 + 30;


	
	}

	/**
	 * Like setInfo(str, max), but only the given key (or a KEY_YES/KEY_NO sentinel) dismisses the
	 * box; w and h are not reset here.
	 */
	public static void setInfo(String str, int max, int key) {

		GCanvas.ClearBtn();
		clearIcons();
		
		keyInfo = false;
		infoKey = key;

		type = 0;
		index++;
		count = 0;
		countMax = max;

		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;

		splitByRect(str, maxW - borderW * 2 - ScrollBarW, maxH - borderH * 2);
		contentH = text.lines * 30 + 30;


	
	}

	/**
	 * Info box whose lines may start with an #img index into imgs; contentH is measured line by
	 * line as in changeMultiInfo.
	 */
	public static void setInfo(String str, int max, int key, Image[] imgs) {

		GCanvas.ClearBtn();
		clearIcons();
		enableIcon = true;
		icons = imgs;

		keyInfo = false;
		infoKey = key;

		type = 0;
		index++;
		count = 0;
		countMax = max;

		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;

		splitByRect(str, maxW - borderW * 2
				- ScrollBarW, maxH - borderH * 2);

		{ // 解析高度
			contentH = 0;
			String str_;
			int len;
			for (int i = 0; i < text.lines; i++) {
				str_ = text.getString(i);
				len = 31;
				if (str_.startsWith("#img")) {
					int index = -1;
					try {
						index = Integer.parseInt(str_.substring(4, str_
								.substring(4).indexOf("#") + 4));
					} catch (Exception e) {
					}
					if (index >= 0) {
						len = 0;
						int w = imgs[index].getWidth();
						int h = imgs[index].getHeight();
						contentH += h + 4;
					}
				}
				contentH += len;
			}
			contentH += 30;
		}

	}

	/**
	 * Icon confirm box with left and right labels; the extra 30 in contentH leaves room for the
	 * label row. It does not set countMax.
	 */
	public static void setInfo(String str, String strLeft, String strRight, Image[] imgs) {
		clearIcons();
		GCanvas.ClearBtn();
		strYes=strLeft;
		strNo=strRight;
		
		enableIcon = true;
		icons = imgs;

		keyInfo = false;
		infoKey = key;

		type = TYPE_CONFIRM_Pic;
		index++;
		count = 0;

		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;

		splitByRect(str, maxW - borderW * 2
				- ScrollBarW, maxH - borderH * 2);

		{ // 解析高度
			contentH = 0;
			String str_;
			int len;
			for (int i = 0; i < text.lines; i++) {
				str_ = text.getString(i);
				len = 31;
				if (str_.startsWith("#img")) {
					int index = -1;
					try {
						index = Integer.parseInt(str_.substring(4, str_
								.substring(4).indexOf("#") + 4));
					} catch (Exception e) {
					}
					if (index >= 0) {
						len = 0;
						int w = imgs[index].getWidth();
						int h = imgs[index].getHeight();
						contentH += h + 4;
					}
				}
				contentH += len;
			}
			contentH += 30+30;
		}

	}
	/**
	 * Multi-page info: each string in infos is one page, starting at page 0, and every page uses
	 * imgs and key.
	 */
	public static void setInfo(String[] infos, int max, int key, Image[] imgs) {

		GCanvas.ClearBtn();
		clearIcons();
		multiInfos = infos;

		enableIcon = true;
		icons = imgs;

		keyInfo = false;
		infoKey = key;

		type = 4;
		index++;
		count = 0;
		countMax = max;

		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;

		splitByRect(multiInfos[0], maxW - borderW * 2
				- ScrollBarW, maxH - borderH * 2);
		if (enableIcon) {
			contentH = 0;
			String str;
			int len;
			for (int i = 0; i < text.lines; i++) {
				str = text.getString(i);
				len = 31;
				if (str.startsWith("#img")) {
					int index = -1;
					try {
						index = Integer.parseInt(str.substring(4, str
								.substring(4).indexOf("#") + 4));
					} catch (Exception e) {
					}
					if (index >= 0) {
						len = 0;
						int w = imgs[index].getWidth();
						int h = imgs[index].getHeight();
						contentH += h + 4;
					}
				}
				contentH += len;
			}
			contentH += 30;
		} else {
			contentH = text.lines * 30 + 30;
		}

	}

	
	/**
	 * Yes/no confirm box: the text wraps one line shorter, and contentH adds two lines, one for
	 * padding and one for the labels.
	 */
	public static void setInfo(String str, String yes, String no) {

		GCanvas.ClearBtn();
		w = 0;
		h = 0;
		clearIcons();
		type = 1;
		index++;

		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;

		strYes = yes;
		strNo = no;
		
		splitByRect(str, maxW - borderW * 2 - ScrollBarW, maxH - borderH * 2
				- 1 * 30);
		contentH = text.lines * 30 + 2 * 30;

		
	}

	/**
	 * Option list preselecting sel; a title is shown only when str is non-null and non-empty, and
	 * each option adds 30 pixels.
	 */
	public static void setInfo(String str, String[] option, int sel) {


		GCanvas.ClearBtn();
		clearIcons();
		
		type = 2;
		index++;

		iSel = sel;
		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;

		contentH = 0;
		hasTitle = false;

		// With no title, the previous text in the shared Text is not re-split; hasTitle stops
		// paint from drawing it.
		if (null != str && false==str.equals("")) {
			hasTitle = true;
			splitByRect(str, maxW - borderW * 2 - ScrollBarW, maxH - borderH
					* 2);
			contentH = text.lines * 30 + 5;
		}

		strOption = option;
		contentH += option.length * 30;

	
	}

	/**
	 * Number picker starting at min_, with info as the lines below the number; contentH adds 35
	 * for the number row, matching paint.
	 */
	public static void setInfo(String str, String[] info, int min_, int max_) {

		GCanvas.ClearBtn();
		clearIcons();
		
		
		type = 3;
		index++;

		iSel = min_;
		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;

		contentH = 0;
		hasTitle = false;

		if (null != str && false==str.equals("")) {
			hasTitle = true;
			splitByRect(str, maxW - borderW * 2 - ScrollBarW, maxH - borderH
					* 2);
			contentH = text.lines * 30 + 5;
		}

		min = min_;
		max = max_;
		contentH += (30 + 5);
		strOption = info;
		contentH += info.length * 30;


	}

	/**
	 * Drops the icon and page references and resets the page index; it is called by every setInfo,
	 * clearKey and clearInfo.
	 */
	private static void clearIcons() {
		enableIcon = false;
		if (icons != null) {
			for (int i = 0; i < icons.length; i++) {
				icons[i] = null;
			}
			icons = null;
		}
		multiInfoIndex = 0;
		if (null != multiInfos) {
			for (int i = 0; i < multiInfos.length; i++) {
				multiInfos[i] = null;
			}
			multiInfos = null;
		}
	}

	/**
	 * Starts the closing animation; isShown stays true until paint has shrunk the box. The old
	 * key's button is cleared before infoKey is reset.
	 */
	public static void clearInfo() {

		GCanvas.ClearBtn(infoKey);
		infoKey = UI.KEY_NONE;

		// Pairs with the increment in each setInfo.
		index--;
		count = 0;

		closing = true;
		isBoxOK = false;
		GCanvas.ClearBtn(UI.KEY_NUM5);
		clearIcons();
	}

	/**
	 * Draws the frame: either a filled rectangle with an outline, or a 9-slice built from img,
	 * where the left half of the image is the corner tile and the right half is the edge tile.
	 */
	public static void drawTipBox(Graphics g, Image img, int color, int alpha,
			int xx, int yy, int w, int h) {
		g.setClip(0, 0, UI.cw, UI.ch);
		if (img == null) {

			g.setColor(color);
			g.fillRect(xx, yy, w - 1, h - 1);

			g.setColor(0xBF5B02);
			g.drawRect(xx, yy, w - 1, h - 1);

		} else {

			// Tile size is half the image width; boxes no larger than two tiles in either
			// direction are skipped, which hides the early frames of the animation.
			int width = img.getWidth() / 2;
			if (w <= 2 * width || h <= 2 * width) {
				return;
			}

			// 填充内部背影

			if (alpha == 100) {
				g.setColor(color);
				g.fillRect(xx + width, yy + width, w - (width * 2), h
						- (width * 2));
			} else {
				Functions.fillRect(xx + width, yy + width, w - (width * 2), h
						- (width * 2), color, alpha);
			}
			// 填充上方
			int col = w / width;
			// Tiles across the top and bottom edges: col is w / width rounded up, and the last
			// tile is pinned to the right corner. With w 100 and width 15, col is 7; tiles go at
			// 15, 30 ... 60, and the last at 70.
			if (w % width != 0) {
				col += 1;
			}

			for (int i = 1; i < col; i++) {
				if (i == col - 1) {
					Functions.drawPartImage(img, xx + w - 2 * width, yy, width,
							0, width, width, Graphics.LEFT | Graphics.TOP);
					Functions.drawPartImageRotate(img, xx + w - 2 * width, yy
							+ h - width, width, 0, width, width,
							3);

				} else {
					Functions.drawPartImage(img, xx + i * width, yy, width, 0,
							width, width, Graphics.LEFT | Graphics.TOP);
					Functions.drawPartImageRotate(img, xx + i * width, yy + h
							- width, width, 0, width, width,
							3);
				}
			}

			// 填充左方
			int row = h / width;
			// Same scheme for the left and right edges, using transforms 6 and 5; the last tile is
			// aligned just above the bottom corner.
			if (h % width != 0) {
				row += 1;
			}

			for (int i = 1; i < row; i++) {
				if (i == row - 1) {
					Functions.drawPartImageRotate(img, xx, yy + h - 2 * width,
							width, 0, width, width,
							6);
					Functions.drawPartImageRotate(img, xx + w - width, yy + h
							- 2 * width, width, 0, width, width,
							5);
				} else {
					Functions.drawPartImageRotate(img, xx, yy + i * width,
							width, 0, width, width,
							6);
					Functions.drawPartImageRotate(img, xx + w - width, yy + i
							* width, width, 0, width, width,
							5);
				}
			}

			// 四个角度
			Functions.drawPartImage(img, xx, yy, 0, 0, width, width,
					Graphics.LEFT | Graphics.TOP);
			// The other three corners reuse the corner tile with transforms 5, 3 and 6.
			Functions.drawPartImageRotate(img, xx + w - width, yy, 0, 0, width,
					width, 5);
			Functions.drawPartImageRotate(img, xx + w - width, yy + h - width,
					0, 0, width, width, 3);
			Functions.drawPartImageRotate(img, xx, yy + h - width, 0, 0, width,
					width, 6);
		}
	}

	/**
	 * Loads str into the shared Text and wraps it into a w-by-h area; text.lines and the scroll
	 * fields reflect the result.
	 */
	private static void splitByRect(String str, int w, int h) {

		text.setText(str);
		text.splitByRect(w, h);

	}

}
