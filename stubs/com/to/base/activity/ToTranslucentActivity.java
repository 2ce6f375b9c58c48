package com.to.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's SDK translucent screen base (com.to.base.activity.ToTranslucentActivity):
 * the SDK's see-through pages, which the guide popup does not count as the app being in front.
 */
public class ToTranslucentActivity extends AppCompatActivity {
}
