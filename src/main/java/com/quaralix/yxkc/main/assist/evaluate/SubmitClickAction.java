/*
 * Action run by submitCommand; each call starts OrderEvaluatePresenter.submitEvaluate, which
 * checks the input and sends the evaluation.
 */
package com.quaralix.yxkc.main.assist.evaluate;

import rx.functions.Action0;

final class SubmitClickAction implements Action0
{
	private final OrderEvaluatePresenter presenter;

	private SubmitClickAction(OrderEvaluatePresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action0 lambdaFactory$(OrderEvaluatePresenter presenter)
	{
		return new SubmitClickAction(presenter);
	}

	@Override
	public void call()
	{
		this.presenter.submitEvaluate();
	}
}
