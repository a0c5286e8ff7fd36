// Stand-in of GeckoLib 3 (not the real library): the animation controllers of one animated object (none run here).
package software.bernie.geckolib3.core.manager;

public class AnimationData {}
