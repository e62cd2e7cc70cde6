/*
 * Holds a UserRepository for the user center screen and nothing else.
 */
package com.lantalix.wonderfulprinter.fragment;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import repository.UserRepository;

public class UserCenterViewModel extends BaseViewModel {

    public UserRepository userRepository = new UserRepository();

}
