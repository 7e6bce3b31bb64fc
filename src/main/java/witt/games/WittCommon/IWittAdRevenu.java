/*
 * Declares a single callback, AdRevenuEvent, that takes and returns nothing.
 */
package witt.games.WittCommon;

public interface IWittAdRevenu
{
    void AdRevenuEvent();
}
