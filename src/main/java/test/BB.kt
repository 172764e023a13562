/*
 * Declares an empty class BB in package test.
 */
package test

class BB
