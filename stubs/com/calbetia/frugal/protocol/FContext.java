// Stand-in for frugal's FContext: an empty request context.
package com.calbetia.frugal.protocol;

/** The context of one request. */
public class FContext {
}
