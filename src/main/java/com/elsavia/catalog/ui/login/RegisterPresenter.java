/*
 * MVP presenter contract bound to RegisterView that covers password login, account creation,
 * checks on phone numbers, passwords and identifier input, and social login with three providers.
 * Smart Lock, activity and permission results come in through methods whose parameter lists match
 * the Activity callbacks.
 */
package com.elsavia.catalog.ui.login;

import com.elsavia.data.tracking.AuthOrigin;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RegisterPresenter extends MvpPresenter<RegisterView> {
	String PROVIDER_PAYPAL = "paypal";

	void loginWithPassword(@NonNull @NotNull String emailOrPhone, @NonNull @NotNull String password,
						   @NotNull AuthOrigin origin);

	void createJaltaLiaAccount(@NotNull String emailOrPhone, @NotNull String password, AuthOrigin origin);

	/**
	 * Returns a boxed Boolean, unlike checkPasswordCompliance, so an implementation may return
	 * null.
	 */
	Boolean checkPhoneNumber(@NonNull String phoneNumber);

	boolean checkPasswordCompliance(@NotNull String passwordTest);

	void checkPasswordStrength(@NotNull String passwordTest);

	int getCriteriaNumber();

	void checkIdInput(@NotNull String idInput);

	void socialLoginWithFaceBook(@NonNull AppCompatActivity appCompatActivity);

	void socialLoginWithGoogle(@NonNull AppCompatActivity appCompatActivity);

	void socialLoginWithPayPal(@NonNull AppCompatActivity appCompatActivity);

	/**
	 * The password may be null while the login may not.
	 */
	void onSmartLockResponse(@NonNull String smartLockLogin, @Nullable String smartLockPwd, boolean isSuccess);

	void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

	void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

}
