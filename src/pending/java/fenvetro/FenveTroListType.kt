package fenvetro

import app.model.Service2

/**
 * Its b value is the type token for the TrainingList request in FenveTroFragment.
 */
class FenveTroListType: e9.a_2<ArrayList<Service2>>()
