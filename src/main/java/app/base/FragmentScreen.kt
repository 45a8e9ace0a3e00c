package app.base

/** Marks a fragment that is a whole screen of its own. */
interface FragmentScreen
