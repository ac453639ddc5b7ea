/*
 * Declares no members of its own, so it behaves exactly as BaseParams does.
 */
package com.quaralix.yxkc.menuActivity.account.accountinfo;

import com.quaralix.yxkc.base.params.BaseParams;

public class MyAccountInfoParams extends BaseParams
{
}
