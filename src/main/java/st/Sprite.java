/*
 * Frame animation for on-screen units, drawn from one static set of SimpleGroups. Each sprite
 * picks a group with igroups, which also picks the Data table whose rows give, per action, the
 * first raw group index and the frame count. setAction and setSimpleGroup reset the frame and
 * refresh frameCount; update advances the frame while the sprite is visible, and paint loads the
 * raw group for the current frame and draws it at the sprite's position plus the given offset.
 * initSimpleGroups must fill groups before any paint, getWidth or getHeight call.
 */
package st;

import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.Debug;
import com.dralatec.pub.Graphics;

public class Sprite{
	protected int sid;			//单元标识ID
	protected boolean visible;			//单元是否可见
	protected int status;
	protected int action;
	
    public static final int STATUS_UNKNOWN		= -1;
    public static final int STATUS_NORMAL		= 0;
	
	
	protected int x;				//人物坐标
	protected int y;
	
	protected int frameCount; //帧总数
	protected int frame = 0; //当前帧号
	
	/**
	 * Shared by every sprite and indexed by igroups, which the Data tables here cover as 0 to 3.
	 */
	public static SimpleGroups[] groups;		//单元动画信息
	protected int igroups = 0;

	/**
	 * Closes each group and then drops the array, so the next initSimpleGroups call builds every
	 * group again.
	 */
	public static void releaseRes() {
		if (groups != null) {
			for (int i = 0; i < groups.length; i++) {
				if (groups[i] != null) {
					groups[i].close();
				}
			}
			groups = null;
		}
	}

	
	
	public void destroy() {
		
	}
	public void paint(Graphics g, int x, int y, int anchor,int rf) {
		if (visible) {
			switch (status) {
			case STATUS_NORMAL:
				int[][] data = null;
				switch (igroups) {
				case 0:
					data = Data._actions;
					break;
				case 1:
					data = Data._effects;
					break;
				case 2:
					data = Data._roleActions;
					break;
				case 3:
					data = Data._hookActions;
					break;
				}
				
				// frameCount is read again on every paint; for a row {10, 4} at frame 2, raw group
				// 12 is loaded.
				frameCount = data[action][1];
				groups[igroups].loadRawGroup(data[action][0] + frame);

				int offsetX = groups[igroups].getOffsetX();
				int offsetY = groups[igroups].getOffsetY();
				switch (rf) {
				case 2: // horizontal mirror
					// Mirrored drawing measures the offset from the other edge: a width of 40 and
					// an offset of 10 give 30.
					offsetX = groups[igroups].getWidth() - offsetX;
					break;
				}

				groups[igroups].draw(this.x + x - offsetX, this.y + y - offsetY, anchor,rf);
				break;
			default:
				break;
			}
		}
	}


	public void update() {
		if (visible) {
			nextFrame();
		}
	}

	public void setFrame(int sequenceIndex) {
		// When frameCount is 0, every index is rejected.
		if (sequenceIndex < 0 || sequenceIndex >= frameCount) {
			Debug.print("动画数组下标越界:" + sequenceIndex);
			throw new IndexOutOfBoundsException();
		}
		frame = sequenceIndex;
	}
	
	public int getFrame() {
		return frame;
	}
	
	public int getFrameCount() {
		return frameCount;
	}
	
	private int recomputeFrameCount() {
		int[][] data = null;
		switch (igroups) {
		case 0:
			data = Data._actions;
			break;
		case 1:
			data = Data._effects;
			break;
		case 2:
			data = Data._roleActions;
			break;
		case 3:
			data = Data._hookActions;
			break;
		}

		// Gives 0 when igroups is outside 0 to 3.
		frameCount = (data != null ? data[action][1] : 0);
		return frameCount;
	}
	
	public boolean isFirstFrame() {
		return frame == 0;
	}
	/**
	 * Wraps to 0: with 4 frames, frame 3 goes to 0, and with 0 frames it stays at 0.
	 */
	public void nextFrame() {
		frame++;
		if (frame >= frameCount) {
			frame = 0;
		}
	}
	public void prevFrame() {
		frame--;
		if (frame < 0) {
			frame = frameCount > 0 ? frameCount - 1 : 0;
		}
	}
	public void setSimpleGroup(int groupid){
		igroups = groupid;
		frame = 0;
		action = 0;
		recomputeFrameCount();
	}
	public int getSimpleGroup(){
		return igroups;
	}
	
	public static void initSimpleGroups(int[] reshandle, int[] cachesize) {
		// Both arrays are read at the same index, so cachesize needs at least as many entries as
		// reshandle; slots already filled are kept.
		if (groups == null) {
			groups = new SimpleGroups[reshandle.length];
		}

		for (int i = 0; i < reshandle.length; i++) {
			if (groups[i] == null) {
				groups[i] = new SimpleGroups(SpriteManager.getSpriteManager(), reshandle[i], cachesize[i]);
			}
		}
	}

	private boolean checkAction(int action) {
		boolean valid = false;
		if (action >= 0)
		{
			int[][] data = null;
			switch (igroups) {
			case 0:
				data = Data._actions;
				break;
			case 1:
				data = Data._effects;
				break;
			case 2:
				data = Data._roleActions;
				break;
			case 3:
				data = Data._hookActions;
				break;
			}
			if (action < data.length) {
				valid = true;
			}
		}
		return valid;
	}
	public void setAction(int actionId) {
		frame = 0;
		action = actionId;

		recomputeFrameCount();
	}
	
	public int getAction() {
		return action;
	}
	
	public void setID(int id) {
		sid = id;
	}
	public int getID() {
		return sid;
	}
	
	/**
	 * Any status other than STATUS_NORMAL switches to group 1, which paint does not draw;
	 * frameCount is not refreshed here.
	 */
	public void setStatus(int newStatus) {
		status = newStatus;
		frame = 0;
		switch (status) {
		case STATUS_NORMAL:
			igroups = 0;
			break;
		default:
			igroups = 1;
			break;
		}
	}
	
	public int getStatus() {
		return status;
	}

	public void setVisible(boolean isVisible) { 
		visible = isVisible;
	}
	public boolean getVisible() {
		return visible;
	}

	
	public int getWidth() {
		return groups[igroups].getWidth();
	}
	
	public int getHeight() {
		return groups[igroups].getHeight();
	}


	public void setPos(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public void setX(int x) {
		this.x = x;
	}
	public void setY(int y) {
		this.y = y;
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public void moveTo(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public void move(int x, int y) {
		this.x += x;
		this.y += y;
	}
}
