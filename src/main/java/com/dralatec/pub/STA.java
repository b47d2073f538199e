/*
 * Runs the game in a full-screen activity, sets up the logical screen size and handles in-app
 * purchases. onCreate records the screen size. Widths under 800 are replaced by a fixed 800×480,
 * which also turns off three Config effect flags. It then builds the shared payment Intent and the
 * UCSMS helper, publishes itself as sta and starts the GCanvas view from the layout. UCSMS.sendSMS
 * fills that Intent with a PaymentInfo, remembers the purchase slot in iBillID and opens the
 * payment screen. onActivityResult then uses iBillID to grant ingots, items or hooks, save the
 * game and show a message.
 */
package com.dralatec.pub;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.cn.R;
import com.uc.paymentsdk.payment.PaymentInfo;
import com.uc.paymentsdk.payment.PaymentsActivity;

import st.Config;
import st.GSPlay;
import st.GameMain;
import st.Hook;

public class STA extends Activity {
	/**
	 * Filled in onCreate from the layout, and the Back-key handlers forward to it only once it is
	 * non-null.
	 */
	private static GCanvas canvas;
    public static int screenWidth;
    public static int screenHeight;
    
    private static final int MIN_HEAP_SIZE = 16 * 1024 * 1024;
    /**
     * Assigned to the running instance in onCreate, and SoundPlayer passes it as the Context to
     * MediaPlayer.create.
     */
    public static STA sta = null;
    /** 存储是第几个计费点 */
    public static int iBillID = -1;
    
    /**
     * Null until onCreate runs, so purchases can only start after the activity is created.
     */
    public static UCSMS ucsms = null;
    // 用于付费
	public static Intent intent = null;
    /**
     * Holds the PaymentInfo from the latest sendSMS call, and each purchase replaces it.
     */
    public static PaymentInfo info = null;
	
	/**
	 * This is an inner class, not a static one, so its methods can use STA.this to start
	 * activities.
	 */
	public class UCSMS {
    	/**
    	 * 点击确认后发送短信,成功后SDK会自动回调
    	 */
    	public void sendSMS(String strBillName, String strGameID, String strBillID, String strIntro, int iPrice, int idx){
    		//付费须先创建PaymentInfo对象
    	    info = new PaymentInfo(strBillName,strGameID,strBillID,strIntro,iPrice);
    	    //将此对象通过intent传给付费界面 
    	    intent.putExtra("com.mappn.sdk.paymentinfo", info);
    	    //启动应用内支付界面
    	    STA.this.startActivityForResult(intent,0);
    	    // startActivityForResult does not wait for the result. onActivityResult runs later and
    	    // reads this slot to decide the grant. Slots 1 to 4 grant something. Any other value
    	    // grants nothing but still clears the purchase state and saves.
    	    iBillID = idx;
    	}
    	/**
    	 * 跳转 url
    	 */
    	public void openUrl(String url){
    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://g.uc.cn"));
		    STA.this.startActivity(i);
    	}
    } 
	
	/**
	 * 调试版调用
	 */
	public static void SendSMSCBForDebug(int requestCode, int resultCode) {
    	 // Gives the same grants as onActivityResult, but needs no payment screen.
    	 String ts = null;
       	 GameMain.canPause = true;
         // Here resultCode 1 means success, while onActivityResult treats -1 as success.
         // requestCode is not checked.
         if(1 == resultCode){            
             //代码扣费成功 
             switch(iBillID){
             case 1:
            	 // Restarts the background loop "b" plus stage/10%5. For example, stage 23 gives
            	 // 2%5 = 2, which plays "b2".
            	 GSPlay.SoundLoop("b"+GameMain.stage/10%5);
            	 ts = "感谢您激活游戏，您已获得500元宝，并得到各种类即时道具×2";
            	 GSPlay.isActived = true;
            	 GameMain.ingot += 500;
            	 int i;
            	 // Activation adds 2 to every power item count.
            	 for(i = 0; i < GameMain.POWERITEM_NUMBER.length; i++){
                     GameMain.POWERITEM_NUMBER[i] += 2;
                 }
            	 
            	 // Clears usedPowerHook entries 1 to 6 and leaves entry 0 as it is. Entry 6 is the
            	 // one that slot 4 sets.
            	 for(i = 1; i < 7; i++){
                     Hook.usedPowerHook[i] = false;
                 }
            	 break;
             case 2:
          	     ts = "恭喜您，购买成功！您已获得4000元宝！";
         	     GameMain.ingot += 4000;
            	 break;
             case 3:
        	     // Grants 99 of the item selected by GameMain.isel, and the message names it
        	     // through the same index.
        	     ts = "恭喜您，购买成功！您已获得99个"+GameMain.powerItemName[GameMain.isel]+"！";
        	     GameMain.POWERITEM_NUMBER[GameMain.isel] += 99;
            	 break;
             case 4:
        	     ts = "恭喜您，购买成功！您已获得“超级赛亚钩”";
        	     Hook.usedPowerHook[6] = true;
            	 break;
             }
             // After any success, the purchase state goes back to -1 and the game is saved so the
             // grant survives a restart. Then sound resumes and the message is shown.
             GSPlay.smsIndex = -1;
             GSPlay.smsStatus = -1;
         	 GSPlay.gmain.saveGame();
         	 GSPlay.resumeSound();
         	 GCanvas.ClearBtn();
         	 Info.setInfo(ts, -1);
         }
         else{
        	 // Status 3 marks a failed purchase and shows a retry prompt with confirm and cancel
        	 // buttons.
        	 GSPlay.smsStatus = 3;
        	 GCanvas.ClearBtn();
        	 Info.setInfo("购买失败，是否重试？", "确定", "取消");
         }
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	 String ts = null;
       	 // canPause is set again even when requestCode is not the one sendSMS uses.
       	 GameMain.canPause = true;
         super.onActivityResult(requestCode, resultCode, data);
         // sendSMS always launches with request code 0, so only that result is handled.
         if(requestCode == 0){
             //返回的requestCode的值
             if(-1 == resultCode){  
                 // RESULT_OK为-1
                 //返回码为RESULT_OK，证明应用内支付成功 
                 String payment = data.getStringExtra("number");
                 String orderId = data.getStringExtra("orderId");
                 // The grants match SendSMSCBForDebug case for case, so change both together.
                 switch(iBillID){
                 case 1:
                	 GSPlay.SoundLoop("b"+GameMain.stage/10%5);
                	 ts = "感谢您激活游戏，您已获得500元宝，并得到各种类即时道具×2";
                	 GSPlay.isActived = true;
                	 GameMain.ingot += 500;
                	 int i;
                	 for(i = 0; i < GameMain.POWERITEM_NUMBER.length; i++){
                         GameMain.POWERITEM_NUMBER[i] += 2;
                     }
                	 
                	 for(i = 1; i < 7; i++){
                         Hook.usedPowerHook[i] = false;
                     }
                	 break;
                 case 2:
              	     ts = "恭喜您，购买成功！您已获得4000元宝！";
             	     GameMain.ingot += 4000;
                	 break;
                 case 3:
            	     ts = "恭喜您，购买成功！您已获得99个"+GameMain.powerItemName[GameMain.isel]+"！";
            	     GameMain.POWERITEM_NUMBER[GameMain.isel] += 99;
                	 break;
                 case 4:
            	     ts = "恭喜您，购买成功！您已获得“超级赛亚钩”";
            	     Hook.usedPowerHook[6] = true;
                	 break;
                 }
                 GSPlay.smsIndex = -1;
                 GSPlay.smsStatus = -1;
             	 GSPlay.gmain.saveGame();
             	 GSPlay.resumeSound();
             	 GCanvas.ClearBtn();
             	 Info.setInfo(ts, -1);
             }
             else{
            	 GSPlay.smsStatus = 3;
            	 GCanvas.ClearBtn();
            	 Info.setInfo("购买失败，是否重试？", "确定", "取消");
             }
         }
    } 
    	
    
    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
    	WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        // Wide screens keep their real size. Anything narrower is treated as 800×480 and loses the
        // extra effects.
        if(display.getWidth()>=800){
        	screenWidth = display.getWidth();
        	UI.cw = screenWidth;
        	screenHeight = display.getHeight();
        	UI.ch = screenHeight;
         }
         else{
        	screenWidth = 800;
        	UI.cw = screenWidth;
        	screenHeight = 480;
        	UI.ch = screenHeight;
        	Config.bEnableEarthRotate = false;
        	Config.bEnablePsys = false;
        	Config.bEnableScoreBarEffect = false;
         }
        // A single Intent is reused for every purchase. Each putExtra with the same key overwrites
        // the previous PaymentInfo.
        intent = new Intent(getApplicationContext(), PaymentsActivity.class);
        ucsms = new UCSMS();
        
        // The static AudioManager is set only once and shared by every SoundPlayer, and
        // SoundPlayer.volume depends on it.
        if (SoundPlayer.mAudioManager == null)
        	SoundPlayer.mAudioManager = (AudioManager)getSystemService("audio");
        System.out.println("screenWidth = "+screenWidth); 
        System.out.println("screenHeight = "+screenHeight);
        System.out.println("UI.ch = "+UI.ch);
        // Assigned before setContentView inflates GCanvas, so code run from there can already
        // reach STA.sta.
        sta = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.main);
        
        canvas = (GCanvas) this.findViewById(R.id.GCanvas);
        canvas.setActivity(this);
        canvas.run();
    }
    
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	  if(this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
		  int orientation = this.getResources().getConfiguration().orientation;
	  }
  }
    
    @Override
	protected void onDestroy(){
		// Ends the whole process, so static state such as sta, ucsms and iBillID never carries
		// over to a new launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
    
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {	
		// Returning true consumes Back, so the activity is not finished. The key goes to
		// canvas.dialog, just as in onBackPressed.
		if(keyCode == KeyEvent.KEYCODE_BACK){ 
			if (canvas != null){
				canvas.dialog();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	 }
	 @Override
	 public void onBackPressed() {
		if (canvas != null){
			canvas.dialog();
		}
		System.out.println("onBackPressed");
	 }
	@Override
	  public void onResume()
	  {
	       super.onResume();
	  }
      
}
