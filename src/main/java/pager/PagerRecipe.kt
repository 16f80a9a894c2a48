package pager

/** A page of the home pager: a top list, shown with the image of its first recipe. */
class PagerRecipe(val image: String?, val sortedName: String, val toolbarTitle: String)
