/*
 * VideoView holds a SurfaceView that fills this layout, resizes it to fit the video, and passes
 * its surface to a bound player. bind registers the view as the player's observer, applies any
 * video size the player already knows, and hands over the surface if it is already valid. After
 * that, the SurfaceHolder callbacks hand the surface over when it is created and take it back when
 * it is destroyed. updateScaling recomputes the surface size when the video size, this view's
 * size, the scale mode or the rotation degree changes, and reports the result through the optional
 * size callback.
 */
package com.naver.zentemex.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.zentemex.player.Player;
import com.naver.zentemex.player.PlayerEventListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The video surface: a SurfaceView, sized inside this layout by the scale mode, whose surface is
 * handed to the bound player.
 */
public class VideoView extends FrameLayout implements SurfaceHolder.Callback, PlayerEventListener {
    private final SurfaceView surfaceView;
    private Player player;
    private int scaleMode = ScaleMode.SCALE_FIT;
    private int rotationMode;
    private int rotationDegree;
    /**
     * While true, updateScaling keeps currentWidth/currentHeight as they are instead of computing
     * a size from the scale mode.
     */
    private boolean scaling;
    /**
     * When currentWidth and currentHeight are both 0, no size has been applied yet, and
     * updateScaling reports its next call as the initial one.
     */
    private int currentWidth;
    private int currentHeight;
    private int videoWidth;
    private int videoHeight;
    private float pixelRatio = 1f;
    /**
     * Only a positive value makes setScaleMode ask for an animated change.
     */
    private long scaleAnimateDurationMs = 200L;
    private int renderViewGravity = Gravity.CENTER;
    /**
     * Receives width, height, whether this is the first size applied, and whether the change
     * should animate.
     */
    private Function4<Integer, Integer, Boolean, Boolean, Unit> onSizeChangeCallback;
    private Function1<Integer, Unit> scaleModeChangeCallback;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // Field initializers run before this constructor body, so renderViewGravity already holds
        // Gravity.CENTER here.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, renderViewGravity));
    }

    public void bind(Player player) {
        // Binding the same player again does nothing, so the observer is never added twice.
        if (this.player == player) return;
        unbind();
        this.player = player;
        if (player == null) return;
        player.addObserver(this);
        // The player's size getters can return null, so the size is applied only when both are
        // known, with rotation 0 and pixel ratio 1.
        if (player.getVideoWidth() != null && player.getVideoHeight() != null) {
            onVideoSizeChanged(player.getVideoWidth(), player.getVideoHeight(), 0, 1f);
        }
        // surfaceCreated does not fire again for a surface that already exists, so a valid surface
        // is handed over here.
        if (surfaceView.getHolder().getSurface().isValid()) player.setSurface(surfaceView.getHolder().getSurface());
    }

    public void unbind() {
        if (player == null) return;
        player.removeObserver(this);
        // The player's surface is cleared only if it is still this view's surface, so a player
        // that has moved to another surface keeps it.
        if (player.getSurface() == surfaceView.getHolder().getSurface()) player.setSurface(null);
        player = null;
    }

    public void bindPlayer(Player player) {
        bind(player);
    }

    public void unbindPlayer() {
        unbind();
    }

    /** The view the video is drawn on. */
    public SurfaceView getRenderView() {
        return surfaceView;
    }

    public Player getPlayer() {
        return player;
    }

    public void pause() {
        surfaceView.setVisibility(View.INVISIBLE);
    }

    public void resume() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    public void release() {
        unbind();
        // Without this, later surface events would still reach this view and could hand its
        // surface to a player bound afterwards.
        surfaceView.getHolder().removeCallback(this);
    }

    /** True when the player renders through a SurfaceView (not a TextureView). */
    public boolean renderMode() {
        // This is false after pause() and true after resume().
        return surfaceView.getVisibility() == View.VISIBLE;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        // Setting the current mode again neither calls the callback nor relayouts.
        if (this.scaleMode == scaleMode) return;
        this.scaleMode = scaleMode;
        if (scaleModeChangeCallback != null) scaleModeChangeCallback.invoke(scaleMode);
        updateScaling(scaleAnimateDurationMs > 0);
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
        updateScaling(false);
    }

    public int getRotationDegree() {
        return rotationDegree;
    }

    public void setRotationDegree(int rotationDegree) {
        this.rotationDegree = rotationDegree;
        // Rotation changes are applied at once, without animation.
        updateScaling(false);
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean isScaling() {
        return scaling;
    }

    /** While scaling (pinch zoom), the size comes from currentWidth/currentHeight, not the scale mode. */
    public void setScaling(boolean scaling) {
        this.scaling = scaling;
    }

    public int getCurrentWidth() {
        return currentWidth;
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    public int getCurrentHeight() {
        return currentHeight;
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
    }

    public long getScaleAnimateDurationMs() {
        return scaleAnimateDurationMs;
    }

    public void setScaleAnimateDurationMs(long scaleAnimateDurationMs) {
        this.scaleAnimateDurationMs = scaleAnimateDurationMs;
    }

    public int getRenderViewGravity() {
        return renderViewGravity;
    }

    public void setRenderViewGravity(int gravity) {
        renderViewGravity = gravity;
        ((LayoutParams) surfaceView.getLayoutParams()).gravity = gravity;
        // Gravity changes only where the surface sits, so it needs a new layout but no new size.
        surfaceView.requestLayout();
    }

    public void setOnSizeChangeCallback(Function4<Integer, Integer, Boolean, Boolean, Unit> callback) {
        onSizeChangeCallback = callback;
    }

    public void setScaleModeChangeCallback(Function1<Integer, Unit> callback) {
        scaleModeChangeCallback = callback;
    }

    /** Sizes the surface: from the scale mode, or from currentWidth/currentHeight while scaling. */
    public void updateScaling(boolean animate) {
        // Nothing happens until both the video and this view have a positive size; the previous
        // size stays in place.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) return;
        // For example, the first call with a computed size of 1080x608 starts from 0x0, so initial
        // and changed are both true; an identical second call gives false for both.
        boolean initial = currentWidth == 0 && currentHeight == 0;
        int width = currentWidth;
        int height = currentHeight;
        if (!scaling) {
            Pair<Integer, Integer> size = VideoLayoutUtils.computeScaledSize(getWidth(), getHeight(), videoWidth, videoHeight, pixelRatio, scaleMode, rotationDegree);
            width = size.getFirst();
            height = size.getSecond();
        }
        boolean changed = width != currentWidth || height != currentHeight;
        currentWidth = width;
        currentHeight = height;
        LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
        // setLayoutParams is called only when the size differs, so an unchanged size triggers no
        // new layout.
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            surfaceView.setLayoutParams(lp);
        }
        // Animation is requested only when the size actually changed.
        if (onSizeChangeCallback != null) onSizeChangeCallback.invoke(width, height, initial, changed && animate);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotation, float pixelRatio) {
        videoWidth = width;
        videoHeight = height;
        // A ratio of zero or less falls back to 1.
        this.pixelRatio = pixelRatio > 0 ? pixelRatio : 1f;
        updateScaling(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting the call moves the surface resize outside the layout pass that reported this
        // size change.
        post(() -> updateScaling(false));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) player.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is cleared only when the player still renders to this holder's surface.
        if (player != null && player.getSurface() == holder.getSurface()) player.setSurface(null);
    }
}
