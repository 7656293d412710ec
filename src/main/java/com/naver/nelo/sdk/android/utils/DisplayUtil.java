/*
 * Produces a text description of each display reported by the display service: its id-prefixed
 * height, width and rotation. The service name and getDisplays are reached through reflection. If
 * one of the caught reflection errors occurs, it is logged and the result is an empty string
 * instead of an exception. Any other exception, including one thrown while describing a display,
 * turns the whole result into "No Information".
 */
package com.naver.nelo.sdk.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtil {
    public static String getDisplayInfo(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Display[] displays = null;
            try {
                // getField also finds public static fields declared in superclasses, and get(null)
                // reads such a static value without an instance. The value read is the service
                // name passed to getSystemService.
                Field display_Service_field = context.getClass().getField("DISPLAY_SERVICE");
                Object display_service = display_Service_field.get(null);
                Object displayManager = context.getSystemService((String) display_service);
                Method method_getDisplays = displayManager.getClass().getMethod("getDisplays");
                displays = (Display[]) method_getDisplays.invoke(displayManager);
            } catch (IllegalArgumentException | SecurityException | IllegalAccessException | NoSuchFieldException | NoSuchMethodException | InvocationTargetException e) {
                LogConfig.getLogger().error("DisplayUtil, Error while collecting DisplayManager data: ", e);
            }
            // displays stays null when reflection failed, so the loop is skipped and an empty
            // string is returned.
            if (displays != null) {
                for (Display display : displays) {
                    stringBuilder.append(describeDisplay(display));
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return "No Information";
        }
    }

    private static Object describeDisplay(Display display) throws Exception {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Produces text such as "0.height: 1920, 0.width: 1080, 0.rotation: ROTATION_90" followed
        // by a newline, with the display id prefixed to each value.
        return display.getDisplayId() + ".height: " + display.getHeight() + ", "
                + display.getDisplayId() + ".width: " + display.getWidth() + ", "
                + describeRotation(display);
    }

    /**
     * Calls getRotation reflectively. Values 0 to 3 map to quarter-turn labels, and any other
     * value is printed as a number. If the call fails, an empty string is returned, so that
     * display's entry has no rotation part and no trailing newline.
     */
    private static Object describeRotation(Display display) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Method method_getRotation = display.getClass().getMethod("getRotation");
            int rotation = (Integer) method_getRotation.invoke(display);
            stringBuilder.append(display.getDisplayId()).append(".rotation: ");
            switch (rotation) {
                case 0:
                    stringBuilder.append("ROTATION_0");
                    break;
                case 1:
                    stringBuilder.append("ROTATION_90");
                    break;
                case 2:
                    stringBuilder.append("ROTATION_180");
                    break;
                case 3:
                    stringBuilder.append("ROTATION_270");
                    break;
                default:
                    stringBuilder.append(rotation);
                    break;
            }
            stringBuilder.append('\n');
        } catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException |
                 InvocationTargetException e) {
        }
        return stringBuilder.toString();
    }
}
