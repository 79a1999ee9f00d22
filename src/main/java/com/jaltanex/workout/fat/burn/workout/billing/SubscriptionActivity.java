/*
 * Builds a list of store subscriptions: onCreate opens a billing connection, each product the
 * manager delivers becomes a tappable text row, and onDestroy ends the connection.
 */
package com.jaltanex.workout.fat.burn.workout.billing;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.BaseApplication;

import app.billing.BillingManager;
import models.ProductDetails;

/**
 * Lists the subscriptions the store offers; one row per product the billing manager reports, and a
 * tap on a row buys that subscription.
 */
public class SubscriptionActivity extends AppCompatActivity {

    private BillingManager billingManager;
    private LinearLayout productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        productList = findViewById(R.id.subscription_list);
        // Enabled false: the manager forwards every fetched product to this screen.
        billingManager = new BillingManager(this, BaseApplication.instance.prefManager, false, this::showProduct);
        // Rows are added only through the showProduct callback passed above, so the list stays
        // empty until the manager delivers products.
        billingManager.connect2();
    }

    private void showProduct(ProductDetails productDetails) {
        TextView row = new TextView(this);
        row.setText(productDetails.getProductId());
        row.setTextSize(18);
        row.setPadding(0, 24, 0, 24);
        // Each row captures its own product id, so a tap subscribes to the product that row shows.
        row.setOnClickListener(view -> billingManager.subscribe(productDetails.getProductId()));
        productList.addView(row);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the billing connection opened in onCreate once the screen goes away.
        billingManager.endConnection();
    }
}
