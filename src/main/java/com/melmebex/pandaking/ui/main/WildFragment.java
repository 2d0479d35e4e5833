package com.melmebex.pandaking.ui.main;

import com.melmebex.pandaking.ui.contact.PersonWildFragment;

/**
 * 野区 tab: the forum home of the current game. It is PersonWildFragment without a memberId, which
 * shows home.html with the avatar, message and post buttons.
 */
public class WildFragment extends PersonWildFragment {
}
