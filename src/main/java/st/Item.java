/*
 * Models one map object whose kind is chosen by its action id (stones, gold, color items, bombs,
 * detonator, hole), drawn and driven once per tick. updateLogic runs the behaviour in a fixed
 * order: tips, kind-specific motion, idle or draping animation, then interaction with the hook
 * whose state it reads from Hook.hook. paint draws the current frame from the action table chosen
 * by igroups and then overlays effectSprite, whose animation setStatus starts. doBomb and
 * doDetonate spread explosions across every item in MapManager. setViewPort must run before a
 * color item's updateLogic, because that path reads the particle system it creates.
 */
package st;

import com.dralatec.bin.Bin;
import com.dralatec.effect.ParticleSystem;
import com.dralatec.group.base.GroupBin;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.UI;

public class Item extends Sprite
{

    /**
     * Packed picture reference: bits 12-14 hold the flip mode and the low 12 bits the frame index,
     * as paintBase unpacks them.
     */
    private int pic;
    /**
     * Selects which picture bin paintBase fetches from MapManager.
     */
    private int picBin;
    private int vx;
    private int vy;
    private int effect;
    public static final int EFFECT_BOMB = 0;
    public static final int EFFECT_BOMB_ITEM = 1;
    public static final int EFFECT_CATCHFIRE = 2;
    /**
     * Overlay animation (explosion, fire, breaking) played over the item; built in the constructor
     * so setStatus can use it without a null check.
     */
    private Sprite effectSprite;
    /**
     * Second fire overlay, created only when STATUS_CATCHFIRE starts and read only while in that
     * status.
     */
    private Sprite effectSprite2;
    /**
     * For a hole, the MapManager index of the item it swallows; a negative value means no linked
     * item, and the hole closes after its fixed wait.
     */
    private int attrValue;
    public static final int STATUS_BOMB = 1;
    public static final int STATUS_BOMB_ITEM = 2;
    public static final int STATUS_CATCHFIRE = 3;
    public static final int STATUS_BROKEN = 4;
    public static final int STATUS_HOLE_DRAPING = 5;
    private static boolean firstDetonate = false;
    private static boolean firstColorItem = false;
    private static boolean firstValuableItem = false;
    private static boolean firstLuckingItem;
    /**
     * Rectangle handed to the particle system that color items follow.
     */
    private int viewX;
    private int viewY;
    private int viewW;
    private int viewH;
    private int catchType;
    /**
     * Ticks the hole has spent holding on frame 5; every later-frame branch in updateLogic tests
     * it.
     */
    private int holdStayTime;
    /**
     * Downward offset of a draping item inside its clip rectangle; growing it makes the item sink
     * out of view.
     */
    private int holdDrapY;
    private int holdFadeOutTime;
    private int holdMoveTime;
    private int holdMoveNextTime;
    private int holdMoveSleepTime;
    private int holdMoveX;
    private int holdMoveStep;
    /**
     * Ticks since this item started draping: it shakes while the count is below 304 and sinks
     * after that.
     */
    private int iDrapTime;
    /**
     * Ticks the idle animation waits on its first frame before playing again.
     */
    private int sleepTime;
    /**
     * Created by setViewPort; a color item copies particle 0's properties 2 and 3 as its position.
     */
    private ParticleSystem psys;

    public Item()
    {
        holdStayTime = 0;
        holdDrapY = 0;
        holdFadeOutTime = 0;
        holdMoveTime = 0;
        holdMoveNextTime = 0;
        holdMoveSleepTime = 0;
        holdMoveX = 0;
        holdMoveStep = 2;
        iDrapTime = 0;
        // A random starting pause lets separate items' idle animations fall out of step.
        sleepTime = GCanvas.NextInt(20, 0x3c);
        effectSprite = new Sprite();
        effectSprite.setSimpleGroup(1);
        effectSprite.setVisible(false);
        holdStayTime = 0;
        holdDrapY = 0;
        holdFadeOutTime = 0;
    }

    @Override
    public void destroy()
    {
        // The particle system is released before the sprite's own teardown.
        if(psys != null)
            psys.destroy();
        super.destroy();
    }

    public void setViewPort(int x, int y, int w, int h)
    {
        viewX = x;
        viewY = y;
        viewW = w;
        viewH = h;
        System.out.println((new StringBuilder("setViewPort(")).append(x).append(",").append(y).append(",").append(w).append(",").append(h).append(")").toString());
        // Any earlier system is destroyed before it is replaced, so calling this again does not
        // leave the old one alive.
        if(psys != null)
            psys.destroy();
        psys = new ParticleSystem();
        psys.init(3, 1, viewX, viewY, viewW, viewH);
    }

    public void setEffect(int e)
    {
        effect = e;
        switch(effect)
        {
        case EFFECT_BOMB:
        case EFFECT_BOMB_ITEM:
        case EFFECT_CATCHFIRE:
            break;
        }
    }

    @Override
    public void setStatus(int s)
    {
        // The frame is reset for every status, so each new status plays its animation from the
        // start.
        status = s;
        frame = 0;
        switch(status)
        {
        case STATUS_BOMB:
            // Holes never get an overlay; this check repeats in each effect status.
            if(!isHoleItem(getAction()))
            {
                effectSprite.igroups = 1;
                effectSprite.frame = 0;
                effectSprite.setAction(0);
                effectSprite.setVisible(true);
            }
            break;

        case STATUS_BOMB_ITEM:
            if(!isHoleItem(getAction()))
            {
                GSPlay.SoundPlay_Wav("bomb");
                effectSprite.igroups = 1;
                // Overlay action 22 is used when E.JarSize exceeds 250; otherwise it is action 0,
                // the same one STATUS_BOMB uses.
                effectSprite.setAction(E.JarSize > 250 ? 22 : 0);
                effectSprite.frame = 0;
                effectSprite.setVisible(true);
            }
            break;

        case STATUS_CATCHFIRE:
            if(!isHoleItem(getAction()))
            {
                effectSprite.igroups = 1;
                effectSprite.setAction(1);
                effectSprite.frame = 0;
                effectSprite.setVisible(true);
                // It stays hidden until updateLogic shows it, which happens only when
                // GameMain.showHitEffects is set.
                effectSprite2 = new Sprite();
                effectSprite2.setSimpleGroup(1);
                effectSprite2.setAction(14);
                effectSprite2.setVisible(false);
            }
            break;

        case STATUS_BROKEN:
            if(!isHoleItem(getAction()))
            {
                effectSprite.igroups = 1;
                effectSprite.frame = 0;
                effectSprite.setAction(2);
                effectSprite.setVisible(true);
            }
            break;

        case STATUS_HOLE_DRAPING:
            // The hole calls setStatus with this status only while its target is STATUS_NORMAL, so
            // these resets happen once per drape.
            holdDrapY = 0;
            iDrapTime = 0;
            break;

        case STATUS_NORMAL:
        default:
            // Statuses 1-4 leave igroups alone; only the normal and unknown statuses return the
            // sprite to table 0.
            igroups = 0;
            break;
        }
    }

    @Override
    public void paint(Graphics g, int x, int y, int anchor, int rf)
    {
        // Hidden items draw nothing, and neither do holes when Config.useHoleSnare is off.
        if(!visible)
            return;
        if(!Config.useHoleSnare && isHoleItem(getAction()))
            return;
        int _actions[][] = null;
        int offsetX = 0;
        int offsetY = 0;
        switch(status)
        {
        // A broken item draws only its overlay, below, and not its own frame.
        case STATUS_BROKEN:
            break;

        case STATUS_HOLE_DRAPING:
            // igroups picks the table 0 _actions, 1 _effects, 2 _roleActions, 3 _hookActions. Each
            // table row holds the first raw frame in [0] and the frame count in [1].
            switch(igroups)
            {
            case 0:
                _actions = Data._actions;
                break;

            case 1:
                _actions = Data._effects;
                break;

            case 2:
                _actions = Data._roleActions;
                break;

            case 3:
                _actions = Data._hookActions;
                break;
            }
            frameCount = _actions[action][1];
            groups[igroups].loadRawGroup(_actions[action][0] + frame);
            offsetX = groups[igroups].getOffsetX();
            offsetY = groups[igroups].getOffsetY();
            switch(rf)
            {
            // Mirrored drawing measures the anchor from the other edge: width 40 with offsetX 10
            // becomes 30.
            case 2:
                offsetX = groups[igroups].getWidth() - offsetX;
                break;
            }
            // The clip stays at the item's resting rectangle while the image is drawn holdDrapY
            // lower, so the item seems to sink. The full-screen clip is restored afterwards.
            GCanvas.g.setClip(this.x - offsetX, this.y - offsetY, groups[igroups].getWidth(), groups[igroups].getHeight());
            groups[igroups].draw(this.x - offsetX, (this.y - offsetY) + holdDrapY, anchor, rf);
            GCanvas.g.setClip(0, 0, UI.cw, UI.ch);
            break;

        default:
            switch(igroups)
            {
            case 0:
                _actions = Data._actions;
                break;

            case 1:
                _actions = Data._effects;
                break;

            case 2:
                _actions = Data._roleActions;
                break;

            case 3:
                _actions = Data._hookActions;
                break;
            }
            frameCount = _actions[action][1];
            groups[igroups].loadRawGroup(_actions[action][0] + frame);
            offsetX = groups[igroups].getOffsetX();
            offsetY = groups[igroups].getOffsetY();
            switch(rf)
            {
            case 2:
                offsetX = groups[igroups].getWidth() - offsetX;
                break;
            }
            groups[igroups].draw(this.x - offsetX, this.y - offsetY, anchor, rf);
            break;
        }
        int itemWidth = Data.itemSize[action << 1];
        int itemHeight = Data.itemSize[(action << 1) + 1];
        int ix = 0;
        int iy = 0;
        switch(status)
        {
        case STATUS_BROKEN:
        case STATUS_BOMB:
            if(!E.bSMALL)
                effectSprite.paint(g, ((this.x + ix) - offsetX) + groups[igroups].getWidth() / 2, ((this.y + iy) - offsetY) + groups[igroups].getHeight() / 2, anchor, rf);
            break;

        case STATUS_BOMB_ITEM:
            itemWidth = Data.itemSize[action << 1];
            itemHeight = Data.itemSize[(action << 1) + 1];
            ix = 0;
            iy = 0;
            // The bomb-item overlay is drawn only when the canvas width UI.cw exceeds 128.
            if(UI.cw > 128)
                effectSprite.paint(g, ((this.x + ix) - offsetX) + groups[igroups].getWidth() / 2, ((this.y + iy) - offsetY) + groups[igroups].getHeight() / 2, anchor, rf);
            break;

        case STATUS_CATCHFIRE:
            itemWidth = Data.itemSize[action << 1];
            itemHeight = Data.itemSize[(action << 1) + 1];
            ix = 0;
            iy = 0;
            effectSprite.paint(g, ((this.x + ix) - offsetX) + groups[igroups].getWidth() / 2, ((this.y + iy) - offsetY) + groups[igroups].getHeight() / 2, anchor, rf);
            // The second flame is added only when E.JarSize exceeds 350 and hit effects are on.
            if(E.JarSize > 350 && GameMain.showHitEffects)
                effectSprite2.paint(g, ((this.x + ix) - offsetX) + groups[igroups].getWidth() / 2, ((this.y + iy) - offsetY) + groups[igroups].getHeight() / 2, anchor, rf);
            break;
        }
        int radius = 8;
        int range = 8;
        int itemCx = (MathUtils.sin(Hook.hook[Hook.ANGLE]) * radius) >> 16;
        int itemCy = (MathUtils.cos(Hook.hook[Hook.ANGLE]) * range) >> 16;
        int iw = getItemWidth();
        int ih = getItemHeight();
        int cx2 = (Hook.hook[Hook.X] + itemCx) - 4;
        int cy2 = (Hook.hook[Hook.Y] + itemCy) - 4;
        int hx2 = this.x - (iw >> 1);
        int hy2 = this.y - (ih >> 1);
        switch(getAction())
        {
        case Data.ITEM_COLOR_RED:
        case Data.ITEM_COLOR_YELLOW:
        case Data.ITEM_COLOR_BLUE:
            hx2 += (iw >> 1) - 4;
            hy2 += (ih >> 1) - 4;
            break;
        }
    }

    /**
     * Unpacks pic: for example, 0x3007 gives flip 3 and index 7. It loads that image from bin
     * picBin and draws it at x, y.
     */
    private void paintBase(Graphics g)
    {
        if(!visible)
        {
            return;
        } else
        {
            int flip = (pic >> 12) & 7;
            int index = pic & 0xfff;
            Bin bin = MapManager.getMapManager().getBin(GroupBin.BinType_Pic_Map, picBin);
            bin.loadRawTemp(index);
            GCanvas.drawRoteFlip(bin.imgImageTemp, x, y, flip);
            return;
        }
    }

    public void setPic(int p)
    {
        pic = p;
    }

    public int getPic()
    {
        return pic;
    }

    /**
     * Data.itemSize stores a width and height pair per action, so action 5 reads itemSize[10].
     * Actions outside 0..23 give 0.
     */
    public int getItemWidth()
    {
        if(action < 0 || action >= 24)
            return 0;
        else
            return Data.itemSize[action << 1];
    }

    public int getWeight()
    {
        // Weight is twice the goodsWeight[0] entry for this action, and 0 for actions out of
        // range.
        if(action < 0 || action >= 24)
            return 0;
        else
            return 2 * Data.goodsWeight[0][getAction()];
    }

    public int getItemHeight()
    {
        if(action < 0 || action >= 24)
            return 0;
        else
            return Data.itemSize[(action << 1) + 1];
    }

    public void setPicBin(int pb)
    {
        picBin = pb;
    }

    public int getPicBin()
    {
        return picBin;
    }

    public void setAttrValue(int value)
    {
        attrValue = value;
    }

    public int getAttrValue()
    {
        return attrValue;
    }

    @Override
    public void update()
    {
        // update only advances the frame; the same visibility and hole guards as paint apply.
        if(!visible)
            return;
        if(!Config.useHoleSnare && isHoleItem(getAction()))
            return;
        nextFrame();
    }

    public void updateLogic()
    {
        if(!visible)
            return;
        if(!Config.useHoleSnare && isHoleItem(getAction()))
            return;
        // Tips are posted on every tick that a matching item is visible. The bomb tip also needs
        // TishiValue[7] == 1 and play mode.
        if(isDetonatorItem(getAction()))
            GameMain.setTip(9);
        if(isBombItem(getAction()) && GameMain.TishiValue[7] == 1 && GameMain.mode == GameMain.MODE_PLAY)
            GameMain.setTip(16);
        if(isValuableItem(getAction()))
            GameMain.setTip(11);
        switch(getAction())
        {
        case Data.ITEM_COLOR_RED:
        case Data.ITEM_COLOR_YELLOW:
        case Data.ITEM_COLOR_BLUE:
            GameMain.setTip(10);
            // A color item follows particle 0 except while the hook holds it, so the hook carries
            // it instead.
            if(Hook.catchItem != this)
            {
                psys.updateFirefly(0);
                setPos(psys.getProperty(0, 2), psys.getProperty(0, 3));
            }
            break;

        case Data.ITEM_HOLE:
            // The hole plays frames 0-4 once, then holds on frame 5 while holdStayTime counts up.
            if(frame < 5)
            {
                update();
            } else
            if(frame == 5)
            {
                holdStayTime++;
                // With a linked item that is visible and normal, the hole pushes it into draping.
                // Once the target is gone or has left normal status, the hole moves on after 352
                // ticks; without a link it moves on after 320.
                if(getAttrValue() >= 0)
                {
                    Item item = MapManager.getMapManager().getItem(getAttrValue());
                    if(item != null && item.getVisible() && item.getStatus() == STATUS_NORMAL)
                    {
                        // holdMoveNextTime counts down between bursts. During a burst holdMoveX
                        // steps by holdMoveStep, and the step reverses once its size reaches 2.
                        if(holdMoveNextTime <= 0)
                        {
                            holdMoveTime++;
                            if(holdMoveTime > holdMoveSleepTime)
                            {
                                holdMoveNextTime = GCanvas.NextInt(16, 32);
                                holdMoveX = 0;
                            }
                            holdMoveX += holdMoveStep;
                            if(Math.abs(holdMoveX) >= 2)
                                holdMoveStep = -holdMoveStep;
                        } else
                        {
                            holdMoveNextTime--;
                        }
                        item.setStatus(STATUS_HOLE_DRAPING);
                    } else
                    if(holdStayTime >= 352)
                        nextFrame();
                } else
                if(holdStayTime >= 320)
                    nextFrame();
            } else
            if(frame == 5)
            {
                holdFadeOutTime++;
                nextFrame();
            } else
            if(holdStayTime >= 320)
            {
                // Past frame 5 the hole plays to the end of its cycle and hides itself once the
                // frame wraps back to the first one.
                nextFrame();
                if(isFirstFrame())
                    setVisible(false);
            }
            break;
        }
        switch(status)
        {
        default:
            update();
            break;

        case STATUS_NORMAL:
            // In normal status a hole's frames are driven above, so here it only adds to
            // sleepTime. Other items wait on the first frame until sleepTime reaches 0 and then
            // play one full cycle. When the cycle wraps with sleepTime at 0, a new random pause is
            // drawn.
            if(isHoleItem(getAction()))
                sleepTime++;
            else
            if(isFirstFrame() && sleepTime > 0)
                sleepTime--;
            else
            {
                nextFrame();
                if(isFirstFrame() && sleepTime == 0)
                    sleepTime = GCanvas.NextInt(20, 0x3c);
            }
            break;

        case STATUS_HOLE_DRAPING:
            iDrapTime++;
            // The item shakes by alternating +2 and -2 on odd and even ticks, then sinks a quarter
            // of its height per tick (at least 1). With height 30 it sinks 7 per tick and hides on
            // the fifth tick, at 35.
            if(iDrapTime < 304)
                move(iDrapTime % 2 != 0 ? 2 : -2, 0);
            else
            {
                int ih = getItemHeight() / 4;
                if(ih <= 0)
                    ih = 1;
                holdDrapY += ih;
                if(holdDrapY >= getItemHeight())
                    setVisible(false);
            }
            if(isFirstFrame() && sleepTime > 0)
                sleepTime--;
            else
            {
                // A hole never advances here, so its frame stays under the control of the hole
                // branch above.
                if(!isHoleItem(getAction()))
                    nextFrame();
                if(isFirstFrame() && sleepTime == 0)
                    sleepTime = GCanvas.NextInt(20, 0x3c);
            }
            break;
        }
        switch(Hook.hook[Hook.STATE])
        {
        case Hook.DROPING:
            if(isHoleItem(getAction()))
                break;
            // The hook tip's box is 16x16, centred on the hook position plus an angle-rotated
            // offset of 16. Color items test only a 16x16 box at their own centre.
            int radius = 16;
            int range = 16;
            int itemCx = (MathUtils.sin(Hook.hook[Hook.ANGLE]) * radius) >> 16;
            int itemCy = (MathUtils.cos(Hook.hook[Hook.ANGLE]) * range) >> 16;
            int iw = getItemWidth();
            int ih = getItemHeight();
            int cx2 = (Hook.hook[Hook.X] + itemCx) - 8;
            int cy2 = (Hook.hook[Hook.Y] + itemCy) - 8;
            int hx2 = x;
            int hy2 = y;
            switch(getAction())
            {
            case Data.ITEM_COLOR_RED:
            case Data.ITEM_COLOR_YELLOW:
            case Data.ITEM_COLOR_BLUE:
                hx2 += (iw >> 1) - 8;
                hy2 += (ih >> 1) - 8;
                iw = 16;
                ih = 16;
                break;
            }
            if(Hook.hook[Hook.STATE] == Hook.DROPING && MathUtils.isIntersectingRect(cx2, cy2, radius, range, hx2, hy2, iw, ih))
            {
                GameMain.catchingType = getAction();
                // A breaking hook shatters stones instead of catching them; any other item not
                // already broken is caught. doBomb and doDetonate run after either outcome, and
                // each acts only when this item is a bomb or the detonator.
                if(getStatus() != STATUS_BROKEN && Hook.hook[Hook.TYPE] == Hook.Type_Break && getAction() >= Data.ITEM_STONE_SMALL && getAction() <= Data.ITEM_STONE_LARGE)
                    setStatus(Item.STATUS_BROKEN);
                else
                if(getStatus() != STATUS_BROKEN)
                {
                    GameMain.ihook.catchItem(this, iw, ih);
                    if(!E.bSMALL)
                        setStatus(Item.STATUS_CATCHFIRE);
                }
                doBomb(false);
                doDetonate();
            }
            switch(status)
            {
            case STATUS_BROKEN:
                // A broken item hides itself and its overlay once the break animation wraps to its
                // first frame.
                effectSprite.update();
                if(effectSprite.isFirstFrame())
                {
                    effectSprite.setVisible(false);
                    setVisible(false);
                }
                break;
            }
            break;

        case Hook.SWING:
        case Hook.RISING:
        case Hook.THROWBOMB:
            // While the hook swings, rises or throws a bomb, each status waits for its overlay to
            // wrap to the first frame before finishing.
            effectSprite.update();
            switch(status)
            {
            default:
                break;

            case STATUS_BOMB:
                if(effectSprite.isFirstFrame())
                    visible = false;
                break;

            case STATUS_BOMB_ITEM:
                if(effectSprite.isFirstFrame())
                    if(Hook.catchItem != null && isLuckingItem(Hook.catchItem.getAction()))
                    {
                        Hook.catchItem.igroups = 0;
                        Hook.catchItem.setAction(Hook.catchItem.getAction() - 1);
                        Hook.catchItem.setFrame(0);
                        Hook.catchItem.setStatus(STATUS_NORMAL);
                        Hook.catchItem.setVisible(true);
                        GameMain.ihook.catchItem(Hook.catchItem, Hook.catchItem.getItemWidth(), Hook.catchItem.getItemHeight());
                    } else
                    {
                        visible = false;
                        Hook.catchItem = null;
                        GameMain.ihook.setHookState(Hook.RISING);
                    }
                break;

            case STATUS_CATCHFIRE:
                if(effectSprite.isFirstFrame())
                {
                    effectSprite.setVisible(false);
                    // With hit effects off, the item returns to normal as soon as the first fire
                    // ends. With them on, the second flame is shown and the item returns to normal
                    // only after both have ended.
                    if(!GameMain.showHitEffects)
                        setStatus(STATUS_NORMAL);
                }
                if(GameMain.showHitEffects)
                    effectSprite2.setVisible(true);
                effectSprite2.update();
                if(effectSprite2.isFirstFrame())
                {
                    effectSprite2.setVisible(false);
                    if(effectSprite.isFirstFrame() && GameMain.showHitEffects)
                        setStatus(STATUS_NORMAL);
                }
                break;

            case STATUS_BROKEN:
                if(effectSprite.isFirstFrame())
                {
                    effectSprite.setVisible(false);
                    setVisible(false);
                }
                break;
            }
            // Any overlay is hidden once its cycle wraps, whatever the status.
            if(effectSprite.isFirstFrame())
                effectSprite.setVisible(false);
            break;

        }
    }

    public void doDetonate()
    {
        // Only a visible detonator that has not yet fired does anything here.
        if(!getVisible() || getAction() != Data.ITEM_DETONATOR || getStatus() == STATUS_BOMB)
        {
            return;
        } else
        {
            GSPlay.SoundPlay_Wav("bomb");
            setStatus(STATUS_BOMB);
            MapManager mmg = MapManager.getMapManager();
            for(int i = 0; i < mmg.getItemCount(); i++)
            {
                Item it = mmg.getItem(i);
                // Every other visible, unexploded bomb on the map goes off at any distance;
                // doBomb(true) skips its own sound because the detonation sound has already
                // played.
                if(it != this && it.getVisible() && it.getAction() == Data.ITEM_BOMB && it.getStatus() != STATUS_BOMB)
                    it.doBomb(true);
            }

            return;
        }
    }

    public void doBomb(boolean isDetonated)
    {
        // The status is set to STATUS_BOMB before the loop, so this guard stops chain reactions
        // from re-entering a bomb. Each bomb explodes once, and recursion is bounded by the number
        // of bombs.
        if(!getVisible() || getAction() != Data.ITEM_BOMB || getStatus() == STATUS_BOMB)
        {
            return;
        } else
        {
            if(!isDetonated)
                GSPlay.SoundPlay_Wav("bomb");
            setStatus(STATUS_BOMB);
            MapManager mmg = MapManager.getMapManager();
            for(int i = 0; i < mmg.getItemCount(); i++)
            {
                Item it = mmg.getItem(i);
                if(it != this && !isHoleItem(it.getAction()) && !(it == this) && it.getVisible() && it.getStatus() != STATUS_BOMB)
                {
                    // 150x150 blast area centred on this bomb
                    int cx2 = x - 75 + getItemWidth() / 2;
                    int cy2 = y - 75 + getItemHeight() / 2;
                    // For a 20x20 bomb at (100, 200), the area runs from (35, 135) with size 150.
                    // Bombs inside it chain; other items except holes switch to STATUS_BOMB.
                    if(MathUtils.isIntersectingRect(it.x, it.y, it.getItemWidth(), it.getItemHeight(), cx2, cy2, 150, 150))
                        if(it.getAction() == Data.ITEM_BOMB)
                            it.doBomb(true);
                        else
                            it.setStatus(STATUS_BOMB);
                }
            }

            return;
        }
    }

    /**
     * Maps each stone size to the gold item of the same size and returns -1 for any other id, so
     * callers must check for -1.
     */
    public static int changeStoneToGoldItem(int sid)
    {
        int toid;
        switch(sid)
        {
        case Data.ITEM_STONE_SMALL:
            toid = Data.ITEM_GOLD_SMALL;
            break;

        case Data.ITEM_STONE_MEDIUM:
            toid = Data.ITEM_GOLD_MEDIUM;
            break;

        case Data.ITEM_STONE_LARGE:
            toid = Data.ITEM_GOLD_LARGE;
            break;

        default:
            toid = -1;
            break;
        }
        return toid;
    }

    public static boolean isHoleItem(int id)
    {
        return id == Data.ITEM_HOLE;
    }

    public static boolean isLuckingItem(int itemID)
    {
        // Linear scan; an id matches when it appears anywhere in Data.luckingItem.
        for(int i = 0; i < Data.luckingItem.length; i++)
            if(itemID == Data.luckingItem[i])
                return true;

        return false;
    }

    public static boolean isBombItem(int id)
    {
        return id == Data.ITEM_BOMB;
    }

    public static boolean isDetonatorItem(int id)
    {
        return id == Data.ITEM_DETONATOR;
    }

    public static boolean isWalletItem(int id)
    {
        return id == Data.ITEM_WALLET;
    }

    public static boolean isStoneItem(int id)
    {
        boolean stone;
        switch(id)
        {
        case Data.ITEM_STONE_SMALL:
        case Data.ITEM_STONE_MEDIUM:
        case Data.ITEM_STONE_LARGE:
            stone = true;
            break;

        default:
            stone = false;
            break;
        }
        return stone;
    }

    public static boolean isGoldItem(int id)
    {
        boolean flag;
        switch(id)
        {
        case Data.ITEM_GOLD_SMALL:
        case Data.ITEM_GOLD_MEDIUM:
        case Data.ITEM_GOLD_LARGE:
            flag = true;
            break;

        default:
            flag = false;
            break;
        }
        return flag;
    }

    /**
     * Matches the literal ids 13, 15, 17, 19 and 21; updateLogic posts tip 11 for them.
     */
    public static boolean isValuableItem(int id)
    {
        boolean valuable;
        switch(id)
        {
        case 13:
        case 15:
        case 17:
        case 19:
        case 21:
            valuable = true;
            break;

        default:
            valuable = false;
            break;
        }
        return valuable;
    }

    public static boolean isColorItem(int id)
    {
        boolean coloritem;
        switch(id)
        {
        case Data.ITEM_COLOR_RED:
        case Data.ITEM_COLOR_YELLOW:
        case Data.ITEM_COLOR_BLUE:
            coloritem = true;
            break;

        default:
            coloritem = false;
            break;
        }
        return coloritem;
    }

    public static boolean isDiamondItem(int id)
    {
        boolean diamond;
        switch(id)
        {
        case Data.ITEM_DIAMOND:
            diamond = true;
            break;

        default:
            diamond = false;
            break;
        }
        return diamond;
    }
}
