/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garriza.health.plan.seniorvertebra;

class EmptyPlaceholder
{
}
