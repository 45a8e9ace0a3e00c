// Written from its caller (app/observers/ObserverDispatcher.java, kind 7).
package model;

/**
 * A request, raised by the membership purchase screen, to pick the customer the membership is
 * bought for; the screen answers it by opening the customer picker. Only its presence matters.
 */
public final class CustomerPickRequest {
}
