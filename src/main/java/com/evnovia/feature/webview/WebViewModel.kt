/*
 * Keeps the UserRepository2 it is given and declares no members.
 */
package com.evnovia.feature.webview

import app.account.UserRepository2
import androidx.lifecycle.ViewModel

class WebViewModel(
    private val userRepository: UserRepository2
) : ViewModel()
