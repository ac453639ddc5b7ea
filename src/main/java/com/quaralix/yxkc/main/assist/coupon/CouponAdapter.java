/*
 * Binds each coupon row with three pieces of text. The amount text depends on the coupon type, the
 * condition line comes from the minimum spend and the discount cap, and the validity range comes
 * from the start and end dates. Numbers go through
 * BigDecimal.stripTrailingZeros().toPlainString(), so 100.0 prints as "100" rather than "100.0" or
 * "1E+2".
 */
package com.quaralix.yxkc.main.assist.coupon;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemCouponBinding;
import com.quaralix.yxkc.main.bean.CouponBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class CouponAdapter extends BaseRecyclerViewAdapter<CouponBean>
{
	@Override
	public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int i)
	{
		return new CouponViewHolder(parent, R.layout.item_coupon);
	}

	private class CouponViewHolder extends BaseRecylerViewHolder<CouponBean, ItemCouponBinding>
	{
		CouponViewHolder(ViewGroup parent, int layoutId)
		{
			super(parent, layoutId);
		}

		@Override
		protected void bindData(int position, CouponBean couponBean)
		{
			binding.setBean(couponBean);

			StringBuilder conditionTextBuilder = new StringBuilder();
			// The minimum-spend text appears only for a positive base amount; for example, 100.0
			// gives "满100可用".
			if(couponBean.getBaseAmount() > 0d)
			{
				conditionTextBuilder.append("满").append(BigDecimal.valueOf(couponBean.getBaseAmount()).stripTrailingZeros().toPlainString()).append("可用");
			}

			switch (couponBean.getCouponType())
			{
				// Type 1 is a fixed amount: 10.0 gives "10 元", and the 1.5x span covers every
				// character except the trailing 元.
				case 1 :
					SpannableString spannableString = new SpannableString(BigDecimal.valueOf(couponBean.getAmount()).stripTrailingZeros().toPlainString() + " 元");
					spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					binding.amountText.setText(spannableString);
					break;
				// Type 2 is a percentage shown with a 2x span, so 8.5 gives "8.5 折". A positive
				// cap adds its own line: base 100 with cap 20 yields "满100可用\n最多可抵扣20元".
				case 2 :
					SpannableString spannableString2 = new SpannableString(BigDecimal.valueOf(couponBean.getPercent()).stripTrailingZeros().toPlainString() + " 折");
					spannableString2.setSpan(new RelativeSizeSpan(2f), 0, spannableString2.length() - 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					binding.amountText.setText(spannableString2);
					if(couponBean.getPercentAmount() > 0d)
					{
						if(!conditionTextBuilder.toString().isEmpty())
						{
							conditionTextBuilder.append("\n");
						}
						conditionTextBuilder.append("最多可抵扣").append(BigDecimal.valueOf(couponBean.getPercentAmount()).stripTrailingZeros().toPlainString()).append("元");
					}
					break;
			}
			// The condition view is hidden when neither line was built, and set visible again
			// otherwise, so a reused row never keeps the wrong state.
			if(conditionTextBuilder.toString().isEmpty())
			{
				binding.conditionText.setVisibility(View.GONE);
			}else
			{
				binding.conditionText.setVisibility(View.VISIBLE);
				binding.conditionText.setText(conditionTextBuilder);
			}
			try
			{
				// Both dates are parsed and reformatted with the same pattern. A null date is left
				// out, so a row with only an end date shows text starting with " 至 ".
				SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
				Date startTime = TimeUtils.string2Date(couponBean.getStartTime(),day);
				Date expiredTime = TimeUtils.string2Date(couponBean.getEndTime(),day);
				StringBuilder timeBuilder = new StringBuilder();
				if(startTime != null)
				{
					timeBuilder.append(day.format(startTime));
				}
				if(expiredTime != null)
				{
					timeBuilder.append(" 至 ").append(day.format(expiredTime));
				}
				binding.timeText.setText(timeBuilder);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
