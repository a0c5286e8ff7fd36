// Stand-in of GeckoLib 3 (not the real library): a queue of animations to play, by name.
package software.bernie.geckolib3.core.builder;

import java.util.*;

public class AnimationBuilder {
    public record Animation(String animationName, Boolean loop) {}

    private final List<Animation> animationList = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
        animationList.add(new Animation(animationName, shouldLoop));
        return this;
    }

    public AnimationBuilder addAnimation(String animationName) { return addAnimation(animationName, null); }

    public List<Animation> getRawAnimationList() { return animationList; }
}
