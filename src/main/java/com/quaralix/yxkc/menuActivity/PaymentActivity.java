/*
 * Screen for the user's payment methods. On creation it hides the action bar, inflates its layout,
 * and wires the back arrow and the Ali row to one shared click handler.
 */
package com.quaralix.yxkc.menuActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;

public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout aliLayout;
    TextView defaultAliText;
    ImageView aliAddImage;

    ImageButton backButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is dereferenced without a null check, so the activity's theme must supply a
        // support action bar.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_payment);
        initBackButton();
        initAliViews();
    }

    private void initAliViews() {
        aliLayout = (RelativeLayout) findViewById(R.id.rl_ali);
        defaultAliText = (TextView) findViewById(R.id.tv_default_ali);
        aliAddImage = (ImageView) findViewById(R.id.img_add_ali);
        aliLayout.setOnClickListener(this);
    }

    private void initBackButton() {
        backButton = (ImageButton) findViewById(R.id.arrow_back);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both registered views share this one listener and are told apart by view id. finish()
        // closes this screen and returns to whichever activity started it.
        switch (v.getId()) {
            case R.id.arrow_back:
                finish();
                break;

        }
    }
}
