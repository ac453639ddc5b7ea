/*
 * Rating bar listener that passes each change to OrderEvaluatePresenter.updateScore, which stores
 * only the rating in score and ignores the bar and fromUser arguments.
 */
package com.quaralix.yxkc.main.assist.evaluate;

import android.widget.RatingBar;


final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
	private final OrderEvaluatePresenter presenter;

	private RatingChangeListener(OrderEvaluatePresenter presenter)
	{
		this.presenter = presenter;
	}

	public static RatingBar.OnRatingBarChangeListener lambdaFactory$(OrderEvaluatePresenter presenter)
	{
		return new RatingChangeListener(presenter);
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
	{
		this.presenter.updateScore(ratingBar, rating, fromUser);
	}
}
