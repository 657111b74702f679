/*
 * On each frame, computes an angle and a Z depth from the interpolated time and applies them to a
 * Camera. It then copies the camera's matrix into the frame's transformation and shifts that
 * matrix so the rotation happens around the given centre. The Camera is created in initialize,
 * which the framework runs before applyTransformation.
 */
package com.meldevo.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕Y轴的3D翻转动画：以(centerX, centerY)为中心从fromDegrees转到toDegrees，
 * 同时沿Z轴平移，depthZ越大看起来离得越远
 */
public class Rotate3dAnimation extends Animation {

	private final float mFromDegrees;
	private final float mToDegrees;
	private final float mCenterX;
	private final float mCenterY;
	private final float mDepthZ;
	/** true：由近到远（Z平移从0增到depthZ）；false：由远到近（从depthZ减到0） */
	private final boolean mReverse;
	private Camera mCamera;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX,
			float centerY, float depthZ, boolean reverse) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
		mCenterX = centerX;
		mCenterY = centerY;
		mDepthZ = depthZ;
		mReverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// The angle is interpolated linearly; for example, from 0 to 180 at time 0.5 gives 90
		// degrees.
		float degrees = mFromDegrees + (mToDegrees - mFromDegrees)
				* interpolatedTime;
		// For example, with depthZ 300 at time 0.25, z is 75 when reverse is true and 225 when it
		// is false.
		float z = mReverse ? mDepthZ * interpolatedTime : mDepthZ
				* (1.0f - interpolatedTime);

		Matrix matrix = t.getMatrix();
		// Calling save and restore around the translate and rotate stops the camera's state from
		// building up from one frame to the next.
		mCamera.save();
		mCamera.translate(0.0f, 0.0f, z);
		mCamera.rotateY(degrees);
		mCamera.getMatrix(matrix);
		mCamera.restore();

		// 以中心点为原点旋转
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}
}
