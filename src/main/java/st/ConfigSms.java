/*
 * Holds the settings for SMS billing and web ordering: send and debug switches, channel and game
 * identifier strings, a custom destination and command, and the host and page used for ordering.
 * The low-end device flags and every string here are plain statics, not constants, so they can be
 * reassigned at run time.
 */
package st;

public class ConfigSms {
	public static final int Prise = 0;
	public static final boolean ReplaceSendSMSWithDebug = false;
 
	public static final boolean ShowDebug = true;
	public static final boolean UsePhone = true;
	
	public static final boolean UseCustomSMS = true;
	
	public static final boolean UseCustomPhoneNumber = false;

	public static final boolean CanVisitWeb = true;
	public static final boolean VisitWebExit = true;
	public static final boolean UsePortWhenSendToPhoneNumber = false;
	public static final boolean UseSamSungAPI = false;
	
	
	public static boolean BeD608 = false;
	
	public static boolean bD508Low = false;
	public static boolean bD608Low = false ;

	public static String QQ_CPID = "64";
	public static String QQ_GAMEID ="044";
	public static String QQ_ChannalID = "Z600";
	
	public static String SINA_CPID ="01";
	public static String SINA_GAMEID ="001";
	public static String SINA_ChannalID = "Z600";
	public static String SINA_TERM ="N7610";
	
	public static String CustomDest = "10086";
	public static String CustomCommand = "command";
		
	
	/**
	 * Host and Page are not final, so the ordering target can be replaced at run time.
	 */
	public static  String Host = "gmp.i139.cn";
	public static  String Page = "bizcontrol/OrderSingleGame";
 
}
