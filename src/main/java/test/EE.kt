/*
 * Declares an empty class EE with no members.
 */
package test

class EE {
}
