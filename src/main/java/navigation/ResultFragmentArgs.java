package navigation;

/** The arguments of the result destination (recipeType); ResultFragment reads them itself. */
public final class ResultFragmentArgs {
}
