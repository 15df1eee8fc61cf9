/*
 * Computes where a popup should appear next to an anchor view on screen. Both methods measure the
 * popup unconstrained and place it below the anchor when it fits in the screen height left below.
 * Otherwise they place it above the anchor, and they return {x, y, 1 for below or 0 for above}.
 */
package com.solvivo.shopping.utils;

import android.view.View;

/**
 * 弹框控件定位工具类
 */
public class PopupWindowUtil {

    /**
     * 计算返回形如 {X位置,Y位置,是否在下方}
     * @return
     */
    //向上向下跟随布局
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        int[] windowPos = new int[3];
        final int[] anchorLoc = new int[2];
// 获取锚点View在屏幕上的左上角坐标位置anchorLoc[0]水平方向x anchorLoc[1]垂直方向y
        anchorView.getLocationOnScreen(anchorLoc);
// 获取锚点View的高度
        final int anchorHeight = anchorView.getHeight();
// 获取屏幕宽高
        final int screenHeight = SizeUtils.getScreenHeight(anchorView.getContext());
        SizeUtils.getScreenWidth(anchorView.getContext());
// 测量出需要弹出View的高宽
        contentView.measure(0, 0);
        // measure(0, 0) passes unspecified specs, so this is the popup's natural height, with no
        // parent limit applied.
        final int windowHeight = contentView.getMeasuredHeight();
        contentView.getMeasuredWidth();

// 根据屏幕高度来计算需要显示的下方还是上方
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        // Example: with screen height 1920, an anchor top at 1700 and an anchor 100 tall, 120 px
        // remain below. A 300 px popup does not fit there, so it goes above at y = 1700 - 300 =
        // 1400. Space exactly equal to the popup height counts as fitting.
        if (isNeedShowUp) {
            // The left edge is a fixed 60 px on both branches; only y depends on the side chosen.
            windowPos[0] = 60;
            windowPos[1] = anchorLoc[1] - windowHeight;
            windowPos[2] = 0;// 需要向上弹出
        } else {
            windowPos[0] = 60;
            windowPos[1] = anchorLoc[1] + anchorHeight;
            windowPos[2] = 1;// 需要向下弹出
        }
        return windowPos;
    }


    //向上向下固定布局
    public static int[] calculatePopWindowPosRightAligned(final View anchorView, final View contentView) {
        int[] windowPos = new int[3];
        final int[] anchorLoc = new int[2];
// 获取锚点View在屏幕上的左上角坐标位置anchorLoc[0]水平方向x anchorLoc[1]垂直方向y
        anchorView.getLocationOnScreen(anchorLoc);
// 获取锚点View的高度
        final int anchorHeight = anchorView.getHeight();
// 获取屏幕宽高
        final int screenHeight = SizeUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = SizeUtils.getScreenWidth(anchorView.getContext());
// 测量出需要弹出View的高宽
        contentView.measure(0, 0);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();

// 根据屏幕高度来计算需要显示的下方还是上方
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // Aligns the popup's right edge with the screen's right edge; a screen 1080 wide and a
            // popup 400 wide give x = 680.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
            windowPos[2] = 0;// 需要向上弹出
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
            windowPos[2] = 1;// 需要向下弹出
        }
        return windowPos;
    }
}
