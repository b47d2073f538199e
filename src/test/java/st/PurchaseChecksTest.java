package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn.R;
import com.dralatec.pub.Info;
import com.dralatec.pub.STA;
import com.uc.paymentsdk.payment.PaymentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * A trial game: challenge mode refused, only the trial hooks, and in a level the activation offer
 * once the free time is up; the payment screen answers unpaid, and retry and cancel both work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseChecksTest {
	/** Runs the payment screen on the request STA sent, over the game's window, and hands its answer back. */
	static void answerPayment(Host host) {
		// This fails if STA started no activity for a result.
		Intent request = shadowOf(host.sta).getNextStartedActivityForResult().intent;
		assertEquals(PaymentsActivity.class.getName(), request.getComponent().getClassName());
		// Focus is dropped while the payment screen is up, as when another activity covers the
		// game, and it comes back afterwards.
		host.view.onWindowFocusChanged(false);
		ShadowActivity payment = shadowOf(Robolectric.buildActivity(PaymentsActivity.class, request).setup().get());
		// This hands the stub's result code and intent to STA as its activity result.
		shadowOf(host.sta).receiveResult(request, payment.getResultCode(), payment.getResultIntent());
		host.view.onWindowFocusChanged(true);
		host.frame();
	}

	@Test
	public void trialChecksAndAnUnpaidOffer() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		// Challenge mode in a trial game gives a notice instead of starting.
		host.menu(1);
		host.frames(8);
		assertTrue(Info.isShown());
		assertFalse(GameMain.isGameModeChallenge());
		host.dismiss();
		host.key(15); // back to classic
		host.frames(6);
		host.toMode(14);
		host.dismiss();
		host.tap(430, 290); // the laser hook, row 1 column 3
		// The hook is tapped twice, as hook 5 is below; the locked laser hook then gives a notice
		// and hookType stays 0.
		host.tap(430, 290);
		host.frames(8);
		assertTrue(Info.isShown());
		assertEquals(0, Hook.hookType);
		host.dismiss();
		host.tap(70, 290); // hook 5, open to a trial game
		host.tap(70, 290);
		host.frames(8);
		host.tap(200, 240);
		host.frames(3);
		assertEquals(5, Hook.hookType);
		host.toLevel();

		// GameMain.time counts frames, so this plays until 40 seconds or fewer are left. It fails
		// if that takes more than 400 frames.
		assertTrue(host.playUntil(() -> GameMain.time / Data.FPS <= 40, 400));
		host.key(12);
		host.frames(8);
		// smsStatus is 0 while the offer shows, 3 after an unpaid answer, and -1 after cancel.
		assertEquals(0, GSPlay.smsStatus);
		assertEquals(Hook.SWING, Hook.hook[Hook.STATE]);
		host.tap(200, 240); // take the offer
		host.frames(2);
		// Bill 1 is the bill the activation offer asks for.
		assertEquals(1, STA.iBillID);
		answerPayment(host);
		assertEquals(3, GSPlay.smsStatus);
		assertFalse(GSPlay.isActived);
		host.frames(8);
		host.tap(200, 240); // retry: the offer again
		host.frames(10);
		assertEquals(0, GSPlay.smsStatus);
		host.tap(600, 240); // cancel
		host.frames(10);
		assertEquals(-1, GSPlay.smsStatus);
		assertFalse(Info.isShown());
		assertEquals(R.raw.b0, Host.music());
		// After cancel the level clock runs again, so time must fall.
		int time = GameMain.time;
		host.frames(3);
		assertTrue(GameMain.time < time);
	}
}
