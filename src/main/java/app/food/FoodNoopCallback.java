/*
 * An implementation of FoodCallback that adds no members of its own.
 */
package app.food;

import app.callbacks.FoodCallback;

public final class FoodNoopCallback implements FoodCallback
{
}
