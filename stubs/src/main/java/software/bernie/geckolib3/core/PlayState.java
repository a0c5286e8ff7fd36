// Stand-in of GeckoLib 3 (not the real library): whether a controller keeps playing.
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
