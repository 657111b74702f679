// Replacement for GreenDroid's EasingType (library not served by any registry): the easing direction the app uses.
package greendroid.interpolator;

public class EasingType {

	/** 缓动方向。 */
	public enum Type {
		OUT
	}
}
