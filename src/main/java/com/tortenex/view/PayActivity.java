/*
 * An Android activity that starts one of several payment flows chosen by intent extras, reports
 * the outcome to a statically held PayCallback, and then finishes. On first creation it reads the
 * buyer id, channel, item id and amount, and registers a WeChat API handle. When start_flag is 1,
 * it picks a start method from pay_way_flag (1 to 4) and pay_buy_what (0 to 3), and that method
 * calls PayFacade. Results come back through the PayCallback2 given to PayFacade, through
 * onActivityResult, or through a code and msg carried by a new intent or by start_flag 2. Each of
 * these paths ends in finishWithResult, which turns the code into a callback call.
 */
package com.tortenex.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.tortenex.PayCallback;
import com.tortenex.PayCallback2;
import com.tortenex.PayFacade;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayActivity extends Activity {
	private PayActivity activity;

	/**
	 * Static, so every instance shares it and it lasts across launches until setCallback replaces
	 * it.
	 */
	private static PayCallback callback;

	private String uid;
	private String channel = "";
	private String goodId;
	private String money;
	private int payWayFlag;
	private int startFlag;
	private int payBuyWhat;

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;

		// Runs only on a fresh creation; when the activity is recreated from saved state, the
		// fields keep their defaults and no payment starts.
		if (savedInstanceState == null) {
			uid = getIntent().getStringExtra("uid");
			channel = getIntent().getStringExtra("channel");
			goodId = getIntent().getStringExtra("good_id");
			money = getIntent().getStringExtra("money");
			// Missing extras default to pay way 1, start flag 1 and pay_buy_what 0, which leads to
			// startAlipay.
			payWayFlag = getIntent().getIntExtra("pay_way_flag", 1);
			startFlag = getIntent().getIntExtra("start_flag", 1);
			payBuyWhat = getIntent().getIntExtra("pay_buy_what", 0);

			Log.e("PayActivity", "onCreate");
			wxApi = WXAPIFactory.createWXAPI(this, null);
			wxApi.registerApp("");

			// A combination with no match, such as pay_way_flag 4 with pay_buy_what 0 or 2, starts
			// nothing and leaves the activity open with no result.
			if (startFlag == 1) {
				switch (payWayFlag) {
				case 1:
					if (payBuyWhat == 0) {
						startAlipay();
					} else if (payBuyWhat == 1) {
						startAlipayExtra();
					} else if (payBuyWhat == 2) {
						startAlipayDirect();
					} else if (payBuyWhat == 3) {
						startAlipayWeb();
					}
					break;

				case 2:
					//wxpay
					if (payBuyWhat == 0) {
						startWechat();
					} else if (payBuyWhat == 1) {
						startWechatExtra();
					} else if (payBuyWhat == 2) {
						startWechatDirect();
					} else if (payBuyWhat == 3) {
						startWechatAlt();
					}
					break;

				case 3:
					if (payBuyWhat == 0) {
						startBank();
					} else if (payBuyWhat == 1) {
						startBankExtra();
					} else if (payBuyWhat == 2) {
						startBankDirect();
					} else if (payBuyWhat == 3) {
						startBankWeb();
					}
					break;

				case 4:
					if (payBuyWhat == 0) {
					} else if (payBuyWhat == 1) {
						startCard();
					}
					break;

				}
			}

			// With start_flag 2 the activity only passes on a result given as code and msg; a
			// missing code defaults to -1 and counts as an error.
			if (startFlag == 2) {
				finishWithResult(getIntent().getIntExtra("code", -1),
						getIntent().getStringExtra("msg"));
			}
		}
	}

	/**
	 * Delivers a result to an instance that is already running; a missing code becomes -1, so
	 * onError receives the msg extra.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		finishWithResult(intent.getIntExtra("code", -1),
				intent.getStringExtra("msg"));
	}

	public void startAlipay() {
		PayFacade.payAlipay(this, uid, channel, String.valueOf(money),
				new PayCallback2() {

					@Override
					public void onSuccess() {
						finishWithResult(1, "");
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startAlipayExtra() {
		PayFacade.payAlipayExtra(this, goodId, uid, channel,
				String.valueOf(money), new PayCallback2() {

					@Override
					public void onSuccess() {
						finishWithResult(1, "");
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startAlipayDirect() {
		PayFacade.payAlipayDirect(this, goodId, uid, channel,
				new PayCallback2() {

					@Override
					public void onSuccess() {
						finishWithResult(1, "");
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startAlipayWeb() {
		PayFacade.payAlipayWeb(this, goodId, uid, channel,
				new PayCallback2() {

					@Override
					public void onSuccess() {
						finishWithResult(1, "");
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	/**
	 * Unlike the Alipay methods, success here only calls finish() and does not notify the
	 * callback; only an error reaches it.
	 */
	public void startWechat() {
		PayFacade.payWechat(this, wxApi, uid, channel, String.valueOf(money),
				new PayCallback2() {

					@Override
					public void onSuccess() {
						finish();
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startWechatExtra() {
		PayFacade.payWechatExtra(this, goodId, wxApi, uid, channel,
				String.valueOf(money), new PayCallback2() {

					@Override
					public void onSuccess() {
						finish();
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startWechatDirect() {
		PayFacade.payWechatDirect(this, goodId, wxApi, uid, channel,
				new PayCallback2() {

					@Override
					public void onSuccess() {
						finish();
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startWechatAlt() {
		PayFacade.payWechatAlt(this, goodId, wxApi, uid, channel,
				new PayCallback2() {

					@Override
					public void onSuccess() {
						finish();
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	/**
	 * Success does nothing here, so the activity stays open; the callback hears the outcome only
	 * through onActivityResult or a later result intent.
	 */
	public void startBank() {
		PayFacade.payBank(this, goodId, uid, channel, String.valueOf(money),
				new PayCallback2() {

					@Override
					public void onSuccess() {
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startBankExtra() {
		PayFacade.payBankExtra(this, goodId, uid, channel,
				String.valueOf(money), new PayCallback2() {

					@Override
					public void onSuccess() {
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startBankDirect() {
		PayFacade.payBankDirect(this, goodId, uid, channel,
				new PayCallback2() {

					@Override
					public void onSuccess() {
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	public void startBankWeb() {
		PayFacade.payBankWeb(this, goodId, uid, channel, new PayCallback2() {

			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(String message) {
				finishWithResult(-1, message);
			}
		});
	}

	/**
	 * Reports success as code 1, so the callback's onSuccess runs, unlike the WeChat and bank
	 * success handlers.
	 */
	private void startCard() {
		PayFacade.payCard(this, goodId, uid, channel, String.valueOf(money),
				new PayCallback2() {

					@Override
					public void onSuccess() {
						finishWithResult(1, "");
					}

					@Override
					public void onError(String message) {
						finishWithResult(-1, message);
					}
				});
	}

	/**
	 * Compares the pay_result extra ignoring case: "success" gives 1, "cancel" gives 0, and "fail"
	 * or any other value gives -1. A null data intent also counts as failure.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			finishWithResult(-1, "");
			return;
		}
		String payResult = data.getExtras().getString("pay_result");
		if (payResult.equalsIgnoreCase("success")) {
			finishWithResult(1, "");
		} else if (payResult.equalsIgnoreCase("fail")) {
			finishWithResult(-1, "");
		} else if (payResult.equalsIgnoreCase("cancel")) {
			finishWithResult(0, "");
		} else {
			finishWithResult(-1, "");
		}
	}

	// resultCode: 1 success, -1 failure, 0 cancelled
	public void finishWithResult(int resultCode, String msg) {
		// Codes other than -1, 0 and 1 call no callback method, but the activity still finishes.
		if (callback != null) {
			switch (resultCode) {
			case -1:
				callback.onError(msg);
				break;
			case 0:
				callback.onCancel();
				break;
			case 1:
				callback.onSuccess();
				break;

			default:
				break;
			}
		}

		finish();
	}

	/**
	 * Sets the shared callback for all later results in every instance; passing null turns
	 * notifications off.
	 */
	public static void setCallback(PayCallback cb) {
		PayActivity.callback = cb;
	}
}
