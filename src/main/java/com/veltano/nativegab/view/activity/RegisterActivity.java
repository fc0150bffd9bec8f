package com.veltano.nativegab.view.activity;

/**
 * Package-private class with no members and no base type.
 */
class RegisterActivity {
}
