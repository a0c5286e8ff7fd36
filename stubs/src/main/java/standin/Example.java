// The example (no part of the host): starts the mod through the stand-in loader as Forge would.
package standin;

public final class Example {
    public static void main(String[] args) throws Exception {
        Loader loader = Loader.start();
        System.out.println("started " + loader.mod.getClass().getName());
    }
}
