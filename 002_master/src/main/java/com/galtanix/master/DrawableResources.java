/*
 * Holds 28 named int constants for images, with no methods, no mutable state and no call order to
 * respect. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it when that class is compiled, and a changed value reaches readers only after they are
 * rebuilt.
 */
package com.galtanix.master;

/**
 * Image resource IDs container
 */
public final class DrawableResources {

	/**
	 * Values rise by one per line in name order: the nth constant is 2130903040 plus n minus 1, so
	 * user_custom_gallery, the 28th, is 2130903040 + 27 = 2130903067.
	 */
	public static final int clone_master_icon = 2130903040;
	public static final int clone_master_icon_shadow = 2130903041;
	public static final int cloning_robot_bg = 2130903042;
	public static final int common_back = 2130903043;
	public static final int common_checkbox_checked = 2130903044;
	public static final int common_checkbox_unchecked = 2130903045;
	public static final int common_del_btn = 2130903046;
	public static final int common_empty = 2130903047;
	public static final int common_menu_info = 2130903048;
	public static final int common_right_arrow = 2130903049;
	public static final int common_switch_off = 2130903050;
	public static final int common_switch_on = 2130903051;
	public static final int common_title_menu = 2130903052;
	public static final int ic_folder_check = 2130903053;
	public static final int ic_gf_crop = 2130903054;
	public static final int ic_gf_crop_tile = 2130903055;
	public static final int ic_gf_default_photo = 2130903056;
	public static final int ic_gf_done = 2130903057;
	public static final int ic_gf_triangle_arrow = 2130903058;
	public static final int ic_launcher = 2130903059;
	public static final int main_appname_menu = 2130903060;
	/**
	 * ViewIdResources also declares main_clone_add, as 2131558553, so code must qualify this name
	 * with its class to get 2130903061.
	 */
	public static final int main_clone_add = 2130903061;
	public static final int main_clone_delete = 2130903062;
	public static final int main_popmenu_about = 2130903063;
	public static final int main_popmenu_setting = 2130903064;
	public static final int main_popmenu_update = 2130903065;
	public static final int user_custom_color = 2130903066;
	public static final int user_custom_gallery = 2130903067;
}
