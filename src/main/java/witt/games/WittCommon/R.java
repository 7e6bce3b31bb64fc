package witt.games.WittCommon;

public final class R
{
    private R()
    {

    }
}
