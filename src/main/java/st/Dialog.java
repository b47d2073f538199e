/*
 * Loads dialogue lines from a text resource, splits them into numbered dialogs at lines reading
 * "split", and plays one dialog line by line. setDlg picks a dialog and calls setLine, which
 * strips an optional @ portrait header and sets MoveCount to 100. onTimerDlg steps MoveCount back
 * to 0, and keyDown only acts while it is 0. drawDlg1 paints the current line's segments shifted
 * up by OffsetY.
 */
package st;

import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;

import java.io.DataInputStream;

public class Dialog {
	public static final int lineH = 32;
	private static final int linesPerPage = 3;
	public static final int scrollSpeed = 2;
	private static String SplitSymbol = "split";
	/**
	 * Segment table from Text.splitLines: drawDlg1 reads bytes[0] as the segment count and
	 * bytes[i+1] as the length of segment i, and beEndLine also reads bytes[0].
	 */
	private byte[] bytes;
	private int dlgX, dlgY;
	private int DlgCounts = 0;
	private int bytesIndex = 0;
	public int lineIndex = 0;
	public int dlgIndex = 0;
	private int startLine = 0;
	private int endLine = 0;
	String needDrawLine = "";

	public int leftHead = -1;
	public int rightHead = -1;
	private int bgColor = 0xffffff;
	private int bgAlpha = 100;
	private int Start = 0;
	private final int tmpDlgY;
	private int OffsetY;
	/**
	 * 0 means idle and accepting keys, 1 to 99 means scrolling up one line, and 100 to 108 means
	 * the opening steps run by onTimerDlg.
	 */
	private int MoveCount;
	private int[] newColor;
	private int nowColor;
	private int drawDlgOffsetY;
	public boolean endDlg;
	private GSPlay gs;
	private Text txt;
	/**
	 * Holds 0 first, then the line index of each split separator, then txt.lines last; dialog k
	 * spans DlgOffset[k] to DlgOffset[k+1].
	 */
	private int[] DlgOffset;

	public Dialog(DataInputStream dis, GSPlay gs) {
		this.tmpDlgY = -20;
		this.OffsetY = C.Dialog_OffsetY;
		this.MoveCount = 0;
		this.newColor = new int[] { 4008720, 7428667, 11501888, 13279332,
				14331245, 14465142 };
		this.nowColor = 0;
		this.drawDlgOffsetY = 32;
		this.endDlg = false;
		leftHead = -1;
		rightHead = -1;
		needDrawLine = "";
		this.gs = gs;
		try {
			txt = new Text();
			txt.setText(dis);
			dis.close();

			// each "split" line separates two dialogs
			int index = 0;
			for (int i = 0; i < txt.lines; i++) {
				if (txt.getString(i).equals(SplitSymbol)) {
					index++;
				}
			}
			// Example: lines A, B, split, C, split, D give DlgCounts 3 and DlgOffset {0, 2, 4, 6}.
			DlgCounts = index + 1;
			DlgOffset = new int[DlgCounts + 1];
			DlgOffset[0] = 0;
			DlgOffset[DlgCounts] = txt.lines;
			index = 0;
			for (int i = 0; i < txt.lines; i++) {
				if (txt.getString(i).equals(SplitSymbol)) {
					DlgOffset[index + 1] = i;
					index++;
				}
			}

		} catch (Exception e) {
			Debug.print("create Text failed!", e.getClass().getName());
		}
	}

	public void close() {
		this.needDrawLine = "";
		this.dlgIndex = 0;
		this.leftHead = -1;
		this.rightHead = -1;
	}

	/**
	 * Unlike close, this also drops the text and the offsets, so setDlg and drawing cannot be used
	 * afterwards.
	 */
	public void releaseRes() {
		this.needDrawLine = "";
		this.dlgIndex = 0;
		this.leftHead = -1;
		this.rightHead = -1;
		DlgOffset = null;
		bytes = null;
		txt.dispose();
		txt = null;
	}

	// 设置对话框的背景色和透明度
	public void setDlgBgColor(int color, int alpha) {
		this.bgColor = color;
		this.bgAlpha = alpha;
	}

	public void drawDlgBg(Graphics g, int cameraX, int cameraY) {
		if (E.JarSize > 350) {
			GameMain.miscImgs.loadRawTemp(84);
			g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw / 2 + cameraX
					- 100, cameraY - 30 + UI.ch
					- C.Tip_H_Dialog - 20 + 2, 36);
		}
		gs.drawDlgBg_And(g, 480, 140, UI.ch);
	}

	// 显示对白
	public void drawDlg1(Graphics g, int cameraX, int cameraY) {
		if (beEndDlg() == false) {
			// During opening steps 101 and 102 the clip narrows to a strip near the bottom, and
			// the text below is skipped.
			if (MoveCount == 101)
				g.setClip(UI.cw / 2 - (UI.cw >> 4) + cameraX, UI.ch
						- C.Tip_H_Dialog / 4 + cameraY,
						UI.cw >> 2, C.Tip_H_Dialog / 4);
			if (MoveCount == 102)
				g.setClip((UI.cw >> 2) + cameraX, UI.ch - C.Tip_H_Dialog / 2
						+ cameraY, UI.cw >> 1,
						C.Tip_H_Dialog / 2);
			GCanvas.AddBtnAndRemoveOld(UI.KEY_NUM5, UI.cw >> 2, 0,
					UI.cw >> 1, UI.ch);

			drawDlgBg(g, cameraX, cameraY);
			GCanvas.g.setClip(0, 0, UI.cw, UI.ch - 5);
			if (MoveCount != 101 && MoveCount != 102) {
				int start = 0;
				int end = 0;
				// Segment i starts at Start plus bytes[1] through bytes[i] and ends bytes[i+1]
				// later. The last segment ends at the raw line length, which still counts any @
				// header, so the clamp keeps substring within needDrawLine.
				for (int i = 0, l = txt.getString(lineIndex).length(); i < bytes[0]; i++) {
					{
						if (i == 0)
							start = Start;
						else
							start += bytes[i];

						if (i + 1 >= bytes[0])
							end = l;
						else
							end = start + bytes[i + 1];

						g.setColor(0xffffff);
						g.setClip(0 + cameraX, C.Dialog_OffsetY
								+ cameraY - 20 - Dialog.lineH + 2, UI.cw,
								Dialog.lineH * linesPerPage);
						g.drawString(
								needDrawLine.substring(
										start,
										end > needDrawLine.length() ? needDrawLine
												.length()
												: end), 20 + cameraX, OffsetY
										+ cameraY + i * lineH + 0 - 20
										- Dialog.lineH, 20);
						g.setClip(0, 0, UI.cw, UI.ch);
					}
				}
			}
		}
	}

	// 定时器
	public void onTimerDlg() {

		// Each tick moves the text up 2 pixels, and MoveCount runs from 1 to 17, where 17 × 2 > 32
		// resets it; that is 16 ticks, or exactly one lineH per press.
		if (MoveCount > 0 && MoveCount < 100) {
			OffsetY -= scrollSpeed;
			MoveCount++;
			if (MoveCount * scrollSpeed > drawDlgOffsetY)
				MoveCount = 0;

		}
		if (MoveCount >= 100) {
			MoveCount++;
			// From 103 to 108, nowColor takes newColor[5] down to newColor[0]; after 108,
			// MoveCount returns to 0.
			if (MoveCount >= 103) {
				nowColor = newColor[108 - MoveCount];
				if (MoveCount > 107)
					MoveCount = 0;
			}
		}
	}

	// 按键事件
	public void keyDown(int key) {
		switch (key) {
		case UI.KEY_SOFTKEY3:
		case UI.KEY_NUM5:
			// Each press consumes one segment: with bytes[0] = 3, the first press scrolls and the
			// second moves to the next line.
			if (beEndDlg() == false && MoveCount == 0) {
				bytesIndex++;
				if (beEndLine() == true) {
					lineIndex++;
					if (beEndDlg() == false)
						setLine(lineIndex);
				} else {
					MoveCount = 1;
				}
			}
			break;
		}
	}

	// 按键事件
	public void keyPressDlg1(int key) {
		switch (key) {
		case UI.KEY_SOFTKEY2:
			GCanvas.iKeyPress = UI.KEY_NONE;
			break;
		}
	}

	public boolean beEndDlg() {
		return lineIndex >= endLine;
	}

	public boolean beEndLine() {
		return bytesIndex + 1 >= bytes[0];
	}

	// set dialog index
	public void setDlg(int index, boolean end) {
		endDlg = end;
		dlgIndex = index;
		startLine = DlgOffset[dlgIndex];
		endLine = DlgOffset[dlgIndex + 1];
		if (startLine != 0){
			startLine++;
		}
		setLine(startLine);
	}

	public void setDlg(int index) {
		endDlg = false;
		dlgIndex = index;
		startLine = DlgOffset[dlgIndex];
		endLine = DlgOffset[dlgIndex + 1];
		if (startLine != 0){
			startLine++;
		}
		setLine(startLine);
	}

	private void setLine(int index) {
		lineIndex = index;
		bytesIndex = 0;
		String ds = txt.getString(lineIndex);
		// The header is @, a side letter, a number, then @: "@L12@Hi" gives leftHead 12 and text
		// "Hi". Any other letter sets rightHead instead, and an unparsable number clears both
		// heads.
		int at = ds.indexOf("@");
		if (at >= 0) {
			int eat = at + 1 + ds.substring(at + 1).indexOf("@");

			if (eat < 0)
				System.out.println("格式错误：" + ds);

			String id = ds.substring(at + 2, eat);

			boolean left = ds.substring(at + 1, at + 2).startsWith("L");

			int hid = -1;
			try {
				hid = Integer.parseInt(id);
			} catch (Exception e) {
			}
			if (hid == -1) {
				leftHead = rightHead = -1;

			} else if (left) {
				leftHead = hid;
				rightHead = -1;

			} else {
				leftHead = rightHead = -1;
				rightHead = hid;
			}
			ds = ds.substring(eat + 1);
		}
		needDrawLine = ds;
		bytes = Text
				.splitLines(ds, 440, 8);
		Start = 0;
		OffsetY = C.Dialog_OffsetY;
		// Starts the opening steps, so keyDown ignores input until onTimerDlg brings MoveCount
		// back to 0.
		MoveCount = 100;
	}

}
