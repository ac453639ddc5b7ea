/*
 * Lets subclasses receive only successful Retrofit responses through onSuccess. Unsuccessful
 * responses become a Throwable holding the response text and go to onFailure, which only logs.
 */
package com.zalnonix.http.callback;

import com.zalnonix.utils.LogUtils2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description: 实现Retrofit2的Callback接口
 */
public abstract class SimpleCallback<T> implements Callback<T> {
	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		if(response.isSuccessful()){
			onSuccess(call, response);
		}else{
			onFailure(call,new Throwable(response.toString()));
		}
	}

	public void onComplete(){
		LogUtils2.i();
	}
	public void onLoading(long total, long progress) {
		LogUtils2.i("total:"+total+"progress:"+progress);
		// Exact equality is required, so progress that overshoots total never triggers onComplete.
		if(total==progress){
			onComplete();
		}
	}
	@Override
	public void onFailure(Call<T> call, Throwable t) {
		LogUtils2.i(t.getMessage());
	}

	public abstract void onSuccess(Call<T> call, Response<T> response);

}
