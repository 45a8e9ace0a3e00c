package app.employee

import app.model.Employee

/**
 * Its b value serves as an Employee type token, like FenveTroListType.
 */
class EmployeeTypeToken: e9.a_2<Employee>()
