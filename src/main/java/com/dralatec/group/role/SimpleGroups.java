/*
 * Caches SimpleGroup records read from a Bin and draws whichever one loadRawGroup last selected.
 * loadRawGroup reuses a cached group with the same index, else fills an empty slot, else replaces
 * slots in rotation. The draw methods and the size getters then act on that current group; before
 * any selection they do nothing or return defaults.
 */
package com.dralatec.group.role;

import com.dralatec.bin.Bin;
import com.dralatec.group.base.GroupBin;
import com.dralatec.pub.Debug;

public class SimpleGroups
{
	private int CacheSize = 0;
	private int newestIndex = 0;// 最新纳入 RAM 部分的编号
	private Bin binData;
	private SimpleGroup groups[];
	private SimpleGroup group = null;// 外部引用节点
	private GroupBin face;

	public SimpleGroups(GroupBin f, int dfile, int size)
	{
		try
		{
			face = f;
			binData = new Bin(dfile);
			binData.close();
		}
		catch (Exception err)
		{
			Debug.print("error when new SimpleGroups's binData!" + err.getMessage());
		}
		CacheSize = size;
		groups = new SimpleGroup[CacheSize];
		group = null;
	}

	/** 清除cache缓存数据 */
	public void clearCache()
	{
		if (groups != null)
		{
			for (int i = 0; i < groups.length; i++)
			{
				if (groups[i] != null)
				{
					groups[i].close();
					groups[i] = null;
				}
			}
		}
		if (group != null)
		{
			group.close();
			group = null;
		}
	}

	/** 释放缓存与资源引用 */
	public void close()
	{
		clearCache();
		groups = null;
		binData.clearCache();
		binData = null;
		face = null;
	}

	public void draw(int x, int y, int anchor, int rf)
	{
		// Passes -1 as the gray index to the anchored draw.
		if (group != null)
			// 旋转方式
			group.draw(x, y, anchor, rf,-1);
	}
	
	public void draw(int x, int y, int rf)
	{
		if (group != null)
			// 旋转方式
			group.draw(x, y,rf);
	}
	
	public void draw(int x, int y, int anchor, int rf,int gray)
	{
		if (group != null)
		{
			// A negative gray uses the offset-based draw and ignores anchor.
			if (gray < 0)
			{
				 group.draw(x, y, rf);
			}
			else
			{
				group.draw(x, y, anchor, rf, gray);		
			}
		}
	}

	/** 获得引用对象的宽 */
	public int getWidth()
	{
		if (group != null)
			return group.width;
		// -1 signals that no group is selected.
		return -1;
	}

	/** 获得引用对象的高 */
	public int getHeight()
	{
		if (group != null)
			return group.height;
		return -1;
	}

	/** 获得引用对象的图形偏移量 */
	public int getOffsetX()
	{
		if (group != null)
			return group.offsetX;
		return 0;
	}

	public int getOffsetY()
	{
		if (group != null)
			return group.offsetY;
		return 0;
	}

	public SimpleGroup loadRawGroup(int index)
	{
		int k;
		// The current group is returned unchanged when it already has this index.
		if ((group == null) || (group.GroupIndex != index))
		{
			for (k = 0; k < CacheSize; k++)
			{ // 查找 cache 是否有, cache 必须全局查询
				if (groups[k] != null && groups[k].GroupIndex == index)
				{
					group = groups[k];
					return group;
				}
			}

			for (k = 0; k < CacheSize; k++)
			{ // 寻找没有分配过的存储空间
				if (groups[k] == null)
				{
					groups[k] = new SimpleGroup(face,index);
					groups[k].load(binData.getBinaryArray(), binData.loadBinaryData(index));
					group = groups[k];
					return group;
				}
			}
			// cache 已满，轮流替换
			group = null;
			// Once every slot is filled, newestIndex walks the slots in turn. With 3 slots holding
			// 10, 11 and 12, index 13 replaces slot 0 and index 14 then replaces slot 1.
			group = new SimpleGroup(face,index);
			group.load(binData.getBinaryArray(), binData.loadBinaryData(index));
			// The evicted group is closed before its slot is reused.
			groups[newestIndex].close();
			groups[newestIndex] = null;
			groups[newestIndex] = group;
			newestIndex++;
			newestIndex %= CacheSize;
		}
		return group;
	}
}
