/*
 * Constant integer resource identifiers for notification background drawables and two shadow
 * drawables. They are plain static final int constants, so Java copies their values into any class
 * that uses them at compile time. A class that uses them must be recompiled after a value here
 * changes, or it keeps the old number.
 */
package app.notification.res;

public final class ResourceIds {
    public static final int notification_bg = 2131230859;
    public static final int notification_bg_low = 2131230860;
    public static final int notification_bg_low_normal = 2131230861;
    public static final int notification_bg_low_pressed = 2131230862;
    public static final int notification_bg_normal = 2131230863;
    public static final int notification_bg_normal_pressed = 2131230864;
    public static final int notification_icon_background = 2131230865;
    public static final int notification_template_icon_bg = 2131230866;
    public static final int notification_template_icon_low_bg = 2131230867;
    public static final int notification_tile_bg = 2131230868;
    public static final int notify_panel_notification_icon_bg = 2131230869;
    public static final int notification_action_background = 2131230858;
    public static final int above_shadow = 2131230812;
    public static final int below_shadow = 2131230818;
}
