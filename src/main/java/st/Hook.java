/*
 * Drives the player's hook during a stage. A static int array holds the rope's anchor, tip, angle
 * and swing speed, and update() advances a state machine once per tick: SWING, then DROPING, then
 * RISING, then GOTGOLD, with THROWBOMB and BUSH as side branches. _keyPressed starts a drop or
 * throws a bomb. collisionWithBush and collisionWithSwirl can end a drop early, and catchItem
 * attaches an item and starts the ascent. Every state change goes through setHookState, which also
 * resets sprite actions and shared GameMain flags. Gold is worked out when the hook returns and is
 * credited through addGold.
 */
package st;

import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Info;
import com.dralatec.pub.PUI;
import com.dralatec.pub.UI;

/**
 * Sprites and per-hook timers belong to the instance. The hook array, gold counters and power-up
 * flags are static, so they outlast any one Hook, and reset() replaces the array.
 */
public class Hook {

    /**
     * TYPE through ANGLE are slot indices into the hook array. reset() allocates 32 slots, but
     * only these ten are written here.
     */
    public static final byte TYPE = 0;

    public static final byte STATE = 1;

    public static final byte START_X = 2;

    public static final byte START_Y = 3;

    public static final byte END_X = 4;

    public static final byte END_Y = 5;

    /**
     * X and Y are the drawn hook tip. They are recomputed each tick from START_X/START_Y plus the
     * rope length END_Y - START_Y rotated by ANGLE.
     */
    public static final byte X = 6;

    public static final byte Y = 7;

    public static final byte SWING_SPEED = 8;

    public static final byte ANGLE = 9;

    /**
     * State values kept in hook[STATE]. STAND is only the starting value of prevState, before the
     * first setHookState call replaces it.
     */
    public static final byte SWING = 0;

    public static final byte DROPING = 1;

    public static final byte RISING = 2;

    public static final byte GOTGOLD = 4;

    public static final byte THROWBOMB = 5;

    public static final byte BUSH = 6;

    public static final byte STAND = -1;

    /**
     * When ANGLE passes +75 or -75 the swing speed reverses sign, so the angle can overshoot the
     * bound by at most one speed step.
     */
    public static final int maxAngle = 75;

    public static final int HookNum = 7;

    public static final int orgX = UI.cw >> 1;

    /**
     * The rope anchor sits at 120 when PUI.cw is above 390 and at 65 otherwise.
     */
    public static final int orgY = PUI.cw > 390 ? 120 : 65;

    public static final int hookOrgX = UI.cw >> 1;

    /**
     * The resting tip is 40 below the anchor on wide screens and 20 below otherwise. This sets the
     * starting rope length, and RISING ends once END_Y climbs back to this value.
     */
    public static final int hookOrgY = PUI.cw > 390 ? 120 + 40 : 65 + 20;

    /**
     * Per-hook geometry and state, indexed by the byte constants above. It is replaced by reset()
     * and reused by resetHook().
     */
    public static int[] hook;

    /**
     * State before the latest setHookState call. RISING checks it so hit effects are not
     * retriggered after a bomb.
     */
    private static int prevState = STAND;

    public static final byte Type_Normal = 0;
    public static final byte Type_Laser = 1;
    public static final byte Type_Break = 2;
    public static final byte Type_Gold = 3;
    public static final byte Type_Luck = 4;
    public static final byte Type_Speed = 5;
    public static final byte Type_Super = 6;

    /**
     * Chosen hook type. update() copies it into hook[TYPE] every tick, so a change takes effect on
     * the next update.
     */
    public static byte hookType = Type_Normal;

    public static final String hookNames[] = {
        "初始普通钩", "激光瞄准钩", "穿山碎甲钩", "点石成金钩", "恭喜发财钩", "疾风火影钩", "超级赛亚钩"};

    /**
     * Pull weight while rising. update() recomputes it as twice the goods weight of the caught
     * item, and it is subtracted from the rising speed.
     */
    public static int Weight = 0;
    /**
     * Running gold total for the round. Only reset(), addGold and setGold change it.
     */
    public static int gold = 0;
    /**
     * Reward earned by the current catch. It is held until the GOTGOLD effect or a new drop
     * credits it through addGold, then cleared.
     */
    public static int gotGold = 0;

    /**连发抓取的物品的序号*/
    public static int hits = -1;

    /**连发抓取的物品的最大数量*/
    public static int maxHits = -1;

    /**是否使用道具*/
    public static boolean usedPowerItem[] = new boolean[4];

    /**是否使用道具*/
    public static boolean usedPowerBook[] = new boolean[5];

    /**
     * One flag per hook type, in Type_ order. Only Type_Normal starts as true.
     */
    public static boolean usedPowerHook[] = new boolean[]{
        true, false, false, false, false, false, false
    };

    /**
     * Item currently on the hook. It is positioned along the rope while RISING and cleared once
     * the GOTGOLD effect passes frame 2 or the next drop starts.
     */
    public static Item catchItem = null;

    public static int catchItemW = 0, catchItemH = 0;

    /**
     * Point the thrown bomb starts from on each throw.
     */
    private static int dropBombX = UI.cw >> 1, dropBombY = 27;

    private GSPlay gamePlay;

    /**
     * Paint counter that cycles 0,1,2,3.
     */
    private int count = 0;

    /**
     * Ticks spent caught in a bush. The hook is released once it exceeds 32.
     */
    private int bushTime = 0;

    private boolean firstStone = false;

    /**
     * Tip X saved when a bush catches the hook. It is restored when the shake ends so the jitter
     * leaves no drift.
     */
    private int bakHookX;

    /**
     * Horizontal jitter per tick while in a bush: -2 for bushes 0 to 2, +2 otherwise. update()
     * flips its sign with the bush frame parity.
     */
    private int bhx, bhStep = GameMain.ibush < 3 ? -2 : 2;

    /**
     * True while the thrown bomb is in flight toward the caught item.
     */
    private boolean dropBomb = false;

    /**
     * Number of parts the bomb's path is divided into. For example, a 60-pixel gap gives a step of
     * 10.
     */
    private static final int throwBombSplit = 6;

    /**
     * Ticks since the bomb was released. Each tick the bomb is moved by this count times the
     * per-step distance.
     */
    private int throwBombStep = 0;

    private Sprite hookSprite;

    private Sprite minerSprite;

    private Sprite carSprite;

    private Sprite bombSprite;

    private Sprite effectSprite;

    private Sprite effectSprite2;

    private Sprite swirlSprite;

    /**
     * Ticks since the current swirl appeared. It runs up to 160 before the swirl hides.
     */
    private int swirlTime;

    /**
     * Countdown in ticks until the next swirl appears.
     */
    private int swirlTimeNext;

    private int swirlFrame;

    /**
     * Swirl position picked by nextSwirl. collisionWithSwirl reads the sprite's position instead.
     */
    private int swirlX, swirlY;

    /**
     * initHook must run before reset, because reset and setHookState use the swirl, bomb and miner
     * sprites it creates.
     */
    public Hook(GSPlay g) {
        bushTime = 0;
        gamePlay = g;
        initHook();
        reset();
    }

    /**
     * Picks a random countdown between min and max, plus a random spot in the lower band of the
     * screen (x from 16 to cw-32, y from ch-192 to ch-50). Outside swirl stages the countdown is
     * parked at Integer.MAX_VALUE.
     */
    private void nextSwirl(int min, int max) {
        if (E.USE_SWIRL) {
            if (canSwirl()) {
                swirlTimeNext = GCanvas.NextInt(min, max);
                swirlX = GCanvas.NextInt(16, UI.cw - 32);
                swirlY = GCanvas.NextInt(UI.ch - 192, UI.ch - 50);
                swirlTime = 0;
                swirlSprite.setPos(swirlX, swirlY);
                swirlSprite.setFrame(0);
            } else {
                swirlTimeNext = Integer.MAX_VALUE;
            }
        }
    }

    /**
     * Counts down to the next swirl, then shows it. While swirlTime is below 160 the animation
     * loops over frames 1 to 3. Tick 160 plays one last update, and the tick after hides the swirl
     * and schedules the next one 160 to 480 ticks later.
     */
    private void updateSwirl() {
        if (E.USE_SWIRL && canSwirl()) {
            if (swirlTimeNext <= 0) {
                swirlTime++;
                if (swirlTime < 160) {
                    swirlSprite.update();
                    // Wraps the frame back to 1 so frame 0 is shown only on the first appearance
                    // tick.
                    if (swirlSprite.getFrame() > 3) swirlSprite.setFrame(1);
                } else if (swirlTime == 160) {
                    swirlSprite.update();
                } else if (swirlTime > 160) {
                    swirlSprite.setVisible(false);
                    nextSwirl(160, 480);
                }
            } else {
                swirlTimeNext--;
                // The countdown has just reached zero: the swirl restarts from frame 0 and becomes
                // visible, so collisions can hit it.
                if (swirlTimeNext <= 0) {
                    swirlSprite.setFrame(0);
                    swirlSprite.setVisible(true);
                }
            }
        }
    }

    /**
     * Swirls appear only on stages 30 to 39 of each block of 50. For example, stage 83 gives 33,
     * which is true, and stage 45 gives 45, which is false.
     */
    private boolean canSwirl() {
        int sc = GameMain.stage % 50;
        return sc < 40 && sc >= 30;
    }

    /**
     * Full reset for a new round. It clears gold, gotGold and hits, allocates a new hook array and
     * puts the hook back at rest in SWING.
     */
    public void reset() {
        if (E.USE_SWIRL) {
            swirlSprite.setVisible(false);
            nextSwirl(160, 480);
        }
        GameMain.stopBush();
        bushTime = 0;
        Weight = 0;
        gold = 0;
        gotGold = 0;
        hits = -1;
        catchItem = null;
        catchItemW = 0;
        catchItemH = 0;
        dropBomb = false;
        throwBombStep = 0;
        // A new array, so any values from the previous round in the other slots are gone.
        hook = new int[32];
        hook[TYPE] = hookType;
        setHookState(SWING);
        hook[START_X] = orgX;
        hook[START_Y] = orgY;
        hook[END_X] = hookOrgX;
        hook[END_Y] = hookOrgY;
        hook[X] = hookOrgX;
        hook[Y] = hookOrgY;
        hook[ANGLE] = 0;
        // The starting speed is negative, so the swing first moves toward negative angles. Unlike
        // update(), the faster row is chosen from usedPowerItem[2] alone, without checking
        // timeStarPower.
        hook[SWING_SPEED] = -Data.swingSpeed[usedPowerItem[2] ? 1 : 0][hook[TYPE]];
    }

    /**
     * Resets the hook after a catch within the same round. Unlike reset(), it keeps gold and
     * gotGold and reuses the existing array.
     */
    public void resetHook() {
        if (E.USE_SWIRL) {
            swirlSprite.setVisible(false);
            nextSwirl(160, 480);
        }
        GameMain.stopBush();
        // In game mode 1 the streak index in hits is kept across hook resets.
        if (GameMain.gameMode != 1) {
            hits = -1;
        }
        bushTime = 0;
        Weight = 0;
        catchItem = null;
        catchItemW = 0;
        catchItemH = 0;
        dropBomb = false;
        throwBombStep = 0;
        if (hook == null) {
            hook = new int[32];
        }
        hook[TYPE] = hookType;
        setHookState(SWING);
        hook[START_X] = orgX;
        hook[START_Y] = orgY;
        hook[END_X] = hookOrgX;
        hook[END_Y] = hookOrgY;
        hook[X] = hookOrgX;
        hook[Y] = hookOrgY;
        hook[ANGLE] = 0;
        hook[SWING_SPEED] = -Data.swingSpeed[usedPowerItem[2] ? 1 : 0][hook[TYPE]];
    }

    public static int getHookType() {
        return hookType;
    }

    /**
     * Accepts only the seven Type_ values and throws for anything else. The running hook picks up
     * the new type on its next update.
     */
    public void setHookType(int type) {
        switch (type) {
            case Type_Normal:
            case Type_Laser:
            case Type_Break:
            case Type_Gold:
            case Type_Luck:
            case Type_Speed:
            case Type_Super:
                hookType = (byte) type;
                break;
            default:
                throw new IllegalArgumentException("Unkown hook type: " + type);
        }
    }

    /**
     * Creates the sprites and sets their groups and starting actions. The effect sprites and the
     * swirl start hidden.
     */
    public void initHook() {
        hookSprite = new Sprite();
        hookSprite.setVisible(true);
        hookSprite.setSimpleGroup(3);
        minerSprite = new Sprite();
        minerSprite.setVisible(true);
        minerSprite.setSimpleGroup(2);
        carSprite = new Sprite();
        carSprite.setVisible(true);
        carSprite.setSimpleGroup(2);
        carSprite.setAction(2);
        bombSprite = new Sprite();
        bombSprite.setVisible(true);
        bombSprite.setSimpleGroup(2);
        bombSprite.setAction(3);
        effectSprite = new Sprite();
        effectSprite.setVisible(false);
        effectSprite.setSimpleGroup(1);
        effectSprite.setAction(0);
        effectSprite2 = new Sprite();
        effectSprite2.setVisible(false);
        effectSprite2.setSimpleGroup(1);
        effectSprite2.setAction(0);
        if (E.USE_SWIRL) {
            swirlSprite = new Sprite();
            swirlSprite.setVisible(false);
            swirlSprite.setSimpleGroup(0);
            swirlSprite.setAction(24);
        }
    }
    
    public void setHookState(int newstate, int nextstate) {}
    
    public void setMode(int imode) {}
    
    public void _changeMode() {}
    
    private void _leaveMode() {}

    /**
     * The only place that writes hook[STATE]. It records prevState, clears catchingType unless
     * entering RISING, clears the bomb tip and count2, and then sets up the sprites for the new
     * state.
     */
    public void setHookState(int state) {
        prevState = hook[STATE];
        hook[STATE] = state;
        bombSprite.setVisible(true);
        if (hook[STATE] != RISING) GameMain.catchingType = 0;
        GameMain.showBomTip = false;
        GameMain.count2 = 0;
        switch (hook[STATE]) {
            case SWING:
                minerSprite.setAction(0);
                bombSprite.setPos(orgX - 14 + 62, orgY + 14);
                bombSprite.setAction(3);
                break;
            case DROPING:
                if (minerSprite.getAction() != 1) {
                    minerSprite.setAction(1);
                    carSprite.setAction(2);
                }
                bombSprite.setPos(orgX - 14 + 62, orgY + 14);
                bombSprite.setAction(3);
                break;
            case RISING:
                // The bomb tip can show only for hooks that cannot break or convert stones, while
                // dialog 6 is not open, and when catchingType is 3 to 5, 14, 16, 18, 20 or 22. It
                // stays on only in GameMain.mode 1.
                if (hookType != Type_Break && hookType != Type_Super
                        && hookType != Type_Gold && GSPlay.tipsDlg.dlgIndex != 6
                        && ((GameMain.catchingType >= 3 && GameMain.catchingType <= 5)
                        || GameMain.catchingType == 20
                        || GameMain.catchingType == 16
                        || GameMain.catchingType == 22
                        || GameMain.catchingType == 18
                        || GameMain.catchingType == 14)) {
                    GameMain.showBomTip = true;
                    if (GameMain.mode != 1) {
                        GameMain.showBomTip = false;
                    }
                }
                // Coming back from THROWBOMB, the hit effect already played when the item was
                // first caught, so it is not repeated.
                if (prevState != THROWBOMB) {
                    GameMain.setHitEffects(catchItem != null ? true : false);
                }
                // Items with weight 4 or more switch the miner to the heavy-pull action 4. Lighter
                // catches and empty returns use action 1.
                if (catchItem != null && catchItem.getWeight() >= 4) {
                    if (minerSprite.getAction() != 4) {
                        minerSprite.setAction(4);
                    }
                } else {
                    if (minerSprite.getAction() != 1) {
                        minerSprite.setAction(1);
                    }
                }
                bombSprite.setPos(orgX - 14 + 62, orgY + 14);
                bombSprite.setAction(3);
                carSprite.setAction(2);
                break;
            case GOTGOLD:
                if (catchItem != null) {
                    int id = catchItem.getAction();
                    // Sound choice uses the same gotGold thresholds as the miner reaction in
                    // update(): 100 or less plays the low sound, more plays the high one.
                    if (gotGold <= 100) {
                        if (Data.goodsWeight[0][id] >= 3) {
                            GSPlay.SoundPlay_Wav("bad");
                        } else if (Data.goodsWeight[0][id] >= 2) {
                            GSPlay.SoundPlay_Wav("bad");
                        }
                    } else {
                        if (gotGold < 300) {
                            GSPlay.SoundPlay_Wav("good");
                        } else {
                            GSPlay.SoundPlay_Wav("good");
                        }
                    }
                }
                effectSprite.setVisible(true);
                effectSprite.setAction(9);
                effectSprite2.setVisible(true);
                effectSprite2.setAction(10);
                bombSprite.setPos(orgX - 14 + 62, orgY + 14);
                bombSprite.setAction(3);
                // gotGold here is the final amount, after all multipliers from update(), because
                // update() scales it before switching to GOTGOLD.
                GameMain.setGoldEffects(gotGold);
                break;
            // Weight is dropped to 0 and the car switches to throw action 9 with the held bomb
            // hidden. update() releases a new bomb sprite at frame 3 of that action.
            case THROWBOMB:
                if (minerSprite.getAction() != 1) {
                    minerSprite.setAction(1);
                }
                Weight = 0;
                if (carSprite.getAction() != 9) {
                    carSprite.setAction(9);
                    bombSprite.setVisible(false);
                }
                dropBomb = false;
                throwBombStep = 0;
                break;
        }
    }

    public int getHookState() {
        return hook[STATE];
    }

    /**
     * Attaches a grabbed item and starts RISING. Actions 10 and 11 are not attached and leave
     * Weight at 0. A null item is ignored.
     */
    public void catchItem(Item item, int w, int h) {
        if (item != null) {
            if (Item.isLuckingItem(item.getAction())) {
                GameMain.setTip(12);
            }
            if (Item.isColorItem(item.getAction())) {
                GSPlay.SoundPlay_Wav("colorsoul");
            }
            if (item.getAction() == 10 || item.getAction() == 11) {
                Weight = 0;
            } else {
                if (Item.isStoneItem(item.getAction())) {
                    GameMain.setTip(6);
                }
                // Gold and Super hooks turn a caught stone into a gold item. Stone action 3 maps
                // from 3, and every other stone maps from 4.
                switch (hookType) {
                    case Type_Gold:
                    case Type_Super:
                        if (Item.isStoneItem(item.getAction())) {
                            item.setAction(Item.changeStoneToGoldItem(item.getAction() == 3 ? item.getAction() : 4));
                        }
                        break;
                }
                catchItem = item;
                Weight = item.getWeight();
                catchItemW = w;
                catchItemH = h;
            }
            setHookState(RISING);
        }
    }

    /**
     * Maps the absolute angle to one of six frames in steps of 15. For example, -37 gives 2 and 75
     * gives 5. _paint mirrors the sprite for positive angles.
     */
    private int getHookFrame() {
        return hook[ANGLE] < 0 ? -hook[ANGLE] / 15 : (hook[ANGLE] == 0
                ? 0 : hook[ANGLE] / 15);
    }

    /**
     * Spreads the range -75 to 75 over the miner's frame count N. For example, with N = 10 an
     * angle of 0 gives 75*10/150 = 5. An overshoot to 78 gives 10, which is clamped to 9.
     */
    private int getNormalFrame() {
        int al = hook[ANGLE] + maxAngle;
        al = Data._roleActions[0][1] * al / (2 * maxAngle);
        if (al >= Data._roleActions[0][1]) al = Data._roleActions[0][1] - 1;
        return al;
    }

    /**
     * Draws the miner, bomb counter, rope, hook, swirl and effects. The layout depends on screen
     * width: above 220, 176 to 220, and below 176, where the count is shown as text.
     */
    public void _paint(Graphics g) {
        count++;
        count %= 4;
        if (UI.cw > 220) {
            minerSprite.paint(g, orgX - 14, orgY + 14, 0x14, 0);
            GameMain.drawNumber2(GameMain.miscImgs.loadRawTemp(6),
                    GameMain.POWERITEM_NUMBER[0], 10, 0, orgX - 14 + 62 + 29, orgY - 10, 0x14);
        } else {
            GameMain.charImgs.loadRawTemp(60);
            g.drawImage(GameMain.charImgs.imgImageTemp, orgX - 9, orgY - GameMain.charImgs.imgImageTemp.getHeight() + 9, 0x14);
            if (UI.cw >= 176) {
                bombSprite.paint(g, -12, -5, 0x14, 0);
                carSprite.paint(g, orgX - 9 + 62 - 20, orgY + 9, 0x14, 0);
                GameMain.drawNumber2(GameMain.miscImgs.loadRawTemp(6),
                        GameMain.POWERITEM_NUMBER[0], 10, 0, orgX - 14 + 62 + 29 - 12, orgY - 10 - 5, 0x14);
            } else {
                GSPlay.drawDCStr(g, "炸弹x" + GameMain.POWERITEM_NUMBER[0],
                        UI.cw - 2, 32, 24, 0xFFFFFF, 0);
            }
        }
        g.setColor(0xFFFF00);
        switch (hook[TYPE]) {
            case Type_Laser:
            case Type_Super:
                // Laser and Super hooks draw an aiming line one screen width long from the tip
                // along the current angle. Shifting by 16 scales the MathUtils sine and cosine
                // results down by 65536.
                int ix = hook[X] + ((UI.cw * MathUtils.sin(hook[ANGLE])) >> 0x10);
                int iy = hook[Y] + ((UI.cw * MathUtils.cos(hook[ANGLE])) >> 0x10);
                g.setColor(0xFF0000);
                g.drawLine(hook[X], hook[Y], ix, iy);
                break;
        }
        // The rope runs from the anchor to the tip and is drawn before the hook sprite so the hook
        // sits on top.
        drawLine(g, 0xFFCC00, 0x734E09, hook[START_X], hook[START_Y],
                hook[X], hook[Y]);
        if (UI.cw > 220) {
            bombSprite.paint(g, 10, 0, 0x14, 0);
            carSprite.paint(g, orgX - 14 + 62 + 10, orgY + 14, 0x14, 0);
        }
        // Each hook type has six frames, so type 3 at frame 2 is frame 20. Screens 128 wide or
        // smaller always use type 0's frames.
        hookSprite.setFrame((UI.cw > 128 ? hook[TYPE] : 0) * 6 + getHookFrame());
        hookSprite.paint(g, hook[X], hook[Y], 0x14, hook[ANGLE] > 0 ? 2 : 0);
        if (E.USE_SWIRL) {
            swirlSprite.paint(g, 0, 0, 0x14, 0);
        }
        if (UI.cw > 128) {
            effectSprite.paint(g, 0, 0, 0x14, 0);
        }
        switch (hook[STATE]) {
            case GOTGOLD:
                if (UI.cw > 128) {
                    effectSprite.paint(g, hook[X], hook[Y] + 72, 0x14, 0);
                    effectSprite2.paint(g, hook[X], hook[Y] + 72, 0x14, 0);
                    GameMain.drawGetGoldEffects(g, UI.cw >> 1, 16);
                }
                break;
        }
    }

    /**
     * One game tick. The hook type is copied from the static selection, the swirl advances, and
     * then the current state's step runs.
     */
    public void update() {
        hook[TYPE] = hookType;
        if (E.USE_SWIRL) updateSwirl();
        
        
        switch (hook[STATE]) {
            case SWING:
                // Places the tip on a circle around the anchor. With rope length L = END_Y -
                // START_Y, the tip is START plus L times sin and cos of ANGLE, shifted down by 16
                // bits.
                hook[X] = hook[START_X] + (((hook[END_Y] - hook[START_Y])
                        * MathUtils.sin(hook[ANGLE])) >> 0x10);
                hook[Y] = hook[START_Y] + (((hook[END_Y] - hook[START_Y])
                        * MathUtils.cos(hook[ANGLE])) >> 0x10);
                // Keeps the direction of the current speed but refreshes its size, so a speed
                // power that starts or ends mid-swing takes effect at once.
                hook[SWING_SPEED] = hook[SWING_SPEED] >= 0
                        ? Data.swingSpeed[usedPowerItem[2]
                        && GameMain.timeStarPower[1] > 0 ? 1
                        : 0][hook[TYPE]]
                        : -Data.swingSpeed[usedPowerItem[2]
                        && GameMain.timeStarPower[1] > 0 ? 1
                        : 0][hook[TYPE]];
                hook[ANGLE] += hook[SWING_SPEED];
                if (hook[ANGLE] > maxAngle) {
                    hook[SWING_SPEED] = -Data.swingSpeed[
                            usedPowerItem[2]
                            && GameMain.timeStarPower[1] > 0 ? 1
                            : 0][hook[TYPE]];
                }
                if (hook[ANGLE] < -maxAngle) {
                    hook[SWING_SPEED] = Data.swingSpeed[usedPowerItem[2]
                            && GameMain.timeStarPower[1] > 0 ? 1
                            : 0][hook[TYPE]];
                }

                minerSprite.setFrame(getNormalFrame());
                bombSprite.update();
                break;

            case DROPING:
                // Drop speed comes from the dropingSpeed table, using the faster row only while
                // power item 1 is owned and timeStarPower[0] is running. Small builds subtract 4.
                hook[END_Y] += Data.dropingSpeed[usedPowerItem[1]
                        && GameMain.timeStarPower[0] > 0 ? 1
                        : 0][hook[TYPE]] - (E.bSMALL ? 4 : 0);
                // Bounds are checked on last tick's tip, before the recomputation below. Leaving
                // the screen turns the hook around with nothing caught.
                if (!MathUtils.inRect(hook[X], hook[Y], 0, 0, UI.cw, UI.ch)) {
                    setHookState(RISING);
                }

                hook[X] = hook[START_X] + (((hook[END_Y] - hook[START_Y])
                        * MathUtils.sin(hook[ANGLE])) >> 0x10);
                hook[Y] = hook[START_Y] + (((hook[END_Y] - hook[START_Y])
                        * MathUtils.cos(hook[ANGLE])) >> 0x10);

                // Bush and swirl checks run only while dropping, and each can end the drop.
                if (E.USE_BUSH) collisionWithBush();
                if (E.USE_SWIRL) collisionWithSwirl();

                minerSprite.update();
                carSprite.update();
                bombSprite.update();
                break;

            case RISING:
                // A bombed item adds no weight, and Speed and Super hooks ignore weight entirely.
                if (catchItem != null && catchItem.getStatus() != Item.STATUS_BOMB_ITEM) {
                    Weight = Data.goodsWeight[0][catchItem.getAction()] * 2;
                } else if (catchItem != null && catchItem.getStatus() == Item.STATUS_BOMB_ITEM) {
                    Weight = 0;
                } else {
                    Weight = 0;
                }
                switch (hookType) {
                    case Type_Speed:
                    case Type_Super:
                        Weight = 0;
                        break;
                }
                // The rising step is table speed minus Weight, minus 4 on small builds, with a
                // floor of 1 pixel. For example, a speed of 10 with goods weight 3 gives 10 - 6 =
                // 4.
                int rs = Data.risingSpeed[usedPowerItem[1]
                        && GameMain.timeStarPower[0] > 0 ? 1
                        : 0][hook[TYPE]] - Weight - (E.bSMALL ? 4 : 0);
                hook[END_Y] -= rs > 0 ? rs : 1;
                // The hook is back at rest. It is clamped, switched to SWING, and the catch is
                // scored unless it was bombed or has action 10.
                if (hook[END_Y] <= hookOrgY) {
                    hook[END_Y] = hookOrgY;
                    setHookState(SWING);
                    Weight = 0;
                    if (catchItem != null
                            && catchItem.getStatus() != Item.STATUS_BOMB_ITEM
                            && catchItem.getAction() != 10) {
                        int id = 0;
                        id = catchItem.getAction();
                        gotGold = 0;
                        if (Item.isWalletItem(id)) {
                            // Wallet items pay a random amount from 50 to 500. Every other item
                            // pays its fixed value from goodsWeight row 1.
                            gotGold = GCanvas.NextInt(50, 500);
                        } else {
                            gotGold = Data.goodsWeight[1][id];
                        }
                        // The miner's reaction is based on the unscaled amount. At 100 or less,
                        // goods weight 3 or more gives action 5 and weight 2 gives action 6. Above
                        // 100, less than 300 gives action 8 and 300 or more gives action 7.
                        if (gotGold <= 100) {
                            if (Data.goodsWeight[0][id] >= 3) {
                                if (minerSprite.getAction() != 5) {
                                    minerSprite.setAction(5);
                                }
                            } else if (Data.goodsWeight[0][id] >= 2) {
                                if (minerSprite.getAction() != 6) {
                                    minerSprite.setAction(6);
                                }
                            }
                        } else {
                            if (gotGold < 300) {
                                if (minerSprite.getAction() != 8) {
                                    minerSprite.setAction(8);
                                }
                            } else if (minerSprite.getAction() != 7) {
                                minerSprite.setAction(7);
                            }
                        }
                        // Scaling order for the reward: Luck and Super hooks give 12/10, then only
                        // the first matching book category doubles it, then bonus mode doubles it
                        // again. For example, 250 becomes 300, then 600, then 1200.
                        if (gotGold > 0) {
                            switch (hookType) {
                                case Type_Luck:
                                case Type_Super:
                                    gotGold = gotGold * 12 / 10;
                                    break;
                            }
                            if (Item.isStoneItem(id) && usedPowerBook[0]) {
                                gotGold += gotGold;
                            } else if (Item.isGoldItem(id) && usedPowerBook[1]) {
                                gotGold += gotGold;
                            } else if (Item.isDiamondItem(id) && usedPowerBook[2]) {
                                gotGold += gotGold;
                            } else if (Item.isColorItem(id) && usedPowerBook[3]) {
                                gotGold += gotGold;
                            } else if (Item.isValuableItem(id) && usedPowerBook[4]) {
                                gotGold += gotGold;
                            }
                            if (GameMain.isGameModeBonus()) gotGold += gotGold;
                            // Entering GOTGOLD replaces the SWING set just above, so the hook
                            // keeps swinging while the effect plays.
                            setHookState(GOTGOLD);
                        }
                    }
                }
                hook[X] = hook[START_X] + (((hook[END_Y] - hook[START_Y])
                        * MathUtils.sin(hook[ANGLE])) >> 0x10);
                hook[Y] = hook[START_Y] + (((hook[END_Y] - hook[START_Y])
                        * MathUtils.cos(hook[ANGLE])) >> 0x10);
                // The caught item is centred 12 pixels further along the rope than the tip, so it
                // hangs below the hook at any angle.
                if (catchItem != null) {
                    int ix = (12 * MathUtils.sin(hook[ANGLE])) >> 0x10;
                    int iy = (12 * MathUtils.cos(hook[ANGLE])) >> 0x10;

                    int x = hook[X] + ix - (catchItem.getItemWidth() / 2);
                    int y = hook[Y] + iy - (catchItem.getItemHeight() / 2);
                    catchItem.setPos(x, y);
                }
                minerSprite.update();
                carSprite.update();
                bombSprite.update();
                break;

            // Swings exactly as in SWING while the reward effect plays. Drawing the tip needs the
            // same position update.
            case GOTGOLD:
                hook[X] = hook[START_X] + (((hook[END_Y] - hook[START_Y])
                        * MathUtils.sin(hook[ANGLE])) >> 0x10);
                hook[Y] = hook[START_Y] + (((hook[END_Y] - hook[START_Y])
                        * MathUtils.cos(hook[ANGLE])) >> 0x10);
                hook[SWING_SPEED] = hook[SWING_SPEED] >= 0
                        ? Data.swingSpeed[usedPowerItem[2]
                        && GameMain.timeStarPower[1] > 0 ? 1
                        : 0][hook[TYPE]]
                        : -Data.swingSpeed[usedPowerItem[2]
                        && GameMain.timeStarPower[1] > 0 ? 1
                        : 0][hook[TYPE]];
                hook[ANGLE] += hook[SWING_SPEED];
                if (hook[ANGLE] > maxAngle) {
                    hook[SWING_SPEED] = -Data.swingSpeed[usedPowerItem[2]
                            && GameMain.timeStarPower[1] > 0 ? 1
                            : 0][hook[TYPE]];
                }
                if (hook[ANGLE] < -maxAngle) {
                    hook[SWING_SPEED] = Data.swingSpeed[usedPowerItem[2]
                            && GameMain.timeStarPower[1] > 0 ? 1
                            : 0][hook[TYPE]];
                }
                bombSprite.update();

                // Actions 5 to 8 are the miner's reactions from RISING and play to their end. Any
                // other action tracks the swing angle.
                if (minerSprite.getAction() >= 5 && minerSprite.getAction() <= 8) {
                    minerSprite.update();
                } else {
                    minerSprite.setFrame(getNormalFrame());
                }
                if (UI.cw > 128) {
                    effectSprite.update();
                    effectSprite2.update();
                    // Gold is credited once, near the end of the effect or when the game ends.
                    // gotGold is then zeroed so later ticks add nothing more.
                    if (gotGold > 0 && effectSprite.getVisible() && effectSprite.frame >= effectSprite.frameCount - 2
                            || GameMain.isGameOver()) {
                        addGold(gotGold);
                        if (Config.bEnableScoreBarEffect) {
                            GameMain.startGoldBarFlashEffect();
                        }
                        gotGold = 0;
                    }
                    if (effectSprite.getVisible() && effectSprite.isFirstFrame()) {
                        effectSprite.setVisible(false);
                    }
                    if (effectSprite2.isFirstFrame()) {
                        effectSprite2.setVisible(false);
                    }
                    // From effect frame 2 onward the caught item is hidden and released.
                    if (effectSprite.frame >= 2) {
                        if (catchItem != null) {
                            catchItem.setVisible(false);
                        }
                        catchItem = null;
                    }
                } else {
                    // Narrow screens skip the animation and credit, hide and release everything in
                    // the same tick.
                    addGold(gotGold);
                    if (Config.bEnableScoreBarEffect) {
                        GameMain.startGoldBarFlashEffect();
                    }
                    gotGold = 0;
                    GameMain.showGetGoldEffects = false;
                    if (catchItem != null) {
                        catchItem.setVisible(false);
                    }
                    catchItem = null;
                }
                // The hook stays in GOTGOLD until GameMain clears showGetGoldEffects, then goes
                // back to SWING.
                if (!GameMain.showGetGoldEffects) {
                    setHookState(SWING);
                }
                break;

            // THROWBOMB plays the car's throw action 9. When it wraps back to its first frame the
            // car returns to action 2, and frame 3 is when the bomb leaves from dropBombX and
            // dropBombY.
            case THROWBOMB:
                carSprite.update();
                if (carSprite.getAction() == 9) {
                    if (carSprite.isFirstFrame()) {
                        carSprite.setAction(2);
                    }
                    if (carSprite.frame == 3) {
                        bombSprite.setVisible(true);
                        dropBomb = true;
                        bombSprite.setPos(dropBombX, dropBombY);
                        bombSprite.setAction(E.JarSize <= 250 ? 3 : 10);
                    }
                }
                if (dropBomb) {
                    int fromX = dropBombX;
                    int fromY = dropBombY;
                    // The target is catchItem's position offset by 11. This branch and the hit
                    // check below read catchItem with no null check, relying on _keyPressed
                    // entering THROWBOMB only while an item is held.
                    int toX = catchItem.getX() + 11;
                    int toY = catchItem.getY() + 11;
                    // Integer step toward the target, one sixth of the gap per axis. For example,
                    // a 60-pixel vertical gap gives steps of 10, 20, 30 and so on as throwBombStep
                    // grows.
                    int stepX = (toX - fromX) / throwBombSplit, stepY = (toY - fromY) / throwBombSplit;
                    throwBombStep++;
                    bombSprite.move(throwBombStep * stepX, throwBombStep * stepY);
                }
                bombSprite.update();
                // The bomb lands once it reaches the item's vertical middle. The item is then
                // marked STATUS_BOMB_ITEM, so RISING gives it no weight and no reward.
                if (dropBomb && bombSprite.getY() >= catchItem.getY() + 11 + catchItem.getItemHeight() / 2) {
                    dropBomb = false;
                    throwBombStep++;
                    bombSprite.setVisible(false);
                    catchItem.setStatus(Item.STATUS_BOMB_ITEM);
                }
                break;

            // The shake runs only on stages 40 to 49 of each block of 50. The hook jitters
            // sideways in time with the bush animation and is restored and sent up after more than
            // 32 ticks.
            case BUSH:
                if (GameMain.stage % 50 >= 40) {
                    bushTime++;
                    bhStep = GameMain.ibush < 3 ? -2 : 2;
                    // The direction flips on even bush frames, so over time the tip moves back and
                    // forth around bakHookX.
                    bhStep = GameMain.bushSprite[GameMain.ibush].getFrame() % 2 == 0 ? -bhStep : bhStep;
                    hook[X] = hook[X] + bhStep;
                    if (bushTime > 32) {
                        hook[X] = bakHookX;
                        GameMain.stopBush();
                        setHookState(RISING);
                    }
                }
                break;
        }
    }

    /**
     * In SWING or GOTGOLD, a drop key first credits any pending gold and releases the held item,
     * then drops the hook. In RISING, an up key spends a bomb on the held item.
     */
    public void _keyPressed(int key) {
        final int iKeyPress = GCanvas.iKeyPress;

        switch (hook[STATE]) {
            case SWING:
            case GOTGOLD:
                switch (GCanvas.iKeyPress) {
                    case UI.KEY_NUM5:
                    case UI.KEY_NUM8:
                    case UI.KEY_SOFTKEY3:
                    case UI.KEY_DOWN_ARROW:
                        // Decorative side effects with a one-in-five chance, tied to stage ranges:
                        // bubbles when stage/10 % 5 is 3, and butterflies when stage/10 is 0 or 4.
                        if (GameMain.bubb != null
                                && GameMain.stage / 10 % 5 == 3
                                && GCanvas.NextInt(0, 5) == 0) {
                            GameMain.bubb.addPoom(GCanvas.NextInt(0, PUI.cw), 450);
                        }
                        if ((GameMain.stage / 10 == 0
                                || GameMain.stage / 10 == 4)
                                && GCanvas.NextInt(0, 5) == 0) {
                            GameMain.butterflyStart();
                        }
                        if (!GSPlay.isActived) {
                            // When GSPlay.isActived is false, drops are allowed only while time/16
                            // is above 40. Otherwise the timer is paused and an SMS tip is shown
                            // instead.
                            if (!(GameMain.time / 16 <= 40)) {
                                if (gotGold > 0) {
                                    addGold(gotGold);
                                    gotGold = 0;
                                }
                                GameMain.showGetGoldEffects = false;
                                if (catchItem != null) {
                                    catchItem.setVisible(false);
                                }
                                catchItem = null;
                                setHookState(DROPING);
                            } else {
                                GameMain.enableTimer(false);
                                GSPlay.setSmsTip((byte) 0, (byte) 1);
                            }
                        } else {
                            if (gotGold > 0) {
                                addGold(gotGold);
                                gotGold = 0;
                            }
                            GameMain.showGetGoldEffects = false;
                            if (catchItem != null) {
                                catchItem.setVisible(false);
                            }
                            catchItem = null;
                            setHookState(DROPING);
                        }
                        break;
                }
                break;

            case RISING:
                switch (GCanvas.iKeyPress) {
                    case UI.KEY_NUM2:
                    case UI.KEY_UP_ARROW:
                        //爆炸
                        if (catchItem != null && getHookState() != THROWBOMB) {
                            if (GameMain.POWERITEM_NUMBER[0] > 0) {
                                // The bomb count goes down only when GSPlay.isActived. Otherwise
                                // the throw goes ahead without spending one.
                                if (GSPlay.isActived) GameMain.POWERITEM_NUMBER[0]--;
                                setHookState(THROWBOMB);
                            } else {
                                GameMain.enableTimer(false);
                                GCanvas.ClearBtn();
                                Info.setInfo("炸弹不足，请点击右下角进入随身道具购买。", -1);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Tests an 8x8 box centred 8 pixels ahead of the tip against a 38x50 box at the swirl sprite's
     * position. A hit during DROPING sends the hook back up empty.
     */
    private void collisionWithSwirl() {
        if (E.USE_SWIRL && canSwirl() && swirlSprite.getVisible()) {
            int ix = (8 * MathUtils.sin(hook[ANGLE])) >> 0x10;
            int iy = (8 * MathUtils.cos(hook[ANGLE])) >> 0x10;
            int iw = 38, ih = 50;
            int w = 8, h = 8;
            int x = hook[X] + ix - 4;
            int y = hook[Y] + iy - 4;
            int mx = swirlSprite.getX() ;
            int my = swirlSprite.getY();
            if (hook[STATE] == DROPING) {
                if (MathUtils.isIntersectingRect(x, y, w, h, mx, my, iw, ih)) {
                    setHookState(RISING);
                }
            }
        }
    }

    /**
     * Tests the same 8x8 box ahead of the tip against each rectangle in bushRect. The first hit
     * saves the tip X, hands bush i to GameMain and switches to BUSH, and the return stops further
     * checks.
     */
    private void collisionWithBush() {
        if (GameMain.stage % 50 >= 40) {
            for (int i = 0; i < GameMain.bushRect.length; i++) {
                int ix = (8 * MathUtils.sin(hook[ANGLE])) >> 0x10;
                int iy = (8 * MathUtils.cos(hook[ANGLE])) >> 0x10;
                int iw = GameMain.bushRect[i][2], ih = GameMain.bushRect[i][3];
                int w = 8, h = 8;
                int x = hook[X] + ix - 4;
                int y = hook[Y] + iy - 4;
                int mx = GameMain.bushRect[i][0];
                int my = GameMain.bushRect[i][1];
                if (hook[STATE] == DROPING) {
                    if (MathUtils.isIntersectingRect(x, y, w, h, mx, my, iw, ih)) {
                        bakHookX = hook[X];
                        GameMain.bushHook(i);
                        bushTime = 0;
                        setHookState(BUSH);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Adds to the round total. In challenge mode it also adds the same amount to both of Level's
     * gold counters.
     */
    public static void addGold(int g) {
        gold += g;
        if (GameMain.isGameModeChallenge()) {
            Level.addLevelGold(g);
            Level.addGold(g);
        }
    }

    /**
     * Overwrites the total. In challenge mode it also sets Level's gold to the same value.
     */
    public static void setGold(int g) {
        gold = g;
        if (GameMain.isGameModeChallenge()) {
            Level.setGold(g);
        }
    }

    public static int getGold() {
        return gold;
    }

    /**
     * Thickens a line by drawing it in color1 four times: at its own position, one pixel left, one
     * pixel down and one pixel up.
     */
    public final static void drawLine(Graphics g, int color1, int color2, int x1, int y1, int x2, int y2) {
        g.setColor(color1);
        g.drawLine(x1, y1, x2, y2);
        g.drawLine(x1 - 1, y1, x2 - 1, y2);
        g.drawLine(x1, y1 + 1, x2, y2 + 1);
        g.drawLine(x1, y1 - 1, x2, y2 - 1);
    }

    /**
     * Draws a centre line in color1 with color2 lines one pixel above and below it.
     */
    private void drawDlaLine(Graphics g, int color1, int color2, int x1, int y1, int x2, int y2) {
        g.setColor(color1);
        g.drawLine(x1, y1, x2, y2);
        g.setColor(color2);
        g.drawLine(x1, y1 + 1, x2, y2 + 1);
        g.drawLine(x1, y1 - 1, x2, y2 - 1);
    }
}
