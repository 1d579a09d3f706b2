/*
 * An empty Activity subclass; it adds nothing to Activity's behavior.
 */
package com.evmevex.buin.activity;

import android.app.Activity;

public class MyMainActivity extends Activity {
}
