package app.employee2

import e9.a_2
import model.Employee

/**
 * An empty subclass keeps the ArrayList<Employee> type argument recorded in its generic
 * superclass.
 */
class CardListTypeToken : a_2<ArrayList<Employee>>()
