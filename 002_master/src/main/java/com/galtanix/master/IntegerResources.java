/*
 * Holds five named int constants whose values run from 2131427328 to 2131427332; names are listed
 * alphabetically, so abc_max_action_buttons, the smallest value, comes third.
 */
package com.galtanix.master;

/**
 * Integers container
 */
public final class IntegerResources {

	public static final int abc_config_activityDefaultDur = 2131427329;
	public static final int abc_config_activityShortDur = 2131427330;
	public static final int abc_max_action_buttons = 2131427328;
	public static final int cancel_button_image_alpha = 2131427331;
	public static final int status_bar_notification_info_maxnum = 2131427332;
}
