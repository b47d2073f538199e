/*
 * Stand-in for the payment SDK's payment screen (a billing service, not rebuilt here): it takes
 * no money and answers unpaid (RESULT_CANCELED) at once.
 */
package com.uc.paymentsdk.payment;

import android.app.Activity;
import android.os.Bundle;

public class PaymentsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
