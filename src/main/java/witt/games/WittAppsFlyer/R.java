package witt.games.WittAppsFlyer;

/** @noinspection ALL*/
public final class R
{
    private R()
    {

    }
}
