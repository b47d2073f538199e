/*
 * Stand-in for the payment SDK's order (a billing service, not rebuilt here): it carries the
 * five values STA gives it through the Intent to the payment screen.
 */
package com.uc.paymentsdk.payment;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public final String billName, gameId, billId, intro;
	public final int price;

	public PaymentInfo(String billName, String gameId, String billId, String intro, int price) {
		this.billName = billName;
		this.gameId = gameId;
		this.billId = billId;
		this.intro = intro;
		this.price = price;
	}
}
