/*
 * Shows the agreement text from its layout, and back closes the screen.
 */
package com.meldevo.tab.user.register;

import android.os.Bundle;
import android.view.View;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;

public class AgreementAty extends BaseActy {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_agreement);
		
	}
	
	public void back(View view) {
		finish();
	}
}
