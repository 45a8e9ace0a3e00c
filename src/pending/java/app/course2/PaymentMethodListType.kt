package app.course2

import app.model.CourseContent
import e9.a_2

/**
 * Named subclass keeps ArrayList<CourseContent> in the a_2 supertype signature despite erasure.
 */
class PaymentMethodListType : a_2<ArrayList<CourseContent>>()
