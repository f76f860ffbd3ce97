package com.elsatec.mobokey.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the sign-in screen. It holds no state yet.
 */
public class SigninViewModel extends ViewModel {
}
