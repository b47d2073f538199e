/*
 * Holds one picture group parsed from a big-endian binary record and draws it piece by piece. load
 * or load2 reads the size and drawing offset, then for each piece a picture word, a source Bin
 * number and a signed X,Y. The two loaders differ only in whether the piece count is one byte or
 * two. Each draw asks the GroupBin for the piece's Bin, loads the tile into its temp image and
 * passes it to Functions.drawGroupRotate, walking the pieces from last to first.
 */
package com.dralatec.group.role;

import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.pub.Debug;

public class SimpleGroup
{
	private int length;// 对应组中图片的个数
	protected int width;// 组的宽
	protected int height;
	protected int offsetX; // 组偏移绘画时的偏移量
	protected int offsetY;
	private int pic[];
	private int X[];
	private int Y[];
	private int picBin[];// 切块的编号；Bin.java
	private Bin Bin = null;
	protected int GroupIndex = 0;// 对应自己内部cache的编号

	private GroupBin face;

	protected SimpleGroup(GroupBin f, int index)
	{
		GroupIndex = index;
		face = f;
	}

	protected void close()
	{
		length = 0;
		width = 0;
		height = 0;
		pic = null;
		X = null;
		Y = null;
		Bin = null;
		picBin = null;
		Bin = null;
	}

	// 绘制图1
	/**
	 * 不使用灰度的绘制，按偏移量定位
	 * */
	protected void draw(int x, int y, int rf)
	{
		int picIndex = 0;
		for (int i = length - 1; i >= 0; i--)
		{
			try
			{
				// The low 12 bits pick the tile and bits 12-14 the rotation: pic 0x3005 gives tile
				// 5 with rotation 3.
				picIndex = (pic[i] & 0xFFF);// 取低12位
				Bin = face.getBin(3, picBin[i]);// 通知组件载入新资源
				Bin.loadRawTemp(picIndex);
				Functions.drawGroupRotate(Bin.imgImageTemp, X[i], Y[i], x - offsetX, y - offsetY,
						width, height, (pic[i] >> 12) & 7, rf);
			}
			catch (Exception err)
			{
				// A failing piece is logged and skipped, so the remaining pieces still draw.
				System.out.println("error :spdraw:::   picBin[i]==" + picBin[i] + " ,picIndex==" + picIndex);
			}
		}
	}

	/**
	 * 绘制多帧tilePic的帧
	 * @param grayIndex 灰度值
	 */
	protected void draw(int x, int y, int anchor, int rf, int grayIndex)
	{// 锚点
		// Anchor bits move the point: 0x20 moves it up by the height, 8 left by the width, and 1
		// and 2 by half the width or height. The stored offsets are not applied here. Example:
		// width 40 with bit 1 moves x left by 20.
		if ((anchor & 0x20) == 0x20)
		{
			y -= height;
		}

		if ((anchor & 8) == 8)
		{
			x -= width;
		}

		if ((anchor & 1) == 1)
		{
			x -= width >> 1;
		}

		if ((anchor & 2) == 2)
		{
			y -= height >> 1;
		}
		int gray ;;
		int picIndex = 0;
		for (int i = length - 1; i >= 0; i--)
		{
			gray = grayIndex;			
			picIndex = (pic[i] & 0xFFF);// 取低12位
			Bin = face.getBin(3, picBin[i]);// 通知组件载入新资源
			// The gray index is narrowed to a byte before the tile is loaded.
			Bin.loadRawTemp(picIndex, (byte) gray);
			Functions.drawGroupRotate(Bin.imgImageTemp, X[i], Y[i], x, y, width, height, (pic[i] >> 12) & 7, rf);
		}
	}

	protected void load(byte[] data, int adr)
	{// 载入图1
		try
		{
			int pos = adr;
			// The header is 9 bytes and each piece 7, so a two-piece record spans 23 bytes from
			// adr.
			length = readUnsignedByte(data, pos++);
			width = readUnsignedShort(data, pos);
			pos += 2;
			height = readUnsignedShort(data, pos);
			pos += 2;
			offsetX = readShort(data, pos);
			pos += 2;
			offsetY = readShort(data, pos);
			pos += 2;
			pic = new int[length];
			X = new int[length];
			Y = new int[length];
			picBin = new int[length];
			for (int k = 0; k < length; k++)
			{
				pic[k] = readUnsignedShort(data, pos);
				pos += 2;
				picBin[k] = readUnsignedByte(data, pos);
				pos++;

				X[k] = readShort(data, pos);
				pos += 2;
				Y[k] = readShort(data, pos);
				pos += 2;
			}
		}
		catch (Exception err)
		{
			// On bad data the error is only printed, and the fields keep whatever was read before
			// it.
			Debug.print(err.getMessage());
		}
	}

	protected void load2(byte[] data, int adr)
	{// 装载精灵
		try
		{
			int pos = adr;
			// The two-byte count makes this header 10 bytes; pieces use the same 7-byte layout as
			// load.
			length = readUnsignedShort(data, pos);
			pos += 2;
			width = readUnsignedShort(data, pos);
			pos += 2;
			height = readUnsignedShort(data, pos);
			pos += 2;
			offsetX = readShort(data, pos);
			pos += 2;
			offsetY = readShort(data, pos);
			pos += 2;
			pic = new int[length];
			X = new int[length];
			Y = new int[length];
			picBin = new int[length];
			for (int k = 0; k < length; k++)
			{
				pic[k] = readUnsignedShort(data, pos);
				pos += 2;
				picBin[k] = readUnsignedByte(data, pos);
				pos++;

				X[k] = readShort(data, pos);
				pos += 2;
				Y[k] = readShort(data, pos);
				pos += 2;
			}
		}
		catch (Exception err)
		{
			Debug.print(err.getMessage());
		}
	}

	private static int readUnsignedByte(byte[] data, int adr)
	{
		return (int) data[adr] & 0xff;
	}

	private static int readUnsignedShort(byte[] data, int adr)
	{
		return readShort(data, adr) & 0xffff;
	}

	private static short readShort(byte[] data, int adr)
	{
		// The high byte is shifted up and the low byte masked: bytes 0xFF,0xFE give -2, which
		// readUnsignedShort turns into 65534.
		return (short) ((data[adr] << 8) | (data[adr + 1] & 0xff));
	}
}
