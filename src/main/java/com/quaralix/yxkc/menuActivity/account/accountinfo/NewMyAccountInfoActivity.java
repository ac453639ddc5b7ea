/*
 * Hosts the account detail screen. Its body is inflated from a single layout resource, and its
 * title is set to 账户明细 in onActivityStart; addTitleView supplies no custom title view.
 */
package com.quaralix.yxkc.menuActivity.account.accountinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.activity.MBaseActivity;

/**
 * Description: 我的账户
 */
public class NewMyAccountInfoActivity extends MBaseActivity
{
    @Override
    public View addTitleView( LayoutInflater inflater , ViewGroup viewGroup , Bundle savedInstanceState )
    {
        return null;
    }

    @NonNull
    @Override
    public View addCreateView( LayoutInflater inflater , ViewGroup viewGroup , Bundle savedInstanceState )
    {
        // Inflated with no parent, so the layout's root layout_ attributes produce no LayoutParams
        // here; the base activity places the returned view.
        View view = inflater.inflate( R.layout.activity_account_info_new , null );

        return view;
    }

    @Override
    public void onActivityStart()
    {
        setTitle( "账户明细" );

    }

}
