// Replacement for GreenDroid's ElasticInterpolator (library not served by any registry): elastic ease-out curve.
package greendroid.interpolator;

import android.view.animation.Interpolator;

/**
 * 弹性插值器：终点附近按衰减的正弦来回摆动后停在 1。
 */
public class ElasticInterpolator implements Interpolator {

	private final EasingType.Type type;
	private final float amplitude;
	private final float period;

	/**
	 * @param amplitude 摆幅，小于 1 时按 1 算
	 * @param period 摆动周期（以整段动画为 1），0 时取 0.3
	 */
	public ElasticInterpolator(EasingType.Type type, float amplitude, float period) {
		this.type = type;
		this.amplitude = amplitude;
		this.period = period;
	}

	@Override
	public float getInterpolation(float t) {
		// 只有 OUT 一种方向
		return out(t);
	}

	private float out(float t) {
		if (t <= 0f) {
			return 0f;
		}
		if (t >= 1f) {
			return 1f;
		}
		float p = period == 0f ? 0.3f : period;
		float a = amplitude;
		double s;
		if (a < 1f) {
			a = 1f;
			s = p / 4.0;
		} else {
			s = p / (2 * Math.PI) * Math.asin(1 / a);
		}
		return (float) (a * Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / p) + 1);
	}
}
