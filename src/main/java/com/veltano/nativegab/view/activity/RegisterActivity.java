package com.veltano.nativegab.view.activity;

/**
 * Sign-up is the phone-and-code login: the backend creates the member on the first login, so
 * this screen is the login screen under its own name.
 */
public class RegisterActivity extends LoginActivity {
}
